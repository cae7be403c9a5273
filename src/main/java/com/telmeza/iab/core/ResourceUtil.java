/*
 * Reads and writes string values in two named SharedPreferences files, with built-in fallbacks for
 * some message keys. Every read goes through getValue and every write through setValue. The other
 * six public methods only forward to one of these two with the same arguments, so any of the names
 * reaches the same store.
 */
package com.telmeza.iab.core;

import android.content.Context;

import java.util.HashMap;

/**
 * String stores named "iab" (settings) and "strings" (messages), kept in SharedPreferences of the
 * same name. An absent key reads as "", or as its default below in "strings".
 */
public final class ResourceUtil
{
  // messages that can be shown before a SearchPlugInMsgs reply stores the server's own
  private static final HashMap<String, String> defaultStrings = new HashMap<String, String>();

  /**
   * Filled once when the class loads; after that the map is only read, by getValue, and only for
   * the "strings" store.
   */
  static
  {
    defaultStrings.put("MSG_SERVICE_ISNOT_AVAILABLE", "The service is not available.");
    defaultStrings.put("MSG_SERVER_ERROR", "A server error occurred.");
    defaultStrings.put("MSG_USER_CANCEL", "Cancelled by the user.");
    defaultStrings.put("MSG_CRYPTO_ERROR", "The payment information is not valid.");
    defaultStrings.put("BTN_CONFIRM_MSG", "OK");
    defaultStrings.put("BTN_CANCEL_MSG", "Cancel");
  }

  public static String getValue(Context context, String name, String key)
  {
    // The map gives a fallback only for "strings": getValue(ctx, "strings", "BTN_CANCEL_MSG") with
    // nothing stored returns "Cancel", while the same key in "iab" returns "". A stored value
    // always wins over the map.
    String value = "strings".equals(name) ? defaultStrings.get(key) : null;
    return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, value == null ? "" : value);
  }

  public static void setValue(Context context, String name, String key, String value)
  {
    // commit writes synchronously, so a getValue right after this call sees the new value.
    context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).commit();
  }

  public static String getString(Context context, String name, String key)
  {
    return getValue(context, name, key);
  }

  public static void setString(Context context, String name, String key, String value)
  {
    setValue(context, name, key, value);
  }

  public static void putString(Context context, String name, String key, String value)
  {
    setValue(context, name, key, value);
  }

  public static void saveResourceString(Context context, String name, String key, String value)
  {
    setValue(context, name, key, value);
  }

  public static String getResource(Context context, String name, String key)
  {
    return getValue(context, name, key);
  }

  public static String getResourceString(Context context, String name, String key)
  {
    return getValue(context, name, key);
  }
}
