/*
 * Builds a list of wrapped text lines from two resources once, then draws them scrolling upward
 * over a fading, tiled background with a title image and a blended overlay on top. initWidgets
 * fills lines and contentHeight, renderWidgets turns ticks plus partialTicks into scroll offsets
 * and brightness, and onTick advances ticks and closes the screen once the scroll has gone past
 * the content. Escape also closes it, and both ways go through closeScreen, which sends a RESPAWN
 * packet and clears the active screen.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/**
 * Screen that scrolls through the lines of two text resources and closes when they are done.
 */
public final class ChangelogScreen2 extends GuiScreenHandler
{

    private static ResourceLocation TITLE_TEXTURE=new ResourceLocation(AttributeStrings.strings[606]);
    private static ResourceLocation BUTTON_TEXTURE=new ResourceLocation(LocalizedStrings.strings[554]);
    private MovementHelper2 tessellator;
    private static Logger logger=LogManager.getLogger();
    private IntStringSupplier minecraft;
    private List lines;
    private int ticks;
    private int contentHeight;
    private float scrollFloat;

    @Override
    public final boolean isModal()
    {
        return true;
    }

    @Override
    public final void initWidgets()
    {
        // The list is built only on the first call, so later calls keep it; if reading fails
        // partway, the exception is logged, lines added so far stay, and contentHeight keeps its
        // previous value.
        if(lines == null)
        {
            lines=new ArrayList<>();
            try
            {
                String separator=LocalizedStrings.strings[29];
                // Each occurrence of this exact sequence (separator plus four format codes) is
                // replaced in the inner loop below.
                String marker=separator + ChatFormat.WHITE + ChatFormat.OBFUSCATED + ChatFormat.GREEN + ChatFormat.AQUA;
                GameClient client;
                BufferedReader reader=new BufferedReader(new InputStreamReader((client=game).chunkLoader.play(new ResourceLocation(StringTable3.strings[224])).getStream(),Charsets.UTF_8));
                // The fixed seed makes the scrambled segment lengths come out the same every time
                // the list is built.
                Random random=new Random(8124371L);
                String line;
                while((line=reader.readLine()) != null)
                {
                    GameClient lineClient;
                    AuthSession session;
                    // replaceAll treats its first argument as a regular expression; matches become
                    // the session's name.
                    String line2=line.replaceAll(LangKeys.stringTable[1008],(session=(lineClient=game).sessionService).name);
                    String prefix;
                    String postfix;
                    // swap every marker for a scrambled segment of random length
                    while(line2.contains(marker))
                    {
                        int index=line2.indexOf(marker);
                        prefix=line2.substring(0,index);
                        postfix=line2.substring(index + marker.length());
                        // nextInt(4)+3 gives a length from 3 to 6, for example 2 gives
                        // substring(0,5), so strings[225] needs at least 6 characters.
                        line2=prefix + ChatFormat.WHITE + ChatFormat.OBFUSCATED + StringTable3.strings[225].substring(0,random.nextInt(4) + 3) + postfix;
                    }

                    // Lines wrap at 274 pixels, the same column width used for positioning and
                    // centering in renderWidgets.
                    lines.addAll(game.fontRenderer.splitLines(line2,274));
                    lines.add(separator);
                }
                reader.close();

                // Eight blank separator lines leave a gap between the two texts.
                for(int i=0; i < 8; ++i)
                {
                    lines.add(separator);
                }

                GameClient secondClient;
                reader=new BufferedReader(new InputStreamReader((secondClient=game).chunkLoader.play(new ResourceLocation(LangKeys.stringTable[1007])).getStream(),Charsets.UTF_8));
                while((line=reader.readLine()) != null)
                {
                    GameClient lineClient;
                    AuthSession session;
                    line=line.replaceAll(LangKeys.stringTable[1008],(session=(lineClient=game).sessionService).name);
                    line=line.replaceAll(LocalizedStrings.strings[841],ApiStrings.strings[706]);
                    lines.addAll(game.fontRenderer.splitLines(line,274));
                    lines.add(separator);
                }
                reader.close();

                // Each line takes 12 pixels, matching the posY step in renderWidgets and feeding
                // the close threshold in onTick.
                contentHeight=lines.size() * 12;
            }
            catch(Exception ex)
            {
                logger.error(LangKeys.stringTable[1009],ex);
            }
        }
    }

