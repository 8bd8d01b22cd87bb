/*
 * Checks that the shared comparator orders Integer, Double and BigInteger keys by numeric value
 * inside a TreeMap and returns results of exactly 1 or -1.
 */
package com.sl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class HeterogeneousNumberComparatorTest
{
  @Test
  void ordersMixedNumberTypesByValueWithResultsOfOneStep()
  {
    Comparator<Number> comparator = HeterogeneousNumberComparator.getInstance();
    TreeMap<Number, String> map = new TreeMap<Number, String>(comparator);
    map.put(new BigInteger("10"), "ten");
    map.put(2.5, "two and a half");
    map.put(3, "three");
    // 3.0 compares equal to the key 3, so TreeMap keeps key 3 and only replaces its value.
    map.put(3.0, "three again");
    assertEquals(Arrays.asList("two and a half", "three again", "ten"), new ArrayList<String>(map.values()));
    assertEquals(1, comparator.compare(new BigInteger("100"), 2.5));
    assertEquals(-1, comparator.compare(2, 100.0));
  }
}
