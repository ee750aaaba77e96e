package app.geometry;

/**
 * Represents three dimensional vector, i.e. ordered triple (x,y,z).
 */
public class Vec3 {
    private int hash;

    public static int instanceCount = 0;
    private Scalar xComp, yComp, zComp;
    protected Predicates transform;

    protected double xLen, yLen, zLen;

    /**
     * Default constructor.
     *
     * @param x x component
     * @param y y component
     * @param z z component
     * @param t predicates
     */
    public Vec3(Scalar x, Scalar y, Scalar z, Predicates t) {
        xComp = x;
        yComp = y;
        zComp = z;
        transform = t;
        // The double copies are taken once here and refreshed only by normalize; they feed the
        // hash and the angle helpers, so any other change to a component must refresh them too.
        xLen = xComp.doubleValue();
        yLen = yComp.doubleValue();
        zLen = zComp.doubleValue();
        
        // provide hash code for Vec3 from x/z and y/z, so scalar multiples hash alike
        hash=(int)(xLen/zLen+yLen/zLen);
    }

    /**
     * Constructor with default transform
     *
     * @param x x component
     * @param y y component
     * @param z z component
     */
    public Vec3(Scalar x, Scalar y, Scalar z) {
        this(x, y, z, AdaptivePredicates.getInstance());
    }

    /**
     * Constructor for 'Vec3' of form
     * <br/> x = A2*C1 - A1*C2
     * <br/> y = B2*C1 - B1*C2
     * <br/> z = C1*C2
     *
     * @param t1 first Triangle
     * @param t2 second Triangle
     */
    public Vec3(Triangle t1, Triangle t2) {
        this(t1, t2, AdaptivePredicates.getInstance());
    }

    /**
     * Constructor for 'Vec3' of form
     * <br/> x = A2*C1 - A1*C2
     * <br/> y = B2*C1 - B1*C2
     * <br/> z = C1*C2
     *
     * @param t1 first Triangle
     * @param t2 second Triangle
     * @param t predicates
     */
    public Vec3(Triangle t1, Triangle t2, Predicates t) {
        // The Scalar calls build x = A2*C1 - A1*C2, y = B2*C1 - B1*C2 and z = C1*C2 from the
        // vertices, as in the form documented above.
        this(t2.getVertexA().multiply(t1.getVertexC()).subtract(t1.getVertexA().multiply(t2.getVertexC())),
                t2.getVertexB().multiply(t1.getVertexC()).subtract(t1.getVertexB().multiply(t2.getVertexC())),
                t1.getVertexC().multiply(t2.getVertexC()),
                t);
    }

    public Scalar getXComp() {
        return xComp;
    }

    public Scalar getYComp() {
        return yComp;
    }

    public Scalar getZComp() {
        return zComp;
    }

    /**
     * Only the x and y products are summed; z is left out. The sign of this dot product is the
     * result.
     */
    public int orientation(Vec3 v) {
        return xComp.multiply(v.getXComp()).add(yComp.multiply(v.getYComp())).signum();
    }

// Vec3 angle essentials

	public double ratio(){
		return Math.sqrt(xLen*xLen+yLen*yLen)/zLen;
	}

	/**
	 * Only the x and y products are summed, divided by the product of the z values. This equals
	 * the cosine only when the z values scale (x,y) to unit length.
	 */
	public double cosineTo(Vec3 l) {
		return (xLen*l.xLen+yLen*l.yLen)/(zLen*l.zLen);
	}

	public double angleTo(Vec3 l) {
        // acos gives an angle in [0, pi]; a zero-length (x,y) on either side makes phi NaN.
        double phi = Math.acos((xLen*l.xLen+yLen*l.yLen)/(Math.sqrt(xLen*xLen+yLen*yLen)*Math.sqrt(l.xLen*l.xLen+l.yLen*l.yLen)));
		double s=xLen*l.yLen-yLen*l.xLen;
        // A positive s maps phi to 2*pi - phi, and that angle is returned.
        if(s>0)
            phi=Math.PI*2-phi;
		return phi;
	}

    /**
     * Divides the components of the Vec3 by their greatest
     * common divisor.
     */
    public final void normalize() {
        // The divisor is the gcd of all three components. The Scalar types shown here return ONE
        // from gcd for DoubleScalar and Fraction, so for those this leaves the values unchanged.
        Scalar u = xComp.gcd(yComp);
        Scalar greatest = u.gcd(zComp);
        xComp = xComp.divide(greatest);
        yComp = yComp.divide(greatest);
        zComp = zComp.divide(greatest);
        // The cached doubles are refreshed so ratio, cosineTo and angleTo see the divided values.
        // The hash, taken from the ratios, stays valid.
        xLen = xComp.doubleValue();
        yLen = yComp.doubleValue();
        zLen = zComp.doubleValue();
    }

    /**
     * Vector equality test.
     *
     * @param o the reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj
     *         argument; <code>false</code> otherwise.
     * @see #hashCode()
     * @see <code>Hashtable</code>
     */
    public boolean equals(Object o) {
        // Outside fast mode this handles identity first; the type check holds in both modes.
        if (!AbstractOrientation.fastMode) {
            if (this==o) return true;
        }
        if (!(o instanceof Vec3)) return false;
        Vec3 v2 = (Vec3) o;

        // cross products compare the vectors projectively
        Scalar u = xComp.multiply(v2.getZComp()).subtract(v2.getXComp().multiply(zComp));
        Scalar v = yComp.multiply(v2.getZComp()).subtract(v2.getYComp().multiply(zComp));

        int sign = u.signum();
        if (sign != 0) return false;
        sign = v.signum();
        return sign == 0;
    }

    /**
     * Returns a hash code for this vector.
     *
     * @return a hash code for this object.
     * @see #equals(Object)
     * @see <code>Hashtable</code>
     */
    public int hashCode() {
        return hash;
    }

    /**
     * Converts Vec3 to a displayable string format.
     *
     * @return a string representation of the Vec3 
     */
    public String toString() {
        return "(" + xComp + "," + yComp + "," + zComp + ")";
    }
}
