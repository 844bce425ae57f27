package unnamed;

import java.util.List;

public final class LayerBlock extends PlantBlock {
  private ImageDownloadThread boundsBox;

  @Override
  public final BoundingBox getShape(World world,int x,int y,int z) {
    // The local bounds are offset by the block position to give world coordinates; Block keeps
    // them as minX2, minX, baseSize (least x, y, z) and maxX2, maxX, maxY (greatest).
    return BoundingBox.create(x + minX2,y + minX,z + baseSize,x + 
    maxX2,y + maxX,z + maxY);
  }

  @Override
  public final int getTickRate() {
    return 23;
  }

  @Override
  public final int getColorMultiplier() {
    return 2129968;
  }

  @Override
  public final void addCollisionBoxes(World world,int x,int y,int z,
  BoundingBox otherBox,List list,Entity entity) {
    // Boats get no collision boxes from this block.
    if(entity == null || !(entity instanceof BoatEntity)) {
      super.addCollisionBoxes(world,x,y,z,otherBox,list,entity);
    }
  }

  @Override
  public final int getBlockColor(BlockAccess level,int x,int y,int z) {
    return 2129968;
  }

  public LayerBlock() {
    // Height 0.015625 is one sixty-fourth of a block.
    setBounds(0.0F,0.0F,0.0F,1.0F,0.015625F,1.0F);
    parent = Opcode.intOpcode;
  }

  @Override
  public final boolean canGrowOn(Block block) {
    if(block == Blocks.water) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean canStay(World world,int x,int y,int z) {
    if(y < 0 || y >= 256) {
      return false;
    }
    Block type;
    // Needs still water (metadata 0) below.
    return (type = world.getBlockState(x,y - 1,z)).mapColor == 
    Block2.water && world.getBlockMetadata(x,y - 1,z) == 
    0;
  }

  @Override
  public final int getRenderColor(int i) {
    return 2129968;
  }
}
