/*
 * Turns server XML response bodies into data objects: auth status with plugin settings, a product
 * list, one product's details, and a payment result. Each method runs the same pull-parser loop,
 * remembering the name of the most recently opened element and routing each non-blank text node by
 * that name into fields of a fresh result object. The result_code and status header values are
 * read the same way in all four methods, msg in all four as well, and service_name text is always
 * skipped. Any exception during parsing, including a non-numeric code, is logged and makes the
 * method return null instead of a partly filled object.
 */
package com.telmeza.iab.core;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import com.telmeza.iab.data.DetailData;
import com.telmeza.iab.data.FieldsData;
import com.telmeza.iab.data.ItemListData;
import com.telmeza.iab.data.MapData;
import com.telmeza.iab.data.TitledData;

public final class ResponseParser
{
    public static MapData parseAuthResponse(String str)
    {
        MapData mapData = new MapData();
        try
        {
            XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
            // With namespace awareness getName returns local names, so prefixed tags still match
            // the plain names compared below.
            parserCreator.setNamespaceAware(true);
            XmlPullParser parser = parserCreator.newPullParser();

            parser.setInput(new StringReader(str));

            int eventType = parser.getEventType();
            // Holds the last START_TAG name; it is not cleared on END_TAG, so non-blank text after
            // a closing tag is credited to that element.
            String tagname = "";

            // Collects plugin_msg pairs; a repeated key keeps the last value seen.
            HashMap<String, String> map = new HashMap<String, String>();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        tagname = parser.getName();

                        break;

                    case XmlPullParser.TEXT:
                        String text = parser.getText().trim();

                        // Whitespace between tags trims to empty and is dropped here, so only real
                        // values reach the routing below.
                        if (text.length() != 0 && !tagname.equalsIgnoreCase("service_name"))
                        {
                            // result_code goes into status and the status element into errorCode,
                            // and a non-numeric value throws so the whole result becomes null;
                            // plugin_auth sets enabled true only for the exact uppercase text Y.
                            if (tagname.equalsIgnoreCase("result_code"))
                                mapData.status = Integer.parseInt(text);
                            else if (tagname.equalsIgnoreCase("status"))
                                mapData.errorCode = Integer.parseInt(text);
                            else if (tagname.equalsIgnoreCase("msg"))
                                mapData.statusMessage = text;
                            else if (tagname.equalsIgnoreCase("plugin_auth"))
                                mapData.enabled = "Y".equals(text) ? true : false;
                            else if (tagname.equalsIgnoreCase("plugin_msg"))
                            {
                                // Only text that splits into exactly two parts becomes an entry:
                                // ab;cd maps ab to cd, while a;b;c or a value with no semicolon is
                                // dropped.
                                String[] temp = text.split(";");
                                if (temp.length == 2)
                                    map.put(temp[0], temp[1]);
                            }
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        // params is attached only at the closing response tag, so a document
                        // without one leaves the collected pairs unused.
                        if (parser.getName().equalsIgnoreCase("response"))
                            mapData.params = map;
                        break;

                }

                // Advances to the next event; malformed XML throws here and ends in the catch
                // block.
                eventType = parser.next();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Null rather than a partial object tells the caller the response could not be read.
            mapData = null;
        }

        return mapData;
    }

    /**
     * Builds one FieldsData per product element and returns them in document order as items,
     * together with the header fields.
     */
    public static ItemListData parseProductList(String str)
    {
        ItemListData listData = new ItemListData();
        try
        {
            XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
            parserCreator.setNamespaceAware(true);
            XmlPullParser parser = parserCreator.newPullParser();

            parser.setInput(new StringReader(str));

            int eventType = parser.getEventType();
            String tagname = "";

            List<FieldsData> list = new ArrayList<FieldsData>();
            // Placeholder so text seen before the first product has an object to write into; it is
            // replaced when the first product tag opens.
            FieldsData fieldsData = new FieldsData();

            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        tagname = parser.getName();

                        // A new object per product keeps values of one product out of the next;
                        // fields a product lacks stay at FieldsData defaults.
                        if (tagname.equalsIgnoreCase("product"))
                            fieldsData = new FieldsData();

                        break;

                    case XmlPullParser.TEXT:
                        String text = parser.getText().trim();
                        if (text.length() != 0 && !tagname.equalsIgnoreCase("service_name"))
                        {
                            if (tagname.equalsIgnoreCase("result_code"))
                                listData.status = Integer.parseInt(text);
                            else if (tagname.equalsIgnoreCase("status"))
                                listData.errorCode = Integer.parseInt(text);
                            else if (tagname.equalsIgnoreCase("msg"))
                                listData.statusMessage = text;
                            else if (!tagname.equalsIgnoreCase("tot"))
                            {
                                // tot has already been excluded above; pn becomes the value and pi
                                // is split for key, label and extra.
                                if (tagname.equalsIgnoreCase("pn"))
                                    fieldsData.value = text;
                                else if (tagname.equalsIgnoreCase("pi"))
                                {
                                    // semicolon-separated fields; only indices 0, 3 and 5 are kept
                                    String[] temp = text.split(";");
                                    // Example: K;a;b;L;c;E gives key K, label L, extra E. Fewer
                                    // parts leave later fields unset, and since split drops
                                    // trailing empty strings, K;;;L;; yields four parts and extra
                                    // is not set.
                                    for (int i = 0; i < temp.length; i++)
                                    {
                                        if (i == 0)
                                            fieldsData.key = temp[0];
                                        else if (i == 1)
                                            continue;
                                        else if (i == 2)
                                            continue;
                                        else if (i == 3)
                                            fieldsData.label = temp[3];
                                        else if (i == 4)
                                            continue;
                                        else if (i == 5)
                                            fieldsData.extra = temp[5];
                                    }
                                }
                            }
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        String name = parser.getName();

                        // A product is added at its closing tag, after all its fields are filled;
                        // items is set only when the response element closes.
                        if (name.equalsIgnoreCase("product"))
                            list.add(fieldsData);
                        else if (name.equalsIgnoreCase("response"))
                            listData.items = list;

                        break;

                }

                eventType = parser.next();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Null signals a parse failure to the caller instead of a partial list.
            listData = null;
        }

        return listData;
    }

