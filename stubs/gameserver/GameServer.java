package gameserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game server, which cannot be had here: a small HTTP server on loopback that
 * answers the login request (/api/get_tp_user_info) with the ad and module flags it was started
 * with, as JSON. The app reaches it in test mode (Common.RUN_MODE 0, plain HTTP) through the
 * JVM's http.proxyHost/http.proxyPort settings.
 * Start: java -cp target/classes gameserver.GameServer PORT AD_FLAG MODULE_FLAG
 */
public class GameServer
{
	public static HttpServer start(int port, int adFlag, int moduleFlag) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/get_tp_user_info", exchange -> {
			System.out.println("login request: " + exchange.getRequestURI());
			byte[] body = ("{\"ad_flag\":" + adFlag + ",\"module_flag\":" + moduleFlag + "}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
		System.out.println("Game server stand-in listening on 127.0.0.1:" + args[0]);
	}
}
