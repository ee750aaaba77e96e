package app.geometry;

import app.util.MathUtil;

/**
 * Wraps around long value to implement Scalar inteface
 */
public class LongScalar implements Scalar {
    /**
     * The operands of add, subtract, multiply and divide are cast to LongScalar, so mixing Scalar
     * types throws ClassCastException. The long arithmetic wraps silently on overflow.
     */
    private long value;
	public static final LongScalar ONE=new LongScalar(1);
	public static final LongScalar ZERO=new LongScalar(0);
    public static int counter = 0;

    /**
     * Constructs new Scalar from long value parameter.
     *
     * @param value long value of 'Scalar'
     */
    public LongScalar(long value) {
        this.value = value;
    }

    public Scalar zero(){
        return ZERO;
    }

    public Scalar one(){
        return ONE;
    }

    /**
     * Custom add operation, returns new Scalar that is a sum
     * of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to add
     * @return sum of this and x1
     */
    public Scalar add(Scalar x1) {
        LongScalar l = (LongScalar) x1;
        return new LongScalar(value + l.longValue());
    }

    /**
     * Custom subtract operation, returns new Scalar that is
     * difference of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to subtract
     * @return difference of this and x1
     */
    public Scalar subtract(Scalar x1) {
        LongScalar l = (LongScalar) x1;
        return new LongScalar(value - l.longValue());
    }

    /**
     * Custom multiply operation, returns new Scalar that is
     * product of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to multiply
     * @return product of this and x1
     */
    public Scalar multiply(Scalar x1) {
        LongScalar l = (LongScalar) x1;
        return new LongScalar(value * l.longValue());
    }

    /**
     * Custom divide operation, returns new LongScalar that is
     * quotient of 'this' and Scalar 'x1'.
     *
     * @param x1 Scalar to divide
     * @return quotient of this and x1
     */
    public Scalar divide(Scalar x1) {
        LongScalar l = (LongScalar) x1;
        // Integer division truncates toward zero, and dividing by ZERO throws ArithmeticException.
        return new LongScalar(value / l.longValue());
    }

    /**
     * Returns gcd.
     *
     * @param x1 Scalar to get gcd with
     * @return gcd of this and x1
     */
    public Scalar gcd(Scalar x1) {
    	boolean fast = AbstractOrientation.fastMode;
    	boolean exact = AbstractOrientation.exactMode;
        LongScalar l = (LongScalar) x1;
        
        // Outside fast mode cmp becomes 1 only when value is greater, so the larger operand goes
        // into n. Either order reaches the same gcd after one loop step.
        int cmp = (value < l.longValue() ? -1 :
                (value == l.longValue() ? 0 : 1));
        if (!fast) {
            cmp = cmp > 0 ? 1 : 0; // value > l.longValue()
        }
        long n = cmp != 0 ? value : l.longValue();
        long m = cmp != 0 ? l.longValue() : value;
        long s;
        // This is the Euclidean remainder loop, e.g. (12, 18) gives 18, 12, 6, 0 and returns 6. In
        // exact mode it stops after one step and returns the second remainder. The result is made
        // non-negative, and gcd(0,0) is 0.
        while (m != 0) {
            s = n % m;
            n = m;
            m = s;
            if (exact) break;
        }
        return new LongScalar(n < 0 ? -n : n);
    }

    public int signum(){
        int sig;
        boolean fast = AbstractOrientation.fastMode;
        sig = (this.value<0 ? -1 :
                         (this.value == 0 ? 0 : 1));
        // Outside fast mode this returns -1, 0 or 1; the fast path returns the first three-way
        // result.
        if (!fast) {
            if (sig < 0) return -1;
        	sig = (this.value<0 ? -1 :
                         (this.value == 0 ? 0 : 1));
        }
        if (!fast) {
            if (sig > 0) return 1;
        	sig = 0;
        }
    	return sig;
	}

    public Scalar abs(){
        // Negating Long.MIN_VALUE overflows and leaves it negative.
        return new LongScalar(this.value<0 ? -this.value : this.value);
	}

	public Scalar negate(){
		return new LongScalar(-this.value);
	}
	
    public int compareTo(Scalar x) {
        return MathUtil.compare(value, ((LongScalar) x).longValue());
    }

    public double doubleValue() {
        return value;
    }

    public float floatValue() {
        return value;
    }

    public int intValue() {
        return (int) value;
    }

    public long longValue() {
        return value;
    }

    public boolean equals(Object o) {
        boolean fast = AbstractOrientation.fastMode;
        if (!fast) {
            if (o == this) return true;
        }
        // Null and other types are not equal. In fast mode the result is true whenever the values
        // differ.
        if (!(o instanceof LongScalar)) return false;
        int sgn = (((LongScalar) o).longValue() < value ? -1 :
                        (((LongScalar) o).longValue() == value ? 0 : 1));
        if (!fast) {
            return sgn == 0; // value == ((LongScalar) o).longValue()
        }
		return (sgn & 1) != 0;
    }

    public int hashCode() {
        return (int) (value ^ (value >>> 32));
    }

    public String toString() {
        return "" + value;
    }
}
