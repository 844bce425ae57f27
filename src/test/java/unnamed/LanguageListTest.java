package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the languages a pack's marker file declares are listed, and the current one's language file is read. */
public class LanguageListTest {

    @Rule
    public TemporaryFolder packDir = new TemporaryFolder();

    @Test
    public void aPackWithTwoLanguagesListsBothAndTheCurrentOnesTextsAreUsed() throws Exception {
        File pack = packDir.getRoot();
        JsonObject languages = new JsonObject();
        for (String code : new String[] {"de_DE", "fr_FR"}) {
            JsonObject language = new JsonObject();
            language.addProperty(KeyStrings.literals[699], code);
            language.addProperty(KeyStrings.literals[389], code);
            languages.add(code, language);
        }
        JsonObject marker = new JsonObject();
        marker.add(CommonStrings.literals[285], languages);
        Files.write(new File(pack, ApiStrings.strings[184]).toPath(), marker.toString().getBytes(StandardCharsets.UTF_8));
        // The pack's domain, and a language file for each.
        new File(pack, ConstantStrings.strings[782] + "/pack").mkdirs();
        for (String[] text : new String[][] {{"fr_FR", "bonjour"}, {"de_DE", "hallo"}}) {
            File file = new File(pack, String.format(ApiStrings.strings[181], ApiStrings.strings[182], "pack", String.format(CommandMessages.strings[425], text[0])));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("greeting=" + text[1] + "\n").getBytes(StandardCharsets.UTF_8));
        }

        TypedJsonReader reader = SkinTextureLoader.getMetadataReader();
        ServiceRegistry registry = new ServiceRegistry(reader, "fr_FR");
        ResourceManager manager = new ResourceManager(reader);
        manager.sendEntry(registry);
        List packs = Collections.singletonList(new FolderResourcePack2(pack));
        registry.loadEntries(packs);
        manager.sendList(packs);

        assertEquals(new TreeSet<String>(Arrays.asList("de_DE", "fr_FR")), new TreeSet<Object>(registry.entries.keySet()));
        assertEquals("fr_FR", registry.getCurrent().key);
        assertEquals("bonjour", UpdateInfo.translate("greeting"));
    }
}
