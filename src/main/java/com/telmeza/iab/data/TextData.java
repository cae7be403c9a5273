/*
 * Status-bearing result carrying one text value, null until set.
 */
package com.telmeza.iab.data;

public final class TextData extends BaseData {
    
    public String text = null;
    
}
