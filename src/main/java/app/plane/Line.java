package app.plane;

/**
 * Segment of the parameter plane from start to end.
 */
public class Line
{
	private Point start, end;

	/**
	 * The ends are kept as given; start may equal end.
	 */
	public Line(Point start, Point end)
	{
		this.start = start;
		this.end = end;
	}

	public Point getStart()
	{
		return start;
	}

	public Point getEnd()
	{
		return end;
	}
}
