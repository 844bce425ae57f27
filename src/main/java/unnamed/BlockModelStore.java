package unnamed;

/**
 * Named only as the type of unused fields (ArmPoseAnimator.bowTimer,
 * ClassLoaderHelper3.blockModels, ContainerScreen2.inventoryDisplay,
 * GenerationContext.blockStates, LabelEntry.bounds, ListenerBinding.stage, ModelPart.store,
 * ProjectileEntity.renderBuffer, RegionEntry.store, Tessellator.blockModelStore,
 * TexturedQuad.uvScale, TreeFeature2.heightRange); nothing calls it, so it has no members.
 */
public interface BlockModelStore {
}
