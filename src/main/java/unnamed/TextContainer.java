package unnamed;

/**
 * Something that holds one piece of text.
 */
public interface TextContainer
{
    String getText();

    void setText(String text);
}
