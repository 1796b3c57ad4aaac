/*
 * Shared string constants: classpath resource names, the folders under the user home where
 * per-branch data is kept, and the names of stored device value files.
 */
package ebm.skmm.config.constants;

/** 
 * Class Name : SkmmConst.java
 * Description : For using constants used in application 
 *  
 */
public class SkmmConst {
	
	//File Path
	public static final String PROPERTIES_FILE_NAME      = "ebm/skmm/config/skmmConfig.properties";
	public static final String KEY_FILE_NAME             = "ebm/skmm/config/.mykeystore";
	
	/**
	 * SkmmUtil joins user home, this folder, the TIN BHFID folder, then the device or sequence
	 * folder.
	 */
	public static final String APPDATA_EBM_PATH          = "AppData/siData";  
	public static final String FILE_DEVICE_PATH          = "Ebm/device"; 
	public static final String FILE_SEQUENCE_PATH        = "Ebm/sequence";
	
	//Key
	public static final String DEVICE_KIND_CMC_KEY       = "cmcKey";
    /**
     * Each name is a file in the device folder holding an AES-encrypted, Base64-encoded value.
     */
    public static final String DEVICE_KIND_INTERNAL_KEY  = "intrlKey";
    public static final String DEVICE_KIND_SIGNATURE_KEY = "signKey";
    public static final String DEVICE_KIND_SDC_ID        = "sdcId";
    public static final String DEVICE_KIND_MRC_NO        = "mrcNo";
    public static final String DEVICE_KIND_SERIAL_NO     = "dvcSrlNo"; 
        
        
}
