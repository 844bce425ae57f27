package unnamed;

/**
 * Parts of an item's tooltip that its tag can hide; each is stored in the flags compound under
 * its own name.
 */
public enum ItemFlag
{
    HIDE_NAME,
    ENCHANTS,
    UNBREAKABLE,
    DEBUG,
    LORE,
    MODIFIERS,
    DYE,
    ADVANCED
}
