package app.graph;

import java.util.List;

/**
 * Walks the edges of a Face: next() gives the current one, advance() moves on.
 */
public class EdgeIterator
{
	private List items;
	private int index;

	EdgeIterator(List items)
	{
		this.items = items;
	}

	public boolean hasNext()
	{
		return index < items.size();
	}

	public Edge next()
	{
		// Does not move the cursor; past the end the list throws IndexOutOfBoundsException.
		return (Edge) items.get(index);
	}

	public void advance()
	{
		index++;
	}
}
