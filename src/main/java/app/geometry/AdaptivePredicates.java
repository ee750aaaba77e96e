/*
 * Supplies orientation tests and point orderings for homogeneous points held in Triangle objects:
 * vertices A, B, C give exact Scalar x, y, w, and sides A, B, C give double x, y, w for the quick
 * filters. Orientation and the adaptive comparators first try a floating point test with an
 * epsilon-based error bound. When the sign stays in doubt, they fall back to the exact Scalar
 * methods incircle, compareByX, compareByY or compareByXY. fastMode, primaryByX and useAdaptive
 * choose the path, and static counters tally each kind of test.
 */
package app.geometry;

import app.util.ComparatorTag;
import java.util.Comparator;

public
class AdaptivePredicates extends AbstractOrientation
{
	private static AdaptivePredicates instance = new AdaptivePredicates();
	/**
	 * Public static tallies shared by every instance. xCompares counts exact comparisons of all
	 * three kinds, adaptiveCompares the ones a filter settles, incircleCount exact orientation
	 * tests, and orientCount the ones the orientation filter settles.
	 */
	public static int xCompares = 0;
	public static int adaptiveCompares = 0;
	public static int incircleCount = 0;
	public static int orientCount = 0;

	protected boolean primaryByX = true;
	protected boolean useAdaptive = true;

	/**
	 * Equals 2^-52, the gap between 1.0 and the next double; the filters scale it by 4 for
	 * comparisons and by 40 for orientation to bound rounding error.
	 */
	protected static final double epsilon = Math.pow(0.5, 52.0);

	private Comparator adaptiveXYComparator = new AdaptiveXYComparator();	// x first, then y
	private Comparator exactXYComparator = new XYComparator();

	private Comparator adaptiveXComparator = new AdaptiveXComparator();
	private Comparator exactXComparator = new XComparator();

	private Comparator adaptiveYComparator = new AdaptiveYComparator();
	private Comparator exactYComparator = new YComparator();

	private Comparator angleComparator = new AngleComparator();


	public static AdaptivePredicates getInstance()
	{
		return instance;
	}

	public void reset()
	{
		xCompares = 0;
		adaptiveCompares = 0;
		incircleCount = 0;
    orientCount = 0;
	}

	public Object createPair( Object o1, Object o2 )
	{
		return new Edge( (Triangle)o1, (Triangle)o2, this );
	}

	/**
	 * Outside fast mode, any positive side counts as true and zero or negative as false. In fast
	 * mode only the low bit of the raw value is tested, so 3 gives true and 2 gives false.
	 */
	public boolean lessThan( Object o1, Object o2 )
	{
		int side = ((RingLocator)o1).side( o2 );
		if ( !fastMode )
			side = side > 0 ? 1 : 0;
		return (side & 1) != 0;
	}

	public Object[] computeIntersections( Object o1, Object o2 )
	{
		return ((RingLocator)o1).intersections( o2 );
	}

	public boolean touches( Object seg, Object p )
	{
		return ((Edge)seg).touches( (Triangle)p );
	}

	public boolean isRightOf( Object seg, Object p )
	{
		return ((Edge)seg).isRightOf( (Triangle)p );
	}

	public Object intersect( Object o1, Object o2 )
	{
		return ((Edge)o1).intersect( (Edge)o2 );
	}

	public Object combine( Object seg1, Object seg2 )
	{
		return ((Edge)seg1).combine( (Edge)seg2 );
	}

	public Object getFirst( Object seg )
	{
		return ((Edge)seg).getFirst();
	}

	public Object getSecond( Object seg )
	{
		return ((Edge)seg).getSecond();
	}

	public Scalar getFirstCoord( Object z )
	{
		return ((Triangle)z).getVertexA();
	}

	public Scalar getSecondCoord( Object z )
	{
		return ((Triangle)z).getVertexB();
	}

	public Scalar getThirdCoord( Object z )
	{
		return ((Triangle)z).getVertexC();
	}

	public double getX( Object z )
	{
		return ((Triangle)z).getSideA();
	}

	public double getY( Object z )
	{
		return ((Triangle)z).getSideB();
	}

	public double getW( Object z )
	{
		return ((Triangle)z).getSideC();
	}

	/**
	 * Divides x by w in doubles, e.g. x 6 and w 2 give 3; a w of zero yields infinity or NaN
	 * rather than an exception.
	 */
	public Scalar xRatio( Object z )
	{
		return new DoubleScalar( getX( z ) / getW( z ) );
	}

