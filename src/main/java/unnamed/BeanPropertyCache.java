/*
 * Groups a bean object with its property descriptors and helper references, plus four static Class
 * fields, with no behavior of its own.
 */
package unnamed;

import java.beans.PropertyDescriptor;

public final class BeanPropertyCache {

   private Object bean;
   private BeanInfoHelper lookup;
   private GameBootstrap bootstrap;
   private PropertyDescriptor[] propertyDescriptors;
   private static Class beanClass;
   private static Class propertyType;
   private static Class editorClass;
   private static Class customizerClass;
}
