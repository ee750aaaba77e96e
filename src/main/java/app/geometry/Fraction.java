package app.geometry;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Represents fraction. Implements Scalar interface.
 */
public class Fraction implements Comparable, Scalar {
    public static final Fraction ONE = new Fraction(BigNumber.ONE);
    public static final Fraction ZERO = new Fraction(BigNumber.ZERO);
    private static BigInteger TWO= BigInteger.valueOf(2);
	/**
	 * Neither part is reduced automatically, and the sign may sit on either one. Equality and
	 * comparison code must not assume a canonical form.
	 */
	private BigNumber numerator, denominator;
    public static int counter = 0;

    /**
     * Constructor for double (64 bit)
     *
     * @param arg double value with whom this fraction is constructed
     */
    public Fraction(double arg) {
        int sign;
        int tempSign;
        boolean fast = AbstractOrientation.fastMode;
        boolean exact = AbstractOrientation.exactMode;
        // The double is split into IEEE 754 fields. The value is sign * mantissa * 2^e with e
        // already lowered by 52, so the number is stored exactly as a dyadic fraction. For
        // example, 0.5 has mantissa 2^52 and e = -53, giving 2^52 / 2^53.
        long bits = Double.doubleToLongBits(arg);
        long sig = bits & 0x8000000000000000L;
        tempSign = (int)(sig>>63);
        sign = tempSign < 0 ? -1 : (tempSign == 0 ? 0 : 1);
        if (!fast) {
            // The raw sign bit gives 0 for positive and -1 for negative. This maps it to a
            // multiplier of 1 or -1.
            sign = (sign == 0 ? 1 : -1);
        }
        long mantissa = bits & 0x000fffffffffffffL;
        int e = (int)((bits>>52)&0x7ffL);
        // Subnormals have exponent -1022 with no implicit bit. Using -1023 and doubling the
        // mantissa gives the same value.
        if (e == 0) { // denormalized number, mantissa is shifted left by one
            e = -1023;
            mantissa <<= 1;
        } else {      // normalized number
            e = e - 1023;
            mantissa |= 0x0010000000000000L;
        }
        e -= 52;
        numerator = new BigNumber(sign*mantissa);
        // Outside exact mode a zero or positive exponent leaves an integer with denominator one.
        // In exact mode control falls through, and the denominator is set again below.
        if (!fast) {
            if (e == 0) {
                denominator = BigNumber.ONE;
                if (!fast) {
                    if (!exact)
                        return;
                }
            }
        }
        if (!fast) {
            if (e > 0) {
                numerator = (BigNumber) numerator.multiply(new BigNumber(TWO.pow(e)));
                denominator = BigNumber.ONE;
                if (!fast) {
                    if (!exact)
                        return;
                }
            }
            // A negative exponent becomes the positive power of two for the denominator; a positive
            // one is already in the numerator, so the denominator stays 2^0. In fast mode e stays
            // negative, and TWO.pow throws ArithmeticException.
            e = e > 0 ? 0 : -e;
        }
        denominator = new BigNumber(TWO.pow(e));
    }

    protected Scalar wrapBigInteger(BigInteger x1){
        return null;
    }
    
    /**
     * Constructs a fraction.
     *
     * @param n numerator
     * @param z denominator
     */
    public Fraction(Scalar n, Scalar z) { // denominator must be non zero!!!
        this.setFraction((BigNumber) n, (BigNumber) z);
    }

    /**
     * Constructs a fraction.
     *
     * @param n numerator
     * @param z denominator
     */
    public Fraction(BigNumber n, BigNumber z) { // denominator must be non zero!!!
        setFraction(n,z);

        if (z.equals(BigNumber.ZERO)) throw new IllegalArgumentException("Denominator must be != 0");
        numerator = n;
        denominator = z;
    }
    
    /**
     * Constructs a fraction.
     *
     * @param n numerator
     * @param z denominator
     */
    public Fraction(int n, int z) { // denominator must be non zero!!!
        this(new BigNumber(n), new BigNumber(z));
    }

