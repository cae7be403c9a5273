/*
 * Tells the HTTP client to keep idle connections for a fixed 60 milliseconds, the unit this
 * interface uses, whatever the server's response says.
 */
package com.telmeza.iab.core;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class FixedKeepAliveStrategy
  implements ConnectionKeepAliveStrategy
{
  public final long getKeepAliveDuration(HttpResponse response, HttpContext context)
  {
    return 60L;
  }
}
