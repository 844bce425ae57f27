package unnamed;

public final class SwitchMapHolder
{
    private LayoutNode node;

    private LayoutGroup group;

    // Maps each ElementType ordinal to its switch case index
    public static int[] switchMap = new int[ElementType.values().length];

    private LayoutState state;

    static
    {
        // Catching NoSuchFieldError lets the class load even when a constant is absent at runtime.
        // Unset ordinals stay 0.
        try { switchMap[ElementType.PRIMARY.ordinal()] = 1; } catch (NoSuchFieldError e) { }
        try { switchMap[ElementType.SECONDARY.ordinal()] = 2; } catch (NoSuchFieldError e) { }
        try { switchMap[ElementType.TERTIARY.ordinal()] = 3; } catch (NoSuchFieldError e) { }
    }
}
