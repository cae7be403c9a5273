/*
 * Status-bearing result holding a list of FieldsData records, initially null.
 */
package com.telmeza.iab.data;

import java.util.List;

public final class ItemListData extends BaseData {

    public List<FieldsData> items = null;
    
}
