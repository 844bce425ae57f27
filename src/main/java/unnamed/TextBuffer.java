/*
 * A command sender that appends the text of every message it receives to a StringBuffer. It
 * reports the origin as its position and the first world of the ClientCacheWorker's workers as its
 * world. It uses one message-table entry as both its name and its description, and grants every
 * permission.
 */
package unnamed;

public final class TextBuffer implements CommandSender {
   private BlockDataHolder textProvider;
   private StringBuffer buffer = new StringBuffer();
   private CapeButton listener;
   private static TextBuffer INSTANCE;
   private NamedObject languageMap;

   @Override
   public final void sendMessage(ArgumentNode nbt) {
      // Messages are concatenated with no separator between them.
      this.buffer.append(nbt.getText());
   }

   @Override
   public final BlockPos getPosition() {
      return new BlockPos(0, 0, 0);
   }

   @Override
   public final World getWorld() {
      ClientCacheWorker cache;
      return (cache = ClientCacheWorker.getInstance()).workers[0];
   }

   @Override
   public final ArgumentNode getDescriptionTag() {
      TextBuffer self = this;
      return new NamedNode(ErrorStrings.messages[756]);
   }

   @Override
   public final String getName() {
      return ErrorStrings.messages[756];
   }

   @Override
   public final boolean hasPermission(int id, String event) {
      return true;
   }

   static {
      new TextBuffer();
   }
}
