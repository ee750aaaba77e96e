package app.geometry;

/**
 * A number of the geometry: the arithmetic that points, vectors and predicates are built on.
 */
public interface Scalar
{
	Scalar zero();
	Scalar one();
	Scalar add(Scalar x1);
	Scalar subtract(Scalar x1);
	Scalar multiply(Scalar x1);
	/**
	 * Meaning depends on the type: BigNumber truncates, Fraction divides exactly.
	 */
	Scalar divide(Scalar x1);
	Scalar negate();
	Scalar gcd(Scalar x1);
	int signum();
	/** @return -1, 0 or 1 as this is less than, equal to or greater than x1 */
	int compareTo(Scalar x1);
	double doubleValue();
}
