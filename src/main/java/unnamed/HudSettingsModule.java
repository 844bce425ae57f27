/*
 * Builds a widget of settings nodes and applies a configurable walking-bob transform to the OpenGL
 * matrix. The constructor creates each StyleNode against this widget with its default value. It
 * stores in fields the nodes that other code reads, and it keeps the nodes made with
 * LocalizedStrings entry 408 in no field. applyHandBob reads bobMode together with either bobScale
 * or offsetScale, chosen by which toggle it is given. It also updates the shared swayOffset field,
 * so calls for bobToggle and fovToggle affect each other's held amount.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class HudSettingsModule extends Widget2
{
    /**
     * Held bob amount for the latched modes. It starts at 0 and is shared by both toggles passed
     * to applyHandBob, so every latched call for either toggle moves it.
     */
    private float swayOffset;
    public StyleNode hudVisibleSetting;
    public StyleNode hotbarSetting;
    public StyleNode fovToggle;
    public StyleNode bobToggle;
    public StyleNode flameToggle;
    private StyleNode offsetScale;
    public StyleNode stackedSetting;
    public StyleNode healthBarSetting;
    public StyleNode effectListSetting;
    public StyleNode renderedEffectList;
    public StyleNode glowToggle;
    public StyleNode potionTimerSetting;
    public StyleNode handSwayAmount;
    public StyleNode fallbackSetting;
    public StyleNode armorSetting;
    public StyleNode sizeSetting;
    private StyleNode bobScale;
    public StyleNode extraToggle;
    private StyleNode bobMode;
    /** Whether SliderDragController's mode 1 and mode 2 keys toggle the view instead of being held; off by default. */
    public StyleNode sneakToggle;
    public StyleNode swayToggle;
    
    
    public HudSettingsModule() {
        // The same table entry serves as the constructor argument and as the label, at scale 1.
        super(FallbackStrings.stringTable[1011]);
        this.swayOffset = 0.0f;
        this.pages = FallbackStrings.stringTable[1012];
        this.setVisible(true);
        this.setLabel(FallbackStrings.stringTable[1011], 1.0f);
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(FallbackStrings.stringTable[1013], true);
        this.stackedSetting = new StyleNode(this, FallbackStrings.stringTable[1014], FallbackStrings.stringTable[1015]).setValue(Boolean.FALSE, true);
        this.extraToggle = new StyleNode(this, FallbackStrings.stringTable[1016], FallbackStrings.stringTable[1017]).setValue(Boolean.FALSE, true);
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(FallbackStrings.stringTable[1018], true);
        this.glowToggle = new StyleNode(this, FallbackStrings.stringTable[1019]).setValue(Boolean.FALSE, true);
        this.potionTimerSetting = new StyleNode(this, FallbackStrings.stringTable[1020]).setValue(Boolean.FALSE, true);
        // Float node defaulting to 0.4. The pair 0.1 and 0.5 passed next brackets that default, as
        // the pairs on the other float nodes bracket theirs.
        final StyleNode healthBar = new StyleNode(this, FallbackStrings.stringTable[1021]).setValue(0.4f, true).setKeyAndValue(0.1f, 0.5f);
        healthBar.parentValue = SettingCategory.ADVANCED;
        healthBar.caption = LocalizedStrings.stringTable[538];
        // The same entry is passed as both label and name.
        this.healthBarSetting = healthBar.setLabelAndName(FallbackStrings.stringTable[1022], FallbackStrings.stringTable[1022]).setScale(6.0f, 8.0f).setPosition(0.0f, -2.0f).setOffset(2.0f, -1.5f);
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(FallbackStrings.stringTable[1023], true);
        final StyleNode effectList = new StyleNode(this, ConstantKeys.stringTable[0], ConstantKeys.stringTable[1]).setValue(FallbackStrings.stringTable[292], true);
        // Three choices, the first of which equals the default set just above.
        effectList.stringValues = new String[] { FallbackStrings.stringTable[292], FallbackStrings.stringTable[293], ConstantKeys.stringTable[2] };
        this.effectListSetting = effectList;
        this.hotbarSetting = new StyleNode(this, ConstantKeys.stringTable[3], ConstantKeys.stringTable[4]).setValue(Boolean.FALSE, true);
        this.hudVisibleSetting = new StyleNode(this, ConstantKeys.stringTable[5], ConstantKeys.stringTable[6]).setValue(Boolean.TRUE, true);
        this.fallbackSetting = new StyleNode(this, ConstantKeys.stringTable[7], ConstantKeys.stringTable[8]).setValue(Boolean.FALSE, true);
        this.armorSetting = new StyleNode(this, ConstantKeys.stringTable[9], ConstantKeys.stringTable[10]).setValue(Boolean.FALSE, true);
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(ConstantKeys.stringTable[11], true);
        final StyleNode bob = new StyleNode(this, ConstantKeys.stringTable[12], ConstantKeys.stringTable[13]).setValue(Boolean.TRUE, true);
        // The bob node, the fov node, the mode node and both scale nodes get conditions like this
        // one. Each lambda reads viewBobbing when it runs, not at construction, so it follows
        // later changes to that setting.
        bob.condition = () -> GameClient.getInstance().settings.viewBobbing;
        this.bobToggle = bob;
        final StyleNode fov = new StyleNode(this, ConstantKeys.stringTable[14], ConstantKeys.stringTable[15]).setValue(Boolean.TRUE, true);
        fov.condition = () -> GameClient.getInstance().settings.viewBobbing;
        this.fovToggle = fov;
        final StyleNode mode = new StyleNode(this, ConstantKeys.stringTable[16], ConstantKeys.stringTable[17]).setValue(LocalizedStrings.stringTable[517], true);
        // Four modes: entry 517 is the default and latches neither toggle, literal 1005 latches
        // both, entry 18 latches only fovToggle, and entry 19 latches only bobToggle, as
        // applyHandBob checks.
        mode.stringValues = new String[] { LocalizedStrings.stringTable[517], CommonStrings.literals[1005], ConstantKeys.stringTable[18], ConstantKeys.stringTable[19] };
        mode.condition = () -> GameClient.getInstance().settings.viewBobbing;
        this.bobMode = mode;
        final StyleNode bobScaleNode = new StyleNode(this, ConstantKeys.stringTable[20]);
        bobScaleNode.caption = LocalizedStrings.stringTable[124];
        final StyleNode bobScaleRange = bobScaleNode.setValue(100.0f, true).setKeyAndValue(0.0f, 200.0f);
        bobScaleRange.condition = () -> GameClient.getInstance().settings.viewBobbing;
        // bobScale holds the slider returned by setChild(bobToggle). applyHandBob divides its
        // value by 100, so the default 100 gives a factor of 1.0 and 200 gives 2.0.
        this.bobScale = bobScaleRange.setChild(this.bobToggle);
        final StyleNode offsetScaleNode = new StyleNode(this, ConstantKeys.stringTable[21]);
        offsetScaleNode.caption = LocalizedStrings.stringTable[124];
        final StyleNode offsetScaleRange = offsetScaleNode.setValue(100.0f, true).setKeyAndValue(0.0f, 200.0f);
        offsetScaleRange.condition = () -> GameClient.getInstance().settings.viewBobbing;
        // Same layout as bobScale but tied to fovToggle. applyHandBob uses this slider in place of
        // bobScale when it is given fovToggle.
        this.offsetScale = offsetScaleRange.setChild(this.fovToggle);
        new StyleNode(this, LocalizedStrings.stringTable[408]).setValue(ConstantKeys.stringTable[22], true);
        this.handSwayAmount = new StyleNode(this, ConstantKeys.stringTable[23]).setValue(Boolean.TRUE, true);
        final StyleNode effectListNode = new StyleNode(this, ConstantKeys.stringTable[24]);
        effectListNode.caption = LocalizedStrings.stringTable[124];
        // Float node defaulting to 14 with the pair 5 and 35, tied through setChild to
        // handSwayAmount.
        this.renderedEffectList = effectListNode.setValue(14.0f, true).setKeyAndValue(5.0f, 35.0f).setChild(this.handSwayAmount);
        this.flameToggle = new StyleNode(this, ConstantKeys.stringTable[25], ConstantKeys.stringTable[26]).setValue(Boolean.FALSE, true);
        final StyleNode sizeNode = new StyleNode(this, ConstantKeys.stringTable[27]);
        sizeNode.caption = LocalizedStrings.stringTable[538];
        // The default 0.15 sits at the lower end of the 0.15 to 0.75 pair.
        this.sizeSetting = sizeNode.setValue(0.15f, true).setKeyAndValue(0.15f, 0.75f);
        // No string slot names these two switches, so each carries its own name as the slots do.
        this.sneakToggle = new StyleNode(this, "HudSettingsModule.sneakToggle").setValue(Boolean.FALSE, true);
        this.swayToggle = new StyleNode(this, "HudSettingsModule.swayToggle").setValue(Boolean.FALSE, true);
    }
    
    // Applies the walking bob transform; in the latched modes the bob amount is held
    // while effect 3 is active and then slowly decays until it drops below zero.
    public final void applyHandBob(final float partialTicks, final StyleNode toggle) {
        // Does nothing unless the looked-up entity is the client's own player (InputState), which
        // also guards the cast below.
        if (this.game.renderViewEntity instanceof InputState && toggle.getBoolean()) {
            final InputState entity = (InputState)this.game.renderViewEntity;
            // Entry 19 is the latched mode for bobToggle. The fovToggle branch below replaces both
            // the mode test and the scale, so the two toggles never share a slider.
            boolean latchedMode = this.bobMode.content.equals(ConstantKeys.stringTable[19]);
            // For example, a slider value of 50 gives a factor of 0.5, which halves every offset
            // and angle except the final pitch rotation.
            float scale = this.bobScale.getFloat() / 100.0f;
            if (toggle == this.fovToggle) {
                latchedMode = this.bobMode.content.equals(ConstantKeys.stringTable[18]);
                scale = this.offsetScale.getFloat() / 100.0f;
            }
            // Each value is interpolated between the previous and current tick by partialTicks.
            // For example, a previous value of 2.0, a current value of 2.4 and partialTicks of 0.5
            // give 2.2 walked, so phase is -2.2.
            final float phase = -(entity.distanceWalkedModified + (entity.distanceWalkedModified - entity.prevDistanceWalkedModified) * partialTicks);
            final float walkBob = entity.prevCameraYaw + (entity.cameraYaw - entity.prevCameraYaw) * partialTicks;
            float bobAmount = walkBob;
            final float pitch = entity.prevCameraPitch + (entity.cameraPitch - entity.prevCameraPitch) * partialTicks;
            // In a latched mode the amount comes from swayOffset as it stood before this call
            // updates it, so the transform lags the stored value by one call.
            if (this.bobMode.content.equals(CommonStrings.literals[1005]) || latchedMode) {
                bobAmount = this.swayOffset;
            }
            if (this.bobMode.content.equals(CommonStrings.literals[1005]) || latchedMode) {
                if (entity.hasEffect(Potion.potionRegistry[3])) {
                    this.swayOffset = walkBob;
                }
                else {
                    // Each call without the effect subtracts 0.00009, so a held 0.1 takes 1112
                    // calls to fall below zero. The compound assignment narrows the double literal
                    // back to float.
                    this.swayOffset -= 9.0E-5;
                }
                // The check comes after the update. A call that pushes swayOffset negative
                // therefore skips the transform, even though bobAmount was read while swayOffset
                // was still non-negative.
                if (this.swayOffset < 0.0f) {
                    return;
                }
            }
            // Both axes scale with bobAmount and scale. The vertical offset is the negated
            // absolute value, so it is never positive and moves only downward.
            GL11.glTranslatef(MathHelper.fastSinRaw(phase * 3.1415927f) * bobAmount * 0.5f * scale, -Math.abs(MathHelper.cos(phase * 3.1415927f) * bobAmount * scale), 0.0f);
            // The roll about z uses the same sine term as the sideways offset, with a factor of 3
            // instead of 0.5.
            GL11.glRotatef(MathHelper.fastSinRaw(phase * 3.1415927f) * bobAmount * 3.0f * scale, 0.0f, 0.0f, 1.0f);
            // Tilt about x with 0.2 subtracted inside the cosine argument. The abs keeps it
            // non-negative for any non-negative bobAmount and scale.
            GL11.glRotatef(Math.abs(MathHelper.cos(phase * 3.1415927f - 0.2f) * bobAmount) * 5.0f * scale, 1.0f, 0.0f, 0.0f);
            // The interpolated camera pitch is applied last and is not multiplied by scale, so a
            // scale of 0 still leaves this rotation in place.
            GL11.glRotatef(pitch, 1.0f, 0.0f, 0.0f);
        }
    }
}
