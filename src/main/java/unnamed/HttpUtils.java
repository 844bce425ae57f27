/*
 * HTTP helpers. getFileUrl works out a base URL once and caches it, and post sends a byte body to
 * a URL and returns the response text. The cache is static state guarded by the class lock, and
 * only getFileUrl writes it. Once set, it keeps that value for every later caller. post opens each
 * connection through the game client's proxy and disconnects it in a finally block.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class HttpUtils {
	private static String cachedUrl = null;
	private static String mainUrl = "http://optifine.net";
	private static String staticUrl = "http://s.optifine.net";

	public static synchronized String getFileUrl() {
		// Resolution runs only while the cache is empty. After the first call, the stored value is
		// returned without reading the system property again.
		if (cachedUrl == null) {
			try {
				String sPropName = CommonStrings.literals[279];
				String sTest = System.getProperty(sPropName);
				boolean test = Config2.parseBooleanOr(sTest, false);
				// When the boolean system property is on, the URL points at a file under the game
				// directory, turned into a file: URI string.
				if (test) {
					GameClient mc = GameClient.getInstance();
					File mcDir = mc.gameDir;
					File fileTest = new File(mcDir, CommonStrings.literals[280]);
					URI uri = fileTest.toURI();
					URL url = uri.toURL();
					cachedUrl = url.toExternalForm();
				}
			} catch (Exception ex) {
				Config2.logWarning(LocalizedStrings.strings[29] + ex.getClass().getName() + LocalizedStrings.strings[98] + ex.getMessage());
			}

			if (cachedUrl == null) {
				cachedUrl = CommonStrings.literals[281];
			}
		}

		return cachedUrl;
	}

	/**
	 * A null headers map sends no custom headers, but data must be non-null because its length is
	 * read. An IOException from the connection propagates to the caller.
	 */
	public static String post(String urlName, Map headers, byte[] data) throws IOException {
		HttpURLConnection conn = null;
		try {
			boolean doInput = true;
			boolean doOutput = true;
			boolean useCaches = false;
			String method = CommonStrings.literals[272];
			URL url = new URL(urlName);
			GameClient mc = GameClient.getInstance();
			conn = (HttpURLConnection)url.openConnection(mc.connectionProxy);
			conn.setRequestMethod(method);
			if (headers != null) {
				Set keys = headers.keySet();
				Iterator it = keys.iterator();

				while(it.hasNext()) {
					String key = (String)it.next();
					// String concatenation turns each header value into text, including a null
					// value.
					String val = LocalizedStrings.strings[29] + headers.get(key);
					conn.setRequestProperty(key, val);
				}
			}

			String charset = CommonStrings.literals[274];
			conn.setRequestProperty(CommonStrings.literals[273], charset);
			String contentLen = LocalizedStrings.strings[29] + data.length;
			conn.setRequestProperty(CommonStrings.literals[275], contentLen);
			conn.setRequestProperty(CommonStrings.literals[276], CommonStrings.literals[277]);
			conn.setUseCaches(useCaches);
			conn.setDoInput(doInput);
			// Output must be enabled before getOutputStream, which HttpURLConnection otherwise
			// refuses.
			conn.setDoOutput(doOutput);
			OutputStream oo = conn.getOutputStream();
			oo.write(data);
			oo.flush();
			oo.close();
			// The body is written and closed before the response is read. getInputStream throws
			// for an error status, and the finally block still disconnects.
			InputStream is = conn.getInputStream();
			InputStreamReader isr = new InputStreamReader(is, CommonStrings.literals[278]);
			BufferedReader reader = new BufferedReader(isr);
			StringBuffer body = new StringBuffer();
			String line;
			while((line = reader.readLine()) != null) {
				body.append(line);
				// readLine strips line terminators and each line gets '\r' back, so lines "a" and
				// "b" become "a\rb\r".
				body.append('\r');
			}

			reader.close();
			String bodyStr = body.toString();
			return bodyStr;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
