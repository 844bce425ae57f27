/*
 * Adds callbacks for a value tag, a signed message tag and an end to PacketHandler.
 */
package unnamed;

public interface Visitor4 extends PacketHandler
 {
   public abstract void visitValue(ValueTag value);
 

   public abstract void visitEnd();
 

   public abstract void visitTag(SignedMessage tag);
 }
