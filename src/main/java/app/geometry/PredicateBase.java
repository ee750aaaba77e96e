package app.geometry;

/**
 * Predicates over Triangle points that also make them: a projection space for ProjectionAdapter.
 */
public abstract class PredicateBase extends AdaptivePredicates implements Domain
{
	/** The point (x, y) in this space. */
	public abstract Object fromDoubles(double x, double y);

	/** The point (x, y, 1) in this space. */
	public Object fromScalars(Scalar x, Scalar y)
	{
		// Subclasses decide how fromDoubles turns doubles into Scalars; this only wraps the two it
		// is given.
		return new Triangle(x, y, this);
	}
}
