package app.transform;

import app.graph.Edge;
import app.graph.EdgeIterator;
import app.graph.EdgeMap;
import app.graph.Face;
import app.graph.ObjectList;
import app.graph.ValueMap;
import app.graph.Vertex;
import app.graph.VertexIterator;
import app.layout.Geometry;
import app.geometry.Domain;
import app.geometry.PlanarDomain;

import java.util.Collection;
import java.util.Iterator;

/**
 * Класс Mapper переводит объекты между плоскостью
 * параметров и пространством проекции с помощью трансформа.
 */
public class Mapper {
/** Трансформ плоскости. */
private Transform transform;
/** Метрическое пространство (плоскость параметров или проекция). */
private Domain space;
public static boolean verbose;

/**
 * Конструктор.
 * Трансформ не задан, используется плоский Домен.
 */
public Mapper()
{
	transform = null;
	space = new PlanarDomain();
}

/**
 * Конструктор с параметром.
 * @param t Трансформ.
 */
public Mapper(Transform t)
{
	setTransform(t);
}
/**
 * Конструктор с параметром.
 * @param d Домен (метрическое пространство).
 */
public Mapper(Domain d)
{
	setSpace(d);
}
/**
 * Установка трансформа; пространство берётся из его проектора.
 * @param t Трансформ.
 */
public void setTransform(Transform t)
{
	// The space always comes from the transform's projector, so t must not be null here.
	transform = t;
	space = transform.getProjector();
}
/**
 * Установка Домена. Трансформ при этом сбрасывается.
 * @param d Задаваемый Домен.
 */
public void setSpace(Domain d)
{
	// Setting a domain clears the transform, so every map method then returns its input unchanged.
	transform = null;
	space = d;
}
/**
 * Преобразование проекция -> параметр.
 * При установленном флаге сборки возвращается сам трансформ.
 * @param o Исходный объект.
 * @return Объект в параметрической плоскости или исходный объект.
 */
protected Object mapForward(Object o)
{
	Object result;
	// With the assembly flag set, each map method returns the transform itself rather than a
	// mapped object; with no transform it returns o unchanged.
	if (Assembler.enabled) result = transform;
	else if (transform == null) result = o;
	else result = transform.unproject(o);
	return result;
}
/**
 * Преобразование параметр -> проекция.
 * При установленном флаге сборки возвращается сам трансформ.
 * @param o Исходный объект.
 * @return Объект в проекции или исходный объект.
 */
protected Object mapInverse(Object o)
{
	Object result;
	if (Assembler.enabled) result = transform;
	else if (transform == null) result = o;
	else result = transform.project(o);
	return result;
}
/**
 * Преобразование отрезок проекции -> отрезок параметров.
 * При установленном флаге сборки возвращается сам трансформ.
 * @param o Исходный объект.
 * @return Отрезок параметров или исходный объект.
 */
protected Object mapDiagonal(Object o)
{
	Object result;
	if (Assembler.enabled) result = transform;
	else if (transform == null) result = o;
	else result = transform.unprojectPair(o);
	return result;
}
/**
 * Преобразование отрезок параметров -> прямая проекции.
 * При установленном флаге сборки возвращается сам трансформ.
 * @param o Исходный объект.
 * @return Прямая проекции или исходный объект.
 */
protected Object mapOpposite(Object o)
{
	Object result;
	if (Assembler.enabled) result = transform;
	else if (transform == null) result = o;
	else result = transform.projectSegment(o);
	return result;
}
/**
 * Вспомогательный метод преобразования объектов параметров в проекцию.
 * @param c Исходная коллекция объектов параметрической плоскости.
 * @return Коллекция объектов проекции.
 */
protected Collection mapAllInverse(Collection c)
{
	// The flags are read once on entry, so a change made to them during the loop has no effect on
	// this call.
	int ph = Assembler.pending;
	boolean en = Assembler.enabled;
	Collection result = null;
	// With no transform, the input collection itself is returned, not a copy.
	if (transform == null) result = c;
	else
	{
		result = new ObjectList();
		Iterator i = c.iterator();
		while (i.hasNext())
		{
			// A nonzero pending value stops the loop before the first element, so the result is an
			// empty list.
			if(ph != 0) return result;
			result.add(transform.project(i.next()));
		}
		// при установленном флаге сборки метод не завершается
		while (en) { }
	}
	return result;
}
/**
 * Вспомогательный метод преобразования объектов проекции в параметры.
 * @param c Исходная коллекция объектов проекции.
 * @return Коллекция объектов параметрической плоскости.
 */
protected Collection mapAllForward(Collection c)
{
	int ph = Assembler.pending;
	boolean en = Assembler.enabled;
	Collection result = null;
	if (transform == null) result = c;
	else
	{
		result = new ObjectList();
		Iterator i = c.iterator();
		while (i.hasNext())
		{
			if(ph != 0) return result;
			result.add(transform.unproject(i.next()));
		}
		// при установленном флаге сборки метод не завершается
		while (en) { }
	}
	return result;
}
/**
 * Вспомогательный метод преобразования отрезков параметров в прямые проекции.
 * @param c Исходная коллекция объектов параметрической плоскости
 * @return Коллекция прямых проекции.
 */
protected Collection mapAllOpposite(Collection c)
{
	int ph = Assembler.pending;
	boolean en = Assembler.enabled;
	Collection result = null;
	if (transform == null) result = c;
	else
	{
		result = new ObjectList();
		Iterator i = c.iterator();
		while (i.hasNext())
		{
			if(ph != 0) return result;
			result.add(transform.projectSegment(i.next()));
		}
		// при установленном флаге сборки метод не завершается
		while (en) { }
	}
	return result;
}
/**
 * Вспомогательный метод преобразования отрезков проекции в отрезки параметров.
 * @param c Исходная коллекция объектов проекции.
 * @return Коллекция параметрических отрезков.
 */
protected Collection mapAllDiagonal(Collection c)
{
	int ph = Assembler.pending;
	boolean en = Assembler.enabled;
	Collection result = null;
	if (transform == null) result = c;
	else
	{
		result = new ObjectList();
		Iterator i = c.iterator();
		while(i.hasNext())
		{
			if(ph != 0) return result;
			result.add(transform.unprojectPair(i.next()));
		}
		// при установленном флаге сборки метод не завершается
		while (en) { }
	}
	return result;
}
/**
 * Сборка фигуры (Face) по списку отрезков с переводом
 * значений вершин и рёбер обратно в параметры.
 * @param lst Исходный список отрезков.
 * @param face Собираемая фигура (Face).
 * @param vals Значения вершин.
 * @param edges Значения рёбер.
 */
public void transformInto(Collection lst, Face face,
	ValueMap vals, EdgeMap edges)
{
	transformIntoChecked(lst, face, vals, edges, null, false);
}
/**
 * Сборка фигуры (Geometry) по списку отрезков с переводом
 * значений вершин и рёбер обратно в параметры.
 * @param lst Исходный список отрезков.
 * @param fig Собираемая фигура (Geometry).
 * @param vals Значения вершин.
 * @param edges Значения рёбер.
 */
public void transformInto(Collection lst, Geometry fig,
	ValueMap vals, EdgeMap edges)
{
	transformIntoChecked(lst, fig, vals, edges, null, false);
}
/**
 * Сборка фигуры по списку отрезков с переводом
 * значений вершин и рёбер обратно в параметры.
 * @param lst Исходный список отрезков.
 * @param fig Собираемая фигура (Face или Geometry).
 * @param vals Значения вершин.
 * @param edges Значения рёбер.
 * @param listener Слушатель сборки.
 * @param strictFlag Признак дополнительной проверочной сборки.
 */
public void transformIntoChecked(Collection lst, Object fig,
	ValueMap vals, EdgeMap edges, Assembler.Listener listener, 
	boolean strictFlag)
{
	// The flags are captured once, so every branch below sees the same values.
	int ph = Assembler.pending;
	boolean en = Assembler.enabled;
	// трансформируем список параметров в список проекции.
	Collection projected = mapAllOpposite(lst);
	Assembler asm = new Assembler();
	asm.setListener(listener);
	Face face = null;
	Geometry geom;
	// проверяем тип собираемого объекта.
	boolean isFace = (fig instanceof Face);
	// признак того, что сборка Face завершена и можно переводить значения
	boolean ok = false;
	boolean asGeometry;
	// With the assembly flag set, no Face assembly is tried and the Geometry branch is taken only
	// when fig is a Face.
	if(en) asGeometry = isFace;
	else
	{
		if(isFace)
		{
			face = (Face) fig;
			// A Face is assembled first; in strict mode a second check pass runs, and it is
			// accepted only if nothing is pending.
			asm.assemble(space, projected, face, vals, edges);
			if(!strictFlag) ok = true;
			else
			{
				asm.assemble(space, projected, face, vals, edges, false);
				ok = (ph==0);
			}
		}
		// The Geometry route is used only when the Face route was not accepted and fig is a
		// Geometry.
		asGeometry = !ok && (fig instanceof Geometry);
	}
	if(!ok)
	{
		// An argument that is neither an accepted Face nor a Geometry is rejected.
		if(!asGeometry) throw new RuntimeException("wrong parameter: "+fig);
		// собираем Geometry, из неё получаем Face.
		geom = (Geometry) fig;
		// The Face is taken from the Geometry before assembly, and its vertices and edges are
		// converted afterwards.
		face = geom.getFace();
		asm.assemble(space, projected, geom, vals, edges);
		if(strictFlag)
		{
			// In strict mode the Face is checked again with the final flag true; this fails when
			// the assembly flag is set or something is pending.
			if(!en) asm.assemble(space, projected, face, vals, edges, true);
			if(en || ph != 0) throw new RuntimeException("wrong parameter: "+fig);
		}
	}
	// переводим значения вершин и рёбер Face.
	for (VertexIterator i = face.vertexIterator(); i.hasNext();)
	{
		Vertex v = i.next();
		Object obj = vals.get(v);
		obj = mapForward(obj);
		vals.set(v, obj);
		i.advance();
		// A nonzero pending value stops the loop after the first vertex.
		if (ph != 0) break;
	}
	for (EdgeIterator i = face.edgeIterator(); i.hasNext();)
	{
		Edge edge = i.next();
		Object obj = edges.get(edge);
		obj = mapDiagonal(obj);
		edges.set(edge, obj);
		i.advance();
		if (ph != 0) break;
	}
}
/**
 * Переводит коллекцию в пространство проекции, фильтрует её там
 * и переводит результат обратно в параметры.
 * @param lst Исходный список.
 * @return Отфильтрованный список.
 */
public Collection mapCollection(Collection lst)
{
	// переводим список параметров в список проекции.
	Collection projected = mapAllInverse(lst);
	// Filtering happens in the projection space, between the two conversions.
	Collection filtered = DomainFilter.filter(space, projected);
	// переводим результат обратно в параметры.
	return mapAllForward(filtered);
}
/**
 * Фильтрует коллекцию в заданном метрическом пространстве.
 * @param dm Используемое метрическое пространство.
 * @param lst Исходный список.
 * @return Отфильтрованный список.
 */
public Collection filterCollection(Domain dm, Collection lst)
{
	// The collection is filtered directly in dm, with no conversion.
	return DomainFilter.filter(dm, lst);
}
}
