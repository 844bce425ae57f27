package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** Job: a lost or refused connection (MessageScreen2) shows its reason, wrapped, with its two buttons below the last line. */
public class DisconnectScreenTest {

    @Test
    public void theButtonsStandBelowTheWrappedReasonTheFirstTimeItOpens() throws Exception {
        Bootstrap3.bootstrap();
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions();
        client.chunkLoader = new ResourceManager(SkinTextureLoader.getMetadataReader());
        client.chunkLoader.sendList(Collections.singletonList(new ResourceLocator2(new HashMap())));
        StringBuilder reason = new StringBuilder("reason");
        for (int i = 1; i < 15; i++) {
            reason.append("\nreason");
        }
        MessageScreen2 screen = new MessageScreen2(null, "", new NamedNode(reason.toString()));

        screen.fontRenderer = new FontRenderer(client.settings, FontRendererBase.fontLocation, null, false);
        screen.width = 320;
        screen.height = 240;

        screen.initWidgets(); // as setWorldAndResolution lays it out when it opens

        Field lines = MessageScreen2.class.getDeclaredField("lines");
        lines.setAccessible(true);
        int lastLineBottom = 240 / 2 - 30 + ((List) lines.get(screen)).size() * screen.fontRenderer.FONT_HEIGHT;
        assertTrue(((MenuButton) screen.widgets.get(0)).yPosition > lastLineBottom);
    }
}
