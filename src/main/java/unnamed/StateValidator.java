package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Checks that a text payload is well-formed UTF-8 (ValidatedStateScreen rejects it with code 1007
 * otherwise).
 */
public final class StateValidator {

	private StateValidator() {
	}

	/** Whether the bytes left in the buffer decode as UTF-8; the buffer's position is kept. */
	public static boolean isValid(ByteBuffer data) {
		CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
		decoder.onMalformedInput(CodingErrorAction.REPORT);
		decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
		try {
			decoder.decode(data.duplicate());
			return true;
		} catch (CharacterCodingException e) {
			return false;
		}
	}
}
