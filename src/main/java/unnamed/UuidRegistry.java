/*
 * Holds a public, non-final, mutable set of four UUIDs parsed from string-table entries when the
 * class loads. A malformed entry makes UUID.fromString throw, so class initialization fails.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

public final class UuidRegistry
{
  private ResourceLoader2 ownerCache;
  private ValueAccumulator accumulator;
  private FloatValue entityCache;
  private SoundData soundData;
  private ColorState colorState;
  public static Set<UUID> uuids = Sets.newHashSet(new UUID[] { UUID.fromString(CommandMessages.stringTable[1002]), 
    UUID.fromString(CommandMessages.stringTable[1003]), 
    UUID.fromString(LangKeys.stringTable[686]), 
    UUID.fromString(LangKeys.stringTable[687]) });
}
