package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Job: a chat line typed as the command prefix slot, a command's name and its arguments, each after
 * the separator slot, runs that command with those arguments (the test-for-block command).
 */
public class ChatCommandLineTest {

    @Test
    public void aTypedCommandRunsWithItsArguments() {
        CommandRegistry registry = new CommandRegistry();
        registry.register(new SetBlockCommand());
        final List<ArgumentNode> answers = new ArrayList<ArgumentNode>();
        CommandSender player = new CommandSender() {
            public World getWorld() { return null; }
            public BlockPos getPosition() { return new BlockPos(0, 0, 0); }
            public String getName() { return "Alex"; }
            public void sendMessage(ArgumentNode node) { answers.add(node); }
            public ArgumentNode getDescriptionTag() { return null; }
            public boolean hasPermission(int level, String command) { return true; }
        };
        String separator = StringTable2.table[123];

        registry.execute(player, StringTable2.table[145] + StringTable.values[716] + separator + "1" + separator + "2" + separator + "3" + separator + "noSuchBlock");

        // The command got its four arguments: it looked up the fourth as a block and names it.
        FormattedText2 answer = (FormattedText2)answers.get(0);
        assertEquals(StringTable.values[718], answer.template);
        assertArrayEquals(new Object[]{"noSuchBlock"}, answer.args);
    }
}
