package ebm.skmm.config.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/** 
 * Class Name : AesEnc.java
 * Description : AES / ECB / NoPadding over hex data : Internal Data
 *  
 */
public class AesEnc {
	
	/**
	 * Long value to Hex String
	 * @param value Target value
	 * @param byteLen Number of low bytes of the value, most significant first
	 * @return Upper case hex string of 2 * byteLen digits
	 */
	public static String longToHex(long value, int byteLen) {
		byte[] bytes = new byte[byteLen];
		
		for (int i = byteLen - 1; i >= 0; i--) {
			bytes[i] = (byte) value;
			value >>>= 8;
		}
		
		return Hex.encodeHexString(bytes, false);
	}
	
	/**
	 * Exercise AES
	 * @param hexData Target data as hex string (whole 16 byte blocks)
	 * @param hexKey AES key as hex string
	 * @return Cipher text as Base32 string
	 * @throws Exception
	 */
	public String encrypt(String hexData, String hexKey) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Hex.decodeHex(hexKey), "AES"));
		byte[] byteValue = cipher.doFinal(Hex.decodeHex(hexData));
		
		return new org.apache.commons.codec.binary.Base32().encodeToString(byteValue);
	}
	
}
