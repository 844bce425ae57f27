package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The one-argument command refuses a wrong argument count, then a sender that is no player. */
public class SingleStringArgumentTest {

    @Test(expected = CommandException2.class)
    public void aWrongArgumentCountIsAUsageError() {
        new SingleStringArgument().execute(null, new String[]{"a", "b"});
    }

    @Test
    public void oneArgumentFromANonPlayerIsRefused() {
        try {
            new SingleStringArgument().execute(null, new String[]{"a"});
            fail("a sender that is no player must be refused");
        } catch (CommandException e) {
            assertFalse(e instanceof CommandException2);
        }
    }
}
