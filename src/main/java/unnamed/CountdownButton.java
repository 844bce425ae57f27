/*
 * Draws a panel holding a header line, a wrapped title and a link back to the owner screen. Unless
 * the localized flag is set, it also draws a countdown link that reconnects. startTime is taken at
 * construction. renderWidgets and handleMousePress both derive the remaining seconds and the same
 * hit boxes from that time and the current screen size, so the two methods must change together. A
 * click on the reconnect link opens a ConnectingScreen for target only once the count reaches
 * zero.
 */
package unnamed;

import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class CountdownButton extends GuiScreenHandler {

    private boolean localized;
    private StringListData renderer5;
    private BlockSlab manager;
    private HangingCreatureRenderer mobRenderer;
    private ConfigEntry target;
    private long startTime;
    private ItemTypeFilter layout;
    private WeightRegistry colors;
    private GuiScreenHandler owner;
    private String title;
    private ChannelHolder settings;

    private UserEntryCommand fontRenderer4;

    public CountdownButton(GuiScreenHandler owner, ConfigEntry target, String title, boolean addLocalHostMessage) {

        this.owner = owner;
        this.target = target;

        // Starts the ten-second countdown; a startTime of 0 would make both methods report 10
        // seconds for ever.
        startTime = System.currentTimeMillis();
        this.title = title;
        this.localized = addLocalHostMessage;
    }

    @Override
    public final void renderWidgets(int mouseX, int mouseY, float partialTicks) {
        super.renderWidgets(mouseX, mouseY, partialTicks);
        this.redrawScreen();

        // The added 999 rounds up. 2500 ms after start gives (10999 - 2500) / 1000 = 8, and
        // exactly 10000 ms gives 0. Later times give zero or negative values, which the text
        // choice and the click test both treat as finished.
        int secs = this.startTime == 0 ? 10 : (int) (((this.startTime + 999 + 10000) - System.currentTimeMillis()) / 1000);
        String str = this.localized ? LangKeys.stringTable[963] : LangKeys.stringTable[964];
        String str2 = LangKeys.stringTable[965] + (secs > 0 ? LocalizedStrings.messages[578] + secs + LocalizedStrings.messages[23] : LocalizedStrings.messages[29]);
        String strValue = this.localized ? LangKeys.stringTable[966] + ChatFormat.YELLOW + LangKeys.stringTable[967] : ElementStrings.entries[891];
        float width = game.fontRenderer.getStringWidth(str);

        float multiplier = 0.52f;

        // The reconnect box is open at both ends: x lies strictly between width/2+20 and
        // width/2+140, and y strictly between height/2+40 and height/2+50.
        boolean hoverSilentReconnect = (mouseX > this.width / 2 + 20 && mouseX < this.width / 2 + 20 + 120) && (mouseY > this.height / 2 + 40 && mouseY < this.height / 2 + 40 + 10);
        // Box width is the unscaled string width divided by 0.52, so a 52 px string gives a 100 px
        // box. It is anchored at width/2-20 when localized and at width/2-130 otherwise, and runs
        // 12 px down from height/2+30.
        boolean hoverReturn = (this.localized ? (mouseX > this.width / 2 - 20 && mouseX < (this.width / 2 - 20) + (width / multiplier)) : (mouseX > (this.width / 2 - 130) && mouseX < (this.width / 2 - 130) + (width / multiplier))) && (mouseY > this.height / 2 + 30 && mouseY < this.height / 2 + 30 + 12);

        // Panel spans 280 by 150 px, from 100 above to 50 below the vertical centre.
        Draw.drawRoundedRect(this.width / 2 - 140, this.height / 2 - 100, this.width / 2 + 140, this.height / 2 + 50, 8, 0x4FFF0000);

        GL11.glPushMatrix();
        GL11.glScalef(multiplier, multiplier, multiplier);
        // Coordinates are divided by the scale so that after glScalef they land on width/2+20,
        // height/2+40, the corner of the reconnect box. The text turns 0xFFFFFFFF on hover;
        // otherwise it goes from 0xFFB2B2B2 to 0xFFE2E2E2 once the count runs out.
        if (!this.localized)
            this.game.fontRenderer.drawString(str2, (float) (int) ((this.width / 2 + 20) / multiplier), (float) (int) ((this.height / 2 + 40) / multiplier), hoverSilentReconnect ? 0xFFFFFFFF : (secs > 0 ? 0xFFB2B2B2 : 0xFFE2E2E2));
        GL11.glPopMatrix();

        int l = 0;

        GL11.glPushMatrix();
        GL11.glScalef(1, 1, 1);

        TextFormatter str3 = TextFormatterFactory.create(this.title)
                .setLineWidth(50);

        TextFormatter formatter = str3;
        formatter.wrapLines = false;


        // Pattern.quote makes the separator match literally. Each piece becomes one centred line,
        // 20 px below the one before it, starting at height/2-70.
        String[] lines = formatter.formatAll()
                .split(Pattern.quote(LocalizedStrings.messages[573]));
        String[] lineArray = lines;
        int lineCount = lines.length;

        for (int index = 0; index < lineCount; ++index) {
            String s1 = lineArray[index];

            this.game.fontRenderer
                    .drawCenteredString(
                            s1,
                            (int) (this.width / 2),
                            (int) (this.height / 2 - 70 + l * 20),
                            0xFFFFFFFF);
            ++l;
        }

        // Goes on the slot after the last title line, since l now equals the line count.
        if (!this.localized) {
            this.game.fontRenderer
                    .drawCenteredString(
                            LangKeys.stringTable[968]
                                    + ChatFormat.YELLOW
                                    + LangKeys.stringTable[969]
                                    + ChatFormat.WHITE
                                    + LangKeys.stringTable[970],
                            (int) (this.width / 2),
                            (int) (this.height / 2 - 70 + l * 20),
                            0xFFFFFFFF);
        }

        GL11.glPopMatrix();

        this.game.fontRenderer.drawCenteredString(strValue, this.width / 2, this.height / 2 - 90, 0xFFFFFFFF);

        if (this.localized)
            this.game.fontRenderer.drawCenteredString(str, this.width / 2, this.height / 2 + 30, hoverReturn ? 0xFFFFFFFF : 0xFFE2E2E2);
        else
            this.game.fontRenderer.drawString(str, (float) (this.width / 2 - 130), (float) (this.height / 2 + 30), hoverReturn ? 0xFFFFFFFF : 0xFFE2E2E2);

    }

    @Override
    public final void handleMousePress(int mouseX, int mouseY, int action) {
        super.handleMousePress(mouseX, mouseY, action);
        String str = this.localized ? LangKeys.stringTable[963] : LangKeys.stringTable[964];
        float width = this.game.fontRenderer.getStringWidth(str);
        float multiplier = 0.52f;

        boolean hoverSilentReconnect = (mouseX > this.width / 2 + 20 && mouseX < this.width / 2 + 20 + 120) && (mouseY > this.height / 2 + 40 && mouseY < this.height / 2 + 40 + 10);
        boolean hoverReturn = (this.localized ? (mouseX > this.width / 2 - 20 && mouseX < (this.width / 2 - 20) + (width / multiplier)) : (mouseX > (this.width / 2 - 130) && mouseX < (this.width / 2 - 130) + (width / multiplier))) && (mouseY > this.height / 2 + 30 && mouseY < this.height / 2 + 30 + 12);

        // Uses the same boxes as renderWidgets, so clicks match what is drawn as hovered.
        if (hoverReturn) {
            GameClient client = GameClient.getInstance();
            client.blockPos
                    .playSound(Particle3.createScaled(
                            new ResourceLocation(LocalizedStrings.messages[440]), 1.0F));

            this.game.setActiveScreen(this.owner);
        }

        if (hoverSilentReconnect && !this.localized) {
            GameClient client = GameClient.getInstance();
            client.blockPos
                    .playSound(Particle3.createScaled(
                            new ResourceLocation(LocalizedStrings.messages[440]), 1.0F));
            // Recomputed here rather than stored, so a click before ten seconds have passed only
            // plays the sound.
            int secs = this.startTime == 0 ? 10 : (int) (((this.startTime + 999 + 10000) - System.currentTimeMillis()) / 1000);

            if (secs <= 0)
                this.game.setActiveScreen(new ConnectingScreen(this.owner, this.game, this.target));
        }
    }


}
