/*
 * Tests the Mapper over an exact ProjectionAdapter. It checks that points and segments survive
 * projection and back, that three crossing segments assemble into the right graph, that listeners
 * are notified, that a wrong figure is rejected, and that collections are filtered. The graph
 * checks run the Mapper with the adapter, with its no-argument constructor, and into a Geometry.
 * All three must give the same eight vertex points.
 */
package app.transform;

import static org.junit.Assert.*;

import app.geometry.Edge;
import app.geometry.ExactPredicates;
import app.graph.EdgeIterator;
import app.graph.EdgeMap;
import app.graph.Face;
import app.graph.ValueMap;
import app.graph.Vertex;
import app.graph.VertexIterator;
import app.layout.Geometry;
import app.plane.Line;
import app.plane.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class MapperTest
{
	private static final ProjectionAdapter ADAPTER = new ProjectionAdapter(ExactPredicates.getInstance());
	/** Three segments that cross at (2,2), (1,1) and (3,1), the last of which ends at (3,1). */
	private static final List LINES = Arrays.asList(new Line[] {
		new Line(new Point(0, 0), new Point(4, 4)),
		new Line(new Point(0, 4), new Point(4, 0)),
		new Line(new Point(0, 1), new Point(3, 1)) });

	@Test
	public void projection()
	{
		Point p = new Point(0.1, -2.5);
		// The round trip gives back the exact doubles 0.1 and -2.5, because Point.equals compares
		// with ==.
		assertEquals(p, ADAPTER.unproject(ADAPTER.project(p)));
		Line l = (Line) ADAPTER.unprojectPair(ADAPTER.projectSegment(new Line(p, new Point(3, 4))));
		assertEquals(p, l.getStart());
		assertEquals(new Point(3, 4), l.getEnd());
	}

	/** Checks the graph and returns the points of its vertices. */
	private static HashSet assertGraph(Face face, ValueMap vals, EdgeMap edges)
	{
		HashSet points = new HashSet();
		for (VertexIterator i = face.vertexIterator(); i.hasNext(); i.advance())
			points.add(vals.get(i.next()));
		// The points are the six segment ends plus (2,2) and (1,1). (3,1) is both a crossing and
		// an end, and it is counted once.
		assertEquals(8, points.size());
		assertTrue(points.containsAll(Arrays.asList(new Point[] { new Point(2, 2), new Point(1, 1), new Point(3, 1) })));
		int count = 0;
		for (EdgeIterator i = face.edgeIterator(); i.hasNext(); i.advance(), count++)
		{
			app.graph.Edge e = i.next();
			Line l = (Line) edges.get(e);
			// Each edge's Line runs from its source point to its target point, in the comparator's
			// x-then-y order.
			assertEquals(vals.get(e.source()), l.getStart());
			assertEquals(vals.get(e.target()), l.getEnd());
		}
		// 3 + 3 + 2 edges: the third segment holds only (0,1), (1,1) and (3,1).
		assertEquals(8, count);
		return points;
	}

	@Test
	public void graphOfSegments()
	{
		Face face = new Face();
		ValueMap vals = new ValueMap();
		EdgeMap edges = new EdgeMap();
		new Mapper(ADAPTER).transformInto(LINES, face, vals, edges);
		HashSet exact = assertGraph(face, vals, edges);
		// The same Face is filled again; the count of 8 holds only if it is cleared first, as
		// Assembler.assemble does.
		new Mapper().transformInto(LINES, face, vals, edges);
		assertEquals(exact, assertGraph(face, vals, edges));
		Geometry geometry = new Geometry();
		new Mapper(ADAPTER).transformInto(LINES, geometry, vals, edges);
		assertGraph(geometry.getFace(), vals, edges);
	}

	@Test
	public void strictAssemblyNotifiesEachVertexOnce()
	{
		final List heard = new ArrayList();
		Assembler.Listener listener = new Assembler.Listener() {
			public void vertexAdded(Vertex v, Object point)
			{
				heard.add(v);
			}
		};
		Face face = new Face();
		ValueMap vals = new ValueMap();
		EdgeMap edges = new EdgeMap();
		new Mapper(ADAPTER).transformIntoChecked(LINES, face, vals, edges, listener, true);
		assertGraph(face, vals, edges);
		// Eight distinct vertices and eight calls means no vertex was announced twice.
		assertEquals(8, new HashSet(heard).size());
		assertEquals(8, heard.size());
	}

	@Test(expected = RuntimeException.class)
	public void wrongFigureThrows()
	{
		// A String is not a usable figure, so this throws RuntimeException.
		new Mapper(ADAPTER).transformIntoChecked(LINES, "figure", new ValueMap(), new EdgeMap(), null, false);
	}

	@Test
	public void mapCollectionDropsRepeats()
	{
		List points = Arrays.asList(new Point[] { new Point(3, 1), new Point(1, 2), new Point(3, 1), new Point(1, 0) });
		List expected = Arrays.asList(new Point[] { new Point(1, 0), new Point(1, 2), new Point(3, 1) });
		// The result is sorted by x and then y, and the repeated (3,1) is kept only once.
		assertEquals(expected, new Mapper(ADAPTER).mapCollection(points));
		assertEquals(expected, new Mapper().mapCollection(points));
	}
}
