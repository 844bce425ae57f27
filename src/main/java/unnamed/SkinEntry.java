/*
 * Draws one row of a scrollable list each frame and handles clicks on it. While skinData.visible
 * is false, onRegionUpdate marks it started and submits a LookupRunnable to a shared background
 * pool. Each frame it then draws from skinData's fields: the name, up to two summary lines, a
 * status string, a ping icon and a 32 by 32 picture decoded from base64 text in skinData.extra.
 * canPlace uses the same picture layout that the hover overlay draws: the left part connects, and
 * the right quarters swap the row with its neighbour in screen.serverList. The owning ChatScreen
 * holds the list, the selection and the hover message.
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
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class SkinEntry implements ChunkVisitor {
    private OrbLayerRenderer capeLayer;
    private static ResourceLocation defaultSkin;
    private ResourceLocation defaultKey;
    public ConfigEntry skinData;
    private PixelImage skinTexture;
    /**
     * Shared by every entry, with five core threads created as daemon threads so pending lookups
     * do not keep the JVM from exiting.
     */
    private static ThreadPoolExecutor executor;
    private ResourceLocation titleKey;
    private ChatScreen screen;
    private GameClient renderContext;
    private OrbLayerRenderer iconRenderer;
    private ListDataAdapter showIcon;
    /**
     * Holds the last extra string that was decoded, so the base64 decode and texture upload run
     * only when skinData.extra changes, not on every frame.
     */
    private String previousUrl;
    private ResourceLocation skinName;
    private static ResourceLocation missingKey;
    /**
     * Time of the previous click from GameClient.getSystemTimeMillis; it stays at the default zero
     * until the first click.
     */
    private long lastClickTime;
    private Angles angles;
    private static Logger logger;
    private PathNode2 pathNode;
    private ResourceLocation fallbackKey;

    static {
        defaultSkin = new ResourceLocation(StringPool.strings[909]);
        SkinEntry.logger = LogManager.getLogger();
        executor = new ScheduledThreadPoolExecutor(5, new ThreadFactoryBuilder().setNameFormat(ConstantStringTable.stringTable[19]).setDaemon(true).build());
        missingKey = new ResourceLocation(ConstantStringTable.stringTable[18]);
    }

    public SkinEntry(final ChatScreen screen, final ConfigEntry data) {
        this.fallbackKey = new ResourceLocation(StringTable5.stringTable[198]);
        this.skinName = new ResourceLocation(StringPool.strings[69]);
        this.titleKey = new ResourceLocation(ConstantStringTable.stringTable[8]);
        this.iconRenderer = new OrbLayerRenderer();
        this.screen = screen;
        this.skinData = data;
        this.renderContext = GameClient.getInstance();
        // The texture key embeds skinData.value between two fixed strings, so the decoded picture
        // is stored under a name tied to this entry's value.
        this.defaultKey = new ResourceLocation(ResourceStrings.strings[340] + this.skinData.value + ResourceStrings.strings[341]);
        // Picks up whatever the handler holds under that key; while skinTexture is null the row
        // draws missingKey until a decoded image arrives.
        this.skinTexture = (PixelImage) this.renderContext.handler.getTexture(this.defaultKey);
        // Only entries whose value matches this suffix lookup get a capeLayer, and when it is
        // present it draws the picture area instead of the decoded texture.
        if (Objects.equals(ResourceLookup.findValueBySuffix(data.value, StringTable2.strings[959]), ConstantStringTable.stringTable[9])) {
            this.capeLayer = new OrbLayerRenderer();
        }
    }

    /**
     * Returns true only when the click lands on the connect or move area of the picture; the
     * selection update and the double-click check run for every click, even one that returns
     * false.
     */
    @Override
    public final boolean canPlace(final int slotIndex, final int mouseX, final int mouseY, final int relativeX, final int relativeY) {
        this.screen.setSelectedIndex(slotIndex);
        // a second click within 250 ms counts as a double click
        if (GameClient.getSystemTimeMillis() - this.lastClickTime < 250L) {
            this.screen.selectServer();
        }
        this.lastClickTime = GameClient.getSystemTimeMillis();
        GameClient.getInstance();
        // The arrows appear only when the row can move in at least one direction, and they shrink
        // the connect zone to 16 pixels, matching the overlay drawn in onRegionUpdate.
        final boolean canMoveUp = this.screen.hasServerAbove(this);
        final boolean canMoveDown = this.screen.hasServerBelow(this);
        final boolean showArrows = canMoveUp || canMoveDown;
        // Only the 32-pixel picture column reacts; a click further right still selects the row but
        // returns false.
        if (relativeX <= 32) {
            if (relativeX < (showArrows ? 16 : 32)) {
                this.screen.connectToServer(this.skinData);
                return true;
            }
            // Upper-right quarter of the picture. A click at exactly relativeX 16 or relativeY 16
            // hits neither arrow and falls through to return false.
            if (relativeX > 16 && relativeY < 16 && canMoveUp) {
                final int index = this.screen.ServerSelectorWidget.indexOfEntry(this);
                final ChunkVisitor neighbour = (index < 0) ? null : this.screen.ServerSelectorWidget.getSlot(index - 1);
                // index must be above zero and the slot above must itself be a SkinEntry, so the
                // row never swaps past the top or with a slot of another type.
                if (index > 0 && neighbour instanceof SkinEntry) {
                    this.screen.serverList.swap(index, index - 1);
                    final ChatScreen chatScreen = this.screen;
                    // Selection and scroll move by one slot along with the row, so the same entry
                    // stays selected and under the pointer; rebuildFrom then refills the widget so
                    // its order matches serverList.
                    chatScreen.setSelectedIndex(chatScreen.ServerSelectorWidget.selectedIndex4 - 1);
                    final ChatScreen chatScreen2 = this.screen;
                    chatScreen2.ServerSelectorWidget.scrollBy(-chatScreen2.ServerSelectorWidget.slotHeight);
                    this.screen.ServerSelectorWidget.rebuildFrom(this.screen.serverList);
                }
                // Returns true even when no swap happened, so the click still counts as handled.
                return true;
            }
            // Lower-right quarter, the same as the upward case but with index + 1.
            if (relativeX > 16 && relativeY > 16 && canMoveDown) {
                final int index = this.screen.ServerSelectorWidget.indexOfEntry(this);
                final ChunkVisitor neighbour = (index < 0) ? null : this.screen.ServerSelectorWidget.getSlot(index + 1);
                if (index >= 0 && neighbour instanceof SkinEntry) {
                    this.screen.serverList.swap(index, index + 1);
                    final ChatScreen chatScreen3 = this.screen;
                    chatScreen3.setSelectedIndex(chatScreen3.ServerSelectorWidget.selectedIndex4 + 1);
                    final ChatScreen chatScreen4 = this.screen;
                    chatScreen4.ServerSelectorWidget.scrollBy(chatScreen4.ServerSelectorWidget.slotHeight);
                    this.screen.ServerSelectorWidget.rebuildFrom(this.screen.serverList);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Static accessors for the wrapped entry and its owning screen.
     */
    public static ConfigEntry getSkinData(final SkinEntry entry) {
        return entry.skinData;
    }

    public static ChatScreen getScreen(final SkinEntry entry) {
        return entry.screen;
    }

    @Override
    public final void onBlockChanged(final int x, final int y) {
    }

    /**
     * Draws the row at (x, y), listWidth pixels wide; mouseX and mouseY are absolute positions,
     * and isSelected forces the hover overlay on.
     */
    @Override
    public final void onRegionUpdate(final int slotIndex, final int x, final int y, final int listWidth, final int slotHeight, final int mouseX, final int mouseY, final boolean isSelected) {
        // visible doubles as a started flag, so each entry submits at most one LookupRunnable. The
        // placeholder text and the -2 timestamp are set before submitting, so the row renders
        // sensibly while the lookup runs.
        if (!this.skinData.visible) {
            this.skinData.visible = true;
            this.skinData.timestamp = -2L;
            this.skinData.summary = StringTable2.strings[29];
            this.skinData.tag = StringTable2.strings[29];
            SkinEntry.executor.submit(new LookupRunnable(this));
        }
        GL11.glColor4f(0.85F, 0.85F, 0.85F, 1.0F);
        // When skinData reports ready, a 16 by 8 badge from titleKey is drawn left of the row at y
        // + 14, with GL_BLEND (3042) enabled and a GL_QUADS (7) quad.
        if (this.skinData.isReady()) {
            final float x_ = x - 20;
            final float y_ = y + 14;
            GL11.glEnable(3042);
            GameClient.getInstance().handler.bindTexture(this.titleKey);
            GL11.glBegin(7);
            GL11.glTexCoord2d(0.0, 0.0);
            GL11.glVertex2d(x_, y_);
            GL11.glTexCoord2d(0.0, 1.0);
            GL11.glVertex2d(x_, y_ + 8.0F);
            GL11.glTexCoord2d(1.0, 1.0);
            GL11.glVertex2d(x_ + 16.0F, y_ + 8.0F);
            GL11.glTexCoord2d(1.0, 0.0);
            GL11.glVertex2d(x_ + 16.0F, y_);
            GL11.glEnd();
            GL11.glDisable(3042);
        }
        if (this.skinData.dirty) {
            // The dirty icon sits at x - 19.5, which is why the suffix icon below shifts further
            // left when dirty is set.
            this.iconRenderer.setBounds(x - 19.5F, y + 10, 15.0f, 13.71f);
            this.iconRenderer.render(0.0f, 0.0f, true);
        }
        final Launcher launcher = Launcher.getInstance();
        for (final Map.Entry<String[], String[]> entry : launcher.settings.valueMap.entrySet()) {
            final String[] key;
            final int length = (key = entry.getKey()).length;
            for (int j = 0; j < length; ++j) {
                final String s = key[j];
                // Only the configured suffix is lowercased, not value; each matching suffix draws
                // its own icon, so several matches draw over each other at the same place.
                if (this.skinData.value.endsWith(s.toLowerCase())) {
                    // The second element of the mapped array chooses the icon: a match with
                    // ClientInfo.defaultValue gives skinName with green 0, anything else gives
                    // fallbackKey with green 0.8. The array needs at least two elements.
                    final boolean higher = entry.getValue()[1].equals(String.valueOf(ClientInfo.defaultValue));
                    GL11.glColor4f(0.9F, higher ? 0.0F : 0.8F, 0.0F, 1.0F);
                    // The horizontal offset is 36 with the dirty icon and 17 without it; the
                    // vertical offset is 4 when the ready badge is drawn and 12 when it is not.
                    Draw.drawIcon(higher ? this.skinName : this.fallbackKey, 5.0f, x - (this.skinData.dirty ? 36 : 17), y + (this.skinData.isReady() ? 4 : 12));
                }
            }
        }
        // kind 5 is the only value that is not a mismatch; higher is true above 5 and equal is
        // true below 5, and the two choose different hover texts.
        final boolean higher = this.skinData.kind > 5;
        final boolean equal = this.skinData.kind < 5;
        final boolean mismatch = higher || equal;
        this.renderContext.fontRenderer.drawString(this.skinData.name, x + 32 + 3, y + 1, 16777215);
        // The summary wraps to the row width minus the 32-pixel picture and 2 pixels of padding,
        // and at most the first two wrapped lines are drawn, FONT_HEIGHT apart.
        final List list = this.renderContext.fontRenderer.splitLines(this.skinData.summary, listWidth - 32 - 2);
        for (int line = 0; line < Math.min(list.size(), 2); ++line) {
            this.renderContext.fontRenderer.drawString((String) list.get(line), x + 32 + 3, y + 12 + this.renderContext.fontRenderer.FONT_HEIGHT * line, 8421504);
        }
        // On a mismatch the status shows ChatFormat.prefix plus title instead of tag; its measured
        // width also sets the status hover zone further down.
        final String string = mismatch ? (ChatFormat.prefix + this.skinData.title) : this.skinData.tag;
        final int statusWidth = this.renderContext.fontRenderer.getStringWidth(string);
        // The status is right-aligned to end 17 pixels from the edge, which leaves 15 pixels for
        // the ping icon and a 2-pixel gap.
        this.renderContext.fontRenderer.drawString(string, x + listWidth - statusWidth - 15 - 2, y + 1, 8421504);
        int iconColumn = 0;
        String statusHover = null;
        final int iconRow;
        String pingHover;
        // iconRow selects an 8-pixel row of the icon sheet and iconColumn a 10-pixel column; every
        // mismatch uses row 5.
        if (mismatch) {
            iconRow = 5;
            pingHover = (higher ? ConstantStringTable.stringTable[10] : ConstantStringTable.stringTable[11]);
            statusHover = this.skinData.label;
        } else if (this.skinData.visible && this.skinData.timestamp != -2L) {
            if (this.skinData.timestamp < 0L) {
                iconRow = 5;
            } else {
                // For example, a timestamp of 420 is not below 300 but is below 600, so iconRow is
                // 2; anything of 1000 or more gives row 4.
                iconRow = ((this.skinData.timestamp < 150L) ? 0 : ((this.skinData.timestamp < 300L) ? 1 : ((this.skinData.timestamp < 600L) ? 2 : ((this.skinData.timestamp < 1000L) ? 3 : 4))));
            }
            if (this.skinData.timestamp < 0L) {
                pingHover = ConstantStringTable.stringTable[12];
            } else {
                pingHover = this.skinData.timestamp + StringTable2.strings[422];
                // For a negative timestamp statusHover stays null, so hovering the status then
                // sets screen.message to null.
                statusHover = this.skinData.label;
            }
        } else {
            // animated frame that bounces back and forth while waiting
            final long phase = (GameClient.getSystemTimeMillis() / 100L) + (slotIndex << 1) & 0x7L;
            // + binds tighter than &, so phase is (elapsed 100 ms steps + 2 × slotIndex) mod 8.
            // Values 5, 6 and 7 fold to 3, 2 and 1, which gives the cycle 0,1,2,3,4,3,2,1, and the
            // slotIndex term offsets neighbouring rows.
            iconRow = (int) ((phase > 4L) ? (8L - phase) : phase);
            pingHover = ConstantStringTable.stringTable[13];
            iconColumn = 1;
        }
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.renderContext.handler.bindTexture(Gui.defaultIcon);
        // The icon is sampled at u = iconColumn × 10 and v = 176 + iconRow × 8 on a 256-square
        // sheet; row 2 in column 0, for example, reads from (0, 192).
        Gui.drawTexture(x + listWidth - 15, y, iconColumn * 10, 176 + (iconRow << 3), 10, 8, 256.0f, 256.0f);
        if (this.skinData.extra != null && !this.skinData.extra.equals(this.previousUrl)) {
            // previousUrl is updated before decoding, so a failed decode is not retried on every
            // frame.
            this.previousUrl = this.skinData.extra;
            if (this.skinData.extra == null) {
                this.renderContext.handler.deleteTexture(this.defaultKey);
                this.skinTexture = null;
            } else {
                // Both the copied text buffer and the decoded buffer are released in the finally
                // block, whether or not reading succeeds.
                final ByteBuf encoded = Unpooled.copiedBuffer(this.skinData.extra, Charsets.UTF_8);
                final ByteBuf byteBuf = Base64.decode(encoded);
                BufferedImage bufferedImage = null;
                try {
                    bufferedImage = ImageIO.read(new ByteBufInputStream(byteBuf));
                    // Only 64 by 64 images pass; any other size throws from validState and is
                    // handled like an unreadable image, and a null from ImageIO.read also throws
                    // here.
                    Validate.validState(bufferedImage.getWidth() == 64, ConstantStringTable.stringTable[14], new Object[0]);
                    Validate.validState(bufferedImage.getHeight() == 64, ConstantStringTable.stringTable[15], new Object[0]);
                } catch (Exception throwable) {
                    SkinEntry.logger.error(ConstantStringTable.stringTable[16] + this.skinData.name + StringTable2.strings[940] + this.skinData.value + StringTable2.strings[23], throwable);
                    this.skinData.extra = null;
                    bufferedImage = null;
                } finally {
                    encoded.release();
                    byteBuf.release();
                }
                if (bufferedImage != null) {
                    // The texture is created and registered under defaultKey only once, sized from
                    // the first image; later images overwrite its pixels in place, which relies on
                    // the 64 by 64 check above.
                    if (this.skinTexture == null) {
                        this.skinTexture = new PixelImage(bufferedImage.getWidth(), bufferedImage.getHeight());
                        this.renderContext.handler.uploadTexture(this.defaultKey, this.skinTexture);
                    }
                    // getRGB writes ARGB ints row by row into skinTexture.pixels, with the scan
                    // width equal to the image width, before upload is called.
                    bufferedImage.getRGB(0, 0, bufferedImage.getWidth(), bufferedImage.getHeight(), this.skinTexture.pixels, 0, bufferedImage.getWidth());
                    this.skinTexture.upload();
                }
            }
            // The list is saved after every change of extra, including a failed decode that
            // cleared it.
            this.screen.serverList.save();
        }
        if (this.capeLayer != null) {
            this.capeLayer.setBounds(x, y, 32.0f, 29.5f);
            this.capeLayer.render(0.0f, 0.0f, true);
        } else {
            // Without a texture the missingKey image is drawn; either one is mapped whole onto 32
            // by 32 pixels because the texture size is given as 32.
            if (this.skinTexture != null) {
                this.renderContext.handler.bindTexture(this.defaultKey);
            } else {
                this.renderContext.handler.bindTexture(SkinEntry.missingKey);
            }
            GLStateTracker.enableBlend();
            Gui.drawTexture(x, y, 0.0f, 0.0f, 32, 32, 32.0f, 32.0f);
            GLStateTracker.disableBlend();
        }
        // The hover text comes from the pointer's position relative to the row: the 10 by 8 ping
        // icon at the right edge first, then the status string's span; anywhere else
        // screen.message is left as it is.
        final int relX = mouseX - x;
        final int relY = mouseY - y;
        if (relX >= listWidth - 15 && relX <= listWidth - 5 && relY >= 0 && relY <= 8) {
            this.screen.message = pingHover;
        } else if (relX >= listWidth - statusWidth - 15 - 2 && relX <= listWidth - 15 - 2 && relY >= 0 && relY <= 8) {
            this.screen.message = statusHover;
        }
        final GameClient client = GameClient.getInstance();
        // The overlay draws when showHud is set or the row is selected, using the same 16 or 32
        // pixel split as canPlace so the marked zone matches the click target.
        if (client.settings.showHud || isSelected) {
            client.handler.bindTexture(SkinEntry.defaultSkin);
            Gui.drawFill(x, y, x + 32, y + 32, -1601138544);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            final int hoverX = mouseX - x;
            final int hoverY = mouseY - y;
            final boolean canMoveUp = this.screen.hasServerAbove(this);
            final boolean canMoveDown = this.screen.hasServerBelow(this);
            final boolean showArrows = canMoveUp || canMoveDown;
            // v 32 is drawn while the pointer is over the connect zone and v 0 otherwise; with
            // arrows the sprite moves 6 pixels left.
            if (hoverX < (showArrows ? 16 : 32)) {
                Gui.drawTexture(x - (showArrows ? 6 : 0), y, 0.0f, 32.0f, 32, 32, 256.0f, 256.0f);
            } else {
                Gui.drawTexture(x - (showArrows ? 6 : 0), y, 0.0f, 0.0f, 32, 32, 256.0f, 256.0f);
            }
            if (canMoveUp) {
                // The up arrow uses u 96 and the down arrow u 64, and each switches to v 32 under
                // the same quarter tests as canPlace, with hoverX also kept below 32.
                if (hoverX < 32 && hoverX > 16 && hoverY < 16) {
                    Gui.drawTexture(x, y, 96.0f, 32.0f, 32, 32, 256.0f, 256.0f);
                } else {
                    Gui.drawTexture(x, y, 96.0f, 0.0f, 32, 32, 256.0f, 256.0f);
                }
            }
            if (canMoveDown) {
                if (hoverX < 32 && hoverX > 16 && hoverY > 16) {
                    Gui.drawTexture(x, y, 64.0f, 32.0f, 32, 32, 256.0f, 256.0f);
                } else {
                    Gui.drawTexture(x, y, 64.0f, 0.0f, 32, 32, 256.0f, 256.0f);
                }
            }
        }
    }

}
