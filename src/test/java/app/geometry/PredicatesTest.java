/*
 * Tests the orientation and segment predicates of ExactPredicates, with a few checks against
 * FastPredicates and PlanarDomain. Orientation returns 1 for a counter-clockwise turn, -1 for
 * clockwise and 0 for collinear points. Segments are closed, so a shared end counts as a meeting
 * point.
 */
package app.geometry;

import static org.junit.Assert.*;

import app.plane.Line;
import app.plane.Point;
import org.junit.Test;

public class PredicatesTest
{
	private static final ExactPredicates EXACT = ExactPredicates.getInstance();

	private static Object p(double x, double y)
	{
		return EXACT.fromDoubles(x, y);
	}

	private static Object seg(double x1, double y1, double x2, double y2)
	{
		return EXACT.createPair(p(x1, y1), p(x2, y2));
	}

	@Test
	public void orientation()
	{
		assertEquals(1, EXACT.orientation(p(0, 0), p(1, 0), p(0, 1)));
		assertEquals(-1, EXACT.orientation(p(0, 0), p(0, 1), p(1, 0)));
		assertEquals(0, EXACT.orientation(p(0, 0), p(1, 1), p(3, 3)));
		FastPredicates fast = new FastPredicates();
		assertEquals(1, fast.orientation(fast.fromDoubles(0, 0), fast.fromDoubles(1, 0), fast.fromDoubles(0, 1)));
		// In PlanarDomain, det = (0-0)*(0-0) - (1-0)*(1-0) = -1, a clockwise turn.
		assertEquals(-1, new PlanarDomain().orientation(new Point(0, 0), new Point(0, 1), new Point(1, 0)));
	}

	@Test
	public void nearCollinearFallsBackToExactTest()
	{
		double n = 1 << 27;
		int before = AdaptivePredicates.incircleCount;
		// n(n+2) - (n+1)^2 = -1, which the doubles round to 0.
		assertEquals(-1, EXACT.orientation(p(0, 0), p(n, n + 1), p(n + 1, n + 2)));
		// The counter rises by exactly one, which shows that the exact path ran once for this
		// near-collinear case.
		assertEquals(before + 1, AdaptivePredicates.incircleCount);
	}

	@Test
	public void segments()
	{
		assertEquals(p(1, 1), EXACT.combine(seg(0, 0, 2, 2), seg(0, 2, 2, 0)));
		// The segments only touch at their ends, and that still counts as a meeting point.
		assertEquals(p(2, 2), EXACT.combine(seg(0, 0, 2, 2), seg(2, 2, 4, 0)));
		assertNull(EXACT.combine(seg(0, 0, 2, 2), seg(0, 1, 2, 3)));
		// The lines of these segments meet at (1.5, 1.5), but (3,0) and (2,1) lie on the same side
		// of y = x, so combine returns null.
		assertNull(EXACT.combine(seg(0, 0, 1, 1), seg(3, 0, 2, 1)));
		Object s = seg(0, 0, 2, 2);
		assertTrue(EXACT.isRightOf(s, p(1, 1)));
		assertTrue(EXACT.isRightOf(s, p(2, 2)));
		assertFalse(EXACT.isRightOf(s, p(3, 3)));
		assertFalse(EXACT.isRightOf(s, p(1, 0)));
		assertTrue(EXACT.touches(s, p(1, 1)));
		// touches excludes the segment's own ends.
		assertFalse(EXACT.touches(s, p(0, 0)));
		// 25 is 3*3 + 4*4.
		assertEquals(25.0, EXACT.computeNormal(seg(0, 0, 3, 4)).doubleValue(), 0.0);
		assertTrue(EXACT.isDegenerate(seg(1, 1, 1, 1)));
		assertFalse(EXACT.isDegenerate(s));
		PlanarDomain plane = new PlanarDomain();
		// In PlanarDomain.combine: a1=-2, b1=2, c1=0, a2=2, b2=2, c2=-4, and w=-8, so x = -8/-8 =
		// 1 and y = -8/-8 = 1.
		assertEquals(new Point(1, 1), plane.combine(new Line(new Point(0, 0), new Point(2, 2)),
			new Line(new Point(0, 2), new Point(2, 0))));
		assertNull(plane.combine(new Line(new Point(0, 0), new Point(1, 1)), new Line(new Point(3, 0), new Point(2, 1))));
		assertTrue(plane.isRightOf(new Line(new Point(0, 0), new Point(2, 2)), new Point(1, 1)));
	}
}
