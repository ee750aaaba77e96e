package app.graph;

/**
 * Vertex of a Face; its value is kept in a ValueMap.
 */
public class Vertex
{
}
