package unnamed;
import java.nio.FloatBuffer;
import org.lwjgl.opengl.GL11;

public class CameraController2 implements Acceptor {
    public GameClient renderContext;
    private FloatBuffer fogColorBuffer;

    private void renderWithFog(ChunkProvider2 renderer, float partialTicks) {
        if (this.renderContext.settings.isFogAllowed()) {
            // Nothing renders here unless the settings allow fog and the fog flag is active.
            if (ConfigFlags.isFogActive(this.renderContext.settings)) {
                this.renderContext.chartModel.startSection(ConstantStrings.strings[680]);
                // Balanced by the pop after fog is disabled, so matrix changes made in setupFog
                // stay local.
                GL11.glPushMatrix();
                this.setupFog(0, partialTicks);
                GL11.glEnable(GL11.GL_FOG);
                if (Config2.isNvFogDistance()) {
                    // Popped after rendering under the same check, keeping push and pop paired.
                    ConfigFlags.pushState();
                }
                renderer.renderContent(partialTicks);
                if (Config2.isNvFogDistance()) {
                    ConfigFlags.popState();
                }
                GL11.glDisable(GL11.GL_FOG);
                this.setupFog(1, partialTicks);
                GL11.glPopMatrix();
            }
        }
    }

    public static float getFogFactor(AbstractPlayer player, float partialTicks) {
        PotionEffect potionEffect = player.getPotionEffect(Potion.witherEffect);
        int i;
        if ((i = potionEffect.getAmplifier()) > 200) {
            return 1.0F;
        }
        // flickers between 0.4 and 1.0 once the value drops to 200 or below
        return 0.7F + MathUtil.fastSinRaw((i - partialTicks) * 3.1415927F * 0.2F) * 0.3F;
    }

    // the alpha argument is ignored; the buffer always gets an alpha of 1
    private FloatBuffer fillColorBuffer(float red, float green, float blue, float alpha) {
        if (Config2.isNvFogDistance()) {
            ConfigFlags.setColor(red, green, blue);
        }
        // Clear restarts writing at index 0; flip then limits readers to the four floats written.
        this.fogColorBuffer.clear();
        this.fogColorBuffer.put(red).put(green).put(blue).put(1.0f);
        this.fogColorBuffer.flip();
        return this.fogColorBuffer;
    }

}
