/*
 * Reads a JSON index file and fills the public files map with keys that point to File objects
 * under a base directory. Nothing is read when the name argument is null, leaving the map empty.
 * Each entry's key is rewritten by splitting it once on a separator, and its file path comes from
 * a string field whose first two characters name a subdirectory. A parse failure or a missing file
 * is logged and ends construction early, keeping whatever entries were already added.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ResourceIndexLoader
{
    private Timer3 indexSource;
    private static Logger logger = LogManager.getLogger();
    public Map files = Maps.newHashMap();
    private LabeledEntry2 context;

    public ResourceIndexLoader(File file, String string)
    {
        if (string != null)
        {
            // file2 is the directory that every resolved File sits under; file3 is the index file
            // named from the string argument.
            File file2 = new File(file, ModeStrings.strings[1020]);
            File file3 = new File(file, ModeStrings.strings[1021] + string + LocalizedStrings.stringTable[372]);
            BufferedReader bufferedReader = null;

            try
            {
                bufferedReader = Files.newReader(file3, Charsets.UTF_8);
                JsonObject jsonObject = new JsonParser().parse(bufferedReader).getAsJsonObject();
                JsonObject jsonObject2;

                // A missing or null sub-object yields null here, so the loop is skipped and the
                // map stays empty.
                if ((jsonObject2 = JsonUtils.getObjectOrDefault(jsonObject, ModeStrings.strings[1020], (JsonObject) null)) != null)
                {
                    for (Map.Entry entry : (Set<Map.Entry>)(Set)jsonObject2.entrySet())
                    {
                        // Each entry value is cast to JsonObject; a value of another kind throws,
                        // and that exception is not caught here.
                        jsonObject2 = (JsonObject)entry.getValue();
                        String[] string2;
                        // split with limit 2 cuts only at the first separator, so a key without
                        // one is kept whole and otherwise the two halves are rejoined with a
                        // different literal.
                        String string3 = (string2 = ((String)entry.getKey()).split(Pattern.quote(LocalizedStrings.stringTable[145]), 2)).length == 1 ?  string2[0] : string2[0] + CommonStrings.literals[209] + string2[1];
                        String string4;
                        // The value needs at least two characters for substring(0, 2); for a value
                        // "abcd" the path is file2 / "ab" + separator + "abcd".
                        File file4 = new File(file2, (string4 = JsonUtils.getString(jsonObject2, ModeStrings.strings[1022])).substring(0, 2) + LocalizedStrings.stringTable[145] + string4);
                        this.files.put(string3, file4);
                    }
                }
            }
            catch (JsonParseException jsonParseException)
            {
                logger.error(ModeStrings.strings[1023] + file3);
                return;
            }
            catch (FileNotFoundException fileNotFoundException)
            {
                logger.error(FallbackStrings.stringTable[0] + file3);
                return;
            }
            finally
            {
                // Runs on both early returns as well; closeQuietly accepts the null reader left
                // when opening the file fails.
                IOUtils.closeQuietly(bufferedReader);
            }
        }
    }
}
