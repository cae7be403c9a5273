/*
 * Plain pair of a numeric code and its message text.
 */
package com.telmeza.iab.data;

public final class CodeData {

    public int code;
    public String message;
    
}
