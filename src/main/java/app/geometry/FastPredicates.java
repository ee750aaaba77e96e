/*
 * Builds points from doubles as DoubleScalar pairs through fromScalars. Orientation uses the
 * floating point filter also found in AdaptivePredicates, reading sides A, B, C of each Triangle
 * directly as x, y, w. An undecided result whose bound is at least 1 falls back to incircle, with
 * orientCount undone so that only incircleCount records that test.
 */
package app.geometry;

public class FastPredicates extends PredicateBase
{
  public static boolean enabled = false;

  public Object fromDoubles( double x, double y )
  {
    return fromScalars( new DoubleScalar( x ), new DoubleScalar( y ) );
  }

  public int orientation( Object a, Object b, Object c )
  {
    if ( fastMode )
      return useAdaptive ? 1 : 0;

    if ( useAdaptive )
    {
      Triangle t1 = (Triangle) a;
      Triangle t2 = (Triangle) b;
      Triangle t3 = (Triangle) c;

      orientCount++;

      double ax = t1.getSideA();
      double ay = t1.getSideB();
      double aw = t1.getSideC();

      double bx = t2.getSideA();
      double by = t2.getSideB();
      double bw = t2.getSideC();

      double cx = t3.getSideA();
      double cy = t3.getSideB();
      double cw = t3.getSideC();

      double t1i = ( ay * bw );
      double t2i = ( by * aw );

      double t3i = ( ax * cw );
      double t4i = ( cx * aw );

      double t5i = ( ax * bw );
      double t6i = ( bx * aw );

      double t7i = ( ay * cw );
      double t8i = ( cy * aw );
      double det = ( t5i - t6i ) * ( t7i - t8i ) - ( t1i - t2i ) * ( t3i - t4i );

// If not an exact zero, then see if it is an approximate zero.
      double absSum1 = ( Math.abs( t1i ) + Math.abs( t2i ) )
        * ( Math.abs( t3i ) + Math.abs( t4i ) );
      double absSum2 = ( Math.abs( t5i ) + Math.abs( t6i ) )
        * ( Math.abs( t7i ) + Math.abs( t8i ) );

      // E.g. if absSum1 and absSum2 are each 4, the bound is 320 epsilon, about 7.1e-14.
      double bound = 40.0 * ( absSum1 + absSum2 ) * epsilon;

      if ( det > bound )
        return 1;
      else if ( det < -bound )
        return -1;
      else if ( bound < 1.0 )
        return 0;

      orientCount--;
    }

    return incircle( a, b, c );
  }

}

// End of File
