package unnamed;

/**
 * A group the module list shows modules under; setCategory lists a module under one.
 */
public enum Category {
    HUD;
}
