/*
 * Checks NxNumber, a mutable decimal whose add, subtract, multiply, divide and setScale change the
 * instance itself, with BigDecimal-like scale and equality rules.
 */
package com.melletor.nef.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Decimal arithmetic in place.
 */
public class NxNumberTest {

	@Test
	public void arithmeticIsExactAndInPlace() {
		NxNumber n = new NxNumber("1.5");
		n.multiply("2.25");
		assertEquals("3.375", n.toString());
		n.setScale(2, BigDecimal.ROUND_HALF_UP);
		assertEquals("3.38", n.toString());

		// The double 0.1 is taken as the decimal 0.1, not its binary expansion, since the sum
		// prints as 0.3.
		NxNumber sum = new NxNumber(0.1);
		sum.add(0.2);
		assertEquals("0.3", sum.toString());
		sum.subtract(new NxNumber("0.1"));
		sum.divide(4);
		assertEquals("0.05", sum.toString());
		NxNumber third = new NxNumber(10);
		third.divide(3);
		// A quotient that does not terminate is cut to 34 significant digits.
		assertEquals("3.333333333333333333333333333333333", third.toString());
		assertThrows(ArithmeticException.class, () -> new NxNumber(1).divide(0));
	}

	@Test
	public void equalsDependsOnScaleCompareToDoesNot() {
		// equals compares scale as well, so 2.0 and 2.00 differ, while compareTo compares only the
		// value.
		assertNotEquals(new NxNumber("2.0"), new NxNumber("2.00"));
		assertEquals(0, new NxNumber("2.0").compareTo(new NxNumber("2.00")));
		// new NxNumber(2.0) gets scale 1, matching "2.0".
		assertEquals(new NxNumber("2.0"), new NxNumber(2.0));
	}
}
