package appservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Stand-in, on 127.0.0.1, for the two SOAP services that the banner calls reach and that can't be
 * had here: /applist/ws_applist.asmx (get_app_package_list, get_app_name_list) and
 * /ws_allclickcounter.asmx (clickcount_bypackagename). It answers from the promoted apps that its
 * caller registers, counts the clicks it is sent, and answers a SOAP Fault to any other request.
 * It points the JVM's http.proxyHost and http.proxyPort at itself, so the app's own URLs reach it.
 */
public class AppServices implements HttpHandler {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	final Map<String, List<String[]>> promoted = new ConcurrentHashMap<>();
	/** Clicks by "packagefrom > packageto : type". */
	public final Map<String, Integer> clicks = new ConcurrentHashMap<>();
	final HttpServer server;

	public AppServices() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Promotes an app, by package and name, in the banner of the app forPackage. */
	public void promote(String forPackage, String packageName, String name) {
		promoted.computeIfAbsent(forPackage, key -> new ArrayList<>()).add(new String[] {packageName, name});
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String reply;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
			Node method = request.getElementsByTagNameNS(ENV, "Body").item(0).getFirstChild();
			while (method.getNodeType() != Node.ELEMENT_NODE) {
				method = method.getNextSibling();
			}
			String name = method.getLocalName();
			reply = "<" + name + "Response xmlns=\"" + method.getNamespaceURI() + "\"><" + name + "Result>"
					+ answer(name, request) + "</" + name + "Result></" + name + "Response>";
		} catch (Exception e) {
			status = 500;
			reply = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(e.toString()) + "</faultstring></soap:Fault>";
		}
		byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
				+ reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	String answer(String method, Document request) {
		if (method.equals("clickcount_bypackagename")) {
			String click = param(request, "packagefrom") + " > " + param(request, "packageto") + " : " + param(request, "type");
			return String.valueOf(clicks.merge(click, 1, Integer::sum));
		}
		int column = method.equals("get_app_package_list") ? 0 : method.equals("get_app_name_list") ? 1 : -1;
		String app = param(request, "apppackagename");
		if (column < 0 || app.isEmpty()) {
			throw new IllegalArgumentException("unknown method or no apppackagename: " + method);
		}
		StringBuilder items = new StringBuilder();
		for (String[] promotedApp : promoted.getOrDefault(app, List.of())) {
			items.append("<string>").append(escape(promotedApp[column])).append("</string>");
		}
		return items.toString();
	}

	static String param(Document request, String name) {
		Node node = request.getElementsByTagNameNS("*", name).item(0);
		return node == null ? "" : node.getTextContent();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}
}
