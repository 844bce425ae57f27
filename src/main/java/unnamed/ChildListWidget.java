/*
 * Lays out one ArmorSlot per module, except the excluded one, in a scrollable three-column grid.
 * The constructor builds the slots once. Each frame, render resizes and draws them between the
 * scroll handling and the scroll bar, and records the total content height used for scrolling.
 * mouseClicked forwards each click to the slots under the pointer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChildListWidget extends ScrollBarWidget
{   
     @Override
     public final void mouseClicked(final int mouseX, final int mouseY, final int mouseButton)
     {
          super.mouseClicked(mouseX, mouseY, mouseButton);
          
          // Every slot containing the point gets the click, not just the first one.
          for(final ArmorSlot slot : this.children)
          {
               if(slot.contains(mouseX, mouseY))
               {
                 slot.mouseClicked(mouseX, mouseY, mouseButton);
               }
          }
     }

     @Override
     public final void drawContent(final Widget2 root)
     {
     }

     private List<ArmorSlot> children = new ArrayList<ArmorSlot>();
     private OverlayRenderer2 textures;

     private MouseHelper mouseHelper;
     
     @Override
     public final void render(int x, int y, float z)
     {
          super.render(x, y, z);
          
          Launcher input;
          StyleNode renderState;
          boolean compact;
          // Rows are 20 pixels tall when the interface style matches this pool entry, otherwise
          // 112.
          int slotHeight = (compact = (renderState=(input=Launcher.getInstance()).settings.interfaceStyle).content.equals(StringPool.strings[212])) ? 20 : 112;
          
          Draw.drawTexturedRect(this.x, this.y, this.x + this.width, this.y + this.height + 2, 8.0,
               ClientSettings.interfaceCompact.isEnabled() ? Colors.valueY : Colors.valueN);
          
          super.handleScroll(x, y);
          
          int offsetX = 0;
          int offsetY = 0;
          int theY = 0;
          
          for(final ArmorSlot slot : this.children)
          {
               slot.parentList = EditorScreen.instance.settingsPanel;
               
               // Columns are 120 wide with a 4-pixel gap, and the slot height of 16 or 108 leaves
               // a gap between rows.
               slot.setBounds(this.x + 4 + (offsetX * 120), (this.y + 4) + (offsetY * slotHeight), 120 - 4, compact ? 16 : 100 + 8);
               slot.render(x, y, z);
               
               theY = compact ? 18 : 112;
               
               if(++offsetX == 3)
               {
                    offsetY++;
                    theY = 0;
                    offsetX = 0;
               }
          }
          
          // theY is 0 after a full row, otherwise one row's height; seven full-style slots give 4
          // + 2*112 + 112 = 340.
          this.contentLength = 4 + (offsetY * slotHeight) + theY;
          
          super.drawScrollBar(x, y);
     }

     public ChildListWidget(final float scale, int x, int y, int w, int h)
     {
          // Width is fixed at 370 whatever w is, which fits three 120-pixel columns plus margins.
          super(scale, x, y, 370, h);
          
          for(Widget2 widget : Launcher.getInstance().moduleManager.modules)
          {
               if(widget != Launcher.getInstance().modules.exclude)
               {
                    ArmorSlot slot = new ArmorSlot(this, widget, scale);
                    this.children.add(slot);
               }
          }
          Launcher.getInstance();
     }

     private NativeLibraryLoader layout;

     @Override
     public final boolean isHovered(Widget2 widget)
     {
         return false;
     }
}
