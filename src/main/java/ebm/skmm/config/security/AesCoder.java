package ebm.skmm.config.security;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.stereotype.Component;

/** 
 * Class Name : AesCoder.java
 * Description : AES / ECB / PKCS5Padding
 * 
 */

@Component
public class AesCoder {
	
	private static ResourceLoader resourceLoader;
	
    private static final String ENCODE = "UTF-8";

	@Autowired
	public AesCoder(ResourceLoader resourceLoader) {
		this.resourceLoader = resourceLoader;
	}
    
    /**
     * Exercise AES
     * @param inputStr Target String
     * @return
     * @throws Exception
     */
    public static String encrypt(String inputStr) throws Exception {
       
    	String result = null;
    	
    	if (inputStr != null && inputStr.length() >= 1) {
    		//AES /ECB/PKCS5Padding
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.ENCRYPT_MODE, getAESKey());
	        byte[] byteValue = cipher.doFinal(inputStr.getBytes(ENCODE));
	        Base64 base64EnDe = new Base64();
	        result = base64EnDe.encodeToString(byteValue).replaceAll("\r\n", "");
    	}
       
        return result;
    }
    
    /**
     * Exercise AES
     * @param inputStr Target String 
     * @param key Characters appended to the target string before encryption
     * @return
     * @throws Exception
     */
    public  String encrypt(String inputStr, String key) throws Exception {
        String result = null;
        
        if (inputStr != null && inputStr.length() >= 1) {
        	inputStr = inputStr + key;
        	
        	//AES /ECB/PKCS5Padding
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.ENCRYPT_MODE, getAESKey());
	        byte[] byteValue = cipher.doFinal(inputStr.getBytes(ENCODE));
	        Base64 base64EnDe = new Base64();
	        result = base64EnDe.encodeToString(byteValue).replaceAll("\r\n", "");
        }
       
        return result;
    }
    
    /**
     * Exercise AES
     * @param encStr Target String
     * @return
     * @throws Exception
     */
    public static String decrypt(String encStr) throws Exception {
        String result = "";
        
        if (encStr != null && encStr.length() >= 1) {
	        //AES  Setting
	        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
	        cipher.init(Cipher.DECRYPT_MODE, getAESKey());
	        
	        // Define object for base64 Source Conversion and Lower Binary Source Conversion
	        Base64 base64EnDe = new Base64();
	        
	        // Decode base64 Source and decrypt
	        byte[] original = cipher.doFinal(base64EnDe.decode(encStr));
	        
	        result = new String(original, ENCODE);
        }
        return result;
    }    
    
    /**
     * Load AES Key from Key Store
     * @return
     * @throws Exception
     */
    private static Key getAESKey() throws Exception {
        String keystorePwd = "<KEYSTORE_PASSWORD>";
        String alias = "MyAESKey";
        String keyPwd = "<KEY_PASSWORD>";

		Resource resource = resourceLoader.getResource("classpath:/.mykeystore");
		InputStream keyStoreStream = resource.getInputStream();

        KeyStore keystore = KeyStore.getInstance("JCEKS");
        keystore.load(keyStoreStream, keystorePwd.toCharArray());
        keyStoreStream.close();

        return keystore.getKey(alias, keyPwd.toCharArray());
    }
}
