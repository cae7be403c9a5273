package com.zalretix.speaking.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the lesson download server: answers /step{k}_new.zip (k = 2..6) with a zip of the
 * level's ten audio files b{k}_{s}_{s+14}, s = 150(k-1)+1+15j, each a short silent WAV. It
 * listens on 127.0.0.1 at the port of the app's download_url string.
 */
public class LessonServer {
	public static final int PORT = 18080;
	private static final Pattern LEVEL_ZIP = Pattern.compile("/step([2-6])_new\\.zip");

	private final HttpServer server;

	public LessonServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Matcher matcher = LEVEL_ZIP.matcher(exchange.getRequestURI().getPath());
				if (!matcher.matches()) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				byte[] body = levelZip(Integer.parseInt(matcher.group(1)));
				exchange.getResponseHeaders().set("Content-Type", "application/zip");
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

	public void stop() {
		server.stop(0);
	}

	/** The names of level k's ten files, as the screens look for them. */
	public static String[] fileNames(int level) {
		String[] names = new String[10];
		for (int j = 0; j < 10; j++) {
			int first = 150 * (level - 1) + 1 + 15 * j;
			names[j] = "b" + level + "_" + first + "_" + (first + 14);
		}
		return names;
	}

	static byte[] levelZip(int level) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (String name : fileNames(level)) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(silentWav());
			zip.closeEntry();
		}
		zip.close();
		return bytes.toByteArray();
	}

	/** 0.1 s of 8 kHz, 8-bit mono silence. */
	static byte[] silentWav() {
		int samples = 800;
		ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes());
		wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
		wav.put("data".getBytes()).putInt(samples);
		for (int i = 0; i < samples; i++) {
			wav.put((byte) 0x80);
		}
		return wav.array();
	}
}
