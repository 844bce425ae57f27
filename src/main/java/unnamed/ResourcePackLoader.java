/*
 * Acts on a chosen file only while the host FolderState is busy: it clears the busy flag, makes a
 * FilePack of the file the active loader and sets the client's autoSave flag.
 */
package unnamed;

import java.io.File;

public final class ResourcePackLoader implements FileHandler {
   private FolderState host;

   @Override
   public final void handle(File file) {
      if(FolderState.isBusy(this.host)) {
         FolderState.setBusy(this.host, false);
         FolderState.setActiveLoader(this.host, new FilePack(file));
         GameClient client;
         (client = GameClient.getInstance()).autoSave = true;
      }

   }

   public ResourcePackLoader(FolderState host) {
      this.host = host;
   }
}
