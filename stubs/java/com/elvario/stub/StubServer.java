package com.elvario.stub;

import android.util.Log;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the game service and the MSDK control server (and any host the code names): an HTTP
 * server on this machine, reached as the HTTP proxy, that answers each path with the file of that
 * path under its folder (404 when there is none) and logs each request.
 */
public class StubServer implements HttpHandler {
	private static HttpServer server;
	private final File folder;

	private StubServer(File folder) {
		this.folder = folder;
	}

	/** Starts the server once per process on the given port. */
	public static synchronized void start(int port, File folder) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", new StubServer(folder));
			server.start();
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		Log.i("StubServer", exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
		File file = new File(folder, exchange.getRequestURI().getPath());
		byte[] answer = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, answer.length > 0 ? answer.length : -1);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}
}
