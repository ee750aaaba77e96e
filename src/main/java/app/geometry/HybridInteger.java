package app.geometry;

import app.util.MathUtil;

import java.math.BigInteger;

/**
 * Hybrid integer implementation, Scalar will carry an actual value either
 * in the form of a long (true if short), or in the form of a java.math.BigInteger (false if not)
 */
public class HybridInteger implements Scalar {
    /**
     * Parameters as static fields for convenience and ease of use
     */
    private static final BigInteger MAX_LONG = BigInteger.valueOf(Long.MAX_VALUE); // 2^63 - 1
    private static final BigInteger MIN_LONG = BigInteger.valueOf(Long.MIN_VALUE); // -2^63
    /**
     * The limit sits below 63 bits so long add and subtract of two operands with fewer than 61
     * bits each cannot overflow, and a product stays within 61 bits. Larger operands go through
     * BigInteger.
     */
    private static final int BIT_LIMIT = 62;
    public static final HybridInteger ONE = new HybridInteger(1);
    public static final HybridInteger ZERO = new HybridInteger(0);
    private static final BigInteger MINUS_ONE = new BigInteger("-1");
    protected boolean isSmall = false;
    protected long smallValue;
    protected int bitLength;
    protected BigInteger bigValue;
    public static int counter = 0;

    /**
     * Constructs new Scalar from long value parameter.
     *
     * @param v long value
     */
    public HybridInteger(long v) {
        // bigValue is always set, so signum, divide, gcd and negate can rely on it whatever
        // isSmall says. bitLength counts the bits of |v|, e.g. 5 gives 3. Math.abs(Long.MIN_VALUE)
        // stays negative, so the unsigned shift is used and counts its 64 bits.
        bigValue = BigInteger.valueOf(v);
        isSmall = true;
        smallValue = v;
        bitLength = 0;
        long tempN = Math.abs(smallValue);
        while(tempN!=0L){
        	tempN >>>= 1;
        	bitLength++;
        }
    }

    /**
     * Constructs new Scalar and stores it as a BigInteger.
     *
     * @param i BigInteger value
     */
    public HybridInteger(BigInteger i) {
    	boolean fast = AbstractOrientation.fastMode;
        this.bigValue = i;
        // Long.MAX_VALUE and Long.MIN_VALUE themselves stay big-only, keeping the small range
        // strictly inside long. In fast mode every value stays big-only.
        int cmp = bigValue.compareTo(MAX_LONG);
        if (!fast) {
            if (cmp >= 0) return; // value is at least max
            cmp = bigValue.compareTo(MIN_LONG);
        }
        if (fast || cmp <= 0) return; // value is at most min
        isSmall = true;
        this.smallValue = bigValue.longValue();
        bitLength = 0; 
        long tempN = Math.abs(this.smallValue);
        while (tempN!=0) {
        	tempN >>= 1;
        	bitLength++;
        } 
    }

    public Scalar zero(){
    	return ZERO;
    }
    
    public Scalar one() {
        return ONE;
    }
    
    public Scalar add(Scalar x1) {
    	boolean fast = AbstractOrientation.fastMode;

        HybridInteger h = (HybridInteger) x1;
        // In fast mode the sum is always taken through BigInteger.
        if (!fast) {
            if (this.isSmall && h.isSmall && (bitLength+1 < BIT_LIMIT) && (h.bitLength+1 < BIT_LIMIT)) {
            // storage operation
                return new HybridInteger(this.smallValue + h.smallValue);
            }
        }
        // computing operation
        return new HybridInteger(bigValue.add(h.bigValue));
    }
    
    public Scalar subtract(Scalar x1) {
    	boolean fast = AbstractOrientation.fastMode;

        HybridInteger h = (HybridInteger) x1;
        if (!fast) {
            if (this.isSmall && h.isSmall && (bitLength+1 < BIT_LIMIT) && (h.bitLength+1 < BIT_LIMIT)) {
            // storage operation
                return new HybridInteger(this.smallValue - h.smallValue);
            }
        }
        // computing operation
        return new HybridInteger(bigValue.subtract(h.bigValue));
    }

