package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;

import org.junit.Test;

/** A text frame accepts a well-formed UTF-8 payload and rejects a malformed one with code 1007. */
public class ValidatedStateScreenTest {

    @Test
    public void wellFormedTextPasses() throws Exception {
        ValidatedStateScreen frame = new ValidatedStateScreen();
        frame.setBuffer(ByteBuffer.wrap("h\u00e9llo".getBytes("UTF-8")));
        frame.render();
    }

    @Test
    public void malformedTextIsRejectedWith1007() {
        ValidatedStateScreen frame = new ValidatedStateScreen();
        frame.setBuffer(ByteBuffer.wrap(new byte[] {(byte) 0xC3, (byte) 0x28}));
        try {
            frame.render();
            fail("a malformed payload must be rejected");
        } catch (ErrorCodeException3 e) {
            assertEquals(1007, e.errorCode);
        }
    }
}
