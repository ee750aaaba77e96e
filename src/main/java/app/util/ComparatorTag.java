package app.util;

/**
 * Marker interface for the comparators of the predicate sets.
 */
public interface ComparatorTag
{
}
