/*
 * Block entity for a skull that stores a type, a rotation and an optional game profile, and
 * round-trips them through NBT. When NBT is read for type 3, it restores a full serialized profile
 * or builds a name-only profile and calls fetchProfile. fetchProfile replaces that profile with
 * the cached one and fills any missing properties through the session service. getUpdatePacket
 * sends the same NBT that writeToNbt produces.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class SkullTileEntity
  extends BlockEntity
{
  private FormattedException4 pos;
  private Notification ownerCache;
  private WorldHolder world2;
  public GameProfile profile = null;
  public int skullType;
  public int rotation;
  
  public SkullTileEntity() {}
  
  public final void fetchProfile()
  {
    GameProfile profile;
    if ((profile = this.profile) != null)
    {
      ClientCacheWorker client;
      
      // Continues only when the name is non-empty, the profile is incomplete or lacks the property
      // under table key 137, and the cache holds a profile for that name; otherwise the current
      // profile is left as it is.
      if ((!TextUtil2.isEmpty(profile.getName())) && ((!profile.isComplete()) || (!profile.getProperties().containsKey(LocalizedStrings.strings[137]))) && (((profile = (client = ClientCacheWorker.getInstance()).cacheStorage.getProfile(profile.getName())) != null))) {
        Property firstProperty;
        if (!((firstProperty = (Property)Iterables.getFirst(profile.getProperties().get(LocalizedStrings.strings[137]), null)) != null)) {
          ClientCacheWorker sessionClient;
          
          // The session service is asked to fill properties only when the cached profile still has
          // none under that key.
          profile = (sessionClient = ClientCacheWorker.getInstance()).sessionService.fillProfileProperties(profile, true);
        }
        
        this.profile = profile;
        reverse();
      }
    }
  }
  
  /** The skull block's metadata, which SkullRenderer reads (low three bits) as the face it sits on. */
  public final int getRotation()
  {
    return this.getMetadata();
  }

  @Override
  public final void readFromNbt(NbtCompound tag)
  {
    super.readFromNbt(tag);
    this.skullType = tag.getByte(NbtStrings.strings[364]);
    this.rotation = tag.getByte(NbtStrings.strings[365]);
    // Profile data is read only for skull type 3; for other types the profile field is not set
    // here.
    if (this.skullType == 3)
    {
      // NBT type 10 is a compound and 8 a string, so a full serialized profile takes precedence
      // over a bare name.
      if (tag.hasKey(NbtStrings.strings[366], 10)) {
        this.profile = 
        
          GameProfileSerializer.deserialize(tag.getCompound(NbtStrings.strings[366]));
      } else if ((tag.hasKey(NbtStrings.strings[367], 8)) && (!TextUtil2.isEmpty(tag.getString(NbtStrings.strings[367])))) {
        // A null id with only the name, which fetchProfile then tries to complete.
        this.profile = new GameProfile(null, tag.getString(NbtStrings.strings[367]));
        fetchProfile();
      }
    }
  }
  
  @Override
  public final Packet getUpdatePacket()
  {
    NbtCompound tag = new NbtCompound();
    
    writeToNbt(tag);
    return new EntityUpdatePacket(this.x, this.y, this.z, 4, tag);
  }
  
  @Override
  public final void writeToNbt(NbtCompound tag)
  {
    super.writeToNbt(tag);
    // Type and rotation are narrowed to bytes, so values outside -128..127 wrap when written.
    tag.putByte(NbtStrings.strings[364], (byte)this.skullType);
    tag.putByte(NbtStrings.strings[365], (byte)this.rotation);
    // The profile is written for any skull type, but readFromNbt reads it back only for type 3.
    if (this.profile != null) {
      NbtCompound profileTag;
      
      GameProfileSerializer.serialize(profileTag = new NbtCompound(), this.profile);
      tag.put(NbtStrings.strings[366], profileTag);
    }
  }
}
