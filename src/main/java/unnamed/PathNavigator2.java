package unnamed;

/**
 * Six modes, counted in order; ModeSwitchMap maps them to switch cases and FileListScreen holds
 * one in a field nothing reads.
 */
public enum PathNavigator2 {
   ONE,
   TWO,
   THREE,
   FOUR,
   FIVE,
   SIX;
}
