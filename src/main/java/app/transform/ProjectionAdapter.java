package app.transform;

import app.plane.Line;
import app.plane.Point;
import app.geometry.Domain;
import app.geometry.Edge;
import app.geometry.PlanarDomain;
import app.geometry.PredicateBase;
import app.geometry.Triangle;

/**
 * Класс ProjectionAdapter - трансформ между плоскостью параметров
 * (Point, Line) и пространством предикатов (Triangle, Edge).
 */
public class ProjectionAdapter implements Transform
{
/** Плоский Домен параметров. */
private PlanarDomain origin;
/** Проекция с заданными предикатами. */
private PredicateBase projector;
public static int counter;
/**
 * Конструктор с параметром (используется плоский Домен по умолчанию).
 * @param pb Предикаты проекции.
 */
public ProjectionAdapter(PredicateBase pb)
{
	// Uses the default planar domain as the parameter plane.
	this(PlanarDomain.defaultDomain(), pb);
}
/**
 * Конструктор.
 * @param pd Исходный плоский Домен.
 * @param pb Предикаты проекции.
 */
public ProjectionAdapter(PlanarDomain pd, PredicateBase pb)
{
	origin = pd;
	projector = pb;
}
/**
 * Возвращает плоский Домен параметров.
 * @return Домен параметров.
 */
public Domain getOrigin()
{
	return origin;
}
/**
 * Возвращает проектор.
 * @return Проектор (метрическое пространство проекции).
 */
public Domain getProjector()
{
	return projector;
}
/**
 * Трансформация из параметров в проекцию (Point ==> Triangle).
 * @param o Точка параметров.
 * @return Точка проекции.
 */
public Object project(Object o)
{
	Point d = (Point) o;
	// The point (x, y) is passed to the projector as two doubles.
	return projector.fromDoubles(d.getX(), d.getY());
}
/**
 * Трансформация из проекции в параметры (Triangle ==> Point).
 * @param o Точка проекции.
 * @return Точка параметров.
 */
public Object unproject(Object o)
{
	Triangle ti = (Triangle) o;
	// Dehomogenizes by dividing by the third coordinate; for example (4, 6, 2) gives the point (2,
	// 3). If the third coordinate is 0, the division yields an infinite or NaN value.
	return new Point(ti.getSideA()/ti.getSideC(),
			ti.getSideB()/ti.getSideC());
}
/**
 * Для параметрического отрезка o даёт прямую проекции.
 * @param o Отрезок параметров.
 * @return Прямая проекции.
 */
public Object projectSegment(Object o)
{
	Line li = (Line) o;
	// The segment through the images of both endpoints comes from the projector's createPair.
	return projector.createPair(
		project(li.getStart()),
		project(li.getEnd()));
}
/**
 * Для отрезка проекции o даёт отрезок параметров.
 * @param o Отрезок проекции.
 * @return Отрезок параметров.
 */
public Object unprojectPair(Object o)
{
	Edge edge = (Edge) o;
	// Each endpoint of the edge is unprojected separately.
	return new Line(
		(Point) 	unproject(edge.getFirst()),
		(Point) 	unproject(edge.getSecond()));
}
}
