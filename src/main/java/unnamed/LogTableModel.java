/*
 * Describes a Swing table with six column headers taken from string tables. Column 2 reports one
 * class and every other column reports another, each loaded by name once and cached in a static
 * field. The static initializer fills the headers and an empty entry array. It also builds a
 * date-time format with short date and medium time styles.
 */
package unnamed;

import java.text.DateFormat;

import javax.swing.table.AbstractTableModel;

public final class LogTableModel extends AbstractTableModel
{

   /**
    * Runs when the class initializes, before the static block below, and shares the cachedClass
    * slot so that class is loaded at most once.
    */
   private static TypeRef logger = TypeRef.forClass(LogTableModel.cachedClass == null ? (LogTableModel.cachedClass = loadClass(FallbackStrings.strings[38])) : LogTableModel.cachedClass);
   private static String[] columnNames;
   private static Class cachedClass;
   private static LaunchConfig[] entries;
   private static Class dateClass;
   private static DateFormat dateFormat;
   private static Class textClass;

   public final int getRowCount()
   {
      throw null;
   }

   public final Object getValueAt(int row, int col)
   {
      throw null;
   }

   public final Class getColumnClass(int col)
   {
      if(col == 2)
      {
         if(dateClass == null)
         {
            return dateClass = loadClass(FallbackStrings.strings[33]);
         }
         else
         {
            return dateClass;
         }
      }
      else if(textClass == null)
      {
         return textClass = loadClass(FallbackStrings.strings[34]);
      }
      else
      {
         return textClass;
      }
   }

   public final String getColumnName(int col)
   {
      return columnNames[col];
   }

   public final int getColumnCount()
   {
      return columnNames.length;
   }

   private static Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch(ClassNotFoundException e)
      {
         // Rethrows as an unchecked error so callers need no checked exception, keeping the
         // ClassNotFoundException as the cause.
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }

   static
   {
      new Bootstrap();
      columnNames = new String[] {CommonStrings.strings[922], FallbackStrings.strings[39], FallbackStrings.strings[40], CommonStrings.strings[136], CommonStrings.strings[135], LocalizedStrings.strings[989]};
      entries = new LaunchConfig[0];
      dateFormat = DateFormat.getDateTimeInstance(3, 2);
   }
}
