/*
 * Draws a grid of potion effect icons under an upper-cased label, and toggles effect ids in the
 * parent's content list when a slot is left-clicked. render walks slotItems and mouseClicked walks
 * parent.values, but both lay slots out the same way: 15 per row, in 20-pixel steps from (x + 12,
 * y + 14). Both test hover against the same rectangle, scaled by scale and shifted by offsetX.
 * Selected slots are highlighted from parent.content, which both methods cast to a list of
 * integers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ItemSelectionGui extends ButtonBase {
    
	private SwingAnimation scaleFactor;
	private RecipeTable aggressive;
	private AlphanumericChars chars;
	private SingleStringArgument glyphWidths;
	
	private List<Potion> slotItems = new ArrayList<>();
	
	@Override
    public final void render(int mouseX, int mouseY, float renderTickTime) {
        {
            Launcher.getInstance().fontRenderer.drawString((this.parent).text.toUpperCase(), this.x + 10, this.y + 2, ClientSettings.interfaceCompact.isEnabled() ? Colors.valueAF : Colors.valueB);
        }

        {
        	GameClient.getInstance();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glEnable(32826);
            LightingSetup.enableLighting();
            LightingSetup.applyLightingPush();
            int xOffset = 0;
            int yOffset = 0;
            for (Potion slotPotion : this.slotItems) {

                if(slotPotion == null) continue;

                // 15 slots per row, 20 pixels apart
                if(xOffset >= 15) {
                	xOffset = 0;
                	yOffset += 1;
                }

                int slotX = (this.x + 12) + (xOffset * 20);
                int slotY = (this.y + 14) + (yOffset * 20);
                // Hover compares raw mouse coordinates with the slot rectangle, which is padded 2
                // pixels on each side to 20x20, scaled by scale, with offsetX added to the
                // vertical bounds only. For example, slotX 12 at scale 2 needs mouseX strictly
                // between 20 and 60.
                boolean hovered = mouseX > (slotX - 2) * scale && mouseX < (slotX + 18) * scale && mouseY > ((slotY - 2) + offsetX) * scale && mouseY < ((slotY + 18) + offsetX) * scale;

                // A selected effect keeps its fill even when hovered, so the hover fill only shows
                // on unselected slots.
                if(((List<Integer>) this.parent.content).contains(slotPotion.potionId)) {
                    Gui.drawRect(slotX - 2, slotY - 2, slotX + 18, slotY + 18, 0x7F00FF00);
                } else if(hovered) {
                    Gui.drawRect(slotX - 2, slotY - 2, slotX + 18, slotY + 18, 0x4F0000FF);
                }

                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GameClient.getInstance().handler.bindTexture(new ResourceLocation(StringPool.strings[202]));
                int iconIndex = slotPotion.iconIndex;
                // The icon sheet holds 8 icons of 18 pixels per row, starting at v 198, so
                // iconIndex 10 reads from u 36, v 216.
                Gui.drawTexturedRect(slotX - 1, slotY - 1.0F, iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);

                // Advances only for non-null entries, so a null entry leaves no gap in the grid.
                xOffset++;
            }

            LightingSetup.disableLighting();
            GL11.glDisable(32826);
            GL11.glDisable(3042);
        }
    }

    @Override
    public final void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        try {

            int xOffset = 0;
            int yOffset = 0;

            for(Object slotEntry : this.parent.values) {
                Integer slotValue = (Integer) slotEntry;
                if(slotValue == null) continue;

                if(xOffset >= 15) {
                    xOffset = 0;
                    yOffset += 1;
                }

                int slotX = this.x + 12 + xOffset * 20;
                int slotY = this.y + 14 + yOffset * 20;
                boolean hovered = mouseX > (slotX - 2) * scale && mouseX < (slotX + 18) * scale && mouseY > ((slotY - 2) + offsetX) * scale && mouseY < ((slotY + 18) + offsetX) * scale;

                if(hovered && mouseButton == 0) {

                    int slotValueInteger = slotValue.intValue();

                    // Clicking toggles membership: an id already present is removed, every copy of
                    // it, and otherwise it is appended once.
                    if(((List<Integer>) this.parent.content).contains(Integer.valueOf(slotValueInteger))) {
                        ((List<Integer>) this.parent.content).removeIf((Integer potionId) -> {
                            if(potionId.intValue() == slotValueInteger) {
                                return true;
                            }
                            return false;
                        });
                    } else {
                        ((List<Integer>) this.parent.content).add(Integer.valueOf(slotValueInteger));
                    }

                    // Runs after either branch, so every left-click on a slot stores the list and
                    // plays a sound.
                    this.parent.setValue(this.parent.content, true);
                    GameClient.getInstance().blockPos.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));
                }

                xOffset++;
            }

        } catch(Exception e) {
            // Any exception in the loop, including a ClassCastException from the casts, is printed
            // and ends the loop early.
            e.printStackTrace();
        }
    }
    
    public ItemSelectionGui(StyleNode parent, float size) {
        super(size);
        this.height = 50;
        this.parent = parent;
        
        // Nineteen effects are listed, and this order fixes each one's grid position: the
        // sixteenth, reservedEffectH, opens the second row.
        this.slotItems.add(Potion.speedEffect);
        this.slotItems.add(Potion.slownessEffect);
        this.slotItems.add(Potion.hasteEffect);
        this.slotItems.add(Potion.miningFatigueEffect);
        this.slotItems.add(Potion.strengthEffect);
        this.slotItems.add(Potion.nauseaEffect);
        this.slotItems.add(Potion.regenerationEffect);
        this.slotItems.add(Potion.resistanceEffect);
        this.slotItems.add(Potion.fireResistanceEffect);
        this.slotItems.add(Potion.waterBreathingEffect);
        this.slotItems.add(Potion.invisibilityEffect);
        this.slotItems.add(Potion.blindnessEffect);
        this.slotItems.add(Potion.poisonEffect);
        this.slotItems.add(Potion.hungerEffect);
        this.slotItems.add(Potion.weaknessEffect);
        this.slotItems.add(Potion.reservedEffectH);
        this.slotItems.add(Potion.absorptionEffect);
        this.slotItems.add(Potion.witherEffect);
        this.slotItems.add(Potion.saturationEffect);
    }
}
