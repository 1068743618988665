/*
 * Checks that TransactionIdFactory.next gives a different 32-character lowercase hex string on
 * each call, and that nextLong stays between zero and sixteen nines.
 */
package com.melletor.nef.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.melletor.nef.security.MD5;

/**
 * Transaction ids are MD5 hashes of addresses, times and random bytes.
 */
public class TransactionIdFactoryTest {

	@Test
	public void idsAreFreshMd5Hashes() {
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getHash(""));
		String id = TransactionIdFactory.next();
		// 32 lowercase hex digits, the width of a 128-bit hash.
		assertTrue(id, id.matches("[0-9a-f]{32}"));
		assertNotEquals(id, TransactionIdFactory.next());
		long longId = TransactionIdFactory.nextLong();
		// Never negative and at most sixteen decimal digits.
		assertTrue(longId >= 0 && longId <= 9999999999999999L);
	}
}
