/*
 * Holds the 3DES shared key and password for LTPA decryption, read by each new instance from the
 * bundle lookup.
 */
package com.brarator.intra.re.sso;

public class LtpaConfig {
	/**
	 * 3DES加密钥匙,需与安全设置中LTPA v2 3DES Key一致 
	 */
	public String  ltpaSecret ="";
	
	/**
	 * LTPA密码，与安全设置中LTPA password一致 
	 */
	public String  ltpaPassword ="";

	public  LtpaConfig (){
		this.ltpaSecret = bundle.getInstance().getResourceString("ltpa3DESKey");
		this.ltpaPassword = bundle.getInstance().getResourceString("ltpaPassword");
	}

}
