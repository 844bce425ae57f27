package unnamed;

/**
 * The mode the minimap module (ToggleWidget2) runs in; switching the module on while the mode is
 * OVERLAY posts a notification.
 */
public enum LayerHolder {
    BASE,
    OVERLAY;
}
