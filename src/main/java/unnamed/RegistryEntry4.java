/*
 * Pairs a registry id and a name with a resource handle. reset deletes the handle's texture
 * through RenderStateHelper, and getHeight returns the handle's id, as toString also shows.
 */
package unnamed;

public final class RegistryEntry4 implements CustomTexture {

  private String     name                     = null;

  public int                       id                      = -1;

  public ResourceHandle              data                   = null;

  private EntryHolder    holder                  ;

  @Override
  public final void reset() {
    // Relies on the handle set in the constructor. A null handle would throw here.
    RenderStateHelper.deleteTexture(this.data.getId());
  }

  public RegistryEntry4(int registryId, String texture,
      ResourceHandle textureAtlas) {
    this.id = registryId;
    this.name = texture;
    this.data = textureAtlas;
  }

  @Override
  public final int getId() {
    return this.id;
  }

  @Override
  public final String toString() {
    return StringTable4.strings[136] + id + StringTable4.strings[137] + name
        + StringTable4.strings[138] + data.getId();
  }

  @Override
  public final int getHeight() {
    return data.getId();
  }

}
