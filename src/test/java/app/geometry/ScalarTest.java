/*
 * Tests the exact Scalar types: Fraction, HybridInteger, LongScalar and BigNumber. It covers exact
 * rational arithmetic, sign and hashing rules, conversion from double, products that no longer fit
 * in a long, the exactMode and fastMode flags, and gcd. The flags are static, so every test that
 * sets one clears it in finally before it asserts.
 */
package app.geometry;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.HashSet;
import org.junit.Test;

public class ScalarTest
{
	@Test
	public void fractionArithmeticIsExact()
	{
		assertEquals(new Fraction(5, 6), new Fraction(1, 2).add(new Fraction(1, 3)));
		// 4/6 equals 2/3, so equality compares the value, not the stored parts.
		assertEquals(new Fraction(2, 3), new Fraction(4, 6));
		assertFalse(new Fraction(1, 3).equals(new Fraction(1, 2)));
		assertEquals(-1, new Fraction(1, 3).compareTo((Scalar) new Fraction(1, 2)));
		Fraction tenth = new Fraction(0.1);
		// 0.1 is not exact in binary, so the Fraction holds the double's exact value, with 2 to
		// the 55th as its denominator.
		assertEquals(new Fraction(new BigNumber(3602879701896397L), new BigNumber(BigInteger.ONE.shiftLeft(55))), tenth);
		// Converting back gives exactly the same double.
		assertEquals(0.1, tenth.doubleValue(), 0.0);
		assertEquals(new Fraction(6), new Fraction(6.0));
	}

	@Test
	public void fractionSignMaySitOnEitherPart()
	{
		// Dividing by -1 can leave the minus sign on the denominator, and signum, compareTo and
		// equality must all still be correct.
		Fraction minusHalf = (Fraction) new Fraction(1, 2).divide(new Fraction(-1, 1));
		assertEquals(-1, minusHalf.signum());
		assertEquals(-1, minusHalf.compareTo((Scalar) Fraction.ZERO));
		// -1/3 is greater than -1/2.
		assertEquals(1, new Fraction(-1, 3).compareTo((Scalar) minusHalf));
		assertEquals(new Fraction(-1, 2), new Fraction(1, -2));
		HashSet set = new HashSet();
		set.add(new Fraction(1, 2));
		assertTrue(set.contains(new Fraction(2, 4)));
		// The hash must be the same for 1/2, 2/4 and -2/-4, because they compare equal.
		assertTrue(set.contains(new Fraction(-2, -4)));
	}

	@Test
	public void exactModeKeepsLargeDoubles()
	{
		Fraction f;
		try
		{
			AbstractOrientation.exactMode = true;
			f = new Fraction(9007199254740992.0);
		}
		finally
		{
			AbstractOrientation.exactMode = false;
		}
		// In exactMode this large double stays the exact whole number.
		assertEquals(new Fraction(new BigNumber(9007199254740992L)), f);
	}

	@Test(expected = IllegalArgumentException.class)
	public void fractionRejectsZeroDenominator()
	{
		new Fraction(1, 0);
	}

	/**
	 * The timeout makes the test fail instead of hang if the arithmetic loops.
	 */
	@Test(timeout = 10000)
	public void hybridIntegerProductPast62BitsStaysExact()
	{
		HybridInteger big = new HybridInteger(3037000500L);
		Scalar square = big.multiply(big);
		assertEquals(new HybridInteger(BigInteger.valueOf(3037000500L).pow(2)), square);
		// The square is larger than Long.MAX_VALUE - 1, so it does not fit in a long and still has
		// to be exact.
		assertEquals(1, square.compareTo(new HybridInteger(Long.MAX_VALUE - 1)));
		assertEquals(new HybridInteger(42), new HybridInteger(6).multiply(new HybridInteger(7)));
		assertEquals(new HybridInteger(-5), new HybridInteger(-5).abs().negate());
		// The absolute value of Long.MIN_VALUE is 2 to the 63rd, which is one more than
		// Long.MAX_VALUE, so the result must hold a BigInteger.
		assertEquals(new HybridInteger(BigInteger.ONE.shiftLeft(63)), new HybridInteger(Long.MIN_VALUE).abs());
		HashSet set = new HashSet();
		set.add(new HybridInteger(7));
		// A value built from a long and the same value built from a BigInteger must hash alike.
		assertTrue(set.contains(new HybridInteger(BigInteger.valueOf(7))));
	}

	@Test
	public void hybridIntegerModesKeepValues()
	{
		HybridInteger two = new HybridInteger(2), three = new HybridInteger(3);
		BigInteger big = BigInteger.ONE.shiftLeft(62);
		Scalar sum, difference, product, absolute, twice, huge;
		int order;
		boolean same, nullSame;
		try
		{
			AbstractOrientation.exactMode = true;
			// 2^62 + (2^62 + 1) = 2^63 + 1, which is past the range of a long.
			twice = new HybridInteger(big).add(new HybridInteger(big.add(BigInteger.ONE)));
			AbstractOrientation.exactMode = false;
			AbstractOrientation.fastMode = true;
			sum = two.add(three);
			difference = two.subtract(three);
			product = two.multiply(three);
			absolute = new HybridInteger(BigInteger.valueOf(-5)).abs();
			order = two.compareTo(three);
			same = two.equals(three);
			nullSame = two.equals(null);
			// 2 to the 64th, so its toString must match BigInteger's.
			huge = new HybridInteger(big.shiftLeft(2));
		}
		finally
		{
			AbstractOrientation.exactMode = false;
			AbstractOrientation.fastMode = false;
		}
		assertEquals(new HybridInteger(big.shiftLeft(1).add(BigInteger.ONE)), twice);
		assertEquals(new HybridInteger(5), sum);
		assertEquals(new HybridInteger(-1), difference);
		assertEquals(new HybridInteger(6), product);
		assertEquals(new HybridInteger(5), absolute);
		assertEquals(-1, order);
		assertFalse(same);
		assertFalse(nullSame);
		assertEquals(big.shiftLeft(2).toString(), huge.toString());
	}

	@Test
	public void gcd()
	{
		assertEquals(new LongScalar(6), new LongScalar(12).gcd(new LongScalar(18)));
		assertEquals(new LongScalar(6), new LongScalar(18).gcd(new LongScalar(12)));
		// Two negative inputs still give a positive gcd, 2.
		assertEquals(new LongScalar(2), new LongScalar(-4).gcd(new LongScalar(-6)));
		assertEquals(new BigNumber(6), new BigNumber(12).gcd(new BigNumber(-18)));
		assertEquals(new HybridInteger(6), new HybridInteger(12).gcd(new HybridInteger(18)));
	}
}
