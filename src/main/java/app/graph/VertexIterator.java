package app.graph;

import java.util.List;

/**
 * Walks the vertices of a Face: next() gives the current one, advance() moves on.
 */
public class VertexIterator
{
	private List items;
	private int index;

	VertexIterator(List items)
	{
		this.items = items;
	}

	public boolean hasNext()
	{
		return index < items.size();
	}

	public Vertex next()
	{
		// Does not move the cursor; advance() does. Past the end the list throws
		// IndexOutOfBoundsException.
		return (Vertex) items.get(index);
	}

	public void advance()
	{
		index++;
	}
}