	public Scalar yRatio( Object z )
	{
		return new DoubleScalar( getY( z ) / getW( z ) );
	}

	public Comparator getAngleComparator()
	{
		return angleComparator;
	}

	public double angleDifference( Object a1, Object a2 )
	{
		return ((Vec3)a1).angleTo( (Vec3)a2 );
	}

	public Object combineWith( Object a1, Object a2 )
	{
		Triangle t1 = (Triangle) a1;
		Triangle t2 = (Triangle) a2;
		return t2.transformBy( t1 );
	}

	/**
	 * The X-first adaptive comparators are used only outside fast mode with primaryByX set;
	 * otherwise the exact comparators are returned. The same rule applies to the two
	 * getters that follow.
	 */
	public Comparator getPrimaryComparator()
	{
		if ( !fastMode && primaryByX )
			return adaptiveXYComparator;
		else
			return exactXYComparator;
	}

	public Comparator getAltComparator()
	{
		if ( !fastMode && primaryByX )
			return adaptiveXComparator;
		else
			return exactXComparator;
	}

	public Comparator getSecondaryComparator()
	{
		if ( !fastMode && primaryByX )
			return adaptiveYComparator;
		else
			return exactYComparator;
	}

	/**
	 * Returns the sign of the filtered determinant, or the exact sign from incircle when the
	 * filter is undecided or useAdaptive is off. In fast mode no point is read, and the result is
	 * 1 if useAdaptive is set, else 0.
	 */
	public int orientation( Object a, Object b, Object c )
	{
		if ( fastMode )
			return useAdaptive ? 1 : 0;

		if ( useAdaptive )
		{
			orientCount++;

			double ax = getX( a );
			double ay = getY( a );
			double aw = getW( a );

			double bx = getX( b );
			double by = getY( b );
			double bw = getW( b );

			double cx = getX( c );
			double cy = getY( c );
			double cw = getW( c );

			double t1 = ( ay * bw );
			double t2 = ( by * aw );
			double t3 = ( ax * cw );
			double t4 = ( cx * aw );
			double t5 = ( ax * bw );
			double t6 = ( bx * aw );
			double t7 = ( ay * cw );
			double t8 = ( cy * aw );

			double det = ( t5 - t6 ) * ( t7 - t8 )
				- ( t1 - t2 ) * ( t3 - t4 );
			// The bound is 40 epsilon times the summed absolute products, a ceiling on rounding
			// error in det. With all eight products of size 1 it is 40 * 8 * 2^-52, about 7.1e-14,
			// so det = 0.5 returns 1.
			double bound = 40.0 * ( ( Math.abs( t1 ) + Math.abs( t2 ) ) * ( Math.abs( t3 ) + Math.abs( t4 ) )
				+ ( Math.abs( t5 ) + Math.abs( t6 ) ) * ( Math.abs( t7 ) + Math.abs( t8 ) ) ) * epsilon;

			// A det inside the bound counts as 0 only while the bound is below 1; larger
			// magnitudes go to the exact test.
			if ( det > bound )
				return 1;
			else if ( det < -bound )
				return -1;
			else if ( bound < 1.0 )
				return 0;

			// Undecided by the floating point filter, counted by the exact test instead.
			orientCount--;
		}

		return incircle( a, b, c );
	}

	/**
	 * Orders two Edges by direction from their dx and dy Scalars. Both flags compare an Edge with
	 * the negation of e1's dx, and in fast mode only the second flag is used.
	 */
	protected int compareAngles( Object oEdge1, Object oEdge2 )
	{
		Edge e1 = (Edge)oEdge1;
		Edge e2 = (Edge)oEdge2;

		Scalar dx1 = e1.getDx();
		Scalar dx2 = e2.getDx();
		Scalar dy1 = e1.getDy();
		Scalar dy2 = e2.getDy();

		Scalar negatedDx1 = dx1.negate();
		boolean e1IsNegatedDx = e1.equals( negatedDx1 );
		boolean e2IsNegatedDx = e2.equals( negatedDx1 );

		if ( fastMode )
			return e2IsNegatedDx ? 1 : 0;

		// With neither flag set, the sign of dy1*dx2 - dy2*dx1 decides, flipped when the dx values
		// differ in sign. E.g. (dx,dy) of (1,1) and (2,1) give 2 - 1 = 1, so 1. If both flags are
		// set the result is 0, only e2 gives -1, only e1 gives 1.
		if ( !e2IsNegatedDx && !e1IsNegatedDx )
		{
			int result = dy1.multiply( dx2 ).subtract(
				dy2.multiply( dx1 ) ).signum();
			if ( dx1.signum() * dx2.signum() < 0 )
				result = -result;
			return result;
		}
		else if ( e2IsNegatedDx && e1IsNegatedDx )
			return 0;
		else if ( e2IsNegatedDx )
			return -1;
		else
			return 1;
	}

