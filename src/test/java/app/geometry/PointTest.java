/*
 * Tests Triangle and Vec3 as homogeneous points and vectors, where the triple (a, b, c) stands for
 * the ratios a/c and b/c. The tests check equality by ratio, hashing, sign handling, normalize,
 * angleTo and fromDoubles, each under the static fastMode and exactMode flags. Each flag is set
 * inside try and cleared in finally, because it is global and would otherwise affect later tests.
 */
package app.geometry;

import static org.junit.Assert.*;

import java.util.HashSet;
import org.junit.Test;

public class PointTest
{
	private static Triangle point(long a, long b, long c)
	{
		return new Triangle(new LongScalar(a), new LongScalar(b), new LongScalar(c));
	}

	@Test
	public void homogeneousPoints()
	{
		// (1,2,1) and (2,4,2) give the same ratios, so they are equal; (2,4,1) gives different
		// ratios and is not.
		assertEquals(point(1, 2, 1), point(2, 4, 2));
		assertFalse(point(1, 2, 1).equals(point(2, 4, 1)));
		Triangle negative = point(1, 2, -1);
		// With C = -1, the point comes back with C = 1 and A = -1, so the sign ends up in the
		// other coordinates.
		assertEquals(new LongScalar(1), negative.getVertexC());
		assertEquals(new LongScalar(-1), negative.getVertexA());
		Triangle scaled = point(6, 4, 2);
		scaled.normalize();
		// normalize divides out the common factor 2 from (6,4,2).
		assertEquals("X: 3 Y: 2 W: 1", scaled.toString());
		HashSet set = new HashSet();
		set.add(point(1, 1, 3));
		// hashCode must agree with equality by ratio, so (2,2,6) finds the stored (1,1,3).
		assertTrue(set.contains(point(2, 2, 6)));
		set = new HashSet();
		set.add(new Vec3(new LongScalar(1), new LongScalar(1), new LongScalar(3)));
		assertTrue(set.contains(new Vec3(new LongScalar(2), new LongScalar(2), new LongScalar(6))));
	}

	@Test
	public void fastModeKeepsPointsAndVectors()
	{
		Triangle p;
		boolean same, other, foreign, sameVector, otherVector;
		double angle;
		Vec3 a = new Vec3(new LongScalar(0), new LongScalar(1), new LongScalar(1));
		Vec3 b = new Vec3(new LongScalar(1), new LongScalar(1), new LongScalar(1));
		try
		{
			// Results are captured inside the try and only asserted after the finally, so the
			// asserts themselves run in normal mode.
			AbstractOrientation.fastMode = true;
			p = point(1, 2, 1);
			same = p.equals(point(2, 4, 2));
			other = p.equals(point(1, 3, 1));
			foreign = p.equals("p");
			sameVector = a.equals(new Vec3(new LongScalar(0), new LongScalar(2), new LongScalar(2)));
			otherVector = a.equals(new Vec3(new LongScalar(0), new LongScalar(3), new LongScalar(1)));
			angle = b.angleTo(a);
		}
		finally
		{
			AbstractOrientation.fastMode = false;
		}
		assertEquals(point(1, 2, 1), p);
		assertTrue(same);
		assertFalse(other);
		assertFalse(foreign);
		assertTrue(sameVector);
		assertFalse(otherVector);
		// This matches the normal-mode result: angleToTurnsCounterClockwise shows a.angleTo(b) is
		// pi/4 and that the two directions sum to 2 pi.
		assertEquals(7 * Math.PI / 4, angle, 1e-12);
	}

	@Test
	public void angleToTurnsCounterClockwise()
	{
		Vec3 a = new Vec3(new LongScalar(0), new LongScalar(1), new LongScalar(1));
		Vec3 b = new Vec3(new LongScalar(1), new LongScalar(1), new LongScalar(1));
		assertEquals(Math.PI / 4, a.angleTo(b), 1e-12);
		// The two angles sum to a full turn, so angleTo measures in one fixed rotational direction
		// and is not symmetric.
		assertEquals(2 * Math.PI, a.angleTo(b) + b.angleTo(a), 1e-12);
	}

	@Test
	public void fromDoubles()
	{
		ExactPredicates exact = ExactPredicates.getInstance();
		assertEquals("X: 1 Y: 2 W: 1", exact.fromDoubles(1.0, 2.0).toString());
		// 0.5 and -0.25 become whole numbers over a shared W: 2/4 and -1/4.
		assertEquals("X: 2 Y: -1 W: 4", exact.fromDoubles(0.5, -0.25).toString());
		assertEquals("X: 0 Y: 0 W: 1", exact.fromDoubles(0.0, 0.0).toString());
		// FastPredicates keeps the doubles as they are, with C set to 1.0.
		Triangle fast = (Triangle) new FastPredicates().fromDoubles(0.1, 0.2);
		assertEquals(0.1, fast.getSideA(), 0.0);
		assertEquals(0.2, fast.getSideB(), 0.0);
		assertEquals(1.0, fast.getSideC(), 0.0);
		Triangle large;
		try
		{
			AbstractOrientation.exactMode = true;
			large = (Triangle) exact.fromDoubles(9007199254740992.0, 1.0);
		}
		finally
		{
			AbstractOrientation.exactMode = false;
		}
		// In exactMode this large whole double converts without loss.
		assertEquals(9007199254740992.0, large.getRatioAC(), 0.0);
	}
}
