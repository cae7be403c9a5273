/*
 * Status-bearing result with a null-default title and an empty-default description.
 */
package com.telmeza.iab.data;

public final class TitledData extends BaseData {
    
    public String title = null;
    public String description = "";
    
}
