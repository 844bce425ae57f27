/*
 * Runs in the background to fetch a short text from a fixed URL and to record a newer version
 * string if the response reports one. Request properties filled from the game settings, a system
 * property and the graphics renderer, vendor and version are attached only when checkUpdates is
 * on, but the request is made either way. The first piece of the split response is trimmed and
 * compared with a constant. Any exception is logged with its class name and message, not thrown.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateCheckThread extends Thread {

    @Override
    public final void run() {
        try {
            ConfigFlags.logInfo(ConstantKeys.stringTable[427]);
            URL url = new URL(ConstantKeys.stringTable[428]);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // The connection is opened but not yet connected, so request properties can still be
            // set here.
            if (ConfigFlags.getGameSettings().checkUpdates) {
                urlConnection.setRequestProperty(ConstantKeys.stringTable[429], LocalizedStrings.strings[755]);
                urlConnection.setRequestProperty(ConstantKeys.stringTable[430], LocalizedStrings.strings[29] + ConstantKeys.stringTable[407]);
                urlConnection.setRequestProperty(ConstantKeys.stringTable[431], ConstantKeys.stringTable[432]);
                urlConnection.setRequestProperty(ConstantKeys.stringTable[433], ConstantKeys.stringTable[434]);
                urlConnection.setRequestProperty(ConstantKeys.stringTable[435], LocalizedStrings.strings[29] + System.getProperty(CommonStrings.literals[882]));
                urlConnection.setRequestProperty(ConstantKeys.stringTable[436], LocalizedStrings.strings[29] + ConfigFlags.getRendererInfo());
                urlConnection.setRequestProperty(ConstantKeys.stringTable[437], LocalizedStrings.strings[29] + ConfigFlags.glVendor);
                urlConnection.setRequestProperty(ConstantKeys.stringTable[438], LocalizedStrings.strings[29] + ConfigFlags.glVersion);
            }

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(false);
            urlConnection.connect();

            try {
                InputStream inputStream = urlConnection.getInputStream();
                String inputString = ConfigFlags.readStreamToString(inputStream);
                inputStream.close();
                String[] inputStringArray = ConfigFlags.splitString(inputString, CommonStrings.literals[712]);
                if (inputStringArray.length > 0) {
                    String versionString = inputStringArray[0].trim();
                    ConfigFlags.logInfo(ConstantKeys.stringTable[439] + versionString);
                    // The constant used here is the same one sent as a request property value
                    // above; only a strictly greater version is recorded.
                    if (ConfigFlags.compareVersions(versionString, ConstantKeys.stringTable[434]) > 0) {
                        ConfigFlags.setNewVersion(versionString);
                    }
                }

                return;
            } finally {
                // Runs after the return and after a read failure, so the connection is released
                // before any exception reaches the outer catch.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        } catch (Exception e) {
            ConfigFlags.logInfo(e.getClass().getName() + LocalizedStrings.strings[98] + e.getMessage());
        }
    }
}
