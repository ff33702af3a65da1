package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's own HTTP API server (see stubs/server/README.md). Listens on ports 80 and
 * 443 (https, certificate stubs/server/server.p12) of the address the hosts file (stubs/server/hosts)
 * gives every host name; the API (/api/) answers only over https, plain http gets 403. Each request
 * goes, by its path only, to the
 * Endpoint class stub.server.api.&lt;Path&gt;&lt;Act&gt; or else stub.server.api.&lt;Path&gt;.
 */
public class Server implements HttpHandler {

	private static final String KEYSTORE = "stubs/server/server.p12";
	private static final char[] PASSWORD = "stubpass".toCharArray();
	private static HttpServer http;
	private static HttpsServer https;
	private static ExecutorService threads;
	private static volatile boolean down;

	/** Starts the server unless it runs already (paths relative to the project folder). */
	public static synchronized void start() throws Exception {
		if (http != null)
			return;
		KeyStore keys = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(KEYSTORE);
		keys.load(in, PASSWORD);
		in.close();
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		keyManagers.init(keys, PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
		tls.init(keyManagers.getKeyManagers(), null, null);
		// sets up the JDK's TLS classes now, before Robolectric puts Conscrypt first among the providers
		tls.createSSLEngine();

		threads = Executors.newCachedThreadPool();
		http = (HttpServer) bind(false);
		https = (HttpsServer) bind(true);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		for (HttpServer server : new HttpServer[] { http, https }) {
			server.createContext("/", new Server());
			server.setExecutor(threads);
			server.start();
		}
		System.out.println("[server] listening on " + http.getAddress() + " and " + https.getAddress());
	}

	/**
	 * Binds port 80 (or 443) on the address the hosts file gives the app's host names, waiting up to
	 * ten minutes while another run of the tests holds it.
	 */
	private static Object bind(boolean secure) throws Exception {
		InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("www.lawservice.example"), secure ? 443 : 80);
		for (int wait = 0;; wait++) {
			try {
				return secure ? HttpsServer.create(address, 0) : HttpServer.create(address, 0);
			} catch (BindException e) {
				if (wait == 3000)
					throw e;
				if (wait == 0)
					System.out.println("[server] waiting for " + address + ", in use");
				Thread.sleep(200);
			}
		}
	}

	/** Stops the server; its state stays for a later start. */
	public static synchronized void stop() {
		if (http == null)
			return;
		http.stop(0);
		https.stop(0);
		threads.shutdown();
		http = null;
		https = null;
	}

	/** While down, every request is answered 503 (a failing server; the ports stay bound). */
	public static void setDown(boolean isDown) {
		down = isDown;
	}

	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		Object answer;
		String asked = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
		try {
			Request request = new Request(exchange);
			asked += " " + request.params;
			Endpoint endpoint = find(request.path, request.get("act"));
			if (down) {
				status = 503;
				answer = Reply.fail("服务器暂不可用");
			} else if (request.path.startsWith("/api/") && !(exchange instanceof HttpsExchange)) {
				status = 403;
				answer = Reply.fail("接口只走 https");
			} else if (endpoint == null) {
				status = 404;
				answer = Reply.fail("没有这个接口");
			} else {
				synchronized (Accounts.class) {
					answer = endpoint.answer(request);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			answer = Reply.fail("服务器错误");
		}
		send(exchange, status, answer);
		System.out.println("[server] " + asked + " -> " + status);
	}

	/** The endpoint named after the path's file name (then its first folder), with the act, then without. */
	private static Endpoint find(String path, String act) throws Exception {
		String[] parts = path.split("/");
		String name = parts.length == 0 ? "" : parts[parts.length - 1].replaceAll("\\..*", "");
		for (String candidate : new String[] { name, parts.length > 1 ? parts[1] : "" }) {
			for (String suffix : new String[] { capital(act), "" }) {
				try {
					return (Endpoint) Class.forName("stub.server.api." + capital(candidate) + suffix).newInstance();
				} catch (ClassNotFoundException e) {
					// no endpoint under this name
				}
			}
		}
		return null;
	}

	private static String capital(String text) {
		return text.length() == 0 ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
	}

	private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
		byte[] bytes;
		String type;
		if (answer instanceof byte[]) {
			bytes = (byte[]) answer;
			type = URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
		} else if (answer instanceof String) {
			bytes = ((String) answer).getBytes("UTF-8");
			type = "text/html; charset=utf-8";
		} else {
			bytes = Json.write(answer).getBytes("UTF-8");
			type = "application/json; charset=utf-8";
		}
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
