package com.zalretix.speaking.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ping server the KT screens ask before buying and opening links
 * (http://ping-server.example/ping.php and http://speaking.example/ping.php): it answers
 * /ping.php with "1" ("up"), or with the answer a test gives. It listens on 127.0.0.1, where runs
 * and tests map those host names (-Djdk.net.hosts.file); the screens ask port 80.
 */
public class PingServer {
	private final HttpServer server;

	/** Binds 127.0.0.1:port; start() begins answering "1". */
	public PingServer(int port) throws IOException {
		this(port, "1");
	}

	/** For tests: answers /ping.php with answer (anything else than "1" means "down"). */
	public PingServer(int port, final String answer) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/ping.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = answer.getBytes(StandardCharsets.US_ASCII);
				exchange.getResponseHeaders().set("Content-Type", "text/plain");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
	}

	public void start() {
		server.start();
	}

	/** Stops answering and frees the port. */
	public void stop() {
		server.stop(0);
	}
}
