package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Job: a superflat preset's layers come back from the text they are stored as (SpecParser). */
public class FlatPresetTest {

    @Test
    public void aPresetsLayersAreReadBackFromItsText() {
        Bootstrap3.bootstrap();
        SpecParser preset = new SpecParser();
        preset.entries.add(new SpecEntry(1, Blocks.bedrock));
        preset.entries.add(new SpecEntry(5, Blocks.dirt, 2));
        preset.assignOffsets();

        SpecParser read = SpecParser.parse(preset.toString());

        assertEquals(2, read.entries.size());
        SpecEntry layer = (SpecEntry) read.entries.get(1);
        assertEquals(5, layer.count);
        assertSame(Blocks.dirt, layer.item);
        assertEquals(2, layer.meta);
    }
}
