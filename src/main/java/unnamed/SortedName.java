/*
 * Named entry whose equality, hash and ordering depend only on key. Label and display name matter
 * only to toString, which fills a localized format string with them. isVisible starts from the
 * constructor's isDefault flag.
 */
package unnamed;

public final class SortedName implements Comparable {
   public String key;
   public boolean isVisible;
   private String displayName;
   private String label;
   private SeasonalMonsterRenderer renderer;
   private TextValue text;

   public SortedName(String key, String label, String displayName, boolean isDefault) {
      this.key = key;
      this.label = label;
      this.displayName = displayName;
      this.isVisible = isDefault;
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(obj instanceof SortedName) {
         return this.key.equals(((SortedName)obj).key);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      return String.format(LocalizedStrings.stringTable[489], new Object[]{this.displayName, this.label});
   }

   @Override
   public final int compareTo(Object object) {
      // Throws ClassCastException for non-SortedName arguments; ordering agrees with equals, since
      // both use key alone.
      SortedName other            = (SortedName)object;
      return this.key.compareTo(other.key);
   }
}
