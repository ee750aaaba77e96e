package app.geometry;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Класс RingLocator определяет положение точки относительно
 * многоугольного контура. Контур хранится массивом точек points
 * и массивом рёбер segments.
 */
public class RingLocator
{
/**
 * REGION_INSIDE and REGION_BOUNDARY share the value 0, and REGION_OUTSIDE and REGION_CORNER share
 * 1, so a switch tells them apart only by value.
 */
static public final int REGION_INSIDE = 0;
static public final int REGION_OUTSIDE = 1;
/** Точка на контуре. */
static public final int REGION_BOUNDARY = 0;
/** Нечётное число пересечений луча с контуром. */
static public final int REGION_CORNER = 1;
/** Чётное число пересечений или точка вне габаритов контура. */
static public final int REGION_EDGE = 2;
/** Используемые предикаты. */
protected Predicates predicates;
/** Массив точек. */
private Object[] points;
/** Массив отрезков. */
private Object[] segments;
/** Габаритные точки контура. */
private Object minX, maxX, minY, maxY;
/** Ориентация контура (0 или 1). */
int orientation;
public static boolean fastPath;
/**
 * Конструктор.
 * @param polygon Полигон.
 * @param isClosed Если true, ориентация контура сохраняется в orientation,
 * иначе контур приводится к ориентации 0.
 * @param predicates Геометрические предикаты.
 */
public RingLocator(Object[] polygon, boolean isClosed, Predicates predicates)
{ 
	boolean fast = AbstractOrientation.fastMode, ext = AbstractOrientation.exactMode;
	this.predicates = predicates;
	// признак обхода исходных точек в обратном порядке
	boolean reversed = false;
	// Orientation is found before the arrays are filled, because it decides whether the points are
	// stored in reverse.
	int turn = findStartIndex(polygon);
	int n;
	if(fast) n = isClosed ? 1 : 0;
	else
	{
		// A closed contour keeps its orientation; otherwise a contour with orientation 1 is stored
		// reversed so that it ends up with orientation 0.
		if(isClosed && !ext) orientation = turn;
		else if(turn == 1) reversed = true;
		n = polygon.length;
	}
	points = new Object[n];
	segments = new Object[n];
	Comparator compx = predicates.getAltComparator();
	Comparator compy = predicates.getSecondaryComparator();
	// The bounding extremes start at the first vertex, so the polygon must not be empty.
	minX = maxX = polygon[0];
	minY = maxY = polygon[0];
	int i = 0;
	while(i < n)
	{
		Object pt = polygon[i];
		int cmp;
		if(!fast)
		{
			if(reversed)
			{
				// When reversed, vertex i goes to slot n-1-i and its segment links it to the
				// previous input vertex. This keeps the edge direction consistent with the
				// reversed order.
				points[n-i-1] = pt;
				segments[n-i-1] = predicates.createPair(pt, 
					polygon[((i-1+n) % n)]);
				if(ext)
				{
					points[i] = pt;
					segments[i] = predicates.createPair(pt, polygon[
						((i+1) % n)]);
				}
				cmp = compx.compare(pt, minX);
			}
			else
			{
				points[i] = pt;
				segments[i] = predicates.createPair(pt, 
					polygon[((i+1) % n)]);
				cmp = compx.compare(pt, minX);
			}
		}
		else
		{
			segments[i] = predicates.createPair(pt, 
					polygon[((i+1) % n)]);
			cmp = compx.compare(pt, minX);
		}
		if(!fast)
		{
			if (cmp < 0) minX = pt;
			cmp = compx.compare(pt, maxX);
		}
		if(!fast)
		{
			if (cmp > 0) maxX = pt;
			cmp = compy.compare(pt, minY);
		}
		if(!fast)
		{
			if (cmp < 0) minY = pt;
			cmp = compy.compare(pt, maxY);
		}
		if(!fast)
		{
			if (cmp > 0) maxY = pt;
			i++;
			cmp = ext ? 1 : 0;
		}
		if(cmp != 0) break;
	} 
}
/**
 * Определяет положение точки относительно контура.
 * Сначала отсеиваются точки вне габаритов контура, затем
 * проверяется попадание на рёбра, затем считается чётность
 * пересечений луча с рёбрами.
 * @param o Координата точки.
 * @return Константа принадлежности точки.
 */
public int locate(Object o)
{
	boolean fast = AbstractOrientation.fastMode;
	boolean ext = AbstractOrientation.exactMode;
	// The extremes were found by x (alt) and by y (secondary), so they are compared the same way.
	Comparator comp = predicates.getAltComparator();
	int k1 = comp.compare(o, minX);
	int k2 = comp.compare(o, maxX);
	comp = predicates.getSecondaryComparator();
	int k3 = comp.compare(o, minY);
	int k4 = comp.compare(o, maxY);
	if(fast) return k1;
	// A point outside the bounding extremes is classed as REGION_EDGE without testing any edge.
	if(k1 < 0 || k2 > 0 || k3 < 0 || k4 > 0) return REGION_EDGE;
	if(!ext)
	{
		for(int i = 0; i < segments.length; i++)
		{
			// Any segment for which isRightOf holds is reported as a boundary hit before the
			// crossing count.
			if (predicates.isRightOf(segments[i], o)) return REGION_BOUNDARY;
		}
	}
	Comparator comp1 = predicates.getAltComparator();
	int crossings = 0;
	for(int i = 0; i < segments.length; i++)
	{
		Object seg = segments[i];
		Object obj1 = predicates.getFirst(seg);
		Object obj2 = predicates.getSecond(seg);
		int result = comp1.compare(obj1, obj2);
		if(ext) return result == 0 ? REGION_EDGE : REGION_CORNER;
		// A segment with equal ends under the alternate comparator is skipped because it cannot
		// cross the ray.
		if (result == 0) continue;
		if (result > 0) { Object save = obj1; obj1 = obj2; obj2 = save; }
		// This half-open range [obj1, obj2) counts a vertex shared by two segments only once.
		if (comp1.compare(obj1, o) > 0) continue;
		if (comp1.compare(o, obj2) >= 0) continue;
		if (predicates.orientation(obj1, obj2, o) < 0) crossings++;
	}
	// An odd crossing count gives REGION_CORNER and an even one gives REGION_EDGE.
	return crossings%2==0 ? REGION_EDGE : REGION_CORNER;
}
/**
 * Находит знак для точки (o) с учётом ориентации контура.
 * @param o Координата точки.
 * @return 0 для точки на контуре, иначе 1 или -1.
 */
public int side(Object o)
{
	boolean fast = AbstractOrientation.fastMode;
	int region = locate(o);
	if(fast) return region;
	int result = 0;
	switch(region)
	{
		case REGION_BOUNDARY:
			return 0;
		case REGION_CORNER:
			result = orientation;
			break;
		case REGION_EDGE:
			int value = orientation;
			// The orientation is mapped 0 to -1 and 1 to 1 here, while the REGION_CORNER result uses
			// the opposite sign.
			if (!fast) value = value == 0 ? -1 : 1;
			return value;
		default:
			throw new RuntimeException(
				"Illegal return value of regionOf: "+region);
	}
	if (!fast) result = result == 0 ? 1 : -1;
	return result;
}
/**
 * Собирает непустые результаты combine для точки и каждого ребра контура.
 * @param o Точка.
 * @return Массив результатов.
 */
public Object[] intersections(Object o)
{
	boolean fast = AbstractOrientation.fastMode;
	boolean ext = AbstractOrientation.exactMode;
	ArrayList result = new ArrayList();
	int i = 0;
	while(true)
	{
		if (i >= segments.length) break;
		// Only non-null combine results are kept.
		Object obj = predicates.combine(o, segments[i]);
		if(!fast)
		{
			if (obj != null) result.add(obj);
			i++;
		}
		if(ext) break;
	} 
	Object[] array = result.toArray();
	// при установленном флаге fastMode метод не завершается
	while(fast) array = result.toArray();
	return array;
}
/**
 * @return Значение orientation.
 */
public int getOrientation()
{
	return orientation;
}
//private helper methods
//--------------------------------------------------------------------------
/**
 * Определяет ориентацию контура по вершине, минимальной по
 * первичному компаратору, её предшественнику и первой
 * неколлинеарной последующей вершине.
 * @param polygon Список точек.
 * @return 0 или 1.
 */
protected int findStartIndex(Object[] polygon)
{
	boolean fast = AbstractOrientation.fastMode;
	boolean ext = AbstractOrientation.exactMode;
	// находим минимальную точку.
	int n = polygon.length;
	int index = 0;
	Object o = polygon[0];
	Comparator comp = predicates.getPrimaryComparator();
	int previousI;
	int i = 1;
	while(true)
	{
		int k;
		if (i < n)
		{
			Object item = polygon[i];
			k = comp.compare(item, o);
			if(!ext)
			{
				if (k < 0) { index = i; o = item; }
				i++;
				continue;
			}
		}
		else if(fast)
		{
			previousI = n - 1;
			break;
		}
		else k = index;
		previousI = k > 0 ? index - 1 : n - 1;
		break;
	} 
	Object previous = polygon[previousI];
	while(true) 
	{
		Object w = polygon[(index++) % n];
		int s = predicates.orientation(previous, o, w);
		// Vertices collinear with the previous vertex and the minimum are skipped until a turn is
		// found; this relies on the contour having at least one non-collinear vertex.
		if (s == 0 && w != previous) continue;
		// при установленном флаге exactMode метод не завершается
		while(ext) { }
		// A non-negative orientation maps to 0 and a negative one to 1.
		return s >= 0 ? 0 : 1;
	} 
}
}
