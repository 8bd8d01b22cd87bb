package com.sl.util;

/**
 * HTTP provides several groups of status codes, defined by the first octet of a status code.
 * 
 * They are: <lu>
 * <li>1xx Informational 
 * <li> 2xx Successful 
 * <li> 3xx Redirection 
 * <li> 4xx Client Error 
 * <li> 5xx Server Error</lu>.
 * 
 * As these group exclusively define the first (most significant) digit of a 3-digit status code, they
 * are ordered to begin with the "Informational" group (represented as "1" in "1xx"). Thus, to access a HTTP group from a status code, simply replace each of the minor two digits with a
 * zero, divide by 100 (integer math), and decrement by one (thus using the order of groups), e.g.:
 * values()[statusCode / 100 - 1]
 * 
 */
public enum HttpStatusCodeGroup
{
  /**
   * Order is load-bearing: the ordinal equals the first digit minus one, so 404 / 100 - 1 = 3
   * selects CLIENT_ERROR. Reordering or inserting constants changes every mapping.
   */
  INFORMATIONAL, SUCCESSFUL, REDIRECTION, CLIENT_ERROR, SERVER_ERROR
}
