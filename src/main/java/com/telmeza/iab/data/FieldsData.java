/*
 * Plain record of four strings: label, key, value and extra.
 */
package com.telmeza.iab.data;

public final class FieldsData {

    public String label;
    public String key;
    public String value;
    public String extra;
    
}
