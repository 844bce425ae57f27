package unnamed;

/**
 * Pairs a state code with an optional value. toString maps each code from -1 to 6 to a fixed entry
 * of StateStrings.stringTable.
 */
public final class GameStateText {
    private FaceOffsets faceOffsets;
    private ScrollableWidget scrollWidget;
    private BaseEntityModel baseModel;
    public int state;
    public Object value;
    private static int STATE_ZERO;
    private static int STATE_ONE;
    private static int STATE_TWO;
    private static int STATE_THREE;
    private static int STATE_FOUR;
    private static int STATE_FIVE;
    private static int STATE_SIX;
    private static int NONE_STATE;

    @Override
    public final String toString() {
        final StringBuffer stringBuffer = new StringBuffer();
        // Codes outside -1..6 match no case, so nothing is appended and toString returns an empty
        // string.
        switch (this.state) {
            case 0: {
                // Only state 0 includes the value, wrapped by two table entries. A null value is
                // appended as the text "null".
                stringBuffer.append(StateStrings.stringTable[925]).append(this.value).append(FormatStrings.stringTable[23]);
                break;
            }
            case -1: {
                stringBuffer.append(StateStrings.stringTable[924]);
                break;
            }
            case 2: {
                stringBuffer.append(StateStrings.stringTable[927]);
                break;
            }
            case 3: {
                stringBuffer.append(StateStrings.stringTable[928]);
                break;
            }
            case 4: {
                stringBuffer.append(StateStrings.stringTable[929]);
                break;
            }
            case 5: {
                stringBuffer.append(StateStrings.stringTable[930]);
                break;
            }
            case 6: {
                stringBuffer.append(StateStrings.stringTable[931]);
                break;
            }
            case 1: {
                stringBuffer.append(StateStrings.stringTable[926]);
                break;
            }
        }
        return stringBuffer.toString();
    }

    static {
        // These values mirror the case labels in toString. Any new code needs both a constant here
        // and a matching case there.
        GameStateText.STATE_ZERO = 0;
        GameStateText.STATE_ONE = 1;
        GameStateText.STATE_TWO = 2;
        GameStateText.STATE_THREE = 3;
        GameStateText.STATE_FOUR = 4;
        GameStateText.STATE_FIVE = 5;
        GameStateText.STATE_SIX = 6;
        GameStateText.NONE_STATE = -1;
    }
}
