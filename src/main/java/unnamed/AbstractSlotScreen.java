/*
 * Shows up to eight entries, each on its own pie-slice button, and watches on each tick whether
 * the key given at construction is still held. Once the key is released, the mouse position is
 * mapped into scaled screen coordinates. The entry of the first slice holding that point goes to
 * clickHandler, and then the screen closes. Rendering draws each slice and then two arcs centred
 * on the scaled screen, whose opacity fades in over the first ten ticks.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.function.Consumer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

// Radial selection screen; the hovered slice is picked when the key is released
public abstract class AbstractSlotScreen extends GuiScreenHandler
{
    /**
     * One client instance, shared by every screen, is used for sizing, mouse mapping and closing
     * the screen.
     */
    private static GameClient client;
    private static int slotCount;
    public Consumer<NamedValue4> clickHandler;
    private PieSliceButton[] slices;
    private NamedValue4[] entries;
    private int keyCode;
    public int tickCount;

    static
    {
        AbstractSlotScreen.client = GameClient.getInstance();
        AbstractSlotScreen.slotCount = 8;
    }

    public AbstractSlotScreen(final int keyCode, final List<NamedValue4> entries)
    {
        // The entries array is sized by slotCount, but slices is fixed at 8. onTick reads
        // entries[i] for every slice index, so the two lengths must stay equal.
        this.entries = new NamedValue4[AbstractSlotScreen.slotCount];
        slices = new PieSliceButton[8];
        tickCount = 0;
        // A null list throws NullPointerException, and more than eight entries throws
        // IllegalArgumentException. Shorter lists leave the trailing slots null.
        Preconditions.checkNotNull(entries, ApiStrings.strings[710]);
        Preconditions.checkArgument(entries.size() <= AbstractSlotScreen.slotCount, ApiStrings.strings[711]);
        for (int i = 0; i < entries.size(); ++i)
        {
            this.entries[i] = entries.get(i);
        }
        for (int j = 0; j < slices.length; ++j)
        {
            // Slices past the end of the list get a null item, so every slice index still has a
            // button.
            NamedValue4 itemstack = null;
            if (j < entries.size())
            {
                itemstack = entries.get(j);
            }
            slices[j] = new PieSliceButton(this, j, itemstack);
        }
        this.keyCode = keyCode;
    }

    @Override
    public final void onTick()
    {
        super.onTick();
        ++tickCount;
        // While the key is held, the tick only counts up, and selection waits until the release.
        if (!Keyboard.isKeyDown(keyCode))
        {
            // With no handler set, nothing is selected, but the screen still closes below.
            if (clickHandler != null)
            {
                for (int i = 0; i < slices.length; ++i)
                {
                    final PieSliceButton slice = slices[i];
                    final NamedValue4 slice2 = entries[i];
                    final GameClient minecraft = AbstractSlotScreen.client;
                    final ZoomScaler scaler = new ZoomScaler(minecraft, minecraft.width, minecraft.height);
                    final int w = scaler.width;
                    final int h = scaler.height;
                    // Raw mouse pixels are scaled down, and Y is flipped because LWJGL counts Y
                    // from the bottom. For example, with a display height of 480, a scaled height
                    // of 240 and Mouse.getY() of 0, the result is 240 - 0 - 1 = 239, the bottom
                    // row.
                    if (slice.containsPoint(Mouse.getX() * w / minecraft.width, h - Mouse.getY() * h / minecraft.height - 1))
                    {
                        // A slice with no entry hands null to the handler. The break means at most
                        // one entry is chosen.
                        clickHandler.accept(slice2);
                        break;
                    }
                }
            }
            // The screen closes on release whether or not any slice was hit.
            AbstractSlotScreen.client.setActiveScreen((GuiScreenHandler) null);
        }
    }

    @Override
    public void renderWidgets(final int mouseX, final int mouseY, final float partialTicks)
    {
        super.renderWidgets(mouseX, mouseY, partialTicks);
        final GameClient minecraft = AbstractSlotScreen.client;
        final ZoomScaler scaler = new ZoomScaler(minecraft, minecraft.width, minecraft.height);
        final int w = scaler.width;
        final int h = scaler.height;
        for (final PieSliceButton slice : slices)
        {
            if (slice != null)
            {
                slice.renderSlice(mouseX, mouseY, true);
            }
        }
        // The fade ramps linearly with tickCount. At tick 5 age is 0.5 and the alpha is 0.25, and
        // from tick 10 on the alpha stays at 0.5.
        final float age = (tickCount < 10.0F) ? (tickCount / 10.0F) : 1.0F;
        GL11.glPushMatrix();
        GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.5F * age);
        Draw.drawArc(w / 2.0F, h / 2.0F, 90.0, 88.0, 100.0, 100, 100.0);
        Draw.drawArc(w / 2.0F, h / 2.0F, 20.0, 18.0, 100.0, 100, 100.0);
        GL11.glPopMatrix();
    }
}
