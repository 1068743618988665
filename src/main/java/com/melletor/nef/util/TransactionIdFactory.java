package com.melletor.nef.util;

import com.melletor.nef.security.MD5;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Enumeration;

import org.apache.log4j.Logger;

/**
 * Singlegton per la determinazione di un id che potrà essere usato per identificare 
 * univocamento transazioni destinate ad inbound provenienti da uno IOR.
 * Se la classe sarà stata inizializzata senza errori (in partiolare per SecureRandom) 
 * il metodo <code>next()</code> genererà Stringhe e <code>nextLong()</code> genererà
 * long sicuramente diversi e tali da non generare conflitto fra rinvii del medesimo 
 * IOR dalla parte del provider di contenuti anche nel caso di una reinizializzazione 
 * della classe. In questo caso si è deciso di tener conto di un elemento temporale e uno 
 * legato alla LAN
 */
public class TransactionIdFactory {
	public final static String DEFAULT_IP_ADDRESS = "127.0.0.1";
	private final static int LONG_TRANSACTION_ID_LENGTH = 16;
	private final static Logger logWriter = Logger.getLogger(TransactionIdFactory.class);
	/**
	 * Computed once at class load and mixed into every id, so ids from before and after a restart
	 * differ in this part.
	 */
	private final static long APPLICATION_START_TIME = System.currentTimeMillis();
	private final static String networkInterfaces = getNetworkInterfacesPrivate();
	private static SecureRandom random;
	static {
		try {
			// Seeded with 64 bytes from generateSeed. If SHA1PRNG is missing, random stays null
			// and ids lose their random part.
			random = SecureRandom.getInstance("SHA1PRNG");
			random.setSeed(random.generateSeed(64));
		} catch (NoSuchAlgorithmException e) {
			logWriter.error("can't get SHA1PRNG provider instance", e);
		}
	}
	
	/**
	 * Returns false when there is no SecureRandom, or when interface enumeration failed and the
	 * address list fell back to DEFAULT_IP_ADDRESS.
	 */
	public static boolean isSafe() {
		boolean result = true;
		if (random == null) result = false;
		if (DEFAULT_IP_ADDRESS.equals(networkInterfaces)) result = false; 
		return result;
	}
	
	/**
	 * @return la prossima transaction id
	 */
	public static String next() {
		// Hash input is the addresses, the start time, the current millis and 64 random bytes.
		StringBuffer sb = new StringBuffer(networkInterfaces).
								append(APPLICATION_START_TIME).
								append(System.currentTimeMillis());
		if(random!=null) {
			byte[] bytes = new byte[64];
			random.nextBytes(bytes);
			// append the random bytes' content as hex
			for (byte b : bytes) {
				// Each byte gives one or two hex digits without zero padding, e.g. 0x0a gives "a".
				sb.append(Integer.toHexString(b & 0xff));
			}
		}
		
		return MD5.getHash(sb.toString());
	}
	
	/**
	 * @return la prossima transaction id sotto forma di long
	 */
	public static long nextLong() {
		StringBuffer sb = new StringBuffer();
		// Takes the first 16 decimal digits from successive next() results, calling next() again
		// until 16 are collected.
		while (sb.length() < LONG_TRANSACTION_ID_LENGTH) {
			String hash = next();
			for (int i = 0; i < hash.length() && sb.length() < LONG_TRANSACTION_ID_LENGTH; ++i) {
				char c = hash.charAt(i);
				if (Character.isDigit(c)) {
					sb.append(c);
				}
			}
		}
		// At most 9999999999999999, below Long.MAX_VALUE, so parsing cannot overflow. Leading
		// zeros yield a shorter value.
		return Long.parseLong(sb.toString()); 
	}
	
	public static long getApplicationStartTime() {
		return APPLICATION_START_TIME;
	}
	
	public static String getNetworkinterfaces() {
		return networkInterfaces;
	}
	
	/**
	 * Determina gli indirizzi delle network interfaces
	 */
	private static String getNetworkInterfacesPrivate() {
		String networkInterfaces = DEFAULT_IP_ADDRESS;
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			StringBuffer sb = new StringBuffer();
			while (interfaces.hasMoreElements()) {
				NetworkInterface ni = interfaces.nextElement();
				Enumeration<InetAddress> addresses = ni.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress addr = addresses.nextElement();
					if (!"".equals(sb.toString().trim())) {
						sb.append(" :: ");	
					}
					
					sb.append(addr.getHostAddress());
				}
			}
			networkInterfaces = sb.toString();
		} catch (SocketException e) { }
		return networkInterfaces;
	}
	
}
