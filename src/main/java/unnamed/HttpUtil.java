/*
 * Static HTTP helpers: post form-encodes a map and sends it through doPost, which returns the
 * response text or a fixed fallback string on any failure. It also starts background download
 * threads and finds a free local TCP port. The instance fields are never touched by the static
 * methods.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class HttpUtil {
    private static AtomicInteger threadCounter = new AtomicInteger(0);
    private Height cookieStore = null;
    private ValueAdapter proxyHolder = null;
    private LayerManager requestCache = null;
    private WidgetGroup responseCache = null;
    private static Logger logger = LogManager.getLogger();

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Builds "key=value" pairs joined by '&', URL-encoding each key and value with the charset
     * name from the strings table; an empty map yields an empty string.
     */
    private static String encodeParams(Map params) {
        StringBuilder builder = new StringBuilder();

        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }

            try {
                builder.append(URLEncoder.encode((String) entry.getKey(), CommonStrings.strings[849]));
            } catch (UnsupportedEncodingException exception) {
                UnsupportedEncodingException e = exception;
                e.printStackTrace();
            }

            // A null value emits the key alone with no '='.
            if (entry.getValue() != null) {
                builder.append('=');

                try {
                    builder.append(URLEncoder.encode(entry.getValue().toString(), CommonStrings.strings[849]));
                } catch (UnsupportedEncodingException exception) {
                    UnsupportedEncodingException e = exception;
                    e.printStackTrace();
                }
            }
        }

        return builder.toString();
    }

    public static String post(URL url, Map params, boolean quiet) {
        // The quiet argument is passed on to doPost, which logs failures unless it is true.
        return doPost(url, encodeParams(params), quiet);
    }

    /**
     * Any exception, whether connecting, writing or reading, is caught, optionally logged, and
     * turned into a fixed return string, so callers never see an exception.
     */
    private static String doPost(URL url, String body, boolean quiet) {
        try {
            // Uses the proxy from the ClientCacheWorker singleton when it exists and is set,
            // otherwise a direct connection.
            Proxy proxy = ClientCacheWorker.getInstance() == null ? null : ClientCacheWorker.getInstance().proxy;
            if (proxy == null) {
                proxy = Proxy.NO_PROXY;
            }

            HttpURLConnection connection = (HttpURLConnection) url.openConnection(proxy);
            connection.setRequestMethod(CommonStrings.strings[272]);
            connection.setRequestProperty(CommonStrings.strings[273], CommonStrings.strings[850]);
            // The length header counts bytes from the platform default charset, while writeBytes
            // below sends only the low byte of each char, so the two agree only for single-byte
            // text.
            connection.setRequestProperty(CommonStrings.strings[275], LocalizedStrings.strings[29] + body.getBytes().length);
            connection.setRequestProperty(CommonStrings.strings[276], CommonStrings.strings[277]);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
            stream.writeBytes(body);
            stream.flush();
            stream.close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuffer buffer = new StringBuffer();

            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
                // Each line gets a trailing '\r' in place of its original terminator, so a
                // non-empty response always ends with '\r'.
                buffer.append('\r');
            }

            reader.close();
            return buffer.toString();
        } catch (Exception e) {
            if (!quiet) {
                logger.error(CommonStrings.strings[851] + url, e);
            }

            return LocalizedStrings.strings[29];
        }
    }

    public static void downloadAsync(File file, String url, FileHandler handler, Map map, int maxBytes, TextSink callback, Proxy proxy) {
        // The task receives maxBytes as its size limit. The daemon
        // thread does not keep the JVM alive. The counter gives each thread a distinct name
        // suffix.
        Thread thread = new Thread(new DownloadTask(callback, url, proxy, map, file, handler, maxBytes), CommonStrings.strings[852] + threadCounter.incrementAndGet());
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Port 0 asks the OS for any free port. The socket is closed in finally before the caller uses
     * the port, so another process could claim it first.
     */
    public static int findFreePort() throws IOException {
        ServerSocket socket = null;

        int localPort;
        try {
            socket = new ServerSocket(0);
            localPort = socket.getLocalPort();
            return localPort;
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }

        }
    }
}
