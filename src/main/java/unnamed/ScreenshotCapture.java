/*
 * Reads the current frame's pixels into a reused direct buffer and then hands a private array copy
 * to a new thread, which builds a BufferedImage, writes it to a uniquely named file in the
 * screenshot folder, and builds a NamedNode message whose children, clipboard copy and display
 * each depend on a setting. The GL reads happen on the calling thread before the save thread
 * starts, and the save thread touches only its copied array. The static pixel buffer and array are
 * shared across captures. The date format is used only inside the synchronized name picker.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public final class ScreenshotCapture {

    /** Date format for screenshot file names */
    private static DateFormat dateFormat = new SimpleDateFormat(StringTable2.strings[63]);

    /** Pixel buffer kept between screenshots to reduce per-screenshot allocations. */
    private static IntBuffer pixelBuffer;
    /**
     * Heap copy target for pixelBuffer; it is always reallocated together with the buffer, so its
     * length equals the buffer's capacity.
     */
    private static int[] pixels;

    private static Logger logger = LogManager.getLogger();

    /**
     * The passed width and height are used only when no framebuffer is available. The method
     * returns as soon as the save thread starts, and setup failures are logged rather than thrown.
     */
    public static void saveScreenshot(File gameDir, int width, int height, RenderTarget renderTarget) {
        try {
            if (((Boolean) Launcher.getInstance().settings.hotbarSetting.content).booleanValue()) {
                Launcher.getInstance().overlayLoader.play(StringTable.strings[833]);
            }
            // mkdir creates only the last folder level, and its result is ignored; a failure
            // surfaces later when the file cannot be created.
            File screenshotDir = new File(gameDir, StringTable.strings[312]);
            if (!screenshotDir.exists()) {
                screenshotDir.mkdir();
            }
            // The texture can be larger than the visible area, so the texture size replaces the
            // passed size and the visible part is cut out later in the save thread.
            if (GLCompat.isFramebufferAvailable()) {
                width = renderTarget.texWidth;
                height = renderTarget.texHeight;
            }
            final int pixelCount = width * height;

            // The buffer only grows and never shrinks. For example, after a 1920x1080 capture
            // (2073600 ints), a later 1280x720 capture (921600 ints) reuses the larger buffer.
            if (pixelBuffer == null || pixelBuffer.capacity() < pixelCount) {
                pixelBuffer = BufferUtils.createIntBuffer(pixelCount);
                pixels = new int[pixelCount];
            }

            GL11.glPixelStorei(3333, 1);
            GL11.glPixelStorei(3317, 1);
            // clear resets the position to 0 and the limit to the capacity, so both the GL read
            // and the following get start at the first element.
            pixelBuffer.clear();
            // Read the framebuffer texture when available, otherwise the screen
            if (GLCompat.isFramebufferAvailable()) {
                GL11.glBindTexture('\u0de1', renderTarget.textureId);
                GL11.glGetTexImage('\u0de1', 0, '\u80e1', '\u8367', pixelBuffer);
            } else {
                GL11.glReadPixels(0, 0, width, height, '\u80e1', '\u8367', pixelBuffer);
            }
            // Copies to a heap array because the save thread works only on the array, not the
            // buffer. The save thread gets its own copy so a later capture cannot overwrite it.
            pixelBuffer.get(pixels);
            final int[] shotPixels = pixels.clone();

            final int finalWidth = width;
            final int finalHeight = height;

            // The lambda captures final copies of the sizes and the cloned array, so later changes
            // to the static fields cannot reach this thread.
            Thread saveThread = new Thread(() -> {
                RenderStateHelper.processPixels(shotPixels, finalWidth, finalHeight);
                BufferedImage image;

                if (GLCompat.isFramebufferAvailable()) {
                    image = new BufferedImage(renderTarget.width, renderTarget.height, 1);
                    // Copy only the visible part of the texture
                    int rowOffset = renderTarget.texHeight - renderTarget.height;

                    for (int y = rowOffset; y < renderTarget.texHeight; ++y) {
                        for (int x = 0; x < renderTarget.width; ++x) {
                            // Texture rows are texWidth wide, so the source index uses texWidth
                            // while only the first width columns are copied. For example, with
                            // texWidth 2048, pixel (5, 304) is read from 304*2048+5 = 622597.
                            image.setRGB(x, y - rowOffset, shotPixels[y * renderTarget.texWidth + x]);
                        }
                    }
                } else {
                    image = new BufferedImage(finalWidth, finalHeight, 1);
                    // Without a framebuffer, the array exactly matches the image, so it is copied
                    // in one call with a scan stride of finalWidth.
                    image.setRGB(0, 0, finalWidth, finalHeight, shotPixels, 0, finalWidth);
                }

                // This runs inside the save thread and uses the synchronized picker, so two
                // overlapping saves cannot claim the same name.
                File screenshotFile = nextAvailableFile(screenshotDir);

                try {
                    try (OutputStream out = new FileOutputStream(screenshotFile)) {
                        ImageIO.write(image, ConstantStringTable.stringTable[950], out);
                    }

                    NamedNode fileNode, nameNode, textNode;
                    // All three child nodes are always built; the settings checked below decide
                    // which of them are attached to the message.
                    fileNode = new NamedNode(ChatFormat.baseDir + StringTable2.strings[29] + ChatFormat.folder + (((Boolean) Launcher.getInstance().settings.namedPath.content).booleanValue() ? StringTable.strings[840] : StringTable.strings[841]));
                    fileNode.getStyle().setExtra(new PairKey(KeyNames.textCache, screenshotFile.getCanonicalPath()));
                    fileNode.getStyle().setTileEntity(new PairKey2(ClipboardFlavors.SHOW_TEXT, new NamedNode(screenshotFile.getName())));
                    nameNode = new NamedNode(ChatFormat.baseDirAlt + StringTable2.strings[29] + ChatFormat.folder + (((Boolean) Launcher.getInstance().settings.namedPath.content).booleanValue() ? StringTable.strings[842] : StringTable.strings[843]));
                    nameNode.getStyle().setExtra(new PairKey(KeyNames.tooltipCache, screenshotFile.getName()));
                    nameNode.getStyle().setTileEntity(new PairKey2(ClipboardFlavors.SHOW_TEXT, new NamedNode(StringTable.strings[844])));
                    textNode = new NamedNode(ChatFormat.accent + StringTable2.strings[29] + ChatFormat.folder + (((Boolean) Launcher.getInstance().settings.namedPath.content).booleanValue() ? StringTable.strings[845] : StringTable.strings[846]));
                    textNode.getStyle().setExtra(new PairKey(KeyNames.iconCache, screenshotFile.getName()));
                    textNode.getStyle().setTileEntity(new PairKey2(ClipboardFlavors.SHOW_TEXT, new NamedNode(StringTable.strings[847] + ChatFormat.accent + StringTable.strings[848])));
                    NamedNode message;
                    (message = new NamedNode(StringTable.strings[849] + (((Boolean) Launcher.getInstance().settings.copyToClipboard.content).booleanValue() ? StringTable.strings[850] : StringTable2.strings[123]) + StringTable.strings[851])).getStyle().setEnabled(Boolean.TRUE);
                    if (((Boolean) Launcher.getInstance().settings.addFileNode.content).booleanValue()) {
                        message.addChild(fileNode);
                    }
                    if (((Boolean) Launcher.getInstance().settings.addNameNode.content).booleanValue()) {
                        message.addChild(nameNode);
                    }
                    if (((Boolean) Launcher.getInstance().settings.addTextNode.content).booleanValue()) {
                        message.addChild(textNode);
                    }

                    // The clipboard copy depends only on its own setting and is independent of
                    // whether the message is shown.
                    if (((Boolean) Launcher.getInstance().settings.copyToClipboard.content).booleanValue()) {
                        copyToClipboard(screenshotFile.getName());
                    }

                    if (((Boolean) Launcher.getInstance().settings.showPreview.content).booleanValue()) {
                        GameClient.getInstance().inGameHud.itemRenderer.addChild(message);
                    }
                } catch (IOException e) {
                    // Covers write and path failures inside the save thread; the outer catch only
                    // sees exceptions raised before the thread starts.
                    logger.warn(StringTable.strings[834]);
                }
            });
            saveThread.start();
        } catch (Exception e) {
            logger.warn(StringTable.strings[834], e);
        }
    }

    /**
     * Copies the screenshot file to the system clipboard as a file reference.
     */
    public static void copyToClipboard(String fileName) {
        // Rebuilds the path from the game dir and the same folder name that saveScreenshot uses,
        // so the file is found only if both point at the same folder.
        File file = new File(GameClient.getInstance().gameDir + File.separator + StringTable.strings[312] + File.separator + fileName);
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        Launcher.getInstance().modules.callbacks.showNotification(StringTable.strings[835], StringTable.strings[836], 2000L);
        FileListTransferable transferable = new FileListTransferable(files);
        // AWT calls this owner callback when another owner replaces the clipboard contents, not
        // when the copy succeeds.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable,
            (cb, contents) -> System.out.println(StringTable.strings[839]));
    }

    /**
     * Returns the next available file in the given dir, named after the current date, adding a number to
     * the file name if one already exists.
     */
    private static synchronized File nextAvailableFile(File dir) {
        String timestamp = dateFormat.format(new Date());
        int index = 1;

        File file;

        // The first candidate has no suffix; from index 2 on, a separator string and the index are
        // appended. For example, a third capture within the same timestamp gets index 3. The loop
        // stops at the first name that createNewFile actually creates.
        while (!claim(file = new File(dir, timestamp + ((index == 1) ? StringTable2.strings[29] : StringTable2.strings[831] + index) + StringTable2.strings[333]))) {
            ++index;
        }

        return file;
    }

    /** Creates the file if absent; false if it already exists. */
    private static boolean claim(File file) {
        try {
            // createNewFile returns false if the file already exists, which moves the loop above
            // to the next index.
            return file.createNewFile();
        } catch (IOException e) {
            return true;
        }
    }
}
