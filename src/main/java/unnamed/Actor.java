package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Actor {
 public static NameIndexMap itemRegistry = new NameIndexMap();
 public static Random random = new Random();
 /**
  * Parsed when the class loads, so a malformed UUID string throws IllegalArgumentException and
  * class initialization fails.
  */
 public static UUID sessionId = UUID.fromString(ConstantStrings.strings[292]);

 public Opcode behavior;
 public Actor parent;
 private String displayName;
 public int count;
 public boolean dead;
 private boolean enabled;
 private String customName;
 private String label;
 private FloatStatsProvider containerType;
 private DataPacket anchor;
 private PathState pathState;
 public int capacity = 64;
 public StreamIterator context;
 private ServerPingHandler handler;
 private DeathEffectMobRenderer listener;

 public final Actor setCapacity(int capacity) {
  this.capacity = capacity;
  return this;
 }

 public boolean isReady() {
  return false;
 }

 public EffectCategory getFacing() {
  return EffectCategory.NONE;
 }

 public static Actor wrap(Block block) {
  return forCapacity(Block.getId(block));
 }

 public boolean isEnabled() {
  return enabled;
 }

 public Multimap getIndex() {
  // Returns a new empty multimap on each call, so entries added by a caller are not kept.
  return HashMultimap.create();
 }

 public String getQualifiedName() {
  // A null displayName is appended as the text "null" after the prefix.
  return new StringBuilder(ConstantStrings.strings[290]).append(displayName).toString();
 }

 private Actor setParent(Actor parent) {
  this.parent = parent;
  return this;
 }

 // Adds a single default stack (count 1, meta 0) of the given actor.
 public void addVariants(Actor actor, Opcode behavior, List list) {
  list.add(new ItemStack2(actor, 1, 0));
 }

 public int countChildren() {
  return 0;
 }

 public ItemStack2 rewrite(ItemStack2 used, World world, AbstractPlayer player) {
  return used;
 }

 public final boolean testFlag(ItemStack2 other) {
  // True whenever getProperty yields any non-null value for the stack.
  return getProperty(other) != null;
 }

 // Always marks the flag, whatever value is passed.
 public final Actor setDirty(boolean dead) {
  this.dead = true;
  return this;
 }

 public ItemStack2 normalize(ItemStack2 requested, World world, AbstractPlayer player) {
  return requested;
 }
}
