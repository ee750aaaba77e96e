package app.geometry;

/**
 * Класс SimpleRingLocator - наследник RingLocator, по умолчанию
 * использующий AdaptivePredicates.
 */
public class SimpleRingLocator extends RingLocator
{
public static int instanceCount;
/**
 * Конструктор с параметром.
 * @param polygon Полигон.
 */
public SimpleRingLocator(Object[] polygon)
{
	// Defaults to not closed, so the contour is normalized to orientation 0.
	super(polygon, false, AdaptivePredicates.getInstance());
}
/**
 * Конструктор с параметрами.
 * @param polygon Полигон.
 * @param isClosed Признак сохранения ориентации (см. RingLocator).
 */
public SimpleRingLocator(Object[] polygon, boolean isClosed)
{
	// Uses the shared AdaptivePredicates instance.
	super(polygon, isClosed, AdaptivePredicates.getInstance());
}
/**
 * Конструктор с заданными предикатами.
 * @param polygon Полигон.
 * @param isClosed Признак сохранения ориентации (см. RingLocator).
 * @param predicates Геометрические предикаты.
 */
public SimpleRingLocator(Object[] polygon, boolean isClosed, Predicates predicates)
{ 
	super(polygon, isClosed, predicates);
}
}