    @Override
    public final void renderWidgets(int mouseX,int mouseY,float partialTicks)
    {
        final ChangelogScreen2 screen=this;
        Tessellator tess=Tessellator.instance;
        GameClient client;
        (client=game).handler.bindTexture(Gui.backgroundTexture);
        tess.startDrawing(7);
        tess.setColor(1.0F,1.0F,1.0F,1.0F);
        int width1=screen.width;
        float f=0.0F - (screen.ticks + partialTicks) * 0.5F * 0.5F;
        int height2=screen.height;
        float f2=(float)height2 - (float)(screen.ticks + partialTicks) * 0.5F * 0.5F;
        // Brightness rises by 0.02 per tick and falls again near the end (f5), takes the smaller
        // of the two, is capped at 1 and squared; at tick 25, 0.5 becomes 0.25 and f6 is
        // 0.25*96/255, about 0.094.
        float f3=(screen.ticks + partialTicks) * 0.02F;
        float f4=(float)(screen.contentHeight + screen.height + screen.height + 24);
        float f5=(f4 / 0.5F - 20.0F - (float)(screen.ticks + partialTicks)) * 0.005F;
        if(f5 < f3)
        {
            f3=f5;
        }

        if(f3 > 1.0F)
        {
            f3=1.0F;
        }

        f3*=f3;
        float f6=f3 * 96.0F / 255.0F;
        tess.setColor(f6,f6,f6);
        // Texture coordinates are scaled by 1/64, so the background tiles every 64 pixels and
        // scrolls at a quarter pixel per tick.
        tess.addVertexWithUV(0.0D,(double)screen.height,zLevel,0.0D,(double)(f * 0.015625F));
        tess.addVertexWithUV((double)width1,(double)screen.height,zLevel,(double)((float)width1 * 0.015625F),(double)(f * 0.015625F));
        tess.addVertexWithUV((double)width1,0.0D,zLevel,(double)((float)width1 * 0.015625F),(double)(f2 * 0.015625F));
        tess.addVertexWithUV(0.0D,0.0D,zLevel,0.0D,(double)(f2 * 0.015625F));
        tess.draw();
        Tessellator tessellator=Tessellator.instance;
        // Centres the 274-pixel text column and starts the title 50 pixels below the bottom edge.
        int posX=this.width / 2 - 137;
        int posY=height + 50;
        // Text moves up half a pixel per tick; onTick's threshold relies on this speed.
        float f13=-(this.ticks + partialTicks) * 0.5F;
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F,f13,0.0F);
        GameClient titleClient;
        (titleClient=game).handler.bindTexture(TITLE_TEXTURE);
        GL11.glColor4f(1.0F,1.0F,1.0F,1.0F);
        this.drawTexturedRect(posX,posY,0.0F,0.0F,155,44);
        // The title is drawn as two 155x44 halves taken from different rows of the texture and
        // placed side by side.
        this.drawTexturedRect(posX + 155,posY,0.0F,45.0F,155,44);
        tessellator.setColor(16777215);
        posY+=200;

        for(int i=0; i < lines.size(); ++i)
        {
            float f15;
            // Once the last line would rise above the vertical centre, the translation is pushed
            // back by that overshoot so the line stays pinned there.
            if(i == lines.size() - 1 && (f15=(float)posY + f13 - (float)(height / 2 - 6)) < 0.0F)
            {
                GL11.glTranslatef(0.0F,-f15,0.0F);
            }

            // Only lines within the visible band, with 20 pixels of slack above the top, are
            // drawn.
            if((float)posY + f13 + 12.0F + 8.0F > 0.0F && (float)posY + f13 < (float)height)
            {
                String text=(String)lines.get(i);
                // Lines with this prefix are drawn centred, with their first three characters
                // removed.
                if(text.startsWith(LangKeys.stringTable[1010]))
                {
                    fontRenderer.drawString(text.substring(3),(float)(posX + (274 - fontRenderer.getStringWidth(text.substring(3))) / 2),(float)posY,16777215);
                }
                else
                {
                    // Reseeding from the line index and ticks/4 makes scrambled glyphs differ
                    // between lines and change every four ticks.
                    fontRenderer.random.setSeed((long)(i * 4238972211L + ticks / 4));
                    fontRenderer.drawString(text,(float)posX,(float)posY,16777215);
                }
            }

            posY+=12;
        }

        GL11.glPopMatrix();
        GameClient overlayClient;
        (overlayClient=game).handler.bindTexture(BUTTON_TEXTURE);
        // GL_BLEND with GL_ZERO and GL_ONE_MINUS_SRC_COLOR multiplies the frame by one minus the
        // overlay colour, darkening it where the overlay is bright.
        GL11.glEnable(3042);
        GL11.glBlendFunc(0,769);
        tessellator.startDrawing(7);
        tessellator.setColor(1.0F,1.0F,1.0F,1.0F);
        int screenWidth = this.width;
        int screenHeight = height;
        tessellator.addVertexWithUV(0.0D,(double)screenHeight,zLevel,0.0D,1.0D);
        tessellator.addVertexWithUV((double)screenWidth,(double)screenHeight,zLevel,1.0D,1.0D);
        tessellator.addVertexWithUV((double)screenWidth,0.0D,zLevel,1.0D,0.0D);
        tessellator.addVertexWithUV(0.0D,0.0D,zLevel,0.0D,0.0D);
        tessellator.draw();
        GL11.glDisable(3042);
        super.renderWidgets(mouseX,mouseY,partialTicks);
    }

    @Override
    public final void handleCharTyped(char typedChar,int keyCode)
    {
        // Key code 1 is Escape in LWJGL's key codes.
        if(keyCode == 1)
        {
            closeScreen();
        }
    }

    @Override
    public final void onTick()
    {
        ++ticks;
        // The same total as f4 in renderWidgets; at half a pixel per tick it takes twice that many
        // ticks to scroll through, for example contentHeight 1200 and height 240 give 1704 and
        // closing after tick 3408.
        float f=(float)(contentHeight + height + height + 24);
        if(ticks > f / 0.5F)
        {
            this.closeScreen();
        }
    }

    private void closeScreen()
    {
        // The packet is sent before the screen is cleared, on both the Escape and the
        // end-of-scroll paths.
        game.getPlayerSession().sendPacket(new IndexedValueTag(EnumTable.RESPAWN));
        game.setActiveScreen((GuiScreenHandler)null);
    }

}
