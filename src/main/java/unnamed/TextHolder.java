/*
 * Stores one text value that starts from a fixed string-table entry; setText rejects null with an
 * IllegalArgumentException instead of storing it.
 */
package unnamed;

/** Represents a simple object with text.
*/
public final class TextHolder extends CaseInsensitiveMap implements TextContainer
{
private String text;

public @Override final String getText()
{
return text;
}
public @Override final void setText(final String s)
{
if(s == null)
{
throw new IllegalArgumentException(StringTable3.strings[404]);
}
text = s;
}
private JumpingBlobRenderer loader;

public TextHolder() { this.text = LiteralStrings.literals[101]; }
private ManagedTexture factory;
private MotionParticle cache;
}
