package app.geometry;

import static org.junit.Assert.*;

import java.math.BigInteger;
import org.junit.Test;

public class ScalarTest
{
	@Test
	public void fractionArithmeticIsExact()
	{
		assertEquals(new Fraction(5, 6), new Fraction(1, 2).add(new Fraction(1, 3)));
		assertEquals(new Fraction(2, 3), new Fraction(4, 6));
		assertFalse(new Fraction(1, 3).equals(new Fraction(1, 2)));
		assertEquals(-1, new Fraction(1, 3).compareTo((Scalar) new Fraction(1, 2)));
		Fraction tenth = new Fraction(0.1);
		assertEquals(new Fraction(new BigNumber(3602879701896397L), new BigNumber(BigInteger.ONE.shiftLeft(55))), tenth);
		assertEquals(0.1, tenth.doubleValue(), 0.0);
		assertEquals(new Fraction(6), new Fraction(6.0));
	}

	@Test(expected = IllegalArgumentException.class)
	public void fractionRejectsZeroDenominator()
	{
		new Fraction(1, 0);
	}

	@Test
	public void hybridIntegerProductPast62BitsStaysExact()
	{
		HybridInteger big = new HybridInteger(3037000500L);
		Scalar square = big.multiply(big);
		assertEquals(new HybridInteger(BigInteger.valueOf(3037000500L).pow(2)), square);
		assertEquals(1, square.compareTo(new HybridInteger(Long.MAX_VALUE - 1)));
		assertEquals(new HybridInteger(42), new HybridInteger(6).multiply(new HybridInteger(7)));
		assertEquals(new HybridInteger(-5), new HybridInteger(-5).abs().negate());
	}

	@Test
	public void gcd()
	{
		assertEquals(new LongScalar(6), new LongScalar(12).gcd(new LongScalar(18)));
		assertEquals(new LongScalar(6), new LongScalar(18).gcd(new LongScalar(12)));
		assertEquals(new BigNumber(6), new BigNumber(12).gcd(new BigNumber(-18)));
		assertEquals(new HybridInteger(6), new HybridInteger(12).gcd(new HybridInteger(18)));
	}
}
