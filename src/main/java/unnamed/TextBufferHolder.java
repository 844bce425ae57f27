/*
 * TextHolderBase subtype that adds only a private StringBuffer field.
 */
package unnamed;

public final class TextBufferHolder extends TextHolderBase {

    private StringBuffer buffer;

}
