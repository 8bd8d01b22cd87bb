package com.sl.util;

import com.sl.util.data.ColumnSortItem;

import java.awt.Dimension;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * A general-purpose Utility class
 */
public class Utils
{
  private static final Logger logger = Logger.getLogger(Utils.class.getName());

  /**
   * Accepts "12", "-.5" and "3.25", but not "3." or exponents.
   */
  public static final Pattern FLOAT_PATTERN = Pattern.compile("(\\-?((\\d+)|(\\d*\\.\\d+)))");

  /**
   * Matches a single number, "1..5", or an open-ended "1.." with no upper bound.
   */
  public static final Pattern FLOAT_RANGE_PATTERN = Pattern.compile("(" + Utils.FLOAT_PATTERN + ")((\\.\\.)(" + Utils.FLOAT_PATTERN + ")?)?");

  private static final String LABELED_RANGE = Utils.FLOAT_RANGE_PATTERN + "\\=\\w+";

  /**
   * Comma-separated with no spaces, e.g. "0..10=low,10..=high".
   */
  public static final Pattern LABELED_RANGES_PATTERN = Pattern.compile(Utils.LABELED_RANGE + "([,]" + Utils.LABELED_RANGE + ")*");

  /**
   * Start up new dashboards displayed in end user desktops style mode.
   */
  public static final String OPT_DASHBOARDS_DESKTOP = "end-user-desktop";

  /**
   * Start up Report Navigator rather than just opening all the reports and showing a Navigator.
   */
  public static final String OPT_REPORT_NAVIGATOR = "report-navigator";

  /**
   * Open the window maximized
   */
  public static final String OPT_OPEN_MAXIMIZED = "open-maximized";

  /** The regular expression used to split a range */
  private static final String RANGE_OPERATOR_REGEX = "\\.\\.";

  /** Matches a range */
  private static final Pattern RANGE_PATTERN = Pattern.compile(Utils.RANGE_OPERATOR_REGEX);

  /**
   * Checks if a String includes a range.
   * 
   * @param input A string that might include a range
   * @return true if input contains a range
   */
  public static boolean includesRange(String input)
  {
    // Uses find, so ".." anywhere in the input counts.
    return Utils.RANGE_PATTERN.matcher(input).find();
  }

  /**
   * Splits a given string into the parts of a range
   * 
   * @param input A string that includes a range
   * @return an array that holds the range end points
   */
  public static String[] splitRange(String input)
  {
    // Trailing empty parts are dropped, so "5.." yields ["5"], while "..5" yields ["", "5"].
    return Utils.RANGE_PATTERN.split(input);
  }

  /**
   * Compares two Object's for sorting in a {@link java.util.Map Map}.
   * 
   * @param first the first Object to compare
   * @param second the second Object to compare to the first Object
   * @return the result of comparing the second to the first (reversed order), or 0 for unsupported types
   */
  public static int compareObjects(Object first, Object second)
  {
    // The type is chosen by first alone and second is cast to it. Mismatched types throw
    // ClassCastException, and a null first returns 0.
    if (first instanceof String)
    {
      return ((String) second).compareTo((String) first);
    }
    else if (first instanceof Double)
    {
      // NaN < - INF < - 0 < +INF, and two NaN values are equal
      if (second == null || ((Double) second).isNaN())
        return second != null && ((Double) first).isNaN() ? 0 : -1;

      // A NaN first value sorts after any non-NaN second.
      if (first == null || ((Double) first).isNaN())
        return 1;

      // Operands are swapped for descending order, e.g. first 2.0 and second 5.0 gives 1, so 5.0
      // comes first.
      return ((Double) second).compareTo((Double) first);
    }
    else if (first instanceof Date)
    {
      return ((Date) second).compareTo((Date) first);
    }

    // ignore sorting
    return 0;
  }

  /**
   * Format is [col[{a|d}]][,...]
   * <lu>
   * <li>a = ascending</li>
   * <li>d = descending</li>
   * <li>l = last column</li>
   * </lu>
   * 
   * @param colStr
   * @param colCount the number of columns (max position)
   * @return sort order
   */
  public static List<ColumnSortItem> getSortOrder(String colStr, int colCount)
  {
    // colStr must not be null. Example: "2a,l" with colCount 5 gives column 1 ascending, then
    // column 4 descending.
    String[] tokens = colStr.split(",");
    List<ColumnSortItem> colList = new ArrayList<ColumnSortItem>();
    for (String token : tokens)
    {
      token = token.toLowerCase();
      int order = ColumnSortItem.SORT_DESCENDING;
      // 'd' is checked first, so only the 'd' is removed from a token holding both letters.
      if (token.indexOf('d') >= 0)
      {
        token = token.replaceAll("d", "");
      }
      else if (token.indexOf('a') >= 0)
      {
        order = ColumnSortItem.SORT_ASCENDING;
        token = token.replaceAll("a", "");
      }

      try
      {
        int colNum;
        // 'l' anywhere selects the last column, and the other characters are ignored.
        if (token.indexOf('l') >= 0)
        {
          colNum = colCount - 1;
        }
        else
        {
          // Positions are 1-based in the string and 0-based in the result.
          colNum = Integer.parseInt(token) - 1;
        }

        // Invalid numbers default to standard sort column
        if (colNum < 0)
        {
          colNum = 0;
        }
        colList.add(new ColumnSortItem(colNum, order));
      }
      catch (Exception e)
      {
        Utils.logger.warning("Invalid column number " + token + " in sort order - skipping");
      }
    }

    return colList;
  }

