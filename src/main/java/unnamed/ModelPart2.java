package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

/**
 * One jointed part of a model: its boxes, pivot, rotation and child parts, compiled into a display
 * list on first render.
 */
public class ModelPart2 {
	public float textureWidth;
	public float textureHeight;
	private int textureOffsetX;
	private int textureOffsetY;
	public float rotationPointX;
	public float rotationPointY;
	public float rotationPointZ;
	public float rotateAngleX;
	public float rotateAngleY;
	public float rotateAngleZ;
	private boolean compiled;
	private int displayList;
	public boolean mirror;
	public boolean flipU;
	public boolean showModel;
	public boolean isHidden;
	public List cubeList;
	public List childModels;
	public final String boxName;
	private AbstractView baseModel;
	public float offsetX;
	public float offsetY;
	public float offsetZ;

	public ModelPart2(AbstractView base, String name) {
		this.textureWidth = 64.0F;
		this.textureHeight = 32.0F;
		this.showModel = true;
		this.cubeList = new ArrayList();
		this.baseModel = base;
		base.children.add(this);
		this.boxName = name;
		this.setTextureSize(base.tileWidth, base.tileSize);
	}

	public ModelPart2(AbstractView base) {
		this(base, (String) null);
	}

	public ModelPart2(AbstractView base, int u, int v) {
		this(base);
		this.setTextureOffset(u, v);
	}

	public void addChild(ModelPart2 child) {
		if (this.childModels == null) {
			this.childModels = new ArrayList();
		}
		this.childModels.add(child);
	}

	public ModelPart2 setTextureOffset(int u, int v) {
		this.textureOffsetX = u;
		this.textureOffsetY = v;
		return this;
	}

	/**
	 * Takes the texture offset registered on the model under this part's name plus the box name; a
	 * box with no registered offset keeps the part's current one.
	 */
	public ModelPart2 addCube(String name, float x, float y, float z, int width, int height, int depth) {
		name = this.boxName + "." + name;
		IntPair3 offset = this.baseModel.findSlot(name);
		if (offset != null) {
			this.setTextureOffset(offset.second, offset.first);
		}
		this.cubeList.add(new TexturedBox2(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F));
		return this;
	}

	public ModelPart2 addBox(String name, float x, float y, float z, int width, int height, int depth) {
		return this.addCube(name, x, y, z, width, height, depth);
	}

	public ModelPart2 addCube(float x, float y, float z, int width, int height, int depth) {
		this.cubeList.add(new TexturedBox2(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F));
		return this;
	}

	/**
	 * Grows the box by inflate on every side; the texture mapping keeps the unscaled size.
	 */
	public void addCubeInflated(float x, float y, float z, int width, int height, int depth, float inflate) {
		this.cubeList.add(new TexturedBox2(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, inflate));
	}

	/** addCubeInflated, under the name the leash knot model calls. */
	public void addBox(float x, float y, float z, int width, int height, int depth, float inflate) {
		this.addCubeInflated(x, y, z, width, height, depth, inflate);
	}

	public void setRotationPoint(float x, float y, float z) {
		this.rotationPointX = x;
		this.rotationPointY = y;
		this.rotationPointZ = z;
	}

	// The name a player item's model layer draws its part by.
	public void renderModel(float scale) {
		this.render(scale);
	}

	public void render(float scale) {
		if (!this.isHidden && this.showModel) {
			if (!this.compiled) {
				this.compileDisplayList(scale);
			}
			GL11.glTranslatef(this.offsetX, this.offsetY, this.offsetZ);
			if (this.rotateAngleX == 0.0F && this.rotateAngleY == 0.0F && this.rotateAngleZ == 0.0F) {
				if (this.rotationPointX == 0.0F && this.rotationPointY == 0.0F && this.rotationPointZ == 0.0F) {
					GL11.glCallList(this.displayList);
					this.renderChildren(scale);
				} else {
					GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
					GL11.glCallList(this.displayList);
					this.renderChildren(scale);
					GL11.glTranslatef(-this.rotationPointX * scale, -this.rotationPointY * scale, -this.rotationPointZ * scale);
				}
			} else {
				GL11.glPushMatrix();
				GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
				// 57.295776 is 180/π: the angles are kept in radians, GL takes degrees.
				if (this.rotateAngleZ != 0.0F) {
					GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
				}
				if (this.rotateAngleY != 0.0F) {
					GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
				}
				if (this.rotateAngleX != 0.0F) {
					GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
				}
				GL11.glCallList(this.displayList);
				this.renderChildren(scale);
				GL11.glPopMatrix();
			}
			GL11.glTranslatef(-this.offsetX, -this.offsetY, -this.offsetZ);
		}
	}

	private void renderChildren(float scale) {
		if (this.childModels != null) {
			for (int i = 0; i < this.childModels.size(); ++i) {
				((ModelPart2) this.childModels.get(i)).render(scale);
			}
		}
	}

	public void renderWithRotation(float scale) {
		if (!this.isHidden && this.showModel) {
			if (!this.compiled) {
				this.compileDisplayList(scale);
			}
			GL11.glPushMatrix();
			GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
			if (this.rotateAngleY != 0.0F) {
				GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
			}
			if (this.rotateAngleX != 0.0F) {
				GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
			}
			if (this.rotateAngleZ != 0.0F) {
				GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
			}
			GL11.glCallList(this.displayList);
			GL11.glPopMatrix();
		}
	}

	/**
	 * Moves the current matrix to this part's pivot and rotation, so that something held or worn
	 * follows it.
	 */
	public void postRender(float scale) {
		if (!this.isHidden && this.showModel) {
			if (!this.compiled) {
				this.compileDisplayList(scale);
			}
			if (this.rotateAngleX == 0.0F && this.rotateAngleY == 0.0F && this.rotateAngleZ == 0.0F) {
				if (this.rotationPointX != 0.0F || this.rotationPointY != 0.0F || this.rotationPointZ != 0.0F) {
					GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
				}
			} else {
				GL11.glTranslatef(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
				if (this.rotateAngleZ != 0.0F) {
					GL11.glRotatef(this.rotateAngleZ * 57.295776F, 0.0F, 0.0F, 1.0F);
				}
				if (this.rotateAngleY != 0.0F) {
					GL11.glRotatef(this.rotateAngleY * 57.295776F, 0.0F, 1.0F, 0.0F);
				}
				if (this.rotateAngleX != 0.0F) {
					GL11.glRotatef(this.rotateAngleX * 57.295776F, 1.0F, 0.0F, 0.0F);
				}
			}
		}
	}

	private void compileDisplayList(float scale) {
		this.displayList = BufferUtil.genList(1);
		// 4864 is GL_COMPILE.
		GL11.glNewList(this.displayList, 4864);
		Tessellator tessellator = Tessellator.instance;
		for (int i = 0; i < this.cubeList.size(); ++i) {
			((TexturedBox2) this.cubeList.get(i)).render(tessellator, scale);
		}
		GL11.glEndList();
		this.compiled = true;
	}

	public ModelPart2 setTextureSize(int width, int height) {
		this.textureWidth = (float) width;
		this.textureHeight = (float) height;
		return this;
	}
}
