/*
 * Declares private slots for MBean constructor and operation metadata and related helpers. When
 * the class loads, its static initializer resolves one class by a name taken from a string table
 * and wraps it in a TypeRef held in classRef.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanOperationInfo;

public final class DynamicMBeanFactory extends AbstractServerHandle
{
private TimedBuffer instanceHolder;

private static Class mbeanInfoClass;

private PortalBlock attributeInfo;

private ResetFlagsCommand listenerInfo;

private String name2;

private SystemProperties metadataInfo;

private MBeanConstructorInfo[] constructorInfos;

private SkullItem dynamicInfo;

private CommandTemplate enabledCondition;

private MBeanOperationInfo[] operationInfos;

private Vector attributeList;

private static Class accessorClass;

private ConstructorHandle constructorHandle;

private EmptyState listener3;

private Hashtable cache;

private static Class targetClass;

private static Class holderClass;
private static TypeRef classRef;

private String description;

/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as its
 * cause, so it can be thrown from static initialization.
 */
private static Class loadClass(final String s) {
   try {
      return Class.forName(s);
   }
   catch (final ClassNotFoundException ex) {
   throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
   }
}
static {
   Class clazz;
   // Loads and caches holderClass only when that field is still null; the cached value is used
   // otherwise.
   if (DynamicMBeanFactory.holderClass == null) {
      clazz =(DynamicMBeanFactory.holderClass = loadClass(StringTable3.strings[398]));
   }
   else {
      clazz = DynamicMBeanFactory.holderClass;
   }
 classRef = TypeRef.forClass(clazz);
      
}
}
