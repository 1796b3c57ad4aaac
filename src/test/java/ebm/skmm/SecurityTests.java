/*
 * Spring Boot tests that check device storage, the AES coder and the padding and path helpers
 * against real files under the user's home directory. Each device test writes values for its own
 * branch id through DeviceManager setters and reads them back through the matching getters, so the
 * tests do not share files.
 */
package ebm.skmm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import ebm.skmm.config.constants.SkmmConst;
import ebm.skmm.config.security.AesCoder;
import ebm.skmm.config.util.SkmmUtil;
import ebm.skmm.manager.DeviceManager;
import ebm.skmm.manager.model.KeyInfo;

/** 
 * Class Name : SecurityTests.java
 * Description : Start, device files, AES and common util 
 *  
 */
@SpringBootTest
class SecurityTests {

	@Autowired
	private ApplicationContext context;

	/**
	 * Builds a KeyInfo from three strings; the equality check below compares two separately built
	 * instances, so it passes only if KeyInfo's equals compares field values.
	 */
	private static KeyInfo keys(String cmcKey, String intrlKey, String signKey) {
		KeyInfo info = new KeyInfo();
		info.setCmcKey(cmcKey);
		info.setIntrlKey(intrlKey);
		info.setSignKey(signKey);
		return info;
	}

	@Test
	void contextHoldsBothBeans() {
		assertNotNull(context.getBean(AesCoder.class));
		assertNotNull(context.getBean(DeviceManager.class));
	}

	@Test
	void deviceKeysAreKeptEncryptedPerBranch() throws Exception {
		DeviceManager.setKey(keys("CMCKEYONE", "INTRLKEYONE", "SIGNKEYONE"), "100000001_00");
		DeviceManager.setKey(keys("CMCKEYTWO", "INTRLKEYTWO", "SIGNKEYTWO"), "100000002_00");

		assertEquals(keys("CMCKEYONE", "INTRLKEYONE", "SIGNKEYONE"), DeviceManager.getKeys("100000001_00"));
		assertEquals("SIGNKEYTWO", DeviceManager.getKey(SkmmConst.DEVICE_KIND_SIGNATURE_KEY, "100000002_00"));

		// Points at the stored CMC key file of the first branch; reading it raw shows whether the
		// plain key text reached the disk.
		Path file = Paths.get(System.getProperty("user.home"), SkmmConst.APPDATA_EBM_PATH, "100000001_00",
				SkmmConst.FILE_DEVICE_PATH, SkmmConst.DEVICE_KIND_CMC_KEY);
		assertFalse(Files.readString(file).contains("CMCKEYONE"));
	}

	@Test
	void deviceIdentifiersRoundTrip() throws Exception {
		DeviceManager.setSdcID("SDC010000001", "100000003_00");
		DeviceManager.setMrcNo("WIS00000001", "100000003_00");
		DeviceManager.setDevSerNo("SERIAL0001", "100000003_00");

		assertEquals("SDC010000001", DeviceManager.getSdcID("100000003_00"));
		assertEquals("WIS00000001", DeviceManager.getMrcNo("100000003_00"));
		assertEquals("SERIAL0001", DeviceManager.getDevSerNo("100000003_00"));
	}

	@Test
	void badBranchOrMissingKindFails() {
		// Branch ids with a parent-directory segment must be rejected with
		// IllegalArgumentException, on both write and read.
		assertThrows(IllegalArgumentException.class, () -> DeviceManager.setSdcID("SDC", "../x"));
		assertThrows(IllegalArgumentException.class, () -> DeviceManager.getKeys("../x"));
		// A valid branch with nothing stored surfaces NoSuchFileException instead of returning
		// null.
		assertThrows(NoSuchFileException.class, () -> DeviceManager.getMrcNo("100000004_00"));
	}

	@Test
	void aesCoderRoundTrips() throws Exception {
		String enc = AesCoder.encrypt("receipt data");
		assertFalse(enc.contains("receipt"));
		assertEquals("receipt data", AesCoder.decrypt(enc));
		// The bean's two-argument encrypt must give text that the static decrypt turns into data
		// followed by key, "data" plus "KEY".
		assertEquals("dataKEY", AesCoder.decrypt(context.getBean(AesCoder.class).encrypt("data", "KEY")));
		// Empty input is asymmetric: encrypt returns null, decrypt returns the empty string.
		assertNull(AesCoder.encrypt(""));
		assertEquals("", AesCoder.decrypt(""));
	}

	@Test
	void propertiesAndSequencePath() throws Exception {
		assertNull(SkmmUtil.getProperty("no.such.key"));

		String path = SkmmUtil.getEbmSquencePath("100000005_00");
		// The path resolves under user.home as AppData/siData/<branch>/Ebm/sequence, and the next
		// assertion requires the call to have created it.
		assertEquals(Paths.get(System.getProperty("user.home"), "AppData/siData/100000005_00/Ebm/sequence"), Paths.get(path));
		assertTrue(Files.isDirectory(Paths.get(path)));
	}

	@Test
	void paddingRules() {
		assertEquals("   12", SkmmUtil.lpad("12", 5));
		assertEquals("12", SkmmUtil.lpad("12", 2));
		assertEquals("12", SkmmUtil.lpad("12", 0));
		// A value wider than the width is not cut; the result is the literal ERROR.
		assertEquals("ERROR", SkmmUtil.lpad("123", 2));
		// The decimal point becomes a comma before padding: "1180,50" has 7 characters, so two
		// spaces make 9.
		assertEquals("  1180,50", SkmmUtil.lpadAmount("1180.50", 9));
	}

}
