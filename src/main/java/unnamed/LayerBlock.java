package unnamed;

import java.util.List;

public final class LayerBlock extends BlockBase {
  private ImageDownloadThread boundsBox;

  @Override
  public final BoundingBox getBoundingBox(World world,int x,int y,int z) {
    // The local bounds are offset by the block position to give world coordinates.
    return BoundingBox.create(x + minX,y + minY,z + minZ,x + 
    maxX,y + maxY,z + maxZ);
  }

  @Override
  public final int getTileId() {
    return 23;
  }

  @Override
  public final int getMapColor() {
    return 2129968;
  }

  @Override
  public final void addCollisionBoxes(World world,int x,int y,int z,
  BoundingBox otherBox,List list,Entity entity) {
    // SnowBlock entities get no collision boxes from this block.
    if(entity == null || !(entity instanceof SnowBlock)) {
      super.addCollisionBoxes(world,x,y,z,otherBox,list,entity);
    }
  }

  @Override
  public final int getColorMultiplier(BlockAccess level,int x,int y,int z) {
    return 2129968;
  }

  public LayerBlock() {
    // Height 0.015625 is one sixty-fourth of a block.
    setBounds(0.0F,0.0F,0.0F,1.0F,0.015625F,1.0F);
    parent = Opcode.intOpcode;
  }

  @Override
  public final boolean canSurviveOn(Block block) {
    if(block == Blocks.bedrock) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean canPlaceAt(World world,int x,int y,int z) {
    if(y < 0 || y >= 256) {
      return false;
    }
    Block type;
    // Needs a block below whose level is stone and whose metadata is 0.
    return (type = world.getBlockState(x,y - 1,z)).level == 
    Block2.stone && world.getBlockMetadata(x,y - 1,z) == 
    0;
  }

  @Override
  public final int getRenderColor(int i) {
    return 2129968;
  }
}
