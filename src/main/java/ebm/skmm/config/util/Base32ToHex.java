package ebm.skmm.config.util;

import org.apache.commons.codec.binary.Hex;

/** 
 * Class Name : Base32ToHex.java
 * Description : Base32 String to bytes / bytes to Hex String
 *  
 */
public class Base32ToHex {
	
	/**
	 * Decode Base32 String
	 * @param base32 Base32 string (RFC 4648)
	 * @return Decoded bytes
	 */
	public byte[] decode(String base32) {
		return new org.apache.commons.codec.binary.Base32().decode(base32);
	}
	
	/**
	 * Bytes to Hex String
	 * @param bytes Target bytes
	 * @return Hex string
	 */
	public String convertToHex(byte[] bytes) {
		return Hex.encodeHexString(bytes);
	}
	
}
