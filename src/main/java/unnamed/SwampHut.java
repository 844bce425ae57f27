/*
 * Builds a 5 by 5 by 7 hut with a randomly picked floor block, a door opening, stone brick, stone
 * slabs and one loot chest. createPiece creates it only where its box is valid and free of other
 * pieces in the list. generate can be called with different boxes and places the chest only when
 * the chest's spot lies inside the given box. The hasWitch flag keeps the chest to one placement,
 * and it is written and read through NBT under the same key.
 */
package unnamed;

import java.util.List;
import java.util.Random;

//沼泽小屋
public class SwampHut extends GeneratedPiece {
    private SnowLayer snowLayer;
    private PieceLayout layout;
    private ClientState clientState;
    private PieceMetadata metadata;

    //是否已生成战利品箱
    private boolean hasWitch;
    //战利品箱中可能出现的物品
    private static WeightedItemStack[] PIECE_TYPES = new WeightedItemStack[]
            {
                    new WeightedItemStack(SymbolRegistry.enderPearl, 0, 1, 1, 10),
                    new WeightedItemStack(SymbolRegistry.diamond, 0, 1, 3, 3),
                    new WeightedItemStack(SymbolRegistry.ironIngot, 0, 1, 5, 10),
                    new WeightedItemStack(SymbolRegistry.goldIngot, 0, 1, 3, 5),
                    new WeightedItemStack(SymbolRegistry.redstone, 0, 4, 9, 5),
                    new WeightedItemStack(SymbolRegistry.bread, 0, 1, 3, 15),
                    new WeightedItemStack(SymbolRegistry.apple, 0, 1, 3, 15),
                    new WeightedItemStack(SymbolRegistry.ironPickaxe, 0, 1, 1, 5),
                    new WeightedItemStack(SymbolRegistry.ironSword, 0, 1, 1, 5),
                    new WeightedItemStack(SymbolRegistry.ironChestplate, 0, 1, 1, 5),
                    new WeightedItemStack(SymbolRegistry.ironHelmet, 0, 1, 1, 5),
                    new WeightedItemStack(SymbolRegistry.ironLeggings, 0, 1, 1, 5),
                    new WeightedItemStack(SymbolRegistry.ironBoots, 0, 1, 1, 5),
                    new WeightedItemStack(SymbolRegistry.goldenApple, 0, 1, 1, 1),
                    new WeightedItemStack(SymbolRegistry.saddle, 0, 1, 1, 1),
                    new WeightedItemStack(SymbolRegistry.ironHorseArmor, 0, 1, 1, 1),
                    new WeightedItemStack(SymbolRegistry.goldenHorseArmor, 0, 1, 1, 1),
                    new WeightedItemStack(SymbolRegistry.diamondHorseArmor, 0, 1, 1, 1)
            };

    //从 Nbt 中读取结构的额外数据
    @Override
    public final void readFromNbt(NbtCompound nbtCompound)
    {
        super.readFromNbt(nbtCompound);

        // The key must match the one used in writeToNbt, or the chest flag is lost between saves.
        hasWitch = nbtCompound.getBoolean(StringPool.strings[385]);
    }
    // 通过尺寸和朝向快速构建结构片，创建一个新的沼泽小屋
    public static SwampHut createPiece(List list, Random random, int i, int j, int k, int l, int type)
    {
        // Sizes 5, 5, 7 with offsets -1, -1, 0 and facing l; a null result tells the caller this
        // spot is rejected.
        BlockBox box = BlockBox.fromFace(i, j, k, -1, -1, 0, 5, 5, 7, l);
        return (isValidBox(box) && StructurePiece.findIntersecting(list, box) == null) ? new SwampHut(type, random, box, l) : null;
    }
    // 向结构片集合中添加所有子结构片
    @Override
    public final void addChildren(StructurePiece piece, List list, Random random)
    {
        // The piece argument is cast, so it must be a StructureWorldAccess; offsets 1 and 1 are
        // passed on.
        getNextComponent((StructureWorldAccess) piece, list, random, 1, 1);
    }

    //生成
    @Override
    public final boolean generate(World world, Random random, BlockBox box)
      {
        // Returning here places nothing, so no partial hut is left.
        if (isTouchingSolid(world, box)) {
          return false;
        }
        //生成结构的外壳
        fillWithPlacer(world, box, 0, 0, 0, 4, 4, 6, true, random, StructureSpawner.getInstance());
        // The picked floor block goes at the front, z 0, and the opening at the back, z 6.
        placeFloorBlock(world, box, floorBlock, 1, 1, 0);
        placeFloorBlock(world, box, DoorType.OPENING, 1, 1, 6);
         Block localtool = Blocks.stoneBrick;
        // A stone brick run along x 3, y 1, from z 2 to z 4.
        fillHollowBox(world, box, 3, 1, 2, 3, 1, 4, localtool, localtool, false);
        placeBlockAt(world, Blocks.stoneSlab, 5, 3, 1, 1, box);
        placeBlockAt(world, Blocks.stoneSlab, 5, 3, 1, 5, box);
        placeBlockAt(world, Blocks.stoneSlab, 5, 3, 2, 2, box);
        placeBlockAt(world, Blocks.stoneSlab, 5, 3, 2, 4, box);

        // Slabs at x 2, y 1 for z 2, 3 and 4, all with data value 5 like the slabs above.
        for (int i = 2; i <= 4; i++) {
          placeBlockAt(world, Blocks.stoneSlab, 5, 2, 1, i, box);
        }
        if (!hasWitch)
        {
          // The chest sits at local 3,2,3; x and z both need the pair of local coordinates to be
          // turned by orientation.
          int i = offsetY(2);
          //箱子的位置在当前包围盒内时才生成
          if (box.contains(offsetX(3, 3), i, offsetZ(3, 3)))
          {
            // The flag is set before the loot is generated, so a later generate call never places
            // a second chest.
            hasWitch = true;
            //设置战利品箱里面的物品
            WeightedItemStack[] baseItems = PIECE_TYPES;
            EnchantedBookItem contents = SymbolRegistry.enchantedBook;
            WeightedItemStack stack = EnchantedBookItem.generateLoot(random, 1, 1, 1);
            WeightedItemStack[] items = new WeightedItemStack[1];
            items[0] = stack;
            // The 18 base entries plus one enchanted book entry give 19 weighted choices.
            WeightedItemStack[] newItems = WeightedItemStack.appendItems(baseItems, items);
            //战利品箱中的物品数量为2到3个
            generateLootChest(world, box, random, 3, 2, 3, newItems, 2 + random.nextInt(2));
          }
        }
        return true;
      }

    /**
     * The box is stored as given, and the floor block is drawn once here so each later generate
     * uses the same one.
     */
    public SwampHut(int i, Random random, BlockBox blockBox, int j) {
        super(i);
        //设置结构的方向
        orientation = j;
        //随机选取地面方块
        floorBlock = pickFloorBlock(random);

        boundingBox = blockBox;
    }

    /**
     * Used for loading, with state filled in afterwards by readFromNbt.
     */
    public SwampHut() {
    }

    //将结构的额外数据写入 Nbt
    @Override
    public final void writeToNbt(NbtCompound nbtCompound) {
        super.writeToNbt(nbtCompound);
        nbtCompound.putBoolean(StringPool.strings[385], hasWitch);
    }
}
