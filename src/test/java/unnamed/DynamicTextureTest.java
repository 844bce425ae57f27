package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A map texture pixel is stored premultiplied, blue-green-red, with full alpha. */
public class DynamicTextureTest {
    @Test
    public void storesPremultipliedBgraAtTheCellOfThePixel() {
        DynamicTexture texture = new DynamicTexture(10, 10, 0);
        // alpha 128, red 0x40, green 0x20, blue 200 at x 3, y 2 -> byte index (3 + 2 * 10) * 4 = 92
        texture.setRGB(3, 2, 0x804020C8);
        assertEquals(200 * 128 / 255, texture.pixelData[92] & 0xFF);
        assertEquals(0x20 * 128 / 255, texture.pixelData[93] & 0xFF);
        assertEquals(0x40 * 128 / 255, texture.pixelData[94] & 0xFF);
        assertEquals(255, texture.pixelData[95] & 0xFF);
    }
}
