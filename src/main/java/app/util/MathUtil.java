package app.util;

/**
 * Three-way comparison of primitive values.
 */
public class MathUtil
{
	/**
	 * @return -1, 0 or 1 as a is less than, equal to or greater than b
	 */
	public static int compare(long a, long b)
	{
		// Compares without subtracting, so no overflow at the long limits.
		return a < b ? -1 : (a == b ? 0 : 1);
	}

	/**
	 * @return -1, 0 or 1 as a is less than, equal to or greater than b; NaN gives 1
	 */
	public static int compare(double a, double b)
	{
		// 0.0 and -0.0 compare 0; a NaN on either side gives 1, which is no consistent order.
		return a < b ? -1 : (a == b ? 0 : 1);
	}
}
