/*
 * Example caller: checks the LtpaToken cookie value given as its argument.
 * Run after mvn compile: java -cp target/classes example/LtpaCheck.java TOKEN
 */
import com.brarator.intra.re.sso.LtpaToken;

public class LtpaCheck {

	public static void main(String[] args) {
		final LtpaToken token = new LtpaToken(args[0]);
		System.out.println("valid:   " + token.isValid());
		System.out.println("user:    " + token.getUser());
		System.out.println("expires: " + token.getExpires());
	}
}
