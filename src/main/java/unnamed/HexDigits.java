/*
 * Builds, when the class loads, a static map from each of the sixteen hexadecimal digit characters
 * to a string taken from shared string tables. The keys are only the uppercase forms 'A' to 'F',
 * so a HashMap.get for a lowercase digit returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HexDigits
{
    private PacketSender sender;
    private static Map<Character, String> digitNames;
    
    static {
        HexDigits.digitNames = new HashMap<Character, String>();
        // '0' is the only digit whose string comes from a different table.
        HexDigits.digitNames.put('0', AttributeStrings.strings[71]);
        // '1' through 'F' take consecutive entries 845 to 859 in digit order, so the table entries
        // must stay aligned with this order.
        HexDigits.digitNames.put('1', CommandMessages.stringTable[845]);
        HexDigits.digitNames.put('2', CommandMessages.stringTable[846]);
        HexDigits.digitNames.put('3', CommandMessages.stringTable[847]);
        HexDigits.digitNames.put('4', CommandMessages.stringTable[848]);
        HexDigits.digitNames.put('5', CommandMessages.stringTable[849]);
        HexDigits.digitNames.put('6', CommandMessages.stringTable[850]);
        HexDigits.digitNames.put('7', CommandMessages.stringTable[851]);
        HexDigits.digitNames.put('8', CommandMessages.stringTable[852]);
        HexDigits.digitNames.put('9', CommandMessages.stringTable[853]);
        HexDigits.digitNames.put('A', CommandMessages.stringTable[854]);
        HexDigits.digitNames.put('B', CommandMessages.stringTable[855]);
        HexDigits.digitNames.put('C', CommandMessages.stringTable[856]);
        HexDigits.digitNames.put('D', CommandMessages.stringTable[857]);
        HexDigits.digitNames.put('E', CommandMessages.stringTable[858]);
        HexDigits.digitNames.put('F', CommandMessages.stringTable[859]);
    }
}
