package unnamed;

/**
 * One language entry read by EntrySetDeserializer: its code, region, name, and whether it is
 * written right to left. Two records with the same code are equal.
 */
public final class EntryRecord {
   public final String code;
   public final String region;
   public final String name;
   public final boolean bidirectional;

   public EntryRecord(String code, String region, String name, boolean bidirectional) {
      this.code = code;
      this.region = region;
      this.name = name;
      this.bidirectional = bidirectional;
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof EntryRecord && this.code.equals(((EntryRecord)other).code);
   }

   @Override
   public int hashCode() {
      return this.code.hashCode();
   }
}
