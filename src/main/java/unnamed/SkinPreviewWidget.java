/*
 * Draws one row of a list for a ConfigEntry and handles clicks on that row. On its first draw the
 * row marks the entry visible and hands it to a shared daemon pool, which calls the parent's
 * network manager to resolve it. Each later draw reads the fields that this work fills in. It
 * paints a top icon, the name, up to two summary lines, a right-aligned status string, a status
 * icon and a 32x32 avatar. When the entry's extra string changes, the row decodes it from Base64
 * as a 64x64 image into a per-entry dynamic texture and saves the parent's list. Hovering over the
 * icon or the status text sets the parent's tooltip message, and clicks select the row.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public final class SkinPreviewWidget implements ChunkVisitor {
    private ResourceLocation skinLocation;
    private FormattedText skinUrl;
    private ChatScreen parent;
    private OrbLayerRenderer avatarModel;
    private static Logger logger;
    private static ResourceLocation defaultSkinLocation;
    private ResourceLocation skinTexture;
    private PixelImage dynamicTexture;
    private long lastCheckTime;
    private static ThreadPoolExecutor executor;
    public ConfigEntry profile;
    private String lastSkinUrl;
    private GameClient renderer;
    private static ResourceLocation overlayLocation;
    private BowItem fontRenderer;
    private ResourceLocation texture;

    public SkinPreviewWidget(ChatScreen parent, ConfigEntry profile) {
        this.skinLocation = new ResourceLocation(ConstantStringTable.stringTable[7]);
        this.texture = new ResourceLocation(ConstantStringTable.stringTable[8]);
        this.parent = parent;
        this.profile = profile;
        this.renderer = GameClient.getInstance();
        // Builds the texture location from profile.value, so each entry gets its own texture slot.
        this.skinTexture = new ResourceLocation(ConstantStrings.strings[340] + profile.value + ConstantStrings.strings[341]);
        // Reuses whatever texture the handler already holds at that location. While this is null,
        // the default skin is drawn instead.
        this.dynamicTexture = (PixelImage) this.renderer.handler.getTexture(this.skinTexture);
        // The model renderer is created only when this lookup matches. Otherwise the flat textured
        // avatar branch further down is used.
        if (Objects.equals(ResourceLookup.findValueBySuffix(profile.value, StringTable2.strings[959]), ConstantStringTable.stringTable[9])) {
            this.avatarModel = new OrbLayerRenderer();
        }
    }

    @Override
    public final void onBlockChanged(final int index, final int index2) {
    }

    @Override
    public final void onRegionUpdate(final int index, final int mouseX, final int top, final int contentWidth, final int slotHeight, final int mouseY, final int contentTop, final boolean selected) {
        // The visible flag makes sure only one lookup is submitted per entry. A timestamp of -2
        // means the lookup is still pending, and the icon logic below shows the animated waiting
        // frames for it.
        if (!this.profile.visible) {
            this.profile.visible = true;
            this.profile.timestamp = -2L;
            this.profile.summary = StringTable2.strings[29];
            this.profile.tag = StringTable2.strings[29];
            executor.submit(() -> {
                try {
                    this.parent.networkManager.resolveAndConnect(this.profile);
                } catch (Exception ex) {
                    // Any exception marks the entry with timestamp -1. Negative timestamps are
                    // drawn as icon row 5 with the failure tooltip.
                    this.profile.timestamp = -1L;
                    this.profile.summary = ChatFormat.prefix + ConstantStringTable.stringTable[17];
                }
                return;
            });
        }
        GL11.glColor4f(1.0f, 0.9f, 0.0f, 1.0f);
        // The icon moves 8 px up once the entry is ready, which makes room for the 16x8 badge
        // drawn at top+20.
        Draw.drawIcon(this.skinLocation, 5.0f, mouseX - 17, top + (this.profile.isReady() ? 4 : 12));
        GL11.glColor4f(0.85f, 0.85f, 0.85f, 1.0f);
        if (this.profile.isReady()) {
            final float iconX = (float) (mouseX - 20);
            final float iconY = (float) (top + 20);
            // 3042 is GL_BLEND and 7 is GL_QUADS. The four vertices map the whole texture onto a
            // 16x8 quad at (mouseX-20, top+20).
            GL11.glEnable(3042);
            GameClient.getInstance().handler.bindTexture(this.texture);
            GL11.glBegin(7);
            GL11.glTexCoord2d(0.0, 0.0);
            GL11.glVertex2d((double) iconX, (double) iconY);
            GL11.glTexCoord2d(0.0, 1.0);
            GL11.glVertex2d((double) iconX, (double) (iconY + 8.0f));
            GL11.glTexCoord2d(1.0, 1.0);
            GL11.glVertex2d((double) (iconX + 16.0f), (double) (iconY + 8.0f));
            GL11.glTexCoord2d(1.0, 0.0);
            GL11.glVertex2d((double) (iconX + 16.0f), (double) iconY);
            GL11.glEnd();
            GL11.glDisable(3042);
        }
        final boolean kindTooHigh = this.profile.kind > 5;
        final boolean kindTooLow = this.profile.kind < 5;
        // For example, kind 7 and kind 3 count as a mismatch, while kind 5 and kind -1332 do not.
        final boolean mismatch = kindTooHigh || kindTooLow && this.profile.kind != -1332;
        this.renderer.fontRenderer.drawString(this.profile.name, mouseX + 32 + 3, top + 1, 16777215);
        // The wrap width leaves out the 32 px avatar and a 2 px gap. Only the first two wrapped
        // lines are drawn, one FONT_HEIGHT apart.
        final List wrapText = this.renderer.fontRenderer.splitLines(this.profile.summary, contentWidth - 32 - 2);
        for (int i = 0; i < Math.min(wrapText.size(), 2); ++i) {
            this.renderer.fontRenderer.drawString((String) wrapText.get(i), mouseX + 32 + 3, top + 12 + this.renderer.fontRenderer.FONT_HEIGHT * i, 8421504);
        }
        final String status = mismatch ? (ChatFormat.prefix + this.profile.title) : this.profile.tag;
        final int statusWidth = this.renderer.fontRenderer.getStringWidth(status);
        // The status text is right-aligned so it ends 17 px before the right edge, leaving 15 px
        // for the status icon and a 2 px gap.
        this.renderer.fontRenderer.drawString(status, (mouseX + contentWidth) - statusWidth - 15 - 2, top + 1, 8421504);
        int iconColumn = 0;
        String statusTooltip = null;
        int iconRow;
        String iconTooltip;
        if (mismatch) {
            iconRow = 5;
            if (kindTooHigh) {
                iconTooltip = ConstantStringTable.stringTable[10];
            } else {
                iconTooltip = ConstantStringTable.stringTable[11];
            }
            statusTooltip = this.profile.label;
        } else if (this.profile.visible && this.profile.timestamp != -2L) {
            int level;
            if (this.profile.timestamp < 0L) {
                level = 5;
            } else if (this.profile.timestamp < 150L) {
                level = 0;
            } else if (this.profile.timestamp < 300L) {
                level = 1;
            } else if (this.profile.timestamp < 600L) {
                level = 2;
            } else if (this.profile.timestamp < 1000L) {
                level = 3;
            } else {
                level = 4;
            }
            iconRow = level;
            if (this.profile.timestamp < 0L) {
                iconTooltip = ConstantStringTable.stringTable[12];
            } else {
                iconTooltip = this.profile.timestamp + StringTable2.strings[422];
                statusTooltip = this.profile.label;
            }
        } else {
            // waiting: cycle through the icon frames over time
            iconColumn = 1;
            final long ticks = GameClient.getSystemTimeMillis() / 100L;
            final int offset = index << 1;
            int frame;
            // The frame is (ticks + 2*index) mod 8, folded back so it runs 0..4..0. For example, 6
            // becomes 2. The index offset staggers the animation between rows.
            if ((frame = (int) ((ticks + offset & 0x7L) & 0xFFFFFFFFL)) > 4) {
                frame = 8 - frame;
            }
            iconRow = frame;
            iconTooltip = ConstantStringTable.stringTable[13];
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.renderer.handler.bindTexture(Gui.slotTexture);
        // Icons sit in 10x8 cells of a 256x256 sheet starting at v=176, and column 1 holds the
        // waiting frames. For example, row 5 reads from v=216.
        Gui.drawTexturedRect(mouseX + contentWidth - 15, top, iconColumn * 10, 176 + (iconRow << 3), 10, 8, 256.0f, 256.0f);
        // The image is decoded only when extra differs from the last value seen. lastSkinUrl is
        // updated first, so the same string is never decoded twice.
        if (this.profile.extra != null && !this.profile.extra.equals(this.lastSkinUrl)) {
            this.lastSkinUrl = this.profile.extra;
            if (this.profile.extra == null) {
                this.renderer.handler.deleteTexture(this.skinTexture);
                this.dynamicTexture = null;
            } else {
                // Both buffers are released in the finally block whether decoding succeeds or
                // fails.
                final ByteBuf encoded = Unpooled.copiedBuffer((CharSequence) this.profile.extra, Charsets.UTF_8);
                final ByteBuf decode = Base64.decode(encoded);
                decodeImage: {
                    BufferedImage read;
                    try {
                        read = ImageIO.read(new ByteBufInputStream(decode));
                        // Only 64x64 images are accepted. A null result from ImageIO, a failed
                        // size check or a decode error all end in the catch block.
                        Validate.validState(read.getWidth() == 64, ConstantStringTable.stringTable[14]);
                        Validate.validState(read.getHeight() == 64, ConstantStringTable.stringTable[15]);
                    } catch (Exception ex2) {
                        SkinPreviewWidget.logger.error(ConstantStringTable.stringTable[16] + this.profile.name + StringTable2.strings[940] + this.profile.value + StringTable2.strings[23], ex2);
                        // Clearing extra makes the check above false on later frames, so a bad
                        // image is logged once and not retried.
                        this.profile.extra = null;
                        break decodeImage;
                    } finally {
                        encoded.release();
                        decode.release();
                    }
                    // The texture is created and registered on the first successful decode. Later
                    // decodes copy new pixels into it and upload them again.
                    if (this.dynamicTexture == null) {
                        this.dynamicTexture = new PixelImage(read.getWidth(), read.getHeight());
                        this.renderer.handler.uploadTexture(this.skinTexture, this.dynamicTexture);
                    }
                    // The scan size equals the width, so the 64x64 ARGB pixels are packed row by
                    // row into the texture's array.
                    read.getRGB(0, 0, read.getWidth(), read.getHeight(), this.dynamicTexture.pixels, 0, read.getWidth());
                    this.dynamicTexture.upload();
                }
            }
            // Saving runs whenever extra changed, including after a failed decode has cleared it.
            this.parent.serverList.save();
        }
        if (this.avatarModel != null) {
            this.avatarModel.setBounds(mouseX, top, 32.0f, 29.5f);
            this.avatarModel.render(0.0f, 0.0f, true);
        } else {
            if (this.dynamicTexture != null) {
                this.renderer.handler.bindTexture(this.skinTexture);
            } else {
                this.renderer.handler.bindTexture(SkinPreviewWidget.defaultSkinLocation);
            }
            GLStateTracker.enableBlend();
            Gui.drawTexturedRect(mouseX, top, 0.0f, 0.0f, 32, 32, 32.0f, 32.0f);
            GLStateTracker.disableBlend();
        }
        final int relativeX = mouseY - mouseX;
        final int relativeY = contentTop - top;
        // The icon hotspot spans contentWidth-15 to contentWidth-5 across and 0 to 8 down. With
        // contentWidth 200, x from 185 to 195 shows the icon tooltip.
        if (relativeX >= contentWidth - 15 && relativeX <= contentWidth - 5 && relativeY >= 0 && relativeY <= 8) {
            this.parent.message = iconTooltip;
        } else if (relativeX >= contentWidth - statusWidth - 15 - 2 && relativeX <= contentWidth - 15 - 2 && relativeY >= 0 && relativeY <= 8) {
            this.parent.message = statusTooltip;
        }
        GameClient gameClient;
        // The overlay is drawn when the setting is enabled or the row is selected. A pointer
        // within the first 32 px picks the sprite at v=32.
        if ((gameClient = GameClient.getInstance()).settings.overlayEnabled || selected) {
            gameClient.handler.bindTexture(SkinPreviewWidget.overlayLocation);
            Gui.drawRect(mouseX, top, mouseX + 32, top + 32, -1601138544);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            final int hoverX = mouseY - mouseX;
            if (hoverX < 32) {
                Gui.drawTexturedRect(mouseX, top, 0.0f, 32.0f, 32, 32, 256.0f, 256.0f);
            } else {
                Gui.drawTexturedRect(mouseX, top, 0.0f, 0.0f, 32, 32, 256.0f, 256.0f);
            }
        }
    }

    @Override
    public final boolean canPlace(final int selectedIndex, final int mouseX, final int mouseY, final int relativeX, final int relativeY) {
        // Every click selects the row. A second click within 250 ms of the previous one also calls
        // selectServer.
        this.parent.setSelectedIndex(selectedIndex);
        if (GameClient.getSystemTimeMillis() - this.lastCheckTime < 250L) {
            this.parent.selectServer();
        }
        this.lastCheckTime = GameClient.getSystemTimeMillis();
        // A click within the left 32 px, the avatar area, calls selectServer and reports the click
        // as handled. Any other click returns false.
        if (relativeX <= 32 && relativeX < 32) {
            this.parent.selectServer();
            return true;
        }
        return false;
    }

    static {
        SkinPreviewWidget.overlayLocation = new ResourceLocation(StringPool.strings[909]);
        SkinPreviewWidget.defaultSkinLocation = new ResourceLocation(ConstantStringTable.stringTable[18]);
        SkinPreviewWidget.logger = LogManager.getLogger();
        // All widgets share this pool, which has 5 core threads. The threads are daemon threads,
        // so pending lookups do not keep the JVM running.
        SkinPreviewWidget.executor = new ScheduledThreadPoolExecutor(5, new ThreadFactoryBuilder().setNameFormat(ConstantStringTable.stringTable[19]).setDaemon(true).build());
    }
}
