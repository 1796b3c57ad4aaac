package ebm.skmm.manager;

import ebm.skmm.config.constants.SkmmConst;
import ebm.skmm.config.security.AesCoder;
import ebm.skmm.config.util.SkmmUtil;
import ebm.skmm.manager.model.KeyInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 
 * Class Name : DeviceManager.java
 * Description : Set / Get /Save  device key 
 *  
 */
@Component
public class DeviceManager {

	private static AesCoder aesCoder;
	
	@Autowired
	public DeviceManager(AesCoder aesCoder) {
		this.aesCoder = aesCoder;
	}
	
	/**
	 * Set KeyInfo
	 * @param KeyInfo, String TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static void setKey(KeyInfo info, String tinBhfPath) throws Exception { 
		
		String encCmcKey    = null, encIntrlKey  = null, encSignKey   = null;

		String filePath = SkmmUtil.getEbmDevicePath(tinBhfPath);		
		
		encCmcKey = AesCoder.encrypt(info.getCmcKey());
		Files.write(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_CMC_KEY), encCmcKey.getBytes());
		
		encIntrlKey = AesCoder.encrypt(info.getIntrlKey());
		Files.write(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_INTERNAL_KEY), encIntrlKey.getBytes());
		
		encSignKey  = AesCoder.encrypt(info.getSignKey());
		Files.write(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_SIGNATURE_KEY), encSignKey.getBytes());

	}
	
	/**
	 * Get KeyInfo
	 * @param String TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static KeyInfo getKeys(String tinBhfPath) throws Exception {
		KeyInfo info = null;	
			
		String encCmcKey    = null, encIntrlKey  = null, encSignKey   = null;

		String filePath = SkmmUtil.getEbmDevicePath(tinBhfPath);
		
		info = new KeyInfo();
		
		encCmcKey = new String (Files.readAllBytes(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_CMC_KEY )));
		info.setCmcKey(AesCoder.decrypt(encCmcKey));
		
		encIntrlKey = new String (Files.readAllBytes(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_INTERNAL_KEY )));
		info.setIntrlKey(AesCoder.decrypt(encIntrlKey));
		
		encSignKey = new String (Files.readAllBytes(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_SIGNATURE_KEY )));
		info.setSignKey(AesCoder.decrypt(encSignKey));
		
		return info;
	}
	
	/**
	 * Get Key by kind
	 * @param Key kind, TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static String getKey(String keyKind, String tinBhfPath) throws Exception {  
		String decKey  = null;
		
		decKey = new String (Files.readAllBytes(Paths.get(SkmmUtil.getEbmDevicePath(tinBhfPath) + File.separator + keyKind )));
		decKey = AesCoder.decrypt(decKey);
		
		return decKey;
	}
	
	/**
	 * Set SDC ID
	 * @param SDC ID, TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static void setSdcID(String sdcId, String tinBhfPath) throws Exception {  
		String filePath = SkmmUtil.getEbmDevicePath(tinBhfPath);		
		
		sdcId = AesCoder.encrypt(sdcId);
		Files.write(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_SDC_ID), sdcId.getBytes());

	}
	
	/**
	 * Get SDC ID
	 * @param TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static String getSdcID(String tinBhfPath) throws Exception {
		String sdcId  = null;	
		
		sdcId = new String (Files.readAllBytes(Paths.get(SkmmUtil.getEbmDevicePath(tinBhfPath) + File.separator + SkmmConst.DEVICE_KIND_SDC_ID )));
		sdcId = AesCoder.decrypt(sdcId);
		
		return sdcId;
	}
	
	/**
	 * Set MRC No
	 * @param MRC No, TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static void setMrcNo(String mrcNo, String tinBhfPath) throws Exception {  
		String filePath = SkmmUtil.getEbmDevicePath(tinBhfPath);		
		
		mrcNo = AesCoder.encrypt(mrcNo);
		Files.write(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_MRC_NO), mrcNo.getBytes());

	}
	
	/**
	 * Get MRC No
	 * @param String TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static String getMrcNo(String tinBhfPath) throws Exception {
		String mrcNo  = null;	
		
		mrcNo = new String (Files.readAllBytes(Paths.get(SkmmUtil.getEbmDevicePath(tinBhfPath) + File.separator + SkmmConst.DEVICE_KIND_MRC_NO )));
		mrcNo = AesCoder.decrypt(mrcNo);
		
		return mrcNo;
	}
	
	/**
	 * Set Device Serial No
	 * @param Device Serial No, TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static void setDevSerNo(String dvcSrlNo, String tinBhfPath) throws Exception {  
		String filePath = SkmmUtil.getEbmDevicePath(tinBhfPath);		
		
		dvcSrlNo = AesCoder.encrypt(dvcSrlNo);
		Files.write(Paths.get(filePath + File.separator + SkmmConst.DEVICE_KIND_SERIAL_NO), dvcSrlNo.getBytes());

	}
	
	/**
	 * Get Device Serial No
	 * @param String TIN BHFID
	 * @return
	 * @throws Exception
	 */
	public static String getDevSerNo(String tinBhfPath) throws Exception {  
		String dvcSrlNo  = null;	
		
		dvcSrlNo = new String (Files.readAllBytes(Paths.get(SkmmUtil.getEbmDevicePath(tinBhfPath) + File.separator + SkmmConst.DEVICE_KIND_SERIAL_NO )));
		dvcSrlNo = AesCoder.decrypt(dvcSrlNo);
		
		return dvcSrlNo;
	}
	

}
