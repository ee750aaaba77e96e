package app.plane;

/**
 * Point (x, y) of the parameter plane.
 */
public class Point
{
	private double x, y;

	public Point(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	/** Equal by coordinates. */
	public boolean equals(Object o)
	{
		if (!(o instanceof Point)) return false;
		Point p = (Point) o;
		// Compared with ==: 0.0 equals -0.0, and a NaN coordinate never equals itself.
		return x == p.x && y == p.y;
	}

	public int hashCode()
	{
		// Many points share a hash: (0, 31) and (1, 0) both give 31.
		return (int) (31 * x + y);
	}
}
