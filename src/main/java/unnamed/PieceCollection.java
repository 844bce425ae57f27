/*
 * Holds the pieces of one generated structure and their combined bounds, and moves, generates and
 * saves them as a group. recalculateBounds must run before toNbt or shiftVertically, since both
 * read pieceBox. toNbt and readFromNbt use the same keys and call the writeAdditional and
 * readAdditional hooks last; both hooks are empty here, so a subclass can add its own data.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class PieceCollection {
  public LinkedList pieces = new LinkedList();
  private DyeArmorRecipe boundingBox;
  public int width;
  public int depth;
  public BlockBox pieceBox;
  private StateHolder4 pieceType;

  public boolean isValid() {
    return true;
  }

  /**
   * Starts from BlockBox.empty() and grows it by each piece's box; with no pieces it stays empty.
   */
  public final void recalculateBounds() {
    this.pieceBox = BlockBox.empty();
    Iterator iterator = this.pieces.iterator();

    while(iterator.hasNext()) {
      StructurePiece piece = (StructurePiece)iterator.next();
      this.pieceBox.expandTo(piece.boundingBox);
    }

  }

  public PieceCollection() {
  }

  public PieceCollection(int width, int depth) {
    this.width = width;
    this.depth = depth;
  }

  /**
   * Width and depth are written from the arguments, not the fields, so readFromNbt restores
   * whatever the caller passed; pieceBox must be non-null here.
   */
  public final NbtCompound toNbt(int width, int depth) {
    NbtCompound tag;
    (tag = new NbtCompound()).setString(StringTable2.strings[959], PacketRegistry2.lookupClassName(this));
    tag.setInt(LiteralStrings.literals[341], width);
    tag.setInt(LiteralStrings.literals[342], depth);
    tag.put(LiteralStrings.literals[419], this.pieceBox.toData());
    NbtList pieceList = new NbtList();
    Iterator iterator = this.pieces.iterator();

    while(iterator.hasNext()) {
      StructurePiece piece = (StructurePiece)iterator.next();
      pieceList.add(piece.writeToNbt());
    }

    tag.put(ConstantStrings.strings[310], pieceList);
    this.writeAdditional(tag);
    return tag;
  }

  // Moves all pieces so the top of the bounds lands at a random height below 53.
  public final void shiftVertically(Random random, int height) {
    int top;
    // A box 20 high gives top 21, raised by nextInt(32) to 21..52; with maxY 70 and top 30, the
    // bounds and every piece move down 40. A box 52 or more high keeps top at ySize+1 with no
    // random draw.
    if ((top = this.pieceBox.getYSize() + 1) < 53) {
      top += random.nextInt(53 - top);
    }

    int shift = top - this.pieceBox.maxY;
    this.pieceBox.move(0, shift, 0);
    Iterator iterator = this.pieces.iterator();

    while(iterator.hasNext()) {
      StructurePiece piece = (StructurePiece)iterator.next();
      piece.boundingBox.move(0, shift, 0);
    }

  }

  public final void removeOutsidePieces(World world, Random random, BlockBox box) {
    Iterator iterator = this.pieces.iterator();

    while(iterator.hasNext()) {
      StructurePiece piece = (StructurePiece)iterator.next();
      // The && short-circuits, so pieces outside the box are neither generated nor removed; a
      // piece whose generate returns false is dropped from the list.
      if (piece.boundingBox.intersects(box) && !piece.generate(world, random, box)) {
        iterator.remove();
      }
    }

  }

  public void readAdditional(NbtCompound tag) {
  }

  public void writeAdditional(NbtCompound tag) {
  }

  public final void readFromNbt(World world, NbtCompound tag) {
    this.width = tag.getInt(LiteralStrings.literals[341]);
    this.depth = tag.getInt(LiteralStrings.literals[342]);
    // pieceBox is replaced only when the key is present; otherwise it keeps its current value.
    if (tag.contains(LiteralStrings.literals[419])) {
      this.pieceBox = new BlockBox(tag.getIntArray(LiteralStrings.literals[419]));
    }

    // Type 10 asks for a list of compound tags, matching what toNbt stores per piece; pieces are
    // appended, so any already in the list stay.
    NbtList pieceList = tag.getList(ConstantStrings.strings[310], 10);

    for(int i = 0; i < pieceList.size(); ++i) {
      this.pieces.add(PacketRegistry2.readObject(pieceList.getCompound(i), world));
    }

    this.readAdditional(tag);
  }
}
