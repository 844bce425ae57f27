package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ResourceLookup {
    private NoOpListener2 listener;
    private ServerTracker tracker;
    private SectorTable sectorTable;
    private static JsonArray cachedArray;
	private static JsonArray entries;

    // The list is the overlay backend's: read from the setting overlay.lookup, which points at
    // this machine unless set otherwise.
    static {
        try {
			entries = new JsonParser().parse(new BufferedReader(new InputStreamReader(
					new URL(System.getProperty("overlay.lookup", "http://localhost:8026/")).openStream(), StandardCharsets.UTF_8))).getAsJsonArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Scans entries in order; the first entry with a list element that input ends with wins, and
     * its outputKey value is returned, or null if nothing matches. Each entry needs outputKey and
     * the list field, or this throws.
     */
    public static String findValueBySuffix(String input, String outputKey) {
        for (JsonElement element : entries) {
            JsonElement element2 = element;
            String value = element2.getAsJsonObject().get(outputKey).toString().replaceAll(ProtocolKeys.strings[537], StringTable2.strings[29]);
            JsonArray input_array = (JsonArray) element2.getAsJsonObject().get(ErrorStrings.strings[816]);
            for (JsonElement el : input_array) {
                JsonElement e = el;
                // Elements go through the same replaceAll as the value, so both sides compare in
                // the same form.
                if (input.endsWith(e.toString().replaceAll(ProtocolKeys.strings[537], StringTable2.strings[29]))) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Returns the list of the first entry whose key field equals key. Gives null if none matches
     * or if anything throws; the failure is only printed.
     */
    public static String[] getNamesByKey(String key) {
        try {
            for (JsonElement element : entries) {
                JsonElement element2 = element;
                if (Objects.equals(key, element2.getAsJsonObject().get(StringTable2.strings[959]).toString().replaceAll(ProtocolKeys.strings[537], StringTable2.strings[29]))) {
                    JsonArray array = (JsonArray) element2.getAsJsonObject().get(ErrorStrings.strings[816]);
                    List<String> strings = new ArrayList<>();
                    for (JsonElement object : array) {
                        String obj = object.toString().replaceAll(ProtocolKeys.strings[537], StringTable2.strings[29]);
                        strings.add(obj);
                    }
                    return strings.toArray(new String[strings.size()]);
                }
            }
        } catch (Exception e) {
            System.out.println(ErrorStrings.strings[818]);
            e.printStackTrace();
        }
        return null;
    }
}