    public Scalar multiply(Scalar x1) {
        boolean fast = AbstractOrientation.fastMode;
        HybridInteger h = (HybridInteger) x1;
        if (!fast) {
            if (this.isSmall && h.isSmall && (bitLength+h.bitLength < BIT_LIMIT)) {
                // Multiplying by one returns the other operand itself, so callers may receive a
                // shared instance.
                boolean b = (this.smallValue < 1 ? -1 :
                                (this.smallValue == 1 ? 0 : 1)) == 0;
                if (!fast) {
                    if (b) {    
                        return h;
                	}
                    else {
                        b = (h.smallValue < 1 ? -1 :
                            (h.smallValue == 1 ? 0 : 1)) == 0;
                        if (!fast) {
                            if (b) {
                                return this;
                            } 
                        }
                    }
                }
                return new HybridInteger((this.smallValue) * (h.smallValue));
            }
        }
        return new HybridInteger(bigValue.multiply(h.bigValue));
    }

    public Scalar divide(Scalar x1) {
        HybridInteger h = (HybridInteger) x1;
        return new HybridInteger(bigValue.divide(h.bigValue));
   }

    public Scalar square() {
        return new HybridInteger(bigValue.multiply(bigValue));
    }

    public Scalar gcd(Scalar x1){
        HybridInteger h = (HybridInteger) x1;
        return new HybridInteger(bigValue.gcd(h.bigValue));
    }

    public int signum(){
        return this.bigValue.signum();
    }
    
    public Scalar abs() {
        boolean fast = AbstractOrientation.fastMode;
        // In fast mode the check against zero and the long form are skipped. Long.MIN_VALUE, whose
        // bits pass BIT_LIMIT, is negated through BigInteger.
        int cmp = compareTo(ZERO);
        if (!fast) {
    	    if (cmp >= 0) return this;
            cmp = this.isSmall && bitLength < BIT_LIMIT ? 1 : 0;
        }
        if (!fast && cmp != 0)
            return new HybridInteger(Math.abs(smallValue));
    	return new HybridInteger(bigValue.abs());
    }

    public Scalar negate() {
        return new HybridInteger(bigValue.negate());
        }

    public int compareTo(Scalar x1){
        boolean fast = AbstractOrientation.fastMode;
        HybridInteger h = (HybridInteger) x1;
        // In fast mode the values are always compared through BigInteger.
        if (!fast) {
            if (isSmall) {
                if (h.isSmall)
                    if ((bitLength+1 < BIT_LIMIT) && (h.bitLength+1 < BIT_LIMIT)) {
                        return MathUtil.compare(this.smallValue,h.smallValue); 
                    }                    
            }
        }
        return bigValue.compareTo(h.bigValue);
    }

    public double doubleValue(){
    	if (AbstractOrientation.fastMode) {
            return bigValue.doubleValue();
        } else {
            return isSmall ? smallValue : bigValue.doubleValue();
        }
    }
    
    public float floatValue(){
    	if (AbstractOrientation.fastMode) {
            return bigValue.floatValue();
        } else {
            return isSmall ? smallValue : bigValue.floatValue();
        }
    }

    public int intValue(){
        if (AbstractOrientation.fastMode) return bigValue.intValue();
    	return this.isSmall ? (int) this.smallValue : this.bigValue.intValue();
    }

    public boolean equals(Object o) {
        if (!AbstractOrientation.fastMode) {
            if (o == this) return true;
        }
        if (!(o instanceof HybridInteger)) return false;
        HybridInteger i = (HybridInteger) o;
        // In fast mode the values are always compared through BigInteger.
    	if (!AbstractOrientation.fastMode) {
            if ((this.isSmall && i.isSmall)) {
                return this.smallValue == i.smallValue;
            }
        }
        return bigValue.equals(i.bigValue);
    }

    /** bigValue always holds the value, so equal values hash alike. */
    public int hashCode() {
        return bigValue.hashCode();
    }

    public String toString() {
    	if (AbstractOrientation.fastMode) return bigValue.toString();
    	return isSmall ? Long.toString(smallValue) : bigValue.toString();
    }
}
