package app.geometry;

import java.util.Comparator;

/**
 * Segment between two Triangle points, the pair of AdaptivePredicates.
 */
public class Edge
{
	private Triangle first, second;
	/** Predicates that decide orientation and order. */
	protected Predicates predicates;

	public Edge(Triangle first, Triangle second, Predicates p)
	{
		this.first = first;
		this.second = second;
		predicates = p;
	}

	public Triangle getFirst()
	{
		return first;
	}

	public Triangle getSecond()
	{
		return second;
	}

	/** x of the direction: second.A*first.C - first.A*second.C, as Vec3 forms it. */
	public Scalar getDx()
	{
		return new Vec3(first, second).getXComp();
	}

	/** y of the direction: second.B*first.C - first.B*second.C. */
	public Scalar getDy()
	{
		return new Vec3(first, second).getYComp();
	}

	/** True when p lies on this closed segment. */
	public boolean isRightOf(Triangle p)
	{
		return onSegment(predicates, first, second, p);
	}

	/** True when p lies on this segment and is neither of its ends. */
	public boolean touches(Triangle p)
	{
		return isRightOf(p) && !p.equals(first) && !p.equals(second);
	}

	/**
	 * The point where the lines of the two segments meet, or null for parallel lines.
	 */
	public Triangle intersect(Edge o)
	{
		// Through homogeneous points, a line is the cross product of its two points, and two lines
		// meet at the cross product of the lines. Example: (0,0,1)x(2,2,1) = (-2,2,0),
		// (0,2,1)x(2,0,1) = (2,2,-4), and their cross product (-8,-8,-8) is the point (1, 1).
		Scalar[] p = cross(cross(coords(first), coords(second)), cross(coords(o.first), coords(o.second)));
		// A zero third coordinate is a point at infinity: parallel or identical lines.
		if (p[2].signum() == 0) return null;
		return new Triangle(p[0], p[1], p[2], predicates);
	}

	/** The point where the two segments meet, or null when they don't. */
	public Triangle combine(Edge o)
	{
		// Collinear segments pass meet, even when apart, and then get null because their lines are
		// the same.
		if (!meet(predicates, first, second, o.first, o.second)) return null;
		return intersect(o);
	}

	/** True when p lies on the closed segment ab. */
	static boolean onSegment(Predicates pr, Object a, Object b, Object p)
	{
		Comparator comp = pr.getPrimaryComparator();
		// A product of the two comparisons that is zero or negative means p sorts between a and b,
		// ends included.
		return pr.orientation(a, b, p) == 0 && comp.compare(p, a) * comp.compare(p, b) <= 0;
	}

	/** True when the ends of neither segment ab, cd lie strictly on one side of the other's line. */
	static boolean meet(Predicates pr, Object a, Object b, Object c, Object d)
	{
		// A zero orientation gives a zero product, so segments that only touch at an end still
		// meet.
		return pr.orientation(a, b, c) * pr.orientation(a, b, d) <= 0
			&& pr.orientation(c, d, a) * pr.orientation(c, d, b) <= 0;
	}

	private static Scalar[] coords(Triangle t)
	{
		return new Scalar[] { t.getVertexA(), t.getVertexB(), t.getVertexC() };
	}

	private static Scalar[] cross(Scalar[] u, Scalar[] v)
	{
		return new Scalar[] {
			u[1].multiply(v[2]).subtract(u[2].multiply(v[1])),
			u[2].multiply(v[0]).subtract(u[0].multiply(v[2])),
			u[0].multiply(v[1]).subtract(u[1].multiply(v[0])) };
	}
}
