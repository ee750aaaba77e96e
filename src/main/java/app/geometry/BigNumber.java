/*
 * Wraps a java.math.BigInteger as a Scalar, so geometry code can do arithmetic on whole numbers of
 * any size. Every operation leaves this object unchanged and returns a new BigNumber, apart from
 * zero() and one(), which return shared constants. Each operand is cast to BigNumber, so mixing in
 * another Scalar type throws ClassCastException.
 */
package app.geometry;

import java.math.BigInteger;

/**
 * Integer of any size, held in a java.math.BigInteger. Implements Scalar interface.
 */
public class BigNumber implements Scalar {
    /**
     * zero() and one() return these shared instances instead of allocating new ones.
     */
    public static final BigNumber ONE = new BigNumber(BigInteger.ONE);
    public static final BigNumber ZERO = new BigNumber(BigInteger.ZERO);
    protected BigInteger value;

    public BigNumber(BigInteger value) {
        this.value = value;
    }

    public BigNumber(long value) {
        this(BigInteger.valueOf(value));
    }

    public Scalar zero() {
        return ZERO;
    }

    public Scalar one() {
        return ONE;
    }

    public Scalar add(Scalar x1) {
        return new BigNumber(value.add(((BigNumber) x1).value));
    }

    public Scalar subtract(Scalar x1) {
        return new BigNumber(value.subtract(((BigNumber) x1).value));
    }

    public Scalar multiply(Scalar x1) {
        return new BigNumber(value.multiply(((BigNumber) x1).value));
    }

    /**
     * Integer division, truncating toward zero.
     */
    public Scalar divide(Scalar x1) {
        // BigInteger.divide truncates, so -7 / 2 gives -3. A zero divisor throws
        // ArithmeticException.
        return new BigNumber(value.divide(((BigNumber) x1).value));
    }

    public Scalar negate() {
        return new BigNumber(value.negate());
    }

    /**
     * BigInteger.gcd is never negative: 12 and -18 give 6, as ScalarTest asserts.
     */
    public Scalar gcd(Scalar x1) {
        return new BigNumber(value.gcd(((BigNumber) x1).value));
    }

    public Scalar abs() {
        return new BigNumber(value.abs());
    }

    public Scalar square() {
        return new BigNumber(value.multiply(value));
    }

    public int signum() {
        return value.signum();
    }

    public int compareTo(Scalar x1) {
        return value.compareTo(((BigNumber) x1).value);
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    /**
     * Equality and hashCode both depend only on the wrapped value, so equal numbers match as
     * HashSet or HashMap keys.
     */
    public boolean equals(Object o) {
        return o instanceof BigNumber && value.equals(((BigNumber) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value.toString();
    }
}
