package com.sl.util;

import java.util.Comparator;

/**
 * Compares two Double, Integer or BigInteger values for sorting in a {@link java.util.Map Map}.
 * 
 */
public class HeterogeneousNumberComparator implements Comparator<Number>
{
  /**
   * Stateless, so one shared instance serves every caller.
   */
  private static final Comparator<Number> instance = new HeterogeneousNumberComparator();

  /**
   * Uses this form to preserve singularity.
   * 
   * @see #getInstance()
   */
  private HeterogeneousNumberComparator()
  {
  // empty
  }

  @Override
  public int compare(Number o1, Number o2)
  {
    // Only the sign of the difference is kept, so the result is always -1, 0 or 1; e.g. 3 vs 2.5
    // gives 1.
    return (int) Math.round(Math.signum(o1.doubleValue() - o2.doubleValue()));
  }

  /**
   * @return the only instance
   */
  public static final Comparator<Number> getInstance()
  {
    return instance;
  }
}
