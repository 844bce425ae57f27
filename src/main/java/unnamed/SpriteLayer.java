package unnamed;

/**
 * Posted while a player's model is drawn, once before the parts are drawn and once after, so that
 * the player's running animation can pose the model.
 */
public final class SpriteLayer extends ContextHolder {
    public TimerState timer;
    public AbstractSkinPlayer owner;
    public ModelPlayerWings modelState;
    public float scale;

    public SpriteLayer(TimerState timer, AbstractSkinPlayer owner, ModelPlayerWings modelState, float scale) {
        this.timer = timer;
        this.owner = owner;
        this.modelState = modelState;
        this.scale = scale;
    }
}
