package unnamed;

/**
 * The criteria a scoreboard objective can count by. Each puts itself into ChannelKey.registry
 * under its name when built, which is how the scoreboard command finds them.
 */
public final class ScoreCriteria {
   public static final ChannelKey dummy = new NamedItem2("dummy");
   public static final ChannelKey deathCount = new NamedItem2("deathCount");
   public static final ChannelKey health = new HealthCriteria("health");
}
