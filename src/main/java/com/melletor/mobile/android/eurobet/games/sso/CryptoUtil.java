/*
 * Encrypts and decrypts single sign-on strings with AES in CBC mode with ISO 10126 padding,
 * storing the ciphertext as Base64 text. The element methods derive a 128-bit key from the
 * element's user string and transform its token and seed in place. The data methods instead take
 * the key itself as a Base64 string. Every call builds an identical IV, which lets each decrypt
 * call reverse its matching encrypt call.
 */
package com.melletor.mobile.android.eurobet.games.sso;

import android.util.Base64;

import com.melletor.mobile.android.eurobet.games.sso.dao.SSOElement;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    private static int KEY_BLOCKS = 128;

    /**
     * Wraps the word in angle brackets twice, so "abc" becomes "<abc><abc>"; changing this format
     * changes every derived key.
     */
    private static String getBaseStringForHashing(String secretword) {
        StringBuffer buf = new StringBuffer();
        buf.append("<").append(secretword).append(">");
        buf.append("<").append(secretword).append(">");
        return buf.toString();
    }

    /**
     * Decryption depends on the same seed always yielding the same key, so the PRNG is seeded
     * before the generator draws from it. getInstance throws if no "Crypto" provider is installed.
     */
    private static byte[] getRawKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        sr.setSeed(seed);
        kgen.init(KEY_BLOCKS, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    /**
     * Derivation chain: the doubled, bracketed word is turned into UTF-8 bytes, then into a
     * 20-byte SHA-1 digest, which seeds the PRNG for a 128-bit key.
     */
    public static byte[] getFormattedHashKey(String secretword) throws Exception {
        byte[] key = getBaseStringForHashing(secretword).getBytes("UTF-8");
        MessageDigest sha = MessageDigest.getInstance("SHA-1");
        return getRawKey(sha.digest(key));
    }

    /**
     * The key comes from getUser, so the user value must be the same one used for encryption.
     */
    public static void decryptSOOElement(SSOElement data) throws Exception {
        byte[] hashKey = getFormattedHashKey(data.getUser());
        SecretKeySpec skeySpec = new SecretKeySpec(hashKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/ISO10126Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, getIvSpec());
        byte[] plainToken = cipher.doFinal(Base64.decode(data.getToken(), Base64.DEFAULT));
        // Reusing the cipher works because doFinal resets it to its initialised key and IV. Both
        // values are decrypted before either setter runs, so a failure leaves the element
        // unchanged.
        byte[] plainSeed = cipher.doFinal(Base64.decode(data.getSeed(), Base64.DEFAULT));
        data.setSeed(new String(plainSeed, "UTF-8"));
        data.setToken(new String(plainToken, "UTF-8"));
    }

    /**
     * Built afresh on each call with the same content, so encryption and decryption always agree
     * on it.
     */
    private static IvParameterSpec getIvSpec() {
        byte[] iv = new byte[16];
        return new IvParameterSpec(iv);
    }

    public static void encryptSOOElement(SSOElement data) throws Exception {
        byte[] hashKey = getFormattedHashKey(data.getUser());
        SecretKeySpec skeySpec = new SecretKeySpec(hashKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/ISO10126Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, getIvSpec());
        byte[] plainToken = cipher.doFinal(data.getToken().getBytes("UTF-8"));
        byte[] plainSeed = cipher.doFinal(data.getSeed().getBytes("UTF-8"));
        data.setSeed(Base64.encodeToString(plainSeed, Base64.DEFAULT));
        data.setToken(Base64.encodeToString(plainToken, Base64.DEFAULT));
    }

    /**
     * The seed is the Base64 form of the raw AES key; its decoded length must be 16, 24 or 32
     * bytes, or init throws.
     */
    public static String decryptData(String token, String seed) throws Exception {
        byte[] seedPlainByte = Base64.decode(seed, Base64.DEFAULT);
        SecretKeySpec skeySpec = new SecretKeySpec(seedPlainByte, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/ISO10126Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, getIvSpec());
        byte[] plainToken = cipher.doFinal(Base64.decode(token, Base64.DEFAULT));
        return new String(plainToken, "UTF-8");
    }

    public static String encryptData(String token, String seed) throws Exception {
        byte[] seedPlainByte = Base64.decode(seed, Base64.DEFAULT);
        SecretKeySpec skeySpec = new SecretKeySpec(seedPlainByte, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/ISO10126Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, getIvSpec());
        byte[] plainToken = cipher.doFinal(token.getBytes("UTF-8"));
        return Base64.encodeToString(plainToken, Base64.DEFAULT);
    }

    private static byte[] pad(byte[] seed) {
        byte[] nseed = new byte[KEY_BLOCKS / 8];
        for (int i = 0; i < KEY_BLOCKS / 8; i++) {
            nseed[i] = 0;
        }
        for (int i = 0; i < seed.length; i++) {
            nseed[i] = seed[i];
        }
        return nseed;
    }

}
