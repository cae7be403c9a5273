/*
 * Gives the server domain for the dev or the live environment from the "iab" values of
 * ResourceUtil, plus a table that maps each Environment to a switch index.
 */
package com.telmeza.iab.core;

import android.content.Context;

import com.telmeza.iab.types.Environment;

public final class ServerDomain
{
  /**
   * The array is indexed by ordinal and filled once in the static block: REAL 1, STAGING 2, DEV 3,
   * with 0 for any constant not listed.
   */
  private static final int[] environmentSwitchMap = new int[Environment.values().length];

  static
  {
    environmentSwitchMap[Environment.REAL.ordinal()] = 1;
    environmentSwitchMap[Environment.STAGING.ordinal()] = 2;
    environmentSwitchMap[Environment.DEV.ordinal()] = 3;
  }

  // switch index of each Environment, by ordinal
  public static int[] getEnvironmentSwitchMap()
  {
    // Every caller gets this same array, so a change made through it is seen everywhere.
    return environmentSwitchMap;
  }

  public static String getDomain(Context context, boolean isDev)
  {
    String value = "";

    // Only two stored keys are read here: DOMAIN_DEV when isDev is set, and DOMAIN_USER otherwise.
    if (isDev) {
      value = ResourceUtil.getValue(context, "iab", "DOMAIN_DEV");
    } else {
      value = ResourceUtil.getValue(context, "iab", "DOMAIN_USER");
    }

    return value;
  }
}
