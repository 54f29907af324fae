/*
 * Stand-in for the application server that issues LtpaToken cookies.
 * Run after mvn compile: java -cp target/classes stubs/LtpaIssuer.java USERINFO SECONDS
 * Prints the base64 of the 3DES-encrypted USERINFO%EXPIRES%SIGNATURE, EXPIRES being now plus SECONDS
 * in epoch milliseconds; SIGNATURE is the SHA-1 of USERINFO%EXPIRES here, not the server's signature.
 */
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import com.brarator.intra.re.sso.LtpaConfig;
import com.brarator.intra.re.sso.LtpaToken;

public class LtpaIssuer {

	public static void main(String[] args) throws Exception {
		final LtpaConfig config = new LtpaConfig();
		final MessageDigest md = MessageDigest.getInstance("SHA");
		final byte[] hash3DES = Arrays.copyOf(md.digest(config.ltpaPassword.getBytes()), 24);
		final byte[] key = LtpaToken.decrypt(Base64.getDecoder().decode(config.ltpaSecret), hash3DES);

		final String body = args[0] + "%" + (System.currentTimeMillis() + Long.parseLong(args[1]) * 1000);
		final String signature = Base64.getEncoder().encodeToString(md.digest(body.getBytes()));
		final Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("TripleDES")
				.generateSecret(new DESedeKeySpec(key)));
		System.out.println(Base64.getEncoder().encodeToString(
				cipher.doFinal((body + "%" + signature).getBytes())));
	}
}
