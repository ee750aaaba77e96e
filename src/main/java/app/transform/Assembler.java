package app.transform;

import app.geometry.Domain;
import app.graph.EdgeMap;
import app.graph.Face;
import app.graph.ValueMap;
import app.graph.Vertex;
import app.layout.Geometry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.TreeMap;

/**
 * Builds the graph of a set of segments in a Domain: a vertex for each end and crossing point,
 * an edge between each two consecutive points of a segment.
 */
public class Assembler {
public static boolean enabled;
public static int pending;
/** Hears of each new vertex. */
public interface Listener
{
	void vertexAdded(Vertex v, Object point);
}
private Listener listener;
public void setListener(Listener l)
{
	listener = l;
}
/**
 * Assembles into the Face of g.
 */
public void assemble(Domain d, Collection segments, Geometry g, ValueMap vals, EdgeMap edges)
{
	assemble(d, segments, g.getFace(), vals, edges, true);
}
/**
 * Assembles and tells the listener of each new vertex.
 */
public void assemble(Domain d, Collection segments, Face face, ValueMap vals, EdgeMap edges)
{
	assemble(d, segments, face, vals, edges, true);
}
/**
 * Clears face and fills it with the graph of the segments.
 * @param d Domain of the segments.
 * @param segments Segments.
 * @param face Graph to fill.
 * @param vals Gets the point of each vertex.
 * @param edges Gets the segment (d.createPair) of each edge.
 * @param notify Whether the listener hears of the new vertices.
 */
public void assemble(Domain d, Collection segments, Face face, ValueMap vals, EdgeMap edges,
	boolean notify)
{
	// Only the face is cleared; vals and edges keep earlier entries.
	face.clear();
	Comparator comp = d.getPrimaryComparator();
	// Keyed by the primary comparator, so a point reached from several segments gets one vertex.
	TreeMap vertices = new TreeMap(comp);
	Object[] segs = segments.toArray();
	for (int i = 0; i < segs.length; i++)
	{
		ArrayList points = new ArrayList();
		points.add(d.getFirst(segs[i]));
		points.add(d.getSecond(segs[i]));
		// Every pair is combined from both sides, n * (n - 1) calls, and the map merges the two
		// results.
		for (int j = 0; j < segs.length; j++)
		{
			Object point = j == i ? null : d.combine(segs[i], segs[j]);
			if (point != null) points.add(point);
		}
		// All points lie on segment i, so sorting by x, then y, orders them along it.
		Collections.sort(points, comp);
		Object previous = null;
		Vertex previousVertex = null;
		for (int k = 0; k < points.size(); k++)
		{
			Object point = points.get(k);
			// Skips an end that is also a crossing, and repeated crossings, so no edge has zero
			// length.
			if (previous != null && comp.compare(previous, point) == 0) continue;
			Vertex v = (Vertex) vertices.get(point);
			if (v == null)
			{
				v = face.newVertex();
				vertices.put(point, v);
				vals.set(v, point);
				// Heard once per vertex, when it is first made.
				if (notify && listener != null) listener.vertexAdded(v, point);
			}
			if (previousVertex != null)
				edges.set(face.newEdge(previousVertex, v), d.createPair(previous, point));
			previous = point;
			previousVertex = v;
		}
	}
}
}
