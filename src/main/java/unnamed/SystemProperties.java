/*
 * Reads one system property when the class loads, keeping its text and length.
 */
package unnamed;

public abstract class SystemProperties {
   public static int propertyLength = (systemProperty = System.getProperty(CommandMessages.stringTable[546])).length();
   public static String systemProperty;
   private PropertyHandler handler;

}
