package app.layout;

import app.graph.Face;

/**
 * A figure that holds the Face it is assembled into.
 */
public class Geometry
{
	/**
	 * One Face per Geometry; each assembly clears and refills this same Face.
	 */
	private Face face = new Face();

	public Face getFace()
	{
		return face;
	}
}
