/*
 * After the base press handling, a press with code 1 finds the visible, enabled element under the
 * pointer, plays its press sound and calls the onElementClicked hook.
 */
package unnamed;

import java.util.List;

public class WidgetContainer extends GuiScreenHandler
{
    public void onElementClicked(MenuButton element) { }

    @Override
    public final void handleMousePress(int precision, int distVector, int backgroundColor)
    {
        super.handleMousePress(precision, distVector, backgroundColor);
        if(backgroundColor == 1) /** Right click **/
        {
            MenuButton elem = findElementAt(precision, distVector, this.widgets);
            if(elem != null && elem.enabled)
            {
                elem.playPressSound(this.game.blockPos);
                onElementClicked(elem);
            }
        }
    }

    /**
     * Returns the first visible element in list order whose rectangle holds the point, or null if
     * there is none; left and top edges count, right and bottom do not, so x 10 with width 20
     * covers 10 to 29.
     */
    public static MenuButton findElementAt(int mouseX, int mouseY, List<MenuButton> source)
    {
        for (int i = 0; i < source.size(); i++)
        {
            MenuButton element; if( !((element = source.get(i)).visible)) continue;

            int width = element.width, height = element.height;

            if (mouseX >= element.xPosition && mouseY >= element.yPosition && mouseX < (element.xPosition + width) && mouseY < (element.yPosition + height))
                return element;
        }
        return null;
    }

    private EventBus eventBus;

    private Button2 button;

    private TimedEffect effect;
}
