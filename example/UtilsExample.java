/*
 * Prints sample results: sort items parsed from a spec, the group and success flag of two status
 * codes, and mixed Number keys kept in value order.
 */
package com.sl.util.example;

import com.sl.util.HeterogeneousNumberComparator;
import com.sl.util.Utils;
import com.sl.util.data.ColumnSortItem;

import java.math.BigInteger;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows the library in use, as a caller would: run after the build with
 * {@code java -cp target/classes example/UtilsExample.java}.
 */
public class UtilsExample
{
  /**
   * Calls a few of the library's methods on sample input and prints what comes back.
   * 
   * @param args not used
   */
  public static void main(String[] args)
  {
    for (ColumnSortItem item : Utils.getSortOrder("2a,l", 5))
    {
      System.out.println("sort spec \"2a,l\" over 5 columns: " + item);
    }

    for (int code : new int[] { 200, 404 })
    {
      System.out.println("status " + code + ": " + Utils.getStatusCodeGroup(code) + ", successful=" + Utils.isSuccessful(code));
    }

    // Natural ordering would throw ClassCastException here, since BigInteger and Double cannot
    // compare to each other; this comparator orders them by value, so the values print for 2.5, 3
    // and 10 in turn.
    Map<Number, String> byValue = new TreeMap<Number, String>(HeterogeneousNumberComparator.getInstance());
    byValue.put(new BigInteger("10"), "BigInteger 10");
    byValue.put(2.5, "Double 2.5");
    byValue.put(3, "Integer 3");
    System.out.println("numbers in order: " + byValue.values());
  }
}
