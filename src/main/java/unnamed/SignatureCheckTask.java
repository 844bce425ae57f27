/*
 * Returns one of several table strings as a status: a fixed entry when GameClient's class has no
 * signers and a different one otherwise. The client passed to the constructor is ignored.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SignatureCheckTask implements Callable {
  @Override
  public final Object call() {
    String str1;
    if (!(str1 = StringTable5.stringTable[407]).equals(StringTable5.stringTable[407]))
      return StringTable5.stringTable[408] + str1 + StringTable2.strings[356]; 
    if (GameClient.class.getSigners() == null)
      return StringTable5.stringTable[410]; 
    return StringTable3.strings[275];
  }
  
  public SignatureCheckTask(GameClient client) {}
}
