/*
 * Decrypts an LTPA token and reads its expiry and user name. init derives the 3DES key by
 * decrypting the configured shared key with the password's SHA digest; the constructor then pads
 * the token, decodes it with Base64.decode, decrypts it and splits it on "%". isValid checks the
 * expiry before setting the user, so getUser stays null until isValid returns true.
 */
package com.brarator.intra.re.sso;

import java.security.Key;
import java.security.MessageDigest;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Date;
import java.util.StringTokenizer;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class LtpaToken {

	private String  ltpaToken;
	private String  ltpaPlaintext; 
	private byte[]  secretKey ;
	private String  userInfo;
	private String  expires;
	private String  user;
	private Boolean valid;
	private LtpaConfig config ;
 
	/*
     * 传ltpaToken进来， 此类的方法有：
     *    isValid()，判断Token是否有效
     *    getUser()，获取用户名
     */
	public LtpaToken(String ltpaToken){
 
		// init initial state and config
		init();
 
		// ltpatoken requires that there be length % 4 = 0
		switch (ltpaToken.length() % 4) {
		// Pads the token with "=" to a length divisible by four before Base64.decode; e.g. length
		// 10 gives 10 % 4 = 2, so "==" makes it 12.
		case 1:
			this.ltpaToken = ltpaToken + "===";
			break;
		case 2:
			this.ltpaToken = ltpaToken + "==";
			break;
		case 3:
			this.ltpaToken = ltpaToken + "=";
			break;
		default:
			this.ltpaToken = ltpaToken;
		}
		
		try {
			this.ltpaPlaintext = new String(decryptLtpaToken(this.ltpaToken,
					this.secretKey));
			final StringTokenizer st = new StringTokenizer(this.ltpaPlaintext,
					"%");
			// Only the first two "%" fields are kept; with fewer than two, nextToken throws, the
			// catch below absorbs it and expires stays null.
			this.userInfo = st.nextToken();
			this.expires = st.nextToken();
			
		} catch (Exception e) {
			e.printStackTrace(); 
		}
	}
 
	private void init() {
		this.valid = false;
		// create a default LtpaConfig
		this.config = new LtpaConfig();
		try {
			this.secretKey = getSecretKey(this.config.ltpaSecret,
					this.config.ltpaPassword);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
 
	public String getUser() {
		return this.user;
	}
	
	public boolean isValid(){
	   if (this.expires == null) return this.valid; // token could not be read
	   Date d = new java.util.Date (  Long.parseLong(this.expires)  );
	   Date dt = new Date();
	   if (dt.before(d)){
		   this.valid = true;	
		   if (userInfo.contains("CN=")) {
			   // Takes the text after the first "CN=" up to the next comma, e.g. "CN=abc,O=org"
			   // yields "abc".
			   this.user = userInfo.substring(userInfo.indexOf("CN=") + 3).split(",")[0];
		   }
	   }
	   return this.valid;	
	}
	 
	private static byte[] getSecretKey(String shared3DES, String password)
			throws Exception {
		// The key for the shared key is the 20-byte SHA digest of the password, zero-padded to the
		// 24 bytes DESedeKeySpec reads.
		final MessageDigest md = MessageDigest.getInstance("SHA");
		md.update(password.getBytes());
		final byte[] hash3DES = new byte[24];
		System.arraycopy(md.digest(), 0, hash3DES, 0, 20);
		Arrays.fill(hash3DES, 20, 24, (byte) (0));
		return decrypt(Base64.decode(shared3DES), hash3DES);
	}
 
	public static byte[] decryptLtpaToken(String encryptedLtpaToken, byte[] key)
			throws Exception {
		// 解密
		final byte[] ltpaByteArray = Base64.decode(encryptedLtpaToken);
		return decrypt(ltpaByteArray, key);
	}
 
	public static byte[] decrypt(byte[] ciphertext, byte[] key)
			throws Exception {
		final Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		final KeySpec keySpec = new DESedeKeySpec(key);
		final Key secretKey = SecretKeyFactory.getInstance("TripleDES")
				.generateSecret(keySpec);
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		return cipher.doFinal(ciphertext);
	}

	public String getExpires() {
		return expires;
	}
}
