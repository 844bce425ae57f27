package unnamed;

/**
 * Named only as the type of unused fields (SliderButton2.valueMapper, WorldRenderState.listener);
 * nothing calls it, so it has no members.
 */
public interface ValueMapper {
}
