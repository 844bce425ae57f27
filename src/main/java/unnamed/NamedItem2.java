/*
 * A named, writable ChannelKey whose constructor adds each instance to registry under its name;
 * measure reports zero for any list.
 */
package unnamed;

import java.util.List;

public class NamedItem2 implements ChannelKey {
  private ComponentHolder parent;
  private Cursor value;
  private String name;

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  @Override
  public int measure(List args) {
    return 0;
  }

  public NamedItem2(String name) {
    this.name = name;
    registry.put(name, this);
  }
}
