/*
 * Declares fields for a profiling sample; the constructor only reads the system clock and stores
 * none of its arguments.
 */
package unnamed;

public final class ProfileSample
{

   private long minTime;
   private long maxTime;
   private SnowBlock snapshot;
   private float weight;
   private long startTime;
   private long endTime;
   private ProfileCategory category;
   private String sectionName;
   private ListenerBinding stats;
   private ProfileNode node;

   public ProfileSample(String sectionName, ProfileCategory category, float weight, long startTime, long endTime, long duration)
   {
      System.currentTimeMillis();
   }
}
