/*
 * Spring Boot tests that store fixed device keys for one branch and check that InternalManager
 * builds receipt internal data and signatures from them. Expected values are computed
 * independently with the platform Cipher and Mac, which pins the exact byte layout and text
 * format. A last test checks that a branch without stored keys fails.
 */
package ebm.skmm.manager;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.Hex;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import ebm.skmm.manager.model.KeyInfo;

/** 
 * Class Name : InternalManagerTests.java
 * Description : Receipt internal data and signature from the stored device keys 
 *  
 */
@SpringBootTest
class InternalManagerTests {

	private static final String TIN_BHF = "100600570_00";
	/**
	 * Sixteen ASCII bytes make a 128-bit AES key; both keys are stored Base32-encoded below, so
	 * the manager must decode them before use.
	 */
	private static final byte[] INTRL_KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
	private static final byte[] SIGN_KEY = "fedcba9876543210".getBytes(StandardCharsets.US_ASCII);

	/**
	 * Runs before each test, rewriting the branch's keys, MRC number and SDC id so every test
	 * starts from the same stored state.
	 */
	@BeforeEach
	void storeDevice() throws Exception {
		KeyInfo info = new KeyInfo();
		info.setCmcKey("CMCKEY");
		info.setIntrlKey(new Base32().encodeToString(INTRL_KEY));
		info.setSignKey(new Base32().encodeToString(SIGN_KEY));
		DeviceManager.setKey(info, TIN_BHF);
		DeviceManager.setMrcNo("WIS00000001", TIN_BHF);
		DeviceManager.setSdcID("SDC010000001", TIN_BHF);
	}

	@Test
	void internalDataIsEncryptedAmountsAndCounters() throws Exception {
		// The plain block is 5+5+2+4 = 16 bytes, one AES block as NoPadding requires; 1800 is
		// 0x708, 3 is 0x0003 and 42 is 0x2A, each big-endian.
		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(INTRL_KEY, "AES"));
		// sale: tax B 1800 as transfer amount, no return amount; report No 3, total invoice count 42
		assertArrayEquals(Hex.decodeHex("0000000708" + "0000000000" + "0003" + "0000002A"), cipher.doFinal(
				new Base32().decode(InternalManager.getInternalData("N", "S", 1800.0, 3, 42, TIN_BHF))));
		// return: tax B 1800 counted once as return amount
		assertArrayEquals(Hex.decodeHex("0000000000" + "0000000708" + "0003" + "0000002A"), cipher.doFinal(
				new Base32().decode(InternalManager.getInternalData("N", "R", 1800.0, 3, 42, TIN_BHF))));
	}

	@Test
	void signatureIsHmacOfReceiptText() throws Exception {
		// Numbers are right-aligned: counts in 10 columns, amounts in 15 with a comma decimal, and
		// short fields such as 18,00 in 5, so 1180.0 becomes eight spaces then 1180,00.
		String text = "20261217120000" + "100600570" + "100600571" + "WIS00000001" + "        12"
				+ " 0,00" + "           0,00" + "           0,00" + "18,00"
				+ "        1180,00" + "         180,00" + " 0,00"
				+ "           0,00" + "           0,00" + " 0,00"
				+ "           0,00" + "           0,00"
				+ "N" + "S" + "SDC010000001" + "20261217120000" + "         5" + "         3";
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA1"));
		String expected = new Base32().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));

		assertEquals(expected, InternalManager.getSignature("20261217120000", "100600570", "100600571", 12,
				1180.0, 180.0, 0.0, 0.0, "N", "S", 5, 3, TIN_BHF));
		// Changing only the receipt number from 12 to 13 must change the signature.
		assertNotEquals(expected, InternalManager.getSignature("20261217120000", "100600570", "100600571", 13,
				1180.0, 180.0, 0.0, 0.0, "N", "S", 5, 3, TIN_BHF));
	}

	@Test
	void noStoredKeysFails() {
		assertThrows(Exception.class, () -> InternalManager.getInternalData("N", "S", 1.0, 1, 1, "100600599_00"));
		assertThrows(Exception.class, () -> InternalManager.getSignature("20261217120000", "100600599", "", 1,
				0.0, 0.0, 0.0, 0.0, "N", "S", 1, 1, "100600599_00"));
	}

}
