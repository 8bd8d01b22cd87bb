package com.sl.util;

/**
 * An {@link Object} which has a size
 */
public interface Sized
{
  /**
   * @return size of this {@link Object}
   */
  int size();
}
