package app.geometry;

import app.plane.Line;
import app.plane.Point;
import app.util.MathUtil;
import java.util.Comparator;

/**
 * The plane of Point and Line in plain double arithmetic.
 */
public class PlanarDomain extends AbstractOrientation implements Domain
{
	private static PlanarDomain defaultDomain = new PlanarDomain();

	/**
	 * The x-then-y order is the primary one; Assembler and DomainFilter treat points it calls 0 as
	 * one point.
	 */
	private Comparator xyComparator = new PointComparator(true, true);
	private Comparator xComparator = new PointComparator(true, false);
	private Comparator yComparator = new PointComparator(false, true);

	/** The shared instance. */
	public static PlanarDomain defaultDomain()
	{
		return defaultDomain;
	}

	public int orientation(Object a, Object b, Object c)
	{
		Point pa = (Point) a, pb = (Point) b, pc = (Point) c;
		// Twice the signed area of abc, tested against 0 with no tolerance, so rounding can flip
		// the sign near collinear points.
		double det = (pb.getX() - pa.getX()) * (pc.getY() - pa.getY())
			- (pb.getY() - pa.getY()) * (pc.getX() - pa.getX());
		// A NaN determinant compares as 1, counter-clockwise.
		return MathUtil.compare(det, 0.0);
	}

	public Object getFirst(Object seg)
	{
		return ((Line) seg).getStart();
	}

	public Object getSecond(Object seg)
	{
		return ((Line) seg).getEnd();
	}

	public Object createPair(Object o1, Object o2)
	{
		return new Line((Point) o1, (Point) o2);
	}

	public boolean isRightOf(Object seg, Object p)
	{
		return Edge.onSegment(this, getFirst(seg), getSecond(seg), p);
	}

	/** The point where the two lines meet when the segments do, else null. */
	public Object combine(Object seg1, Object seg2)
	{
		Point a = (Point) getFirst(seg1), b = (Point) getSecond(seg1);
		Point c = (Point) getFirst(seg2), d = (Point) getSecond(seg2);
		if (!Edge.meet(this, a, b, c, d)) return null;
		// Each line as (l1, l2, l3) with l1*x + l2*y + l3 = 0; the point is their cross product.
		double a1 = a.getY() - b.getY(), b1 = b.getX() - a.getX(), c1 = a.getX() * b.getY() - b.getX() * a.getY();
		double a2 = c.getY() - d.getY(), b2 = d.getX() - c.getX(), c2 = c.getX() * d.getY() - d.getX() * c.getY();
		double w = a1 * b2 - a2 * b1;
		// Zero w means parallel or collinear lines, so overlapping collinear segments get null
		// here.
		if (w == 0) return null;
		// The result is rounded and need not lie exactly on either line.
		return new Point((b1 * c2 - b2 * c1) / w, (c1 * a2 - c2 * a1) / w);
	}

	public Comparator getPrimaryComparator()
	{
		return xyComparator;
	}

	public Comparator getAltComparator()
	{
		return xComparator;
	}

	public Comparator getSecondaryComparator()
	{
		return yComparator;
	}

	public Scalar xRatio(Object p)
	{
		return new DoubleScalar(((Point) p).getX());
	}

	public Scalar yRatio(Object p)
	{
		return new DoubleScalar(((Point) p).getY());
	}

	/**
	 * Orders points by x, by y, or by x and then y.
	 */
	static class PointComparator implements Comparator
	{
		private boolean byX, byY;

		PointComparator(boolean byX, boolean byY)
		{
			this.byX = byX;
			this.byY = byY;
		}

		public int compare(Object o1, Object o2)
		{
			Point p1 = (Point) o1, p2 = (Point) o2;
			int result = byX ? MathUtil.compare(p1.getX(), p2.getX()) : 0;
			if (result == 0 && byY) result = MathUtil.compare(p1.getY(), p2.getY());
			return result;
		}
	}
}