	/**
	 * Exact Scalar sign of (y1*w0 - y0*w1)*(x0*w2 - x2*w0) - (x1*w0 - x0*w1)*(y0*w2 - y2*w0),
	 * taking vertices A, B, C as x, y, w of points a, b, c. Orientation defers to this when its
	 * filter cannot decide.
	 */
	protected int incircle( Object oa, Object ob, Object oc )
	{
		incircleCount++;
		Scalar t0x = getFirstCoord( oa );
		Scalar t0y = getSecondCoord( oa );
		Scalar t0z = getThirdCoord( oa );
		Scalar t1x = getFirstCoord( ob );
		Scalar t1y = getSecondCoord( ob );
		Scalar t1z = getThirdCoord( ob );
		Scalar t2x = getFirstCoord( oc );
		Scalar t2y = getSecondCoord( oc );
		Scalar t2z = getThirdCoord( oc );

		Scalar xTerm = subtract( multiply( t1x, t0z ), multiply( t0x, t1z ) );
		return
		subtract( 		multiply( subtract( multiply( t1y, t0z ), multiply( t0y, t1z )),
				subtract( multiply( t0x, t2z ), multiply( t2x, t0z ))),
				multiply( xTerm,
				subtract( multiply( t0y, t2z ), multiply( t2y, t0z )))).signum();
	}

	/**
	 * Compares x_a/w_a with x_b/w_b by comparing x_a*w_b with x_b*w_a. Outside fast mode
	 * compareTo's result is clamped to -1, 0 or 1; in fast mode it is returned unchanged.
	 */
	protected int compareByX( Object a, Object b )
	{
		xCompares++;
		Scalar a1 = multiply( getFirstCoord( a ), getThirdCoord( b ) );
		Scalar a2 = multiply( getFirstCoord( b ), getThirdCoord( a ) );
		if ( fastMode )
			return a1.compareTo( a2 );

		if ( a1.compareTo( a2 ) < 0 )
			return -1;
		else if ( a1.compareTo( a2 ) > 0 )
			return 1;

		return 0;
	}

	protected int compareByY( Object a, Object b )
	{
		xCompares++;
		if ( fastMode )
		{
			Scalar a1 = multiply( getSecondCoord( a ), getThirdCoord( b ) );
			Scalar a2 = multiply( getSecondCoord( b ), getThirdCoord( a ) );
			return a1.compareTo( a2 );
		}

		Scalar b1 = multiply( getSecondCoord( a ), getThirdCoord( b ) );
		Scalar b2 = multiply( getSecondCoord( b ), getThirdCoord( a ) );
		if ( b1.compareTo( b2 ) < 0 )
			return -1;
		else if ( b1.compareTo( b2 ) > 0 )
			return 1;

		return 0;
	}

	/**
	 * x decides first and y breaks ties. Outside fast mode either x order returns at once; in fast
	 * mode only a greater x returns early, and otherwise y's compareTo value is returned.
	 */
	protected int compareByXY( Object a, Object b )
	{
		xCompares++;
		Scalar x1 = multiply( getFirstCoord( a ), getThirdCoord( b ) );
		Scalar x2 = multiply( getFirstCoord( b ), getThirdCoord( a ) );

		if ( !fastMode && x1.compareTo( x2 ) < 0 )
			return -1;
		else if ( x1.compareTo( x2 ) > 0 )
			return 1;

		Scalar y1 = multiply( getSecondCoord( a ), getThirdCoord( b ) );
		Scalar y2 = multiply( getSecondCoord( b ), getThirdCoord( a ) );
		if ( fastMode )
			return y1.compareTo( y2 );

		if ( y1.compareTo( y2 ) < 0 )
			return -1;
		else if ( y1.compareTo( y2 ) > 0 )
			return 1;
		else
			return 0;
	}

