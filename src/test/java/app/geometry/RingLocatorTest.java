/*
 * Tests SimpleRingLocator against exact points: the region that locate reports, the sign that side
 * gives, and where a segment crosses the ring. The shared check uses one probe inside, one on an
 * edge, one at a corner and two outside the same 10-by-10 square.
 */
package app.geometry;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RingLocatorTest
{
	private static final ExactPredicates EXACT = ExactPredicates.getInstance();

	private static Object p(double x, double y)
	{
		return EXACT.fromDoubles(x, y);
	}

	/**
	 * inside and outside are the side values expected for the interior probe (5,5) and the
	 * exterior probe (15,5); points on the boundary always give 0.
	 */
	private static void assertSides(RingLocator ring, int inside, int outside)
	{
		assertEquals(RingLocator.REGION_CORNER, ring.locate(p(5, 5)));
		assertEquals(inside, ring.side(p(5, 5)));
		assertEquals(RingLocator.REGION_BOUNDARY, ring.locate(p(10, 5)));
		assertEquals(0, ring.side(p(10, 5)));
		assertEquals(0, ring.side(p(0, 0)));
		assertEquals(RingLocator.REGION_EDGE, ring.locate(p(15, 5)));
		assertEquals(outside, ring.side(p(15, 5)));
		assertEquals(RingLocator.REGION_EDGE, ring.locate(p(5, 11)));
	}

	@Test
	public void locateAndSide()
	{
		Object[] ccw = { p(0, 10), p(0, 0), p(10, 0), p(10, 10) };
		Object[] cw = { p(0, 10), p(10, 10), p(10, 0), p(0, 0) };
		assertSides(new SimpleRingLocator(ccw), 1, -1);
		// The default constructor gives the same sides for both windings.
		assertSides(new SimpleRingLocator(cw), 1, -1);
		RingLocator closed = new SimpleRingLocator(cw, true);
		assertEquals(1, closed.getOrientation());
		// With the extra true argument, the clockwise ring reports orientation 1 and both signs
		// flip.
		assertSides(closed, -1, 1);
	}

	@Test
	public void concaveRing()
	{
		// An L shape: the notch at (7, 7) lies inside the bounds but outside the ring.
		Object[] l = { p(0, 0), p(10, 0), p(10, 5), p(5, 5), p(5, 10), p(0, 10) };
		RingLocator ring = new SimpleRingLocator(l);
		// (7,7) is inside the bounding box but in the cut-out corner, so it gets the same region
		// as an outside point.
		assertEquals(RingLocator.REGION_EDGE, ring.locate(p(7, 7)));
		assertEquals(RingLocator.REGION_CORNER, ring.locate(p(2, 7)));
		assertEquals(RingLocator.REGION_CORNER, ring.locate(p(7, 2)));
	}

	@Test
	public void intersections()
	{
		RingLocator ring = new SimpleRingLocator(new Object[] { p(0, 10), p(0, 0), p(10, 0), p(10, 10) });
		// The line y = 5 from x = -5 to 15 crosses the edges x = 0 and x = 10 once each.
		List found = Arrays.asList(ring.intersections(EXACT.createPair(p(-5, 5), p(15, 5))));
		assertEquals(2, found.size());
		assertTrue(found.contains(p(0, 5)));
		assertTrue(found.contains(p(10, 5)));
	}
}
