/*
 * Stand-in for Android's old "Crypto" security provider (gone from Android 9 on, and absent from the
 * JVM that hosts the app under Robolectric), NOT that provider: it offers only SHA1PRNG, the one
 * algorithm games.sso.CryptoUtil asks of it (SecureRandom.getInstance("SHA1PRNG", "Crypto")), here the
 * JDK's own. Seeded before its first use it gives the same bytes for the same seed, so CryptoUtil
 * derives the same AES key from the same user name each time. A host without the platform provider
 * registers it: Security.addProvider(new CryptoProvider()).
 */
package standin.crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public final class CryptoProvider extends Provider {

	public CryptoProvider() {
		super("Crypto", "1.0", "Stand-in for the old Android Crypto provider: SHA1PRNG");
		put("SecureRandom.SHA1PRNG", Sha1Prng.class.getName());
	}

	public static final class Sha1Prng extends SecureRandomSpi {

		private final SecureRandom random;

		public Sha1Prng() throws GeneralSecurityException {
			random = SecureRandom.getInstance("SHA1PRNG", "SUN");
		}

		@Override
		protected void engineSetSeed(byte[] seed) {
			random.setSeed(seed);
		}

		@Override
		protected void engineNextBytes(byte[] bytes) {
			random.nextBytes(bytes);
		}

		@Override
		protected byte[] engineGenerateSeed(int numBytes) {
			return random.generateSeed(numBytes);
		}
	}
}
