package unnamed;

/**
 * The arm states ArmSwingAnimator cycles through, in the order IDLE, SWING_RIGHT, SWING_LEFT,
 * RECOVER.
 */
public enum SlotHolder5 {
    IDLE,
    SWING_RIGHT,
    SWING_LEFT,
    RECOVER
}
