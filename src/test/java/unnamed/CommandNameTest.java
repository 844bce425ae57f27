package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Job: the command registry offers a command under the name the command runs by (the emote command). */
public class CommandNameTest {

    @Test
    public void theEmoteCommandIsCompletedUnderItsName() {
        CommandRegistry registry = new CommandRegistry();
        registry.register(new CommandHandler3());
        CommandSender anyone = new CommandSender() {
            public World getWorld() { return null; }
            public BlockPos getPosition() { return null; }
            public String getName() { return null; }
            public void sendMessage(ArgumentNode node) { }
            public ArgumentNode getDescriptionTag() { return null; }
            public boolean hasPermission(int level, String command) { return true; }
        };

        List names = registry.suggest(anyone, StringTable5.stringTable[458]);

        assertEquals(Collections.singletonList(StringTable5.stringTable[458]), names);
    }
}
