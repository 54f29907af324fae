package com.brarator.intra.re.sso;

public class Base64 {

	public static byte[] decode(String encoded) {
		return java.util.Base64.getDecoder().decode(encoded);
	}
}