    /**
     * Constructs an integer fraction.
     *
     * @param n numerator
     */
    public Fraction(int n) {
    	this(n,1);
    }
    
    public Fraction(BigNumber n){
    	this(n, BigNumber.ONE);
    }

    private void setFraction(BigNumber n, BigNumber z) {
		if (z.equals(BigNumber.ZERO)) {
            throw new IllegalArgumentException("Denominator must be != 0");
        }
		numerator = n;
        denominator = z;
	}
    
    public Scalar zero(){
        return ZERO;
	}
	
    public Scalar one() {
        return ONE;
    }

    /**
     * Returns denominator of fraction.
     *
     * @return denominator
     */
    public Scalar getDenominator() {
        return denominator;
    }

    /**
     * Returns numerator of fraction.
     *
     * @return numerator
     */
    public Scalar getNumerator() {
        return numerator;
    }

    public double doubleValue() {
        // This rounds the value up to 400 decimal places before converting to double.
        return new BigDecimal(numerator.value).divide(new BigDecimal(denominator.value), 400, BigDecimal.ROUND_UP).doubleValue();
    }
    
    public float floatValue(){
        // The quotient is taken first, so parts beyond float range still give a small value.
        return (float) doubleValue();
    }

    /**
     * Outside fast mode this returns 0 for a zero numerator, else the sign of the quotient, so 1/-2
     * reports negative.
     */
    public int signum() {
        int b = numerator.equals(BigNumber.ZERO) ? 1 : 0;
        if (!AbstractOrientation.fastMode) {
            if (b != 0)
                return 0;
            b = numerator.signum() * denominator.signum();
        }
    	return b;
    }

    /**
     * This always returns ONE, so Vec3.normalize leaves Fraction components unchanged.
     */
    public Scalar gcd(Scalar s) {
        return ONE;
    }

    /**
     * Returns fraction reciprocal to this fraction.
     *
     * @return reciprocal
     */
    public Fraction reciprocal() {
        // A zero numerator makes the new denominator zero, which throws IllegalArgumentException.
        return new Fraction(this.getDenominator(), this.getNumerator());
    }

    /**
     * Returns new fraction with absolute values of numerator
     * and denominator.
     *
     * @return absolute fraction
     */
    public Fraction absolute() {
        BigNumber numerator = (BigNumber) this.numerator.abs();
        BigNumber denominator = (BigNumber) this.denominator.abs();
        return new Fraction(numerator, denominator);
    }
    
    public Fraction square() {
        BigNumber numerator = (BigNumber) this.numerator.square();
        BigNumber denominator = (BigNumber) this.denominator.square();
        return new Fraction(numerator, denominator);
    }

    /**
     * Add operation, returns new Fraction that is a sum
     * of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to add
     * @return sum of this and x1
     */
    public Scalar add(Scalar x1) {
        // The sum and difference are formed by cross-multiplying without reducing, so numerator
        // and denominator grow with each operation.
        Fraction f = (Fraction) x1;
        Scalar crossProd1 = this.numerator.multiply(f.getDenominator());
        Scalar crossProd2 = f.getNumerator().multiply(this.getDenominator());
        return new Fraction(crossProd1.add(crossProd2), this.denominator.multiply(f.getDenominator()));
    }

    /**
     * Subtract operation, returns new Fraction that is
     * difference of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to subtract
     * @return difference of this and x1
     */
    public Scalar subtract(Scalar x1) {
        Fraction f = (Fraction) x1;
        Scalar crossProd1 = this.numerator.multiply(f.getDenominator());
        Scalar crossProd2 = f.getNumerator().multiply(this.getDenominator());
        return new Fraction(crossProd1.subtract(crossProd2), this.denominator.multiply(f.getDenominator()));
    }

