/*
 * Feeds hand-written XML strings to ResponseParser's static parse methods and checks the fields of
 * the MapData, ItemListData and FieldsData they return.
 */
package com.telmeza.iab.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telmeza.iab.data.FieldsData;
import com.telmeza.iab.data.ItemListData;
import com.telmeza.iab.data.MapData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** How the library reads the billing server's XML replies. */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {
	@Test
	public void repliesAreReadByTheirRules() {
		// result_code is the status and status the error code; a message needs exactly "key;value"
		MapData msgs = ResponseParser.parseAuthResponse("<response><result_code>1</result_code><status>7</status>"
				+ "<plugin_auth>Y</plugin_auth><plugin_msg>A;one</plugin_msg><plugin_msg>B;2;3</plugin_msg>"
				+ "<plugin_msg>C;</plugin_msg></response>");
		assertEquals(1, msgs.status);
		assertEquals(7, msgs.errorCode);
		assertTrue(msgs.enabled);
		// Only A is kept: B;2;3 has three parts, and C; has an empty value.
		assertEquals(Collections.singletonMap("A", "one"), msgs.params);

		// pi keeps its fields 0, 3 and 5; each product starts empty
		ItemListData list = ResponseParser.parseProductList("<response><result_code>0</result_code><tot>2</tot>"
				+ "<product><pn>Step</pn><pi>P1;b;c;30;e;20120601</pi></product><product><pi>P2</pi></product></response>");
		FieldsData first = list.items.get(0);
		FieldsData second = list.items.get(1);
		// pn fills value, and pi's fields 0, 3 and 5 fill key, label and extra. So the first
		// product gives P1, Step, 30 and 20120601.
		assertEquals("P1 Step 30 20120601", first.key + " " + first.value + " " + first.label + " " + first.extra);
		// A product with only a one-field pi and no pn leaves the other fields null; nothing
		// carries over from the first product.
		assertEquals("P2 null null null", second.key + " " + second.value + " " + second.label + " " + second.extra);

		// an unreadable reply gives null, which the tasks report as a server error
		assertNull(ResponseParser.parseProductDetail("<response><result_code>OK</result_code></response>"));
	}
}
