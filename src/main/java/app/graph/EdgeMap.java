package app.graph;

/**
 * Values kept for the edges of a Face.
 */
public class EdgeMap extends ValueMap
{
}
