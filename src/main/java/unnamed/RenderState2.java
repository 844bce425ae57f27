/*
 * Groups three private state references with no behaviour of its own.
 */
package unnamed;

public final class RenderState2 {
  private SpawnSpec stateA;
  private ByteTag2 stateB;
  private ResourceStreamProvider stateC;
}
