/*
 * A JsonNode with no state, whose getters all report absence: the boolean queries return false and
 * the object getters return null. Every setter throws UnsupportedOperationException instead of
 * returning a changed node. Because there is nothing to copy, copy and duplicate hand back the
 * same instance, so many holders can share one object.
 */
package unnamed;

public final class EmptyBooleanTag extends JsonNode {
   @Override
   public final ChatFormat getShape() {
      // getShape, getTileEntity and getExtra all return null here, so callers must check for null
      // before using the result.
      return null;
   }

   @Override
   public final String describe() {
      return StringTable2.strings[29];
   }

   @Override
   public final JsonNode setPowered(Boolean value) {
      // The setters throw instead of returning a modified node, so a caller has to replace this
      // object with another JsonNode before it sets any property.
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean isExtra() {
      return false;
   }

   @Override
   public final String toString() {
      return StringTable5.stringTable[109];
   }

   @Override
   public final JsonNode setEnabled(Boolean value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean isWaterlogged() {
      return false;
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final boolean isPowered() {
      return false;
   }

   @Override
   public final JsonNode setTileEntity(PairKey2 tileEntity) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean isOpen() {
      return false;
   }

   @Override
   public final JsonNode setParent(JsonNode parent) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final JsonNode setExtra(PairKey extra) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final JsonNode setWaterlogged(Boolean value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final PairKey2 getTileEntity() {
      return null;
   }

   @Override
   public final JsonNode duplicate() {
      // Returning this works because the object has no fields that two copies could later hold
      // differently.
      return this;
   }

   @Override
   public final JsonNode copy() {
      return this;
   }

   @Override
   public final PairKey getExtra() {
      return null;
   }

   @Override
   public final JsonNode setOpen(Boolean value) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final JsonNode setShape(ChatFormat shape) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final JsonNode setLit(Boolean value) {
      throw new UnsupportedOperationException();
   }
}
