/*
 * A shaped pattern for a 3×3 slot grid. matches slides the width×height cell array to every offset
 * that fits and compares each placement plain and then mirrored. getResultFor returns a copy of
 * the result stack. When mirror() has set the mirrored flag, it also places an ingredient's tag on
 * that copy. matches ignores the flag and always tries both orientations.
 */
package unnamed;

public class TilePattern implements Matcher2 {

  private int width;
  private boolean mirrored;
  private ItemStack2 cells;
  private PatternGroup group;
  private PatternHandler handler;
  private ItemStack2[] cellArray;
  private int height;
  private PatternEntry owner;

  @Override
  public final ItemStack2 getResult() {
    return this.cells;
  }

  @Override
  public boolean matches(ItemSlotArray slots, World worldIn) {
    // Offsets run from 0 to 3 − size inclusive. For example, a 2×1 pattern is tried at x 0..1 and
    // y 0..2, which gives six placements.
    for (int x = 0; x <= 3 - this.width; ++x) {
      for (int y = 0; y <= 3 - this.height; ++y) {
        if (this.fitsAt(slots, x, y, true)) {
          return true;
        }

        if (this.fitsAt(slots, x, y, false)) {
          return true;
        }
      }
    }

    return false;
  }

  public final TilePattern mirror() {
    this.mirrored = true;
    return this;
  }

  public TilePattern(int widthIn, int heightIn, ItemStack2[] array, ItemStack2 stack) {
    this.width = widthIn;
    this.height = heightIn;
    // cellArray is row-major: cell (x, y) sits at index x + y × width, so its length must be at
    // least width × height.
    this.cellArray = array;
    this.cells = stack;
  }

  private boolean fitsAt(ItemSlotArray slots, int offsetX, int offsetY, boolean mirror) {
    for (int x = 0; x < 3; ++x) {
      for (int y = 0; y < 3; ++y) {
        // Converts grid coordinates to pattern coordinates. Slots outside the pattern rectangle
        // leave patternStack null, so those slots must be empty.
        int x0 = x - offsetX;
        int y0 = y - offsetY;
        ItemStack2 patternStack = null;
        if (x0 >= 0 && y0 >= 0 && x0 < this.width && y0 < this.height) {
          if (mirror) {
            // Mirroring flips only the columns. With width 3, column 0 reads the row's index 2,
            // and column 2 reads its index 0.
            patternStack = this.cellArray[this.width - x0 - 1 + y0 * this.width];
          } else {
            patternStack = this.cellArray[x0 + y0 * this.width];
          }
        }

        ItemStack2 slotStack = slots.getAtXY(x, y);
        if (slotStack != null || patternStack != null) {
          // Passes only when both stacks are present. If exactly one is null, that slot fails the
          // whole placement.
          if ((slotStack == null || patternStack != null) && (slotStack != null || patternStack == null)) {
            Actor patternItem = patternStack.item;
            if (patternItem != slotStack.item) {
              return false;
            }

            // 32767 matches any damage value
            if (patternStack.damage != 32767 && patternStack.damage != slotStack.damage) {
              return false;
            }
          } else {
            return false;
          }
        }
      }
    }

    return true;
  }

  @Override
  public final int getSize() {
    // Counts the pattern's cells, for example 3 × 2 = 6.
    return this.width * this.height;
  }

  @Override
  public ItemStack2 getResultFor(ItemSlotArray slots) {
    // The tag assignment below goes to the stack returned by copy() rather than to the stored
    // cells field.
    ItemStack2 stack = this.cells.copy();

    if (this.mirrored) {
      // carries a copy of an ingredient's tag over to the result
      for (int stacks = 0; stacks < slots.items.length; ++stacks) {
        ItemStack2 slotStack;
        if ((slotStack = slots.getAt(stacks)) != null) {
          // Each later tagged slot overwrites the tag, so the last tagged slot in index order
          // wins.
          if (slotStack.hasNbt()) {
            NbtCompound nbttagcompound = (NbtCompound) slotStack.tag.copy();

            stack.tag = nbttagcompound;
          }
        }
      }
    }

    return stack;
  }
}
