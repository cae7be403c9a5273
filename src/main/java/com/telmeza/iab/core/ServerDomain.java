package com.telmeza.iab.core;

import android.content.Context;

public final class ServerDomain
{
  public static String getDomain(Context context, boolean isDev)
  {
    String value = "";

    if (isDev) {
      value = ResourceUtil.getValue(context, "iab", "DOMAIN_DEV");
    } else {
      value = ResourceUtil.getValue(context, "iab", "DOMAIN_USER");
    }

    return value;
  }
}
