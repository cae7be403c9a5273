/*
 * Reads device and environment facts through Android system services, for use in requests and
 * setup checks. Most methods return a fallback value instead of throwing: null or "" for the phone
 * number, "00000" for the operator, "none" for the network type. The MAC address is cached in the
 * "iab" store of ResourceUtil after its first successful read. The last two methods check the host
 * app's manifest for the permissions in PermissionList and for IABActivity, logging what is
 * missing.
 */
package com.telmeza.iab.core;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.telmeza.iab.types.PermissionList;

import java.lang.reflect.Field;

public final class DeviceInfo {
  /**
   * Returns null if there is no telephony service or a call fails, and "" if the SIM reports no
   * number; for example "+82105551234" becomes "0105551234".
   */
  public static String getPhoneNumber(Context context) {
    try {
      TelephonyManager tm = ((TelephonyManager) context.getSystemService("phone"));

      if (tm == null)
        return null;

      String pn = tm.getLine1Number();

      if (pn == null) {
        return "";
      }

      // replace the +82 country code with the domestic leading 0
      return pn.replaceFirst("\\+[8][2]", "0");
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }


  public static String getSimOperatorCode(Context context) {
    TelephonyManager tm = ((TelephonyManager) context.getSystemService("phone"));

    if ((tm != null)) {
      String code = tm.getSimOperator();
      if ((code != null) && (!"".equals(code))) {
        return code;
      }
    }

    // "00000" stands in whenever there is no telephony service or the operator code is null or
    // empty.
    return "00000";
  }


  public static String getNetworkType(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");

    NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

    NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

    // Wi-Fi is checked first, so a device with both links up reports "WiFi".
    if (wifi != null && wifi.isConnected())
      return "WiFi";
    if (mobile != null && mobile.isConnected()) {
      try {
        Class telephonyClass = Class.forName("android.telephony.TelephonyManager");

        // TelephonyManager.NETWORK_TYPE_LTE is read via reflection
        Field lteField = telephonyClass.getField("NETWORK_TYPE_LTE");

        int netType = ((TelephonyManager) context.getSystemService("phone")).getNetworkType();

        // Get on a static field ignores its argument; if the constant is absent "3G" is returned,
        // while any other failure falls through to "none".
        int lte = ((Integer) lteField.get("NETWORK_TYPE_LTE")).intValue();

        return netType == lte ? "4G" : "3G";
      } catch (NoSuchFieldException e) {
        return "3G";
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return "none";
  }

  public static String getMacAddress(Context context) {
    String adr = null;
    try {
      adr = ResourceUtil.getValue(context, "iab", "MAC_ADDRESS");

      // An empty stored value means nothing is cached yet; a null one takes the else branch and
      // null is returned.
      if ("".equals(adr)) {
        adr = ((WifiManager) context.getSystemService("wifi")).getConnectionInfo().getMacAddress();

        if (adr != null) {
          // Colons are removed and letters raised, for example "0a:1b:2c:3d:4e:5f" becomes
          // "0A1B2C3D4E5F", and only a non-null result is cached.
          adr = adr.replaceAll(":", "");

          adr = adr.toUpperCase();

          ResourceUtil.setValue(context, "iab", "MAC_ADDRESS", adr);
        }

        StringBuilder logMessage = new StringBuilder();

        logMessage.append("[MacAddress] wifi manager : ").append(adr);
      } else {
        StringBuilder logMessage = new StringBuilder();

        logMessage.append("[MacAddress] Preference data : ").append(adr);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return adr;
  }

  public static String getDeviceModel() {
    // Spaces become hyphens, so "Galaxy S4" is returned as "Galaxy-S4".
    return Build.MODEL.replace(" ", "-");
  }

  public static String getOsVersion() {
    String release = Build.VERSION.RELEASE;
    // Keeps at most three characters: "4.4.2" gives "4.4", "10" stays "10", and "12.1" gives
    // "12.".
    return release.substring(0, Math.min(3, release.length()));
  }

  public static String getLanguageCode(Context context) {
    Resources resources = context.getResources();
    Configuration conf = resources.getConfiguration();
    String language = conf.locale.getLanguage();

    return language;
  }

  public static String getDeviceId(Context context) {
    return ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
  }

  public static boolean hasRequiredPermissions(Context context) {
    // check permissions
    boolean result = true;

    // Every permission is checked and each missing one logged, so the loop does not stop at the
    // first failure.
    for (String permissionText : PermissionList.permissions) {
      int permit = context.getPackageManager().checkPermission(permissionText, context.getPackageName());
      if (permit != PackageManager.PERMISSION_GRANTED) {
        Log.e("qiip_IAB_Web_PlugIn", "[qiip IAB] " + permissionText + " permission does not exist in manifest.");
        result = false;
      }
    }

    return result;
  }

  public static boolean isActivityDeclared(Context context) {
    // check activity
    boolean result = false;

    try {
      ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
      for (ActivityInfo info : activities) {
        // Only the fully qualified class name matches, as the manifest entry is resolved to it.
        if ("com.telmeza.iab.IABActivity".equals(info.name)) {
          result = true;

          break;
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    if (!result) {
      Log.e("qiip_IAB_Web_PlugIn", "[qiip IAB] Make Manifest add to the \"com.telmeza.iab.IABActivity\".");
    }

    return result;
  }
}
