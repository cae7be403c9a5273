package com.telmeza.iab.core;

import android.content.Context;

import com.telmeza.iab.types.Environment;

public final class ServerDomain
{
  private static final int[] modeIndexMap = new int[Environment.values().length];

  static
  {
    modeIndexMap[Environment.REAL.ordinal()] = 1;
    modeIndexMap[Environment.STAGING.ordinal()] = 2;
    modeIndexMap[Environment.DEV.ordinal()] = 3;
  }

  // switch index of each Environment, by ordinal
  public static int[] getModeIndexMap()
  {
    return modeIndexMap;
  }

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
