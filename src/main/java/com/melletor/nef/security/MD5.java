package com.melletor.nef.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Calcolo dell'hash MD5 di una stringa.
 */
public class MD5 {

	private MD5() {
	}

	/**
	 * @param text testo da cui calcolare l'hash (letto in UTF-8)
	 * @return l'hash MD5 come 32 cifre esadecimali minuscole
	 */
	public static String getHash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest) {
				sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// every JRE must provide MD5
			throw new IllegalStateException(e);
		}
	}
}
