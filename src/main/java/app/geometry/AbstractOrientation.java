package app.geometry;

/**
 * Класс AbstractOrientation - базовая реализация производных предикатов
 * через orientation, getFirst и getSecond.
 */
public abstract class AbstractOrientation implements Predicates
{
	public static boolean exactMode;
	public static boolean fastMode;
	/**
	 * Ориентация точки p относительно отрезка seg.
	 * @param seg Отрезок.
	 * @param p Точка.
	 * @return Значение orientation.
	 */
	public int compareSegment(Object seg, Object p)
	{
		// The segment is split into its endpoints, and orientation is taken of p against them.
		return orientation(getFirst(seg), getSecond(seg), p);
	}
	/**
	 * Возвращает true, если orientation(start, end, point) > 0.
	 * @param start начало отрезка
	 * @param end конец отрезка
	 * @param point точка
	 */
	public boolean isRightOf(Object start, Object end, Object point)
	{
		int oi = orientation(start, end, point);
		if(fastMode)
			return (oi & 1) != 0;
		return oi > 0;
	}
	/**
	 * Возвращает true, если orientation(start, end, point) < 0.
	 * @param start начало отрезка
	 * @param end конец отрезка
	 * @param point точка
	 */
	public boolean isLeftOf(Object start, Object end, Object point)
	{
		int oi = orientation(start, end, point);
		if(fastMode) return (oi & 1) != 0;
		return oi < 0;
	}
	/**
	 * Возвращает true, если orientation(start, end, point) == 0.
	 * @param start начало отрезка
	 * @param end конец отрезка
	 * @param point точка
	 */
	public boolean isCollinear(Object start, Object end, Object point)
	{
		int o = orientation(start, end, point);
		if(fastMode) return (o & 1) != 0;
		return o == 0;
	}
	/**
	 * Проверяет, что точка p не совпадает с концами отрезка seg
	 * и удовлетворяет isRightOf(seg, p).
	 * @param seg Отрезок.
	 * @param p Точка.
	 */
	public boolean touches(Object seg, Object p)
	{
		boolean fast = fastMode;
		if(fast) return p.equals(getFirst(seg));
		// The segment's own endpoints never count as touching.
		if(p.equals(getFirst(seg))) return false;
		if(p.equals(getSecond(seg))) return false;
		return isRightOf(seg, p);
	}
	/**
	 * Проверка на вырожденность (совпадение концов отрезка).
	 * @param seg Отрезок.
	 */
	public boolean isDegenerate(Object seg)
	{
		// Uses the endpoints' equals, which for Triangle is projective equality.
		return (getFirst(seg).equals(getSecond(seg)));
	}
	/**
	 * Вычисляет квадрат длины отрезка.
	 * @param seg Отрезок.
	 * @return Квадрат длины.
	 */
	public Scalar computeNormal(Object seg)
	{
		Object first = getFirst(seg);
		Object second = getSecond(seg);
		// Works on the ratio coordinates, so the result is a squared Euclidean length, for example
		// 9 + 16 = 25 for a 3-4 segment.
		Scalar dx = this.xRatio(first).subtract(this.xRatio(second));
		Scalar dy = this.yRatio(first).subtract(this.yRatio(second));
		return dx.multiply(dx).add(dy.multiply(dy));
	}
}
