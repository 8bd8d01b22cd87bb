/*
 * Pairs a column index with a sort order flag, 0 for ascending and 1 for descending; the
 * one-argument constructor keeps descending as the default.
 */
package com.sl.util.data;

public class ColumnSortItem
{

  public static final int SORT_ASCENDING = 0;
  public static final int SORT_DESCENDING = 1;

  /**
   * Package-private, so code in com.sl.util.data can change these after construction.
   */
  int column;
  int order = SORT_DESCENDING;

  public ColumnSortItem(int column, int order)
  {
    this.column = column;
    this.order = order;
  }

  public ColumnSortItem(int column)
  {
    this.column = column;
  }

  public int getColumn()
  {
    return column;
  }

  public int getOrder()
  {
    return order;
  }

  @Override
  public String toString()
  {
    return "column=" + column + ",order=" + order;
  }
}
