/*
 * Status-bearing result holding one FieldsData record, null until assigned.
 */
package com.telmeza.iab.data;

public final class DetailData extends BaseData {

    public FieldsData details = null;
}
