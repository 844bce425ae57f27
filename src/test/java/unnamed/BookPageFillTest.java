package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * Job: text typed or pasted into a page of the book screen (EditBookScreen) is taken only while
 * the page, wrapped at 118, stays within its 118 units of height: 13 lines of 9.
 */
public class BookPageFillTest {

    @Test
    public void pastedTextThatOverfillsThePageIsRefused() throws Exception {
        Bootstrap3.bootstrap();
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions();
        client.chunkLoader = new ResourceManager(SkinTextureLoader.getMetadataReader());
        client.chunkLoader.sendList(Collections.singletonList(new ResourceLocator2(new HashMap())));
        EditBookScreen screen = new EditBookScreen(null, new ItemStack2(SymbolRegistry.writableBook), true);
        screen.fontRenderer = new FontRenderer(client.settings, FontRendererBase.fontLocation, null, false);
        StringBuilder fifteenLines = new StringBuilder("line");
        for (int i = 1; i < 15; i++) {
            fifteenLines.append("\nline");
        }

        // What a paste (Ctrl+V) hands on: the clipboard's text.
        Method appendText = EditBookScreen.class.getDeclaredMethod("appendText", String.class);
        appendText.setAccessible(true);
        appendText.invoke(screen, fifteenLines.toString());

        Field lines = EditBookScreen.class.getDeclaredField("lines");
        lines.setAccessible(true);
        assertEquals(LocalizedStrings.texts[29], ((NbtList) lines.get(screen)).getString(0));
    }
}