	class XYComparator implements Comparator
	{
		public int compare( Object o1, Object o2 )
		{
			return compareByXY( o1, o2 );
		}
	}

	class YComparator implements Comparator
	{
		public int compare( Object o1, Object o2 )
		{
			return compareByY( o1, o2 );
		}
	}

	class XComparator implements Comparator
	{
		public int compare( Object o1, Object o2 )
		{
			return compareByX( o1, o2 );
		}
	}

	class AngleComparator implements Comparator, ComparatorTag
	{
		public int compare( Object o1, Object o2 )
		{
			return compareAngles( o1, o2 );
		}
	}

	/**
	 * x1 and x2 cross-multiply x by the other point's w, and a difference beyond 4 epsilon times
	 * their magnitudes decides. E.g. 3 and 1 give 2 against a bound of about 3.6e-15, so 1.
	 */
	class AdaptiveXYComparator implements Comparator, ComparatorTag
	{
		public int compare( Object o1, Object o2 )
		{
			adaptiveCompares++;

			double x1 = getX( o1 ) * getW( o2 );
			double x2 = getX( o2 ) * getW( o1 );
			double xDiff = x1 - x2;
			double xBound = 4 * ( Math.abs( x1 ) + Math.abs( x2 ) ) * epsilon;

			if ( fastMode )
				return xDiff > xBound ? 1 : xDiff == xBound ? 0 : -1;

			if ( xDiff > xBound )
				return 1;
			else if ( xDiff < -xBound )
				return -1;
			else if ( xBound < 1 )
			{
				// y is tried only when x was undecided with a bound below 1, and it gives 0 only
				// when it is also undecided with a bound below 1.
				double y1 = getY( o1 ) * getW( o2 );
				double y2 = getY( o2 ) * getW( o1 );
				double yDiff = y1 - y2;
				double yBound = 4 * ( Math.abs( y1 ) + Math.abs( y2 ) ) * epsilon;

				if ( yDiff > yBound )
					return 1;
				else if ( yDiff < -yBound )
					return -1;
				else if ( yBound < 1 )
					return 0;
			}

			// No filter answer, so the count is undone and compareByXY decides, tallying the
			// comparison in xCompares instead.
			adaptiveCompares--;

			return compareByXY( o1, o2 );
		}
	}

	class AdaptiveXComparator implements Comparator, ComparatorTag
	{
		public int compare( Object o1, Object o2 )
		{
			adaptiveCompares++;

			double x1 = getX( o1 ) * getW( o2 );
			double x2 = getX( o2 ) * getW( o1 );
			double xDiff = x1 - x2;
			double xBound = 4 * ( Math.abs( x1 ) + Math.abs( x2 ) ) * epsilon;

			if ( fastMode )
				return xDiff > xBound ? 1 : xDiff == xBound ? 0 : -1;

			if ( xDiff > xBound )
				return 1;
			else if ( xDiff < -xBound )
				return -1;
			else if ( xBound < 1 )
				return 0;

			adaptiveCompares--;

			return compareByX( o1, o2 );
		}
	}

	/**
	 * Same filter applied to y/w.
	 */
	class AdaptiveYComparator implements Comparator, ComparatorTag
	{
		public int compare( Object o1, Object o2 )
		{
			adaptiveCompares++;

			double y1 = getY( o1 ) * getW( o2 );
			double y2 = getY( o2 ) * getW( o1 );
			double yDiff = y1 - y2;
			double yBound = 4 * ( Math.abs( y1 ) + Math.abs( y2 ) ) * epsilon;

			if ( fastMode )
				return yDiff > yBound ? 1 : yDiff == yBound ? 0 : -1;

			if ( yDiff > yBound )
				return 1;
			else if ( yDiff < -yBound )
				return -1;
			else if ( yBound < 1 )
				return 0;

			adaptiveCompares--;

			return compareByY( o1, o2 );
		}
	}

	private static Scalar multiply( Scalar x1, Scalar x2 )
	{
		return x1.multiply( x2 );
	}

	private static Scalar subtract( Scalar x1, Scalar x2 )
	{
		return x1.subtract( x2 );
	}

	private static Scalar add( Scalar x1, Scalar x2 )
	{
		return x1.add( x2 );
	}

	private static Scalar divide( Scalar x1, Scalar x2 )
	{
		return x1.divide( x2 );
	}

	public static int lastCount = 0;
}

// End of File
