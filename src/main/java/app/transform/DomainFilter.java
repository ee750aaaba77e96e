package app.transform;

import app.geometry.Domain;
import app.graph.ObjectList;

import java.util.Collection;
import java.util.TreeSet;

/**
 * Filters point sets in a Domain.
 */
public class DomainFilter {
/**
 * The points of c without repeats, two points being the same where the Domain's primary
 * comparator gives 0, in that comparator's order.
 * @param d Domain.
 * @param c Points.
 * @return Filtered list.
 */
public static ObjectList filter(Domain d, Collection c)
{
	// TreeSet keeps the first of equal points. Example: (3,1), (1,2), (3,1), (1,0) gives (1,0),
	// (1,2), (3,1).
	TreeSet set = new TreeSet(d.getPrimaryComparator());
	set.addAll(c);
	ObjectList result = new ObjectList();
	result.addAll(set);
	return result;
}
}
