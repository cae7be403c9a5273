/*
 * Status-bearing settings entry; title and summary default empty, visible defaults true.
 */
package com.telmeza.iab.data;

public final class SettingsData extends BaseData {
    
    public String title = "";
    public String summary = "";
    public String url;
    public boolean visible = true;
    
}