    /**
     * Reads a single product's fields into one FieldsData: pid as key, product_name as value,
     * use_term as label and end_date as extra.
     */
    public static DetailData parseProductDetail(String str)
    {
        DetailData detailData = new DetailData();
        try
        {
            XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
            parserCreator.setNamespaceAware(true);
            XmlPullParser parser = parserCreator.newPullParser();

            parser.setInput(new StringReader(str));

            int eventType = parser.getEventType();
            String tagname = "";

            // One object serves the whole document, so if several product elements appear, later
            // values overwrite earlier ones and details holds the merged result.
            FieldsData fieldsData = new FieldsData();

            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        tagname = parser.getName();

                        break;

                    case XmlPullParser.TEXT:
                        String text = parser.getText().trim();
                        // product_kind, use_type and price are matched but not stored, and any
                        // other unlisted tag is dropped as well.
                        if (text.length() != 0 && !tagname.equalsIgnoreCase("service_name"))
                        {
                            if (tagname.equalsIgnoreCase("result_code"))
                                detailData.status = Integer.parseInt(text);
                            else if (tagname.equalsIgnoreCase("status"))
                                detailData.errorCode = Integer.parseInt(text);

                            else if (tagname.equalsIgnoreCase("msg"))
                                detailData.statusMessage = text;

                            else if (tagname.equalsIgnoreCase("pid"))
                                fieldsData.key = text;

                            else if (tagname.equalsIgnoreCase("product_name"))
                                fieldsData.value = text;

                            else if (tagname.equalsIgnoreCase("product_kind"))
                            {
                                // ignored
                            }
                            else if (tagname.equalsIgnoreCase("use_type"))
                            {
                                // ignored
                            }
                            else if (tagname.equalsIgnoreCase("use_term"))
                                fieldsData.label = text;
                            else if (tagname.equalsIgnoreCase("price"))
                            {
                                // ignored
                            }
                            else if (tagname.equalsIgnoreCase("end_date"))
                                fieldsData.extra = text;
                        }

                        break;

                    case XmlPullParser.END_TAG:
                        // details is set only when a product element closes, so a response with no
                        // product leaves it as DetailData was constructed.
                        if (parser.getName().equalsIgnoreCase("product"))
                            detailData.details = fieldsData;

                        break;

                }

                eventType = parser.next();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Null tells the caller the detail response could not be read.
            detailData = null;
        }

        return detailData;
    }

    /**
     * Has no END_TAG handling: each field is written straight into the result as its text is met,
     * so no closing element is needed to complete it.
     */
    public static TitledData parsePaymentResult(String str)
    {
        TitledData titledData = new TitledData();
        try
        {
            XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
            parserCreator.setNamespaceAware(true);
            XmlPullParser parser = parserCreator.newPullParser();

            parser.setInput(new StringReader(str));

            int eventType = parser.getEventType();
            String tagname = "";

            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        tagname = parser.getName();

                        break;

                    case XmlPullParser.TEXT:
                        String text = parser.getText().trim();
                        if (text.length() != 0 && !tagname.equalsIgnoreCase("service_name"))
                        {
                            // reason_code fills description and paymethod fills title, while appid
                            // and pid are matched but discarded.
                            if (tagname.equalsIgnoreCase("result_code"))
                                titledData.status = Integer.parseInt(text);
                            else if (tagname.equalsIgnoreCase("status"))
                                titledData.errorCode = Integer.parseInt(text);
                            else if (tagname.equalsIgnoreCase("reason_code"))
                                titledData.description = text;
                            else if (tagname.equalsIgnoreCase("msg"))
                                titledData.statusMessage = text;
                            else if (tagname.equalsIgnoreCase("appid"))
                            {
                                // ignored
                            }
                            else if (tagname.equalsIgnoreCase("pid"))
                            {
                                // ignored
                            }
                            else if (tagname.equalsIgnoreCase("paymethod"))
                                titledData.title = text;
                        }

                        break;

                }

                eventType = parser.next();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Null signals a payment response that could not be parsed, as in the other methods.
            titledData = null;
        }

        return titledData;
    }
}
