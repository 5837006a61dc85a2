/*
 * Stand-in for the install check-in server that InstallChecker calls; that server can't be had.
 * Start: java -cp target/classes checkin.CheckinServer <port> <newest version> <update URL>
 * The app reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>).
 * A request without nocache registers a new install and gets its id first; one with nocache is
 * counted against that install; one without id gets status 400.
 */
package checkin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.Hashtable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class CheckinServer implements HttpHandler
{
	private final String version;
	private final String url;

	/** Check-ins counted per install id. */
	private final Hashtable checkins = new Hashtable();
	private int installs;

	private CheckinServer(String version, String url)
	{
		this.version = version;
		this.url = url;
	}

	public static void main(String[] args) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", new CheckinServer(args[1], args[2]));
		server.start();
	}

	public synchronized void handle(HttpExchange exchange) throws IOException
	{
		String query = "&" + exchange.getRequestURI().getRawQuery();
		String install = value(query, "nocache");
		String reply;
		int status = HttpURLConnection.HTTP_OK;
		if (value(query, "id") == null)
		{
			status = HttpURLConnection.HTTP_BAD_REQUEST;
			reply = "no id";
		}
		else
		{
			boolean first = install == null;
			if (first)
				install = String.valueOf(++installs);
			Integer count = (Integer) checkins.get(install);
			int n = count == null ? 1 : count.intValue() + 1;
			checkins.put(install, new Integer(n));
			reply = (first ? install + "|" : "") + "Install " + install + " checked in " + n + " times|" + url + "|" + version;
		}
		byte[] body = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** The value of name in a query that starts with "&", or null. */
	private static String value(String query, String name)
	{
		int at = query.indexOf("&" + name + "=");
		if (at < 0)
			return null;
		int end = query.indexOf('&', at + 1);
		return query.substring(at + name.length() + 2, end < 0 ? query.length() : end);
	}
}
