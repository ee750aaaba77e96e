package app.geometry;

import java.util.Comparator;

/**
 * Geometric predicates over the points and segments (pairs) of one space.
 */
public interface Predicates
{
	/** Sign of the turn a, b, c: 1 counter-clockwise, -1 clockwise, 0 collinear. */
	int orientation(Object a, Object b, Object c);
	/**
	 * The ends of seg, in the order createPair took them.
	 */
	Object getFirst(Object seg);
	Object getSecond(Object seg);
	/** The segment from o1 to o2. */
	Object createPair(Object o1, Object o2);
	/** True when p lies on the closed segment seg. */
	boolean isRightOf(Object seg, Object p);
	/** The point where the two segments meet, or null. */
	Object combine(Object seg1, Object seg2);
	/** Orders points by x, then y. */
	Comparator getPrimaryComparator();
	/** Orders points by x. */
	Comparator getAltComparator();
	/** Orders points by y. */
	Comparator getSecondaryComparator();
	/**
	 * In PlanarDomain these are the point's x and y as DoubleScalar.
	 */
	Scalar xRatio(Object p);
	Scalar yRatio(Object p);
}
