/*
 * A Level subclass with a private constructor, so the seven instances made in the static
 * initializer are the only ones. Each has a numeric id, a name taken from a shared string table
 * and a district number. The initializer assigns the id fields.
 */
package unnamed;

public final class ItemKind extends Level
{

    private static int emeraldId;
    private static int diamondId;
    private static int quartzId;
    private static int baseId;
    private static int coalId;
    private static int ironId;
    private static int pearlId;
    private static ItemKind emeraldKind;
    private static ItemKind diamondKind;
    private static ItemKind quartzKind;
    private static ItemKind goldKind;
    private static ItemKind coalKind;
    private static ItemKind ironKind;
    private static ItemKind pearlKind;
    
    private ItemKind(final int id, final String name, final int district) {
        super(id, name, district);
    }
    
    private static long serialVersionUID;
    private ItemDescriptor descriptor;
    private ProxyHolder sourceLevel;
    
    static {
        ItemKind.serialVersionUID = 909301162611820211L;
        ItemKind.pearlId = 22000;
        ItemKind.ironId = 21000;
        ItemKind.baseId = 10000;
        ItemKind.emeraldId = 11000;
        ItemKind.diamondId = 12000;
        ItemKind.quartzId = 13000;
        ItemKind.coalId = 14000;
        // Only the ids are assigned to fields. The new objects go to Level's constructor and are
        // not stored anywhere in this class. District numbers run 0, then 4 to 9.
        new ItemKind(ItemKind.pearlId, StringTable2.stringTable[13], 0);
        new ItemKind(ItemKind.ironId, StringTable2.stringTable[14], 4);
        new ItemKind(20000, StringTable2.stringTable[11], 5);
        new ItemKind(ItemKind.coalId, StringTable2.stringTable[15], 6);
        new ItemKind(ItemKind.quartzId, StringTable2.stringTable[16], 7);
        new ItemKind(ItemKind.diamondId, StringTable2.stringTable[17], 8);
        new ItemKind(ItemKind.emeraldId, StringTable2.stringTable[18], 9);
    }
}
