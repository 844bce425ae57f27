package unnamed;

/**
 * What a player does while using an item held down: nothing, eating, drinking, blocking with it
 * or drawing it as a bow.
 */
public enum EffectCategory
{
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW
}
