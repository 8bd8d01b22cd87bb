/*
 * Unit tests that fix the behaviour of the static Utils helpers by calling each with literal input
 * and asserting exact results, so the expected values serve as worked examples of status groups,
 * ranges and patterns, reversed comparison, sort specs, null-safe equality, map and collection
 * helpers, enum names, properties and the page size.
 */
package com.sl.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sl.util.data.ColumnSortItem;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class UtilsTest
{
  @Test
  void mapsStatusCodesToGroupsAndTellsSuccess()
  {
    assertEquals(HttpStatusCodeGroup.INFORMATIONAL, Utils.getStatusCodeGroup(100));
    assertEquals(HttpStatusCodeGroup.SUCCESSFUL, Utils.getStatusCodeGroup(204));
    assertEquals(HttpStatusCodeGroup.REDIRECTION, Utils.getStatusCodeGroup(302));
    assertEquals(HttpStatusCodeGroup.CLIENT_ERROR, Utils.getStatusCodeGroup(404));
    assertEquals(HttpStatusCodeGroup.SERVER_ERROR, Utils.getStatusCodeGroup(599));
    assertTrue(Utils.isSuccessful(200));
    assertFalse(Utils.isSuccessful(301));
  }

  @Test
  void statusCodesOutsideTheGroupsThrow()
  {
    // Codes below 100 or above 599 have no group; the lookup fails with
    // ArrayIndexOutOfBoundsException instead of returning a value, so callers must keep codes in
    // range.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utils.getStatusCodeGroup(99));
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> Utils.getStatusCodeGroup(600));
  }

  @Test
  void findsAndSplitsRanges()
  {
    assertTrue(Utils.includesRange("1..5"));
    assertFalse(Utils.includesRange("1.5"));
    assertArrayEquals(new String[] { "1", "5" }, Utils.splitRange("1..5"));
    // A missing upper bound gives a one-element array, but a missing lower bound keeps an empty
    // first element, so callers must check both length and emptiness.
    assertArrayEquals(new String[] { "5" }, Utils.splitRange("5.."));
    assertArrayEquals(new String[] { "", "5" }, Utils.splitRange("..5"));
  }

  @Test
  void patternsAcceptTheirExamples()
  {
    assertTrue(Utils.FLOAT_PATTERN.matcher("-.5").matches());
    assertTrue(Utils.FLOAT_PATTERN.matcher("3.25").matches());
    assertTrue(Utils.FLOAT_RANGE_PATTERN.matcher("1..5").matches());
    assertTrue(Utils.FLOAT_RANGE_PATTERN.matcher("1..").matches());
    assertTrue(Utils.LABELED_RANGES_PATTERN.matcher("0..10=low,10..=high").matches());
  }

  @Test
  void patternsRejectMalformedInput()
  {
    // A fraction needs digits after the point and exponents are refused, though the integer part
    // may be left out, as "-.5" showed.
    assertFalse(Utils.FLOAT_PATTERN.matcher("3.").matches());
    assertFalse(Utils.FLOAT_PATTERN.matcher("1e5").matches());
    // A range may omit its upper bound but not its lower one, unlike splitRange.
    assertFalse(Utils.FLOAT_RANGE_PATTERN.matcher("..5").matches());
    // Labels must be non-empty and commas take no surrounding spaces.
    assertFalse(Utils.LABELED_RANGES_PATTERN.matcher("0..10=").matches());
    assertFalse(Utils.LABELED_RANGES_PATTERN.matcher("0..10=low, 10..=high").matches());
  }

  @Test
  void comparesStringsDoublesAndDatesInReversedOrder()
  {
    // Order is reversed against natural ordering: "a" before "b" gives a positive result, and 2.0
    // against 5.0 gives exactly 1.
    assertTrue(Utils.compareObjects("a", "b") > 0);
    assertEquals(1, Utils.compareObjects(2.0, 5.0));
    assertTrue(Utils.compareObjects(new Date(1000L), new Date(2000L)) > 0);
  }

  @Test
  void comparesNaNAndNullLastAndOtherTypesAsEqual()
  {
    // NaN and null both sort last, after any number, and two NaN values compare equal.
    assertEquals(1, Utils.compareObjects(Double.NaN, 1.0));
    assertEquals(-1, Utils.compareObjects(1.0, Double.NaN));
    assertEquals(0, Utils.compareObjects(Double.NaN, Double.NaN));
    assertEquals(-1, Utils.compareObjects(1.0, null));
    // Integers count as equal here, and mixing String with Double throws, so both arguments must
    // share a type.
    assertEquals(0, Utils.compareObjects(1, 2));
    assertThrows(ClassCastException.class, () -> Utils.compareObjects("a", 1.0));
  }

  @Test
  void parsesSortSpec()
  {
    // Column numbers from 1 up are reduced by one, so "2a" becomes index 1 with order 0, and "l"
    // picks the last of 5 columns, index 4, taking order 1 since no letter is given.
    assertEquals(Arrays.asList("1,0", "4,1"), describe(Utils.getSortOrder("2a,l", 5)));
  }

  /**
   * A bare "3" gives index 2 with order 1, and results follow the order of the spec items.
   */
  @Test
  void sortSpecRules()
  {
    // "ald": 'd' wins over 'a' and 'l' picks the last column; "0a" gives column 0; "x" is skipped.
    assertEquals(Arrays.asList("3,1", "0,0", "2,1"), describe(Utils.getSortOrder("ald,0a,x,3", 4)));
  }

  @Test
  void equalsIsNullSafe()
  {
    assertTrue(Utils.equals(null, null));
    assertFalse(Utils.equals(null, "a"));
    assertFalse(Utils.equals("a", null));
    // A distinct String with equal content counts as equal, so content decides, not identity.
    assertTrue(Utils.equals("a", new String("a")));
    assertFalse(Utils.equals("a", "b"));
  }

  @Test
  void isNotEmptyOnlyForFilledCollections()
  {
    assertFalse(Utils.isNotEmpty(null));
    assertFalse(Utils.isNotEmpty(Collections.emptyList()));
    assertTrue(Utils.isNotEmpty(Collections.singleton(1)));
  }

  @Test
  void invertsMapIntoTheGivenMap()
  {
    Map<String, Integer> source = new LinkedHashMap<String, Integer>();
    source.put("a", 1);
    source.put("b", 2);
    Map<Integer, String> dest = new HashMap<Integer, String>();
    assertSame(dest, Utils.invertMap(source, dest));
    assertEquals("a", dest.get(1));
    assertEquals("b", dest.get(2));
  }

  @Test
  void invertMapKeepsLastDuplicateAndExistingEntries()
  {
    Map<String, Integer> source = new LinkedHashMap<String, Integer>();
    source.put("a", 1);
    source.put("b", 1);
    Map<Integer, String> dest = new HashMap<Integer, String>();
    dest.put(9, "z");
    Utils.invertMap(source, dest);
    // Both keys map to 1, so the later LinkedHashMap entry wins; entry 9 stays because the
    // destination is not cleared first.
    assertEquals("b", dest.get(1));
    assertEquals("z", dest.get(9));
    assertEquals(2, dest.size());
  }

  @Test
  void enumNamesAreLowercasedAndSorted()
  {
    EnumSet<HttpStatusCodeGroup> set = EnumSet.of(HttpStatusCodeGroup.SERVER_ERROR, HttpStatusCodeGroup.CLIENT_ERROR, HttpStatusCodeGroup.INFORMATIONAL);
    // Names come back lowercased and alphabetical, whatever order the set holds.
    assertEquals(Arrays.asList("client_error", "informational", "server_error"), new ArrayList<String>(Utils.enumToNames(set)));
  }

  @Test
  void propertiesMapHoldsOwnEntriesOnly()
  {
    Properties defaults = new Properties();
    defaults.setProperty("inherited", "x");
    Properties props = new Properties(defaults);
    props.setProperty("a", "1");
    Map<String, String> expected = new HashMap<String, String>();
    expected.put("a", "1");
    // The inherited default is left out, though getProperty on props would find it.
    assertEquals(expected, Utils.convertPropertiesToMap(props));
  }

  @Test
  void defaultPageIsAPortraitPage()
  {
    Dimension page = Utils.getDefaultPageDimensions();
    assertTrue(page.width > 0);
    assertTrue(page.height > page.width);
  }

  /**
   * Flattens items to "column,order" strings so lists compare with equals and read plainly in
   * failure messages.
   */
  private static List<String> describe(List<ColumnSortItem> items)
  {
    List<String> descriptions = new ArrayList<String>();
    for (ColumnSortItem item : items)
    {
      descriptions.add(item.getColumn() + "," + item.getOrder());
    }
    return descriptions;
  }
}
