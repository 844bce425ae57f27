package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Dispenser. Its block entity (DispenserBlockEntity) holds the items; when it becomes powered it waits
 * a few ticks and then hands one stack from a random filled slot to the behaviour registered for
 * its item in entries, which by default drops one item out of the front. The low three metadata
 * bits hold the facing (side order, as Direction), bit 8 whether it was powered.
 */
public class DispenserBlock extends AbstractBlock {
   /** Dispense behaviours by item; an item without one is dropped out of the front. */
   public static final BehaviourRegistry entries = new BehaviourRegistry(new ParticleSpawner4());
   public static final BehaviourRegistry spawnState = entries;
   public static final BehaviourRegistry registry = entries;

   private static final int POWERED = 8;
   // Ticks from the power edge to the dispense.
   private static final int DELAY = 4;

   public FloatStatsProvider topIcon;
   public FloatStatsProvider sideIcon;
   public FloatStatsProvider frontIcon;
   public FloatStatsProvider frontAltIcon;

   public DispenserBlock() {
      super(Block2.rock);
      this.parent = Opcode.boolOpcode;
   }

   /** The way a dispenser with this metadata faces. */
   public static Direction fromId(int meta) {
      return Direction.values()[(meta & 7) % 6];
   }

   public static Direction fromIndex(int meta) {
      return fromId(meta);
   }

   public static Direction forDirection(int meta) {
      return fromId(meta);
   }

   public static Direction getDirection(int meta) {
      return fromId(meta);
   }

   public static Direction forDepth(int meta) {
      return fromId(meta);
   }

   public static Direction fromDepth(int meta) {
      return fromId(meta);
   }

   public static Direction forFacing(int meta) {
      return fromId(meta);
   }

   public static Direction createVector(int meta) {
      return fromId(meta);
   }

   /**
    * The spawn point of the dispenser: 0.7 from its centre along its facing, so just past the
    * face it looks out of.
    */
   public static SpawnSpec createSpawn(Movable source) {
      Direction facing = createVector(source.getDepth());
      return new SpawnSpec((double)source.getColor() + 0.5D + 0.7D * (double)facing.offsetX,
            (double)source.getHeight() + 0.5D + 0.7D * (double)facing.offsetY,
            (double)source.getWidth() + 0.5D + 0.7D * (double)facing.offsetZ);
   }

   public final String getTextureName() {
      return this.statusText();
   }

   @Override
   public final void registerBlockIcons(LayerResolver registry) {
      this.readFrom(registry);
   }

   public void readFrom(LayerResolver registry) {
      this.topIcon = registry.resolveByName(ApiStrings.strings[166]);
      this.sideIcon = registry.resolveByName(ApiStrings.strings[167]);
      this.frontIcon = registry.resolveByName(this.getTextureName() + ApiStrings.strings[168]);
      this.frontAltIcon = registry.resolveByName(this.getTextureName() + ApiStrings.strings[169]);
   }

   /** The front shows the front icon (the upright one when facing up or down), the rest plain sides. */
   @Override
   public final FloatStatsProvider getIcon(int side, int meta) {
      int facing = meta & 7;
      if (side == facing) {
         return facing == 0 || facing == 1 ? this.frontAltIcon : this.frontIcon;
      }
      return side == 0 || side == 1 ? this.topIcon : this.sideIcon;
   }

   /** The front faces the placer. */
   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack2 stack) {
      world.setBlockWithFlags(x, y, z, FaceOffsets.oppositeFaces[PistonBlock.lookFace(placer)], 2);
   }

   /** A rising power edge schedules one dispense; the powered bit remembers the edge. */
   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
      if (world.isClientSide) {
         return;
      }
      int meta = world.getBlockMetadata(x, y, z);
      boolean powered = world.isBlockIndirectlyGettingPowered(x, y, z);
      boolean wasPowered = (meta & POWERED) != 0;
      if (powered && !wasPowered) {
         world.scheduleBlockUpdate(x, y, z, this, DELAY);
         world.setBlockWithFlags(x, y, z, meta | POWERED, 2);
      } else if (!powered && wasPowered) {
         world.setBlockWithFlags(x, y, z, meta & ~POWERED, 2);
      }
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (!world.isClientSide) {
         this.clickSlot(world, x, y, z);
      }
   }

   /** Dispenses one stack; an empty dispenser raises event 1001 instead. */
   public void clickSlot(World world, int x, int y, int z) {
      BlockPointer source = new BlockPointer(world, x, y, z);
      BlockEntity entity = source.getRenderer();
      if (!(entity instanceof DispenserBlockEntity)) {
         return;
      }
      DispenserBlockEntity inventory = (DispenserBlockEntity)entity;
      int slot = inventory.findRandomEmptySlot();
      if (slot < 0) {
         world.playAuxEffect(1001, x, y, z, 0);
         return;
      }
      ItemStack2 stack = inventory.slots[slot];
      ItemStack2 remaining = this.getWindowFor(stack).convert(source, stack);
      // A stack used up is stored as an empty slot.
      inventory.set(slot, remaining != null && remaining.count == 0 ? null : remaining);
   }

   /** The behaviour for the stack's item. */
   public ConverterFactory getWindowFor(ItemStack2 stack) {
      return entries.get(stack.item);
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractPlayer player, int side, float hitX, float hitY, float hitZ) {
      if (!world.isClientSide) {
         BlockEntity entity = world.getBlockEntity(x, y, z);
         if (entity instanceof DispenserBlockEntity) {
            player.displayDispenser((DispenserBlockEntity)entity);
         }
      }
      return true;
   }

   /** The items inside are dropped where the dispenser stood. */
   @Override
   public final void onPlayerDestroy(World world, int x, int y, int z, Block block, int meta) {
      BlockEntity entity = world.getBlockEntity(x, y, z);
      if (entity instanceof DispenserBlockEntity) {
         DispenserBlockEntity inventory = (DispenserBlockEntity)entity;
         for (int slot = 0; slot < inventory.size2(); ++slot) {
            ItemStack2 stack = inventory.peek(slot);
            if (stack != null) {
               spawnAsEntity(world, x, y, z, stack);
            }
         }
      }
      super.onPlayerDestroy(world, x, y, z, block, meta);
   }

   @Override
   public final BlockEntity getRegion(int meta) {
      return this.createSlot(meta);
   }

   public BlockEntity createSlot(int meta) {
      return new DispenserBlockEntity();
   }

   /** Behaviours keyed by item, with one fallback for items that have none. */
   public static final class BehaviourRegistry {
      private final Map<Actor, ConverterFactory> behaviours = new HashMap<Actor, ConverterFactory>();
      private final ConverterFactory fallback;

      public BehaviourRegistry(ConverterFactory fallback) {
         this.fallback = fallback;
      }

      public final void register(Actor item, ConverterFactory behaviour) {
         this.behaviours.put(item, behaviour);
      }

      public final ConverterFactory get(Actor item) {
         ConverterFactory behaviour = this.behaviours.get(item);
         return behaviour != null ? behaviour : this.fallback;
      }
   }
}
