package ebm.skmm.config.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;

/** 
 * Class Name : Base32.java
 * Description : HMAC-SHA1 with Base32 key / result : Signature
 *  
 */
public class Base32 {
	
	/**
	 * Create HMAC-SHA1
	 * @param data Target string
	 * @param key Base32 string of the key
	 * @return HMAC-SHA1 as Base32 string
	 */
	public String hmacSha1(String data, String key) {
		org.apache.commons.codec.binary.Base32 base32 = new org.apache.commons.codec.binary.Base32();
		byte[] mac = new HmacUtils(HmacAlgorithms.HMAC_SHA_1, base32.decode(key)).hmac(data.getBytes(StandardCharsets.UTF_8));
		
		return base32.encodeToString(mac);
	}
	
}
