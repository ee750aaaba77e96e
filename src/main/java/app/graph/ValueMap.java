package app.graph;

import java.util.HashMap;

/**
 * Values kept for the vertices (or edges) of a Face.
 */
public class ValueMap
{
	/**
	 * Vertex and graph Edge keep Object equality, so keys match by identity.
	 */
	private HashMap values = new HashMap();

	public Object get(Object key)
	{
		return values.get(key);
	}

	public void set(Object key, Object value)
	{
		values.put(key, value);
	}
}
