/*
 * Downloads a URL into a local file and reports status and percentage progress to an optional
 * TextSink. The request headers are set first. The announced content length is then compared with
 * any existing file: a file of equal length goes straight to the FileHandler, and a file of any
 * other length is deleted and downloaded again. Bytes are copied in 4096-byte chunks under an
 * optional size cap, and the finished file is passed to the FileHandler. Failures are printed
 * rather than rethrown, so the handler is not called.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.Set;

public final class DownloadTask implements Runnable {
    private Map headers;
    private TextSink listener;
    private String url;
    private int maxSize;
    private Proxy proxy;
    private File file;
    private FileHandler output;

    @Override
    public final void run() {
        InputStream inputStream = null;
        DataOutputStream dataOutputStream = null;

        if (this.listener != null) {
            this.listener.setStatus(ConstantStrings.strings[842]);
            this.listener.writeLine(ConstantStrings.strings[843]);
        }

        try {
            byte[] abyte = new byte[4096];
            URL url = new URL(this.url);

            URLConnection urlconnection = url.openConnection(this.proxy);
            float total;
            float downloaded = total = 0.0F;
            // Progress first runs over the header setup: with four headers the bar moves 25, 50,
            // 75 and 100. An empty map skips the loop, so the zero count is never divided by.
            float headerCount = this.headers.entrySet().size();

            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                urlconnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());

                if (this.listener != null) {
                    this.listener.setProgress((int) (++downloaded / headerCount * 100.0F));
                }
            }

            // Reset so that byte counting starts from zero after the header phase reused the
            // variable.
            downloaded = 0.0F;
            inputStream = urlconnection.getInputStream();
            // getContentLength returns -1 when the server sends no length. The size check below
            // then cannot trigger, and the progress values are negative.
            total = (float) urlconnection.getContentLength();
            int expectedSize = urlconnection.getContentLength();

            if (this.listener != null) {
                // The size is reported in megabytes by dividing twice by 1000, e.g. 2,500,000
                // bytes prints as 2.5.
                this.listener.writeLine(String.format(ConstantStrings.strings[844], total / 1000.0F / 1000.0F));
            }

            int i;
            long existingSize;

            if (!this.file.exists()) {
                if (this.file.getParentFile() != null) {
                    this.file.getParentFile().mkdirs();
                }
            }
            else if ((existingSize = this.file.length()) == (long) expectedSize) {
                this.output.handle(this.file);
                if (this.listener != null) {
                    this.listener.flush();
                }

                return;
            }
            else {
            	HttpUtil.getLogger().warn(StringTable2.strings[617] + this.file + ConstantStrings.strings[845] + expectedSize + ConstantStrings.strings[846] + existingSize + LiteralStrings.literals[185]);
                this.file.delete();
            }

            dataOutputStream = new DataOutputStream(new FileOutputStream(this.file));

            // The cap is checked against the announced size before reading, and again in the loop
            // against the bytes received, because the header value may be absent. A maxSize of
            // zero or less turns off both checks.
            if (this.maxSize > 0 && total > (float) this.maxSize) {
                if (this.listener != null) {
                    this.listener.flush();
                }

                throw new IOException(ConstantStrings.strings[847] + total + ConstantStrings.strings[848] + this.maxSize + StringTable2.strings[23]);
            }

            while ((i = inputStream.read(abyte)) >= 0) {
                downloaded += (float) i;
                if (this.listener != null) {
                    // e.g. 1,024,000 of 4,096,000 bytes gives 25.
                    this.listener.setProgress((int) (downloaded / total * 100.0F));
                }

                if (this.maxSize > 0 && downloaded > (float) this.maxSize) {
                    if (this.listener != null) {
                        this.listener.flush();
                    }

                    throw new IOException(ConstantStrings.strings[849] + downloaded + ConstantStrings.strings[850] + this.maxSize + StringTable2.strings[23]);
                }

                dataOutputStream.write(abyte, 0, i);
            }

            this.output.handle(this.file);
            if (this.listener != null) {
                this.listener.flush();
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        finally {
            // Each stream is closed in its own try, so a failing close does not leave the other
            // stream open.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            catch (IOException ioexception) {
            }

            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
            }
            catch (IOException ioexception1) {
            }
        }
    }

    public DownloadTask(TextSink listener, String url, Proxy proxy, Map headers, File file, FileHandler output, int maxSize) {
        this.listener = listener;
        this.url = url;
        this.proxy = proxy;
        this.headers = headers;
        this.file = file;
        this.output = output;
        this.maxSize = maxSize;
    }
}
