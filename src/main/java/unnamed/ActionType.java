package unnamed;

/**
 * The sixteen actions whose ordinals OrdinalSwitchMap2 numbers 1 to 16 for a switch; nothing
 * else names them.
 */
public enum ActionType {
   ACTION_1,
   ACTION_2,
   ACTION_3,
   ACTION_4,
   ACTION_5,
   ACTION_6,
   ACTION_7,
   ACTION_8,
   ACTION_9,
   ACTION_10,
   ACTION_11,
   ACTION_12,
   ACTION_13,
   ACTION_14,
   ACTION_15,
   ACTION_16;
}
