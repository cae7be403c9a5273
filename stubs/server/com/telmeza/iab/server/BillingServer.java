package com.telmeza.iab.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the qiip billing server that com.telmeza.iab (IABLib) talks to. It answers the
 * library's XML calls /ifwk/PR* (and /ifwk/PD* for dev mode the same way) as ResponseParser reads
 * them, and serves the login and purchase pages that IABActivity opens, whose script calls the
 * "qiip" bridge (PlugInBridge). Nothing is bought unless a test marks a product id with
 * markBought. It listens on 127.0.0.1 at a free port; point the library at url() through the
 * "iab" store values DOMAIN_USER and DOMAIN_DEV.
 */
public class BillingServer {
	private static final String[] MODES = { "PR", "PD" };
	private static final String[] CALLS = { "SearchPlugInMsgs", "AuthOneItem", "AuthItems",
			"CancelPayMonthly", "AuthLogin", "PurchaseItem" };

	private final HttpServer server;
	/** bought product id -> date of purchase, yyyyMMddHHmmss */
	private final Map<String, String> bought = new ConcurrentHashMap<String, String>();
	private int orders = 0;

	/** Binds 127.0.0.1 at a free port; start() begins answering. */
	public BillingServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		for (String mode : MODES) {
			for (final String call : CALLS) {
				server.createContext("/ifwk/" + mode + call, new HttpHandler() {
					public void handle(HttpExchange exchange) throws IOException {
						String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
						if (call.equals("AuthLogin") || call.equals("PurchaseItem")) {
							reply(exchange, "text/html", page(call, field(body, "(?:^|&)pid=([^&]*)")));
						} else {
							reply(exchange, "application/xml", xml(call, field(body, "<pid>([^<]*)</pid>")));
						}
					}
				});
			}
		}
	}

	/** For tests only: from now on this product id is bought. */
	public void markBought(String productId) {
		bought.put(productId, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
	}

	public void start() {
		server.start();
	}

	/** Stops answering and frees the port. */
	public void stop() {
		server.stop(0);
	}

	/** http://127.0.0.1:port, the value for DOMAIN_USER and DOMAIN_DEV. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private String xml(String call, String pid) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response>\n");
		if (call.equals("SearchPlugInMsgs")) {
			// the messages the library shows after this reply; plugin_auth N: no newer library
			sb.append(status(0, 0)).append("<plugin_auth>N</plugin_auth>\n");
			sb.append(msg("TITLE_DIALOG_PURCHASE_COMPLETE", "Purchase"));
			sb.append(msg("MSG_PURCHASE_SUCCESS", "The purchase is complete."));
			sb.append(msg("MSG_PURCHASE_FAILURE", "The purchase failed."));
			sb.append(msg("TITLE_DIALOG_CANCEL_PURCHASE", "Cancel purchase"));
			sb.append(msg("MSG_CANCEL_PURCHASE", "Do you want to cancel the purchase?"));
		} else if (call.equals("AuthItems")) {
			sb.append(status(0, 0)).append("<tot>").append(bought.size()).append("</tot>\n");
			for (Map.Entry<String, String> item : bought.entrySet()) {
				// pi: pid at index 0, use term at 3, purchase date at 5
				sb.append("<product><pn>").append(item.getKey()).append("</pn><pi>").append(item.getKey())
						.append(";;;0;;").append(item.getValue()).append("</pi></product>\n");
			}
		} else if (!bought.containsKey(pid)) {
			sb.append(status(1, 4)).append("<msg>Not purchased.</msg>\n");
		} else if (call.equals("AuthOneItem")) {
			// use_term 0: no term; end_date: the purchase date, which the app compares with today
			sb.append(status(0, 0)).append("<product><pid>").append(pid).append("</pid><product_name>")
					.append(pid).append("</product_name><use_term>0</use_term><end_date>")
					.append(bought.get(pid)).append("</end_date></product>\n");
		} else {
			// CancelPayMonthly: the bought product stays valid
			sb.append(status(0, 0)).append("<pid>").append(pid)
					.append("</pid><paymethod>phone</paymethod><reason_code>0</reason_code>\n");
		}
		return sb.append("</response>\n").toString();
	}

	private static String status(int resultCode, int status) {
		return "<result_code>" + resultCode + "</result_code><status>" + status + "</status>\n";
	}

	private static String msg(String key, String text) {
		return "<plugin_msg>" + key + ";" + text + "</plugin_msg>\n";
	}

	private String page(String call, String pid) {
		String script;
		if (call.equals("AuthLogin")) {
			script = "function ok(){qiip.completeLogin('resultCode=0&statusCode=0&msg=OK&userId='"
					+ "+document.getElementById('id').value);qiip.closeWebView();}";
			return html(script, "<input id='id' value='user'> <button onclick='ok()'>Log in</button>"
					+ " <button onclick='qiip.cancelLogin()'>Cancel</button>");
		}
		if (bought.containsKey(pid)) {
			script = "function pay(){qiip.endPayment('ResultCode=0&StatusCode=0&RsltCd=0&RsnCd=0&OrderId=order"
					+ (++orders) + "&IsYSCI=N');qiip.endConfirm('RsltCd=0');}";
		} else {
			// refused: resultCode 1 with the library's server-error code, not "not purchased" (4)
			script = "function pay(){qiip.endPayment('ResultCode=1&StatusCode=7001&RsltCd=1&IsYSCI=N');"
					+ "qiip.endConfirm('RsltCd=1');}";
		}
		return html(script, "Product " + pid + " <button onclick='pay()'>Pay</button>");
	}

	private static String html(String script, String body) {
		return "<html><head><script>" + script + "</script></head><body>" + body + "</body></html>\n";
	}

	private static String field(String body, String regex) {
		Matcher m = Pattern.compile(regex).matcher(body);
		return m.find() ? m.group(1) : "";
	}

	private static void reply(HttpExchange exchange, String type, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
