/*
 * Holds a fixed seven-line text array, taken from string table entries 616 to 622, plus one
 * `display()` method for implementers.
 */
package unnamed;

public interface HelpTexts {
   String[] lines = new String[]{
      ConstantKeys.stringTable[616],
      ConstantKeys.stringTable[617],
      ConstantKeys.stringTable[618],
      ConstantKeys.stringTable[619],
      ConstantKeys.stringTable[620],
      ConstantKeys.stringTable[621],
      ConstantKeys.stringTable[622]
   };

   void display();
}
