/*
 * Block type that always reports a fire spread of 15, counts as a full cube and can provide power,
 * and on construction sets its inherited parent to Opcode.boolOpcode after the base constructor
 * has run.
 */
package unnamed;

public final class LightBlock
  extends StorageBlock
{
  private ResourceLoader2 material;
  
  @Override
  public final int getFireSpread(BlockAccess world, int x, int y, int z, int side)
  {
    return 15;
  }
  
  @Override
  public final boolean isFullCube()
  {
    return true;
  }
  
  @Override
  public final boolean canProvidePower()
  {
    return true;
  }
  
  public LightBlock(PaletteColor packetListener)
  {
    super(packetListener);
    this.parent = Opcode.boolOpcode;
  }
}
