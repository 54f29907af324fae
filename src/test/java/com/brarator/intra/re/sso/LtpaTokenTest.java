package com.brarator.intra.re.sso;

import static org.junit.Assert.*;

import org.junit.Test;

public class LtpaTokenTest {

	// made with stubs/LtpaIssuer.java from the shipped sample key, for u:user\:realm/CN=alice,O=corp
	private static final String VALID = "G9R0rqvMW2FbSBma7cg4ETHDFZUSDjx5xQwZq13E5m2MYkNv/ILWIgk4waHszzk2Nh3bo+gX3fGI8JzGpLV1arvu7ZCcfsP7Cn5/GpMLgds=";
	// and for u:user\:realm/CN=bob,O=corp, expired
	private static final String EXPIRED = "G9R0rqvMW2FbSBma7cg4ETz41Lq37m2Aad0YSvc2mxwEyrLvPpEScCZFrQSZcWYK1GjUFIs5tqicW/uOdo/OXpIKAoHPJ2jH";

	@Test
	public void unexpiredTokenGivesUserAndExpiry() {
		LtpaToken token = new LtpaToken(VALID);
		assertTrue(token.isValid());
		assertEquals("alice", token.getUser());
		assertEquals("4797546725338", token.getExpires());
	}

	@Test
	public void expiredTokenIsRefused() {
		LtpaToken token = new LtpaToken(EXPIRED);
		assertFalse(token.isValid());
		assertNull(token.getUser());
	}

	@Test
	public void unreadableTokenIsRefused() {
		assertFalse(new LtpaToken("notAToken").isValid());
	}

	@Test
	public void tokenWithoutPaddingIsRead() {
		LtpaToken token = new LtpaToken(VALID.replace("=", ""));
		assertTrue(token.isValid());
		assertEquals("alice", token.getUser());
	}

	@Test
	public void missingSettingFallsBackToItsKey() {
		assertEquals("noSuchSetting", bundle.getInstance().getResourceString("noSuchSetting"));
	}
}
