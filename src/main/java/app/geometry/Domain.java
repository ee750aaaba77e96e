package app.geometry;

/**
 * A space of points and segments that the transform package assembles and filters in.
 */
public interface Domain extends Predicates
{
}
