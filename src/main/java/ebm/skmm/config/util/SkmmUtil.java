package ebm.skmm.config.util;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import ebm.skmm.config.constants.SkmmConst;

/** 
 * Class Name : SkmmUtil.java
 * Description : Common Class : File path / Set Data String 
 *  
 */
public class SkmmUtil  {
	
	/**
	 * Get properties data from skmmConfig.properties
	 * @param key property key
	 * @return
	 * @throws Exception
	 */
	public static String getProperty(String key) throws Exception {
        Properties props = new Properties();
        
        try (InputStream in = ClassLoader.getSystemResourceAsStream(SkmmConst.PROPERTIES_FILE_NAME)) {
        	props.load(in);
        }
        return props.getProperty(key);
	}
	
	/**
	 * Create ebm Device File Path
	 * @param String TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static String getEbmDevicePath(String tinBhfPath) throws Exception {
		checkTinBhfPath(tinBhfPath);
		StringBuilder result = new StringBuilder();
		
		result.append(SkmmConst.APPDATA_EBM_PATH);
		result.append(File.separator);
		result.append(tinBhfPath);
		result.append(File.separator);	
		result.append(SkmmConst.FILE_DEVICE_PATH);
		
		return createFilePath(result.toString());
	}
	
	/**
	 * Create ebm Squence File Path
	 * @param String TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static String getEbmSquencePath(String tinBhfPath) throws Exception {
		checkTinBhfPath(tinBhfPath);
		StringBuilder result = new StringBuilder();
		
		result.append(SkmmConst.APPDATA_EBM_PATH);
		result.append(File.separator);
		result.append(tinBhfPath);
		result.append(File.separator);	
		result.append(SkmmConst.FILE_SEQUENCE_PATH);		
		
		return createFilePath(result.toString());
	}
	
	/**
	 * Check that the TIN BHFID folder stays under the ebm data directory
	 * @param tinBhfPath TIN BHFID
	 */
	private static void checkTinBhfPath(String tinBhfPath) {
		Path basePath = Paths.get(System.getProperty("user.home"), SkmmConst.APPDATA_EBM_PATH).toAbsolutePath().normalize();
		Path targetPath = basePath.resolve(String.valueOf(tinBhfPath)).normalize();
		if (!targetPath.startsWith(basePath)) {
			throw new IllegalArgumentException("Invalid TIN BHFID path: " + tinBhfPath);
		}
	}
	
	/**
	 * Create File Path under the user home directory
	 * @param fileKind relative folder path
	 * @return
	 * @throws Exception
	 */
	private static String createFilePath(String fileKind) throws Exception {
		String filePath = System.getProperty("user.home") + File.separator + fileKind;	
		
		Path folderPath = Paths.get(filePath);
		
	    if (!Files.exists(folderPath)) {
	    	Files.createDirectories(folderPath);
	    }

		return filePath;
	}
	
	public static String lpadAmount(String data, int strLen) {
		data = data.replace(".", ",");
		return lpad(data, strLen);
	}
	
	/**
	 * LPAD : Make String Right Justified
	 * @param data Targeted String 
	 * @param Set Length
	 * @return
	 */	
	public static String lpad(String data, int strLen) { 
		data = data.trim();
		int dataLen = data.length();
		
		if (dataLen == strLen || strLen == 0){
			 return data;
		} else if (dataLen < strLen) {
	        for (int i = 0; i < strLen - dataLen; i++) {
	        	data = " " + data;
	        }
	    } else {
	    	return "ERROR";
	    }
        
		return data; 
	}
	
}
