package ebm.skmm.manager;

import ebm.skmm.config.constants.SkmmConst;
import ebm.skmm.config.util.AesEnc;
import ebm.skmm.config.util.Base32;
import ebm.skmm.config.util.Base32ToHex;
import ebm.skmm.config.util.SkmmUtil;

/** 
 * Class Name : InternalManager.java
 * Description : Create Internal Data 
 *  
 */
public class InternalManager {
	
	/**
	 * Create InternalData
	 * @return Internal Data
	 * @throws Exception
	 */	
	public static String getInternalData(String salesTyCd, String rcptTyCd,
			double taxTyBTaxAmt, long rptNo, long totInvcNoCnt, String tinBhfPath) throws Exception {
		int intNSTaxAmtB = 0, intNRTaxAmtB = 0;
		
		//Transfer Amount B and Sum Return Amount B
		if ("N".equals(salesTyCd)) {
			if("S".equals(rcptTyCd)) {
				intNSTaxAmtB = (int)taxTyBTaxAmt;
			} else{
				intNRTaxAmtB = (int)taxTyBTaxAmt;
			}
		}
		
		//Define Making Value StringBuffer
		StringBuffer sb = new StringBuffer();
		
		//Setting Value String
		sb.append(AesEnc.longToHex(intNSTaxAmtB, 5));  	//1. Transfer Amount
		sb.append(AesEnc.longToHex(intNRTaxAmtB, 5));	//2. Return Amount
		sb.append(AesEnc.longToHex(rptNo, 2));			//3. report No
		sb.append(AesEnc.longToHex(totInvcNoCnt, 4));	//4. TOTINVCNOCNT ( + plus )
		
		//1. Get Internal Key
		String intrlKey =  DeviceManager.getKey(SkmmConst.DEVICE_KIND_INTERNAL_KEY, tinBhfPath);
		
		//2. get Hex Internal Key
		Base32ToHex base32 = new Base32ToHex();
		
		//3. Value + Hex Internal Key. Create Internal Data
		AesEnc internal = new AesEnc(); 
		
		String hexKey =  base32.convertToHex(base32.decode(intrlKey)).toUpperCase();
		return internal.encrypt(sb.toString(), hexKey);
	}
	
	/**
	 * Create Signature
	 * @return Signature
	 * @throws Exception
	 */	
	public static String getSignature(String rcptDt, String tin,
			String custTin, long invcNo,
			double taxTyBTaxblAmt, double taxTyBTaxAmt,
			double taxTyATaxblAmt, double taxTyATaxAmt,
			String salesTyCd, String rcptTyCd,
			long totInvcNoCnt, long salesTyTotInvcNoCnt, String tinBhfPath) throws Exception {
		//Get MRC No from device file
		String mrcNo = DeviceManager.getMrcNo(tinBhfPath);

		//Get SDC ID from device file
		String sdcId = DeviceManager.getSdcID(tinBhfPath);
		
		//Get Signature key from device file
		String signKey = DeviceManager.getKey(SkmmConst.DEVICE_KIND_SIGNATURE_KEY, tinBhfPath);
		
		//make 'Value' String
		StringBuffer sb = new StringBuffer();
		sb.append(rcptDt);												// 1. Date
		sb.append(tin);													// 2. Tin
		sb.append(custTin);												// 3. Customer Tin
		sb.append(mrcNo);											 	// 4. MRC No
		sb.append(SkmmUtil.lpad(String.valueOf(invcNo), 10)); 	    	// 5. Invoce no
		sb.append(" 0,00");												// 6. Exempted Amount
		sb.append(SkmmUtil.lpadAmount(String.format("%.2f", taxTyATaxblAmt), 15));	// 7. Taxable Amount A 
		sb.append(SkmmUtil.lpadAmount(String.format("%.2f", taxTyATaxAmt), 15));		// 8. Tax Amount A
		sb.append("18,00");												// 9. VAT Rate A
		sb.append(SkmmUtil.lpadAmount(String.format("%.2f", taxTyBTaxblAmt), 15));	// 10. Taxable Amount B
		sb.append(SkmmUtil.lpadAmount(String.format("%.2f", taxTyBTaxAmt), 15));		// 11. Tax Amount B
		sb.append(" 0,00");												// 12. VAT Rate B
		sb.append(SkmmUtil.lpadAmount("0,00", 15));						// 13. Taxable Amount C
		sb.append(SkmmUtil.lpadAmount("0,00", 15));						// 14. Tax Amount C
		sb.append(" 0,00");												// 15. VAT Rate C
		sb.append(SkmmUtil.lpadAmount("0,00", 15));						// 16. Taxable Amount D
		sb.append(SkmmUtil.lpadAmount("0,00", 15));						// 17. Tax Amount D
		sb.append(salesTyCd);											// 18. SALESTYCD
		sb.append(rcptTyCd);											// 19. RCPTTYCD
		sb.append(sdcId);												// 20. SDC ID
		sb.append(rcptDt);												// 21. DATE 
		sb.append(SkmmUtil.lpad(String.valueOf(totInvcNoCnt), 10));	    // 22. TOTINVCNO
		sb.append(SkmmUtil.lpad(String.valueOf(salesTyTotInvcNoCnt), 10));  // 23. SALESTYTOTINVCNO

		//get Signature data
		Base32 b = new Base32();
		return b.hmacSha1(sb.toString(), signKey);
	}
	
}
