package app.graph;

/**
 * Edge of a Face between two vertices; its value is kept in an EdgeMap.
 */
public class Edge
{
	private Vertex source, target;

	/**
	 * Edges are made through Face.newEdge, which also records them in its list.
	 */
	Edge(Vertex source, Vertex target)
	{
		this.source = source;
		this.target = target;
	}

	public Vertex source()
	{
		return source;
	}

	public Vertex target()
	{
		return target;
	}
}
