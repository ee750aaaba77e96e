package app.graph;

import java.util.ArrayList;

/**
 * Graph of vertices and edges that the Assembler fills.
 */
public class Face
{
	private ArrayList vertices = new ArrayList();
	private ArrayList edges = new ArrayList();

	public Vertex newVertex()
	{
		Vertex v = new Vertex();
		vertices.add(v);
		return v;
	}

	public Edge newEdge(Vertex source, Vertex target)
	{
		Edge e = new Edge(source, target);
		edges.add(e);
		return e;
	}

	/** Removes all vertices and edges. */
	public void clear()
	{
		// Values set in a ValueMap or EdgeMap for the old vertices and edges stay there.
		vertices.clear();
		edges.clear();
	}

	public VertexIterator vertexIterator()
	{
		// Iterators read the live lists, so vertices added during a walk are seen.
		return new VertexIterator(vertices);
	}

	public EdgeIterator edgeIterator()
	{
		return new EdgeIterator(edges);
	}
}