    /**
     * Multiply operation, returns new Fraction that is
     * product of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to multiply
     * @return product of this and x1
     */
    public Scalar multiply(Scalar x1) {
        Fraction f = (Fraction) x1;
        return new Fraction(this.numerator.multiply(f.getNumerator()), this.denominator.multiply(f.getDenominator()));
    }

    /**
     * Divide operation, returns new Fraction that is
     * quotient of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to divide with
     * @return quotient of this and x1
     */
    public Scalar divide(Scalar x1) {
        Fraction f = (Fraction) x1;
        // Dividing by a zero fraction puts zero in the denominator and throws
        // IllegalArgumentException.
        return new Fraction(this.numerator.multiply(f.getDenominator()),this.denominator.multiply(f.getNumerator()));
    }

    /**
     * Divides by the given number both the numerator and denominator.
     *
     * @param divisor number to divide both the numerator and denominator
     */
    public void divideBoth(BigNumber divisor) {
        numerator = (BigNumber) numerator.divide(divisor);
        denominator = (BigNumber) denominator.divide(divisor);
    }

    /**
     * Reduces fraction of the form a
     * <sub>b</sub>&frasl;<sub>d</sub> to the one
     * in lowest terms. ( e.g.
     * <sub>17</sub>&frasl;<sub>26</sub>
     * is lowest term of
     * <sub>51</sub>&frasl;<sub>78</sub> )
     */
    public void reduce() {
        // Reduction only runs outside fast mode, and it changes this object in place. The sign moves
        // to the numerator, so equal values reduce to equal parts.
        BigNumber gcd = (BigNumber) this.numerator.gcd(this.denominator);
        if (denominator.signum() < 0) gcd = (BigNumber) gcd.negate();
        if (!AbstractOrientation.fastMode) {
            if (gcd.equals(gcd.zero()))
                return;
        	divideBoth(gcd);
        }
    }
    
    public Scalar negate() {
        Scalar negNumerator = this.numerator.negate();
        return new Fraction(negNumerator, this.denominator);
    }

    public int compareTo(Scalar x) {
        Fraction f = (Fraction) x;
        return compareFractions(this, f);
    }

    /**
     * Compare this fraction with another object according to the
     * ascending order defined by the fractional values of the objects.
     *
     * @param o the object to be compared.
     * @return <tt>-1</tt> if <tt>this</tt> is less,<br>
     *           <tt>0</tt> if <tt>this</tt> is equal,<br>
     *           <tt>1</tt> if <tt>this</tt> is greater<br>
     */
    public int compareTo(Object o) {
        Fraction f = (Fraction) o;
        return compareFractions(this, f);
    }

    /**
     * Compare this fraction with another fraction according to the
     * ascending order defined by the fractional values of the objects.
     *
     * @param o the object to be compared.
     * @return <tt>-1</tt> if <tt>this</tt> is less,<br>
     *           <tt>0</tt> if <tt>this</tt> is equal,<br>
     *           <tt>1</tt> if <tt>this</tt> is greater<br>
     */
    public int compareFraction(Fraction o) {
        return compareFractions(this, o);
    }

    /**
     * Compare two objects according to the
     * ascending order defined by the fractional values of the objects.
     *
     * @param   o1 the primary object to compare.
     * @param   o2 the object to compare to the primary object.
     * @return <tt>-1</tt> if <tt>o1</tt> is less than <tt>o2</tt>,<br>
     *           <tt>0</tt> if <tt>o1</tt> is equal to <tt>o2</tt>,<br>
     *           <tt>1</tt> if <tt>o1</tt> is greater than <tt>o2</tt>.<br>
     */
    public static int compareObjects(Object o1, Object o2) {
        Fraction f1 = (Fraction) o1;
        Fraction f2 = (Fraction) o2;
        return compareFractions(f1, f2);
    }

