/*
 * Orders LWJGL display modes ascending by width, then height, then bits per pixel, then refresh
 * rate, and returns 0 only when all four match.
 */
package unnamed;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public final class DisplayModeComparator implements Comparator
{
    @Override
    public final int compare(final Object p_compare_1_, final Object p_compare_2_)
    {
        final DisplayMode m1 = (DisplayMode)p_compare_1_, m2 = (DisplayMode)p_compare_2_;
        // A later key counts only when every earlier key is equal, so 1280x1024 sorts before
        // 1920x600. Arguments that are not DisplayMode throw ClassCastException.
        return (m1.getWidth() != m2.getWidth()) ? (m1.getWidth() - m2.getWidth())
             : (m1.getHeight() != m2.getHeight()) ? (m1.getHeight() - m2.getHeight())
             : (m1.getBitsPerPixel() != m2.getBitsPerPixel()) ? (m1.getBitsPerPixel() - m2.getBitsPerPixel())
             : (m1.getFrequency() != m2.getFrequency()) ? (m1.getFrequency() - m2.getFrequency())
             : 0;
    }

    private OwnerUuidData ownerData;

    private ConsoleInput console;
}
