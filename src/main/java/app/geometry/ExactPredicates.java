/*
 * Converts a pair of doubles into an exact homogeneous point. decompose splits each double into an
 * integer numerator and a power-of-two denominator. These are wrapped as HybridInteger scalars, or
 * as BigNumber ones when hybrids are off or exactMode is set. x = nx/dx and y = ny/dy then become
 * a = nx*dy, b = ny*dx, w = dx*dy, so a/w and b/w equal the inputs, and the resulting Triangle is
 * normalized before return.
 */
package app.geometry;

import java.math.BigInteger;

public class ExactPredicates  extends PredicateBase
{
	private boolean useHybridIntegers = true;

  private static final ExactPredicates INSTANCE = new ExactPredicates();

  private static BigInteger ONE = BigInteger.ONE;
  private static BigInteger TWO = BigInteger.valueOf( 2 );

  public static int counter;

  public static ExactPredicates getInstance()
  {
    return INSTANCE;
  }

	public Object fromDoubles( double x, double y )
	{
		BigInteger mantissaX[] = new BigInteger[2];
		BigInteger mantissaY[] = new BigInteger[2];
		decompose( x, mantissaX );
		decompose( y, mantissaY );

    Scalar xQuotientNumerator = null;
    Scalar xQuotientDenominator = null;
    Scalar yQuotientNumerator = null;
    Scalar yQuotientDenominator = null;
		if ( useHybridIntegers )
		{
      xQuotientNumerator = new HybridInteger(mantissaX[0]);
      xQuotientDenominator = new HybridInteger(mantissaX[1]);
      yQuotientNumerator = new HybridInteger(mantissaY[0]);
      yQuotientDenominator = new HybridInteger(mantissaY[1]);
		}
		// In exact mode the scalars are always replaced by BigNumber ones.
		if ( !useHybridIntegers || exactMode )
		{
			xQuotientNumerator = new BigNumber(mantissaX[0]);
      xQuotientDenominator = new BigNumber(mantissaX[1]);
      yQuotientNumerator = new BigNumber(mantissaY[0]);
      yQuotientDenominator = new BigNumber(mantissaY[1]);
    }

    Scalar a = xQuotientNumerator.multiply( yQuotientDenominator );
    Scalar b = yQuotientNumerator.multiply( xQuotientDenominator );
    Scalar w = xQuotientDenominator.multiply( yQuotientDenominator );

		Triangle result = new Triangle( a, b, w, this );
		result.normalize();
		return result;
	}

  /**
   * Splits the IEEE 754 bits: normal values gain the hidden bit 2^52, subnormals shift the
   * fraction left once, and subtracting 1075 (bias 1023 plus 52) gives d = sign * fraction *
   * 2^exponent. E.g. 3.0 gives 3*2^51 over 2^51.
   */
  private static void decompose( double d, BigInteger mantissa[] )
  {
    int sign;
    long bits;
    int exponent;
    long fraction;

    bits = Double.doubleToLongBits( d );
    if ( fastMode )
      sign = Long.signum( bits >> 63 );
    else
      sign = ( bits >> 63 ) == 0 ? 1 : -1;

    exponent = (int) ( ( bits >> 52 ) & 0x7ffL );
    fraction = exponent == 0 ?
     ( bits & 0xfffffffffffffL ) << 1 : ( bits & 0xfffffffffffffL ) | 0x10000000000000L;

    exponent -= 1075;
    mantissa[0] = BigInteger.valueOf( sign * fraction );

    if ( fastMode )
      mantissa[1] = TWO.pow( exponent );
    else if ( exponent == 0 )
      mantissa[1] = ONE;
    else if ( exponent > 0 )
    {
      mantissa[0] = mantissa[0].multiply( TWO.pow( exponent ));
      mantissa[1] = ONE;
    }
    else
      mantissa[1] = TWO.pow( -exponent );
  }
}

// End of File