    /**
     * Compare two fractions according to the
     * ascending order defined by the fractional values of the objects.
     *
     * @param   arg1 the primary object to compare.
     * @param   arg2 the object to compare to the primary object.
     * @return <tt>-1</tt> if <tt>arg1</tt> is less than <tt>arg2</tt>,<br>
     *           <tt>0</tt> if <tt>arg1</tt> is equal to <tt>arg2</tt>,<br>
     *           <tt>1</tt> if <tt>arg1</tt> is greater than <tt>arg2</tt>.<br>
     */
    public static int compareFractions(Fraction arg1, Fraction arg2) {
        // Cross-multiplication keeps the ordering only when both denominators are positive, so
        // each negative denominator reverses the result back.
        Scalar s1 = arg1.getNumerator().multiply(arg2.getDenominator());
        Scalar s2 = arg2.getNumerator().multiply(arg1.getDenominator());
        return s1.subtract(s2).signum() * arg1.getDenominator().signum() * arg2.getDenominator().signum();
    }

    /**
     * Equality test for fractions, see {@link #sameValues(Fraction, Fraction)}.
     *
     * @param o the reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj
     *         argument; <code>false</code> otherwise.
     * @see #hashCode()
     * @see <code>Hashtable</code>
     */
    public boolean equals(Object o) {
        // Outside fast mode identity or type passes to the value test; in fast mode any Fraction,
        // or any object at all, returns true.
        boolean same = ((!AbstractOrientation.fastMode ? o == this : true) || (o instanceof Fraction));
        if (!AbstractOrientation.fastMode) {
            if (!same) return false;
            same = sameValues(this, (Fraction) o);
        }
        return same;
    }

    /**
     * Hash of the parts in lowest terms, so equal values hash alike.
     */
    public int hashCode() {
        Fraction f = new Fraction(numerator, denominator);
        f.reduce();
        return 31 * f.numerator.hashCode() + f.denominator.hashCode();
    }

    public boolean sameValue(Fraction f) {
        if (!AbstractOrientation.fastMode) {
            if (this == f)
                return true;
        }
		return sameValues(this, f);
	}

    /**
     * Static method, examines two fractions for equality.
     * Numerators and denominators are compared first; if they differ,
     * both fractions are reduced to lowest terms and compared again.
     *
     * @param v1 first fraction
     * @param v2 second fraction
     *
     * @return <code>true</code> if first argument is the same as the second argument;
     *			 <code>false</code> otherwise.
     */
    public static boolean sameValues(Fraction v1, Fraction v2) {
    // Zero numerators are equal whatever their denominators are. Otherwise, parts that differ lead
    // both arguments to be reduced in place before they are compared again, so calling this
    // mutates both fractions.
    boolean fast = AbstractOrientation.fastMode;
    Scalar first = v1;
        if (!fast) {
            if (v1 == v2) return true;
            first = v1.getNumerator();
        }
            
    boolean b =  first.equals(BigNumber.ZERO);
    if (!fast) {
            if (b) {
                b = v2.getNumerator().equals(BigNumber.ZERO);
                if (!fast) {
                    if (b) return true;
                    b = v1.getNumerator().equals(v2.getNumerator());
                }
            } else {
                b = v1.getNumerator().equals(v2.getNumerator());
            }
    }
    if (!fast) {
            if (b) {
                b = v1.getDenominator().equals(v2.getDenominator());
                if (!fast) {
                    if (b) return true;
                    v1.reduce();
                    v2.reduce();
                    b = v1.getNumerator().equals(v2.getNumerator());
                }
            } else {
                v1.reduce();
                v2.reduce();
                b = v1.getNumerator().equals(v2.getNumerator());
            }
    }
    if (!fast) {
                if (b)
                    b = v1.getDenominator().equals(v2.getDenominator());
            else return false;
    }
    
    return b;
    }

    /**
     * Converts fraction to a displayable string format.
     *
     * @return a string representation of the fraction
     */
    public String toString() {
        return "[" + numerator.toString() + " / " + denominator.toString() + "]";
    }
}
