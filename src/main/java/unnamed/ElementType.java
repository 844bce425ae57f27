package unnamed;

/**
 * The three kinds of element a layout switches on.
 */
public enum ElementType
{
    PRIMARY,
    SECONDARY,
    TERTIARY;
}
