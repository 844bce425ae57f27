/*
 * A clickable row for one cosmetic entry. It draws a hover shade, a preview, the entry's text and
 * an enabled dot. A click toggles the entry's enabled flag. Enabling an entry also clears the
 * other entries of the same group, capes or non-capes. Any click on the row then sends the whole
 * entry list over the socket client. onPress and drawButton only forward to mouseClicked and
 * render.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.glColor4f;
import static org.lwjgl.opengl.GL11.glPopMatrix;
import static org.lwjgl.opengl.GL11.glPushMatrix;
import static org.lwjgl.opengl.GL11.glScalef;
import static org.lwjgl.opengl.GL11.glTranslatef;

public final class CapeButton extends ButtonBase {

	private ResourceEntry2 entry;

	public CapeButton(ResourceEntry2 skin, float h) {
		super(1.0F);
		new ResourceLocation(StringTable.strings[303]);
		this.height = 30;
		this.entry = skin;
	}

	@Override
	public final void render(int mouseX, int mouseY, float par3) {

		// The bounds are strict, so a pointer exactly on an edge pixel does not count as hovering.
		boolean hover = mouseX > this.x
				&& mouseX < this.x + this.width
				&& mouseY > this.y
				&& mouseY < this.y + this.height;

		if (hover) {
			Gui.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, 0x2f000000);
		}
		// Resets the tint to opaque white before the preview is drawn; the dot below sets its own
		// colour.
		glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		// Capes bind their texture and draw a scaled-down textured rect inside a pushed matrix;
		// other entries go through the icon helper at the same offset.
		if (this.entry.type == NetworkLayer.CAPE) {
			GameClient.getInstance().textureManager.bindTexture(this.entry.namespacePath);
			glPushMatrix();
			glTranslatef(this.x + 20, this.y + 7, 0);
			glScalef(0.25F, 0.13F, 0.25F);
			Gui.drawTexturedRect(0.0F, 0.0F, 2.0F, 7.0F, 44, 120);
			glPopMatrix();
		} else {
			Draw.drawIcon(this.entry.namespacePath, 8.0F, this.x + 20,
					this.y + 7);
		}

		// The text baseline sits at height / 2 - 5 below the top, so with the fixed height of 30
		// it lands at y + 10.
		Launcher.getInstance().fontRenderer.drawString(
				this.entry.texturePath.replace(StringTable2.strings[831], StringTable2.strings[123]),
				this.x + 42, this.y + this.height / 2 - 5, 0xafffffff);

		// enabled indicator
		if (this.entry.enabled) {
			glColor4f(0, 0.8F, 0, 0.45F);
		} else {
			glColor4f(0, 0, 0, 0.25F);
		}

		Draw.drawCircle(this.x + 8, this.y + this.height / 2,
				3.0D);
	}

	@Override
	public final void mouseClicked(int mouseX, int mouseY, int button) {
		boolean hover = mouseX > this.x
				&& mouseX < this.x + this.width
				&& mouseY > this.y
				&& mouseY < this.y + this.height;

		if (hover) {
			final GameClient client = GameClient.getInstance();
			client.blockPos.playSound(Particle3.createScaled(new ResourceLocation(StringTable2.strings[440]), 1.0F));

			// Turning an entry off changes no other entry.
			if (this.entry.enabled) {
				this.entry.enabled = false;
			} else {
				// Capes are matched with equals() and non-capes with !=, so each group clears only
				// its own members other than this one.
				if (this.entry.type == NetworkLayer.CAPE) {
					this.entry.enabled = true;

					// only one cape can be enabled at a time
					for (ResourceEntry2 s : Launcher.getInstance().cosmetics.getEntries()) {
						if (s != this.entry && s.type.equals(NetworkLayer.CAPE)) {
							s.enabled = false;
						}
					}
					this.entry.enabled = true;
				} else {
					this.entry.enabled = true;

					// only one non-cape entry can be enabled at a time
					for (ResourceEntry2 s : Launcher.getInstance().cosmetics.getEntries()) {
						if (s != this.entry && s.type != NetworkLayer.CAPE) {
							s.enabled = false;
						}
					}
					this.entry.enabled = true;
				}
			}

			// Sent after both enabling and disabling, carrying every entry rather than only the
			// one that changed.
			Launcher.getInstance().socketClient
					.send(new PointListWriter(Launcher.getInstance().cosmetics.getEntries()));
		}
	}

	// The paged cape menu clicks and draws its entries under these names.
	public final void onPress(int mouseX, int mouseY, int button) {
		this.mouseClicked(mouseX, mouseY, button);
	}

	public final void drawButton(int mouseX, int mouseY, float partialTicks) {
		this.render(mouseX, mouseY, partialTicks);
	}
}
