/*
 * Groups a mutable list of items with a SoundCategory value and a dirty flag.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ObjectBuffer
{
  public List items = Lists.newArrayList();
  public SoundCategory metadata;
  public boolean dirty;
}
