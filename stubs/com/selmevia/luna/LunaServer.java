package com.selmevia.luna;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the Luna server's maintenance endpoint, which webadmin cannot have: listens on
 * 127.0.0.1 at the port given as its one argument, answers GET /luna/servlet and prints the
 * smguid of each request.
 */
public class LunaServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/luna/servlet", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				System.out.println("smguid=" + (query != null && query.startsWith("smguid=") ? query.substring(7) : ""));
				byte[] body = "OK".getBytes("UTF-8");
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		System.out.println("Luna stand-in listening on 127.0.0.1:" + args[0]);
	}
}
