package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job: a number in a texture-pack rule (connected textures, custom colours) is read, and a value
 * that is not a non-negative number falls back to the rule's default, through
 * SelectionParser.parseIntOr.
 */
public class SelectionParserTest {
    @Test
    public void readsNumberAndFallsBackOnText() {
        SelectionParser parser = new SelectionParser("test.properties");
        assertEquals(12, parser.parseIntOr(" 12 ", 5));
        assertEquals(5, parser.parseIntOr("abc", 5));
        assertEquals(5, parser.parseIntOr(null, 5));
    }
}
