/*
 * Keeps the Log4j 1.2 DTD public identifier as a static string, plus three instance fields.
 */
package unnamed;

public final class Log4jPublicIds {

   private static String DTD_PUBLIC_ID = "-//APACHE//DTD LOG4J 1.2//EN";
   private AnimationHandler entityCache;
   private DyeArmorRecipe systemIdSource;
   private CameraState publicIdSource;
}
