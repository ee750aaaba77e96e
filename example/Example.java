/*
 * Runs three uses of the library in turn and prints each result: it places probe points against a
 * square ring, builds the graph of two crossing segments, and filters a list of points. The ring
 * part works on exact points made by fromDoubles. The other two parts hand plane Points and Lines
 * to one Mapper, built over a ProjectionAdapter on the same exact predicates, and get plane Points
 * back.
 */
import app.geometry.ExactPredicates;
import app.geometry.SimpleRingLocator;
import app.graph.EdgeMap;
import app.graph.Face;
import app.graph.ValueMap;
import app.graph.VertexIterator;
import app.plane.Line;
import app.plane.Point;
import app.transform.Mapper;
import app.transform.ProjectionAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Uses the library as a caller would: point in polygon, the graph of crossing lines, filtering.
 */
public class Example
{
	public static void main(String[] args)
	{
		ExactPredicates exact = ExactPredicates.getInstance();
		// The corners run (0,10), (0,0), (10,0), (10,10), which is the ring RingLocatorTest calls
		// ccw; for it, locate and side give the same answers as its assertSides check.
		Object[] square = { exact.fromDoubles(0, 10), exact.fromDoubles(0, 0),
			exact.fromDoubles(10, 0), exact.fromDoubles(10, 10) };
		SimpleRingLocator locator = new SimpleRingLocator(square);
		// One probe is inside, one lies on the edge x = 10, and one is outside. As RingLocatorTest
		// asserts for this ring, side prints 1, 0 and -1 for them.
		double[][] probes = { { 5, 5 }, { 10, 5 }, { 15, 5 } };
		for (int i = 0; i < probes.length; i++)
		{
			Object p = exact.fromDoubles(probes[i][0], probes[i][1]);
			System.out.println("(" + probes[i][0] + ", " + probes[i][1] + "): locate " + locator.locate(p)
				+ ", side " + locator.side(p));
		}

		Mapper mapper = new Mapper(new ProjectionAdapter(exact));
		List lines = Arrays.asList(new Line[] {
			new Line(new Point(0, 0), new Point(2, 2)), new Line(new Point(0, 2), new Point(2, 0)) });
		Face face = new Face();
		ValueMap vals = new ValueMap();
		// The Face, vals and the EdgeMap are filled in place; vals maps each Vertex to its point.
		mapper.transformInto(lines, face, vals, new EdgeMap());
		// next() does not move the cursor, so advance() must run each turn or the loop never ends.
		for (VertexIterator i = face.vertexIterator(); i.hasNext(); i.advance())
		{
			// The cast holds because the values come back as plane Points, as MapperTest checks
			// for the same Mapper setup.
			Point p = (Point) vals.get(i.next());
			System.out.println("vertex (" + p.getX() + ", " + p.getY() + ")");
		}

		// mapCollection drops repeats and sorts by x and then y, as MapperTest shows, so this
		// prints (1, 2) and then (3, 1) once.
		List points = Arrays.asList(new Point[] { new Point(3, 1), new Point(1, 2), new Point(3, 1) });
		for (Iterator i = mapper.mapCollection(points).iterator(); i.hasNext();)
		{
			Point p = (Point) i.next();
			System.out.println("filtered (" + p.getX() + ", " + p.getY() + ")");
		}
	}
}
