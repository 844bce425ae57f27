/*
 * Builds a visible settings widget whose StyleNode entries are attached to the panel in order with
 * their default values. One entry is shown only while the launcher's socket client is connected,
 * and two integer entries also get Integer.MIN_VALUE and Integer.MAX_VALUE through setKeyAndValue
 * plus a linked child node. The panel also filters names against a fixed list of blocked
 * substrings.
 */
package unnamed;

public final class SettingsPanel2 extends Widget2 {

    /**
     * Each entry is matched by case-sensitive substring search in isNameAllowed.
     */
    private String[] blockedSubstrings = {
        StringTable2.strings[123], StringTable2.strings[126], StringTable2.strings[2], LiteralStrings.literals[666], StringTable2.strings[763],
        StringTable2.strings[584], StringTable2.strings[964], StringTable2.strings[762], LiteralStrings.literals[864], StringTable2.strings[124],
        LiteralStrings.literals[865], StringTable2.strings[817], LiteralStrings.literals[101], StringTable2.strings[578], StringTable2.strings[23],
        LiteralStrings.literals[99], LiteralStrings.literals[866], LiteralStrings.literals[867], StringTable2.strings[774], LiteralStrings.literals[209],
        StringTable2.strings[356], LiteralStrings.literals[537], StringTable2.strings[4], LiteralStrings.literals[868], LiteralStrings.literals[869],
        StringTable2.strings[118], LiteralStrings.literals[822], StringTable2.strings[145]
    };

    public StyleNode guiScale, hideHud, smoothLighting, showDebug, disableFog, cloudsEnabled, vsyncEnabled, gammaLevel, maxBufferSize;
    /** The switch by which ColorPulseEffect builds its first screen shader rather than its second; in no menu, off. */
    public StyleNode chunkData = new StyleNode(new java.util.ArrayList<StyleNode>(), StringTable2.stringTable[29]).setValue(Boolean.FALSE, false);

    public SettingsPanel2() {
        super(LiteralStrings.literals[863]);

        setVisible(true);

        guiScale = new StyleNode(this, LiteralStrings.literals[870]).setValue(0, true);
        // No field keeps this node or the one at 150; they exist only as entries attached to this
        // panel.
        new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.literals[871], true);
        smoothLighting = new StyleNode(this, LiteralStrings.literals[67]).setValue(Boolean.TRUE, true);
        hideHud = new StyleNode(this, LiteralStrings.literals[62]).setValue(Boolean.FALSE, true);
        showDebug = new StyleNode(this, LiteralStrings.literals[872]).setValue(Boolean.TRUE, true);
        // The condition is rechecked through the lambda, so the entry follows the live connection
        // state.
        showDebug.condition = () -> (Launcher.getInstance().socketClient.isConnected());
        disableFog = new StyleNode(this, LiteralStrings.literals[873]).setValue(Boolean.FALSE, true);
        cloudsEnabled = new StyleNode(this, LiteralStrings.literals[874]).setValue(Boolean.FALSE, true);
        new StyleNode(this, StringTable2.strings[408]).setValue(LiteralStrings.literals[78], true);
        vsyncEnabled = new StyleNode(this, LiteralStrings.literals[875]).setValue(Boolean.FALSE, true);
        gammaLevel = new StyleNode(this, LiteralStrings.literals[79]).setValue(-1, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(vsyncEnabled);
        // 1024 << 20 is 1024 * 1048576 = 1073741824, still below Integer.MAX_VALUE.
        maxBufferSize = new StyleNode(this, LiteralStrings.literals[81]).setValue(1024 << 20, true).setKeyAndValue(Integer.MIN_VALUE, Integer.MAX_VALUE).setChild(smoothLighting);
        pages = LiteralStrings.literals[876];

    }

    public final boolean isNameAllowed(String name) {
        // Returns false at the first blocked substring found; a null name throws because contains
        // is called on it.
        for (String mark : blockedSubstrings) {
            if (name.contains(mark)) {
                return false;
            }
        }
        // Reached only when no blocked substring occurs in the name.
        return true;
    }
    
}
