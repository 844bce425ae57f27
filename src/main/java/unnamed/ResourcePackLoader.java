package unnamed;

import java.io.File;

public final class ResourcePackLoader implements FileHandler {
   private DirectoryScanner host;

   @Override
   public final void handle(File file) {
      // Only a call made while the host is idle takes the file. It clears idle, so later calls are
      // ignored.
      if(DirectoryScanner.isIdle(this.host)) {
         DirectoryScanner.setIdle(this.host, false);
         DirectoryScanner.setPack(this.host, new FilePack(file));
         GameClient client;
         (client = GameClient.getInstance()).autoSave = true;
      }

   }

   public ResourcePackLoader(DirectoryScanner host) {
      this.host = host;
   }
}
