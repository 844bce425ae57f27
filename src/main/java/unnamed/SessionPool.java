package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * The map's colour picker image (AppContext.getSessionPool()): the 256x256 picture MainMenuScreen
 * draws from ConstantStringTable.stringTable[49], read through the client's resources on first use
 * so a click on the square takes the colour under it.
 */
public final class SessionPool implements ImageSurface {
    private BufferedImage image;
    private int alpha = 255;

    public SessionPool(AppContext context) {
    }

    @Override
    public BufferedImage toImage() {
        if (this.image == null) {
            try {
                InputStream stream = GameClient.getInstance().chunkLoader.openResourcePack(new ResourceLocation(ConstantStringTable.stringTable[49])).openStream();
                try {
                    this.image = ImageIO.read(stream);
                } finally {
                    stream.close();
                }
            } catch (IOException e) {
                // Missing art: a blank square of the drawn size.
                this.image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
            }
        }
        return this.image;
    }

    @Override
    public boolean hasAlpha() {
        return this.toImage().getColorModel().hasAlpha();
    }

    @Override
    public boolean isOpaque() {
        return !this.hasAlpha() && this.alpha == 255;
    }

    /** Mixes two RGB colours, amount 0 giving the first and 255 the second. */
    @Override
    public int blend(int first, int second, int amount) {
        int r = ((first >> 16 & 255) * (255 - amount) + (second >> 16 & 255) * amount) / 255;
        int g = ((first >> 8 & 255) * (255 - amount) + (second >> 8 & 255) * amount) / 255;
        int b = ((first & 255) * (255 - amount) + (second & 255) * amount) / 255;
        return r << 16 | g << 8 | b;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** The colour at (x, y) with this surface's alpha. */
    @Override
    public int getPixel(int x, int y) {
        return this.alpha << 24 | this.toImage().getRGB(x, y) & 16777215;
    }

    @Override
    public Set<Integer> getColors() {
        Set<Integer> colors = new LinkedHashSet<Integer>();
        for (int y = 0; y < this.getHeight(); ++y) {
            for (int x = 0; x < this.getWidth(); ++x) {
                colors.add(this.getPixel(x, y));
            }
        }
        return colors;
    }

    /** Each colour (as hex) with the first spot it stands at. */
    @Override
    public HashMap<String, Integer[]> getPaletteIndex() {
        HashMap<String, Integer[]> index = new HashMap<String, Integer[]>();
        for (int y = 0; y < this.getHeight(); ++y) {
            for (int x = 0; x < this.getWidth(); ++x) {
                String key = Integer.toHexString(this.getPixel(x, y));
                if (!index.containsKey(key)) {
                    index.put(key, new Integer[]{x, y});
                }
            }
        }
        return index;
    }

    @Override
    public int getWidth() {
        return this.toImage().getWidth();
    }

    @Override
    public int getHeight() {
        return this.toImage().getHeight();
    }

    /** The spot's place in the row-by-row pixel order. */
    @Override
    public int getOffset(int x, int y) {
        return y * this.getWidth() + x;
    }

    @Override
    public int getIndexAt(int x, int y) {
        return this.getOffset(x, y);
    }
}