  /**
   * Determines if two objects are the same
   * 
   * @param obj1
   * @param obj2
   * @return true if the two objects are the same
   */
  public static boolean equals(Object obj1, Object obj2)
  {
    // Also covers both being null.
    if (obj1 == obj2)
    {
      return true;
    }
    else if ((obj1 == null) || (obj2 == null))
    {
      return false;
    }
    return obj1.equals(obj2);
  }

  /**
   * @param coll - a collection
   * @return - true if coll is not null and not empty
   */
  public static boolean isNotEmpty(Collection<?> coll)
  {
    return (coll != null && !coll.isEmpty());
  }

  /**
   * Reverses the key/value pairs. this put each value as a key, and each key as a value.
   * 
   * @param sourceMap The map to invert.
   * @param destMap The output Map, which shall receive the inverted map.
   * @param <K> Key type.
   * @param <V> Value type.
   * @return The inverted Map.
   */
  public static <K, V> Map<K, V> invertMap(Map<V, K> sourceMap, Map<K, V> destMap)
  {
    for (Map.Entry<V, K> entry : sourceMap.entrySet())
    {
      // Duplicate values collapse: the last entry iterated wins. Existing destMap entries are
      // kept.
      destMap.put(entry.getValue(), entry.getKey());
    }
    return destMap;
  }

  /**
   * Converts the given enum into a Set of strings for convenience.
   * 
   * @param e - enum
   * @return enum as set of names
   */
  public static <E extends Enum<E>> Set<String> enumToNames(EnumSet<E> e)
  {
    // Sorted and lowercased, so names differing only in case merge.
    Set<String> names = new TreeSet<String>();
    for (E enumObj : e)
    {
      names.add(enumObj.name().toLowerCase());
    }

    return names;
  }

  /**
   * Converts the give properties into a map to support simple access to the values.
   * 
   * @param props - the properties
   * @return the map mirroring these property values
   */
  public static Map<String, String> convertPropertiesToMap(Properties props)
  {
    Map<String, String> newMap = new HashMap<String, String>(props.size());

    for (Map.Entry<Object, Object> entry : props.entrySet())
    {
      // Entries inherited from default Properties are not included.
      newMap.put((String) entry.getKey(), (String) entry.getValue());
    }

    return newMap;
  }

  /**
   * Derive the group for a status code. The grouping allows various statuses to be treated similarly.
   * 
   * @param statusCode - the HTTP status code
   * @return the group which the code represents
   */
  public static HttpStatusCodeGroup getStatusCodeGroup(int statusCode)
  {
    // Codes below 100 or from 600 up fall outside the array and throw
    // ArrayIndexOutOfBoundsException.
    return HttpStatusCodeGroup.values()[(statusCode / 100) - 1];
  }

  /**
   * Checks if the give status code represents a successful HTTP call
   * 
   * @param statusCode - the status code
   * @return true if the HTTP status was successful
   */
  public static boolean isSuccessful(int statusCode)
  {
    return (getStatusCodeGroup(statusCode) == HttpStatusCodeGroup.SUCCESSFUL);
  }

  /**
   * Return the default page dimensions in points (72 points == 1 inch).
   * 
   * @return the default page dimensions in points (72 points == 1 inch), or a letter-sized page if they can't be determined.
   */
  public static Dimension getDefaultPageDimensions()
  {
    try
    {
      // Any failure falls back to 612 x 792 points (8.5 x 72, 11 x 72).
      final PageFormat defaultPage = PrinterJob.getPrinterJob().defaultPage();
      final long defaultWidth = Math.round(defaultPage.getWidth());
      final long defaultHeight = Math.round(defaultPage.getHeight());

      return new Dimension((int) defaultWidth, (int) defaultHeight);
    }
    catch (final Throwable t)
    {
      Utils.logger.log(Level.WARNING, "Couldn't determine default page dimensions.", t);
    }

    // 8.5 inches by 11 inches
    return new Dimension(612, 792);
  }
}
