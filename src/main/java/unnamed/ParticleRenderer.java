/*
 * Keeps particles in four lists indexed by each particle's layer, ticks them and draws them as
 * textured quads. addParticle files a particle under its layer and drops that layer's oldest once
 * it holds 4000. updateParticles advances each particle and removes the dead ones. renderParticles
 * binds one texture per layer and draws only layers 0 to 2. A throw from any particle is rethrown
 * wrapped in a crash report naming the particle and its layer, and setWorld empties every layer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public class ParticleRenderer {
	public Random random;
	public World world;
	/**
	 * Indexed by getLayer(), so a layer outside 0..3 makes addParticle throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public List[] layers = new List[4];
	private RenderHelper renderHelper;
	private AnimationHandler renderer;
	private RenderOptions renderOptions;
	/**
	 * Bound only for layer 0, since layers 1 and 2 use TextureMap locations.
	 */
	private static ResourceLocation defaultTexture = new ResourceLocation(TexturePaths.paths[992]);

	public ParticleRenderer(World world, AnimationHandler renderer) {
		this.random = new Random();
		// With a null world the field stays null until setWorld is called.
		if(world != null) {
			this.world = world;
		}

		this.renderer = renderer;

		for(int i = 0; i < 4; ++i) {
			this.layers[i] = new ArrayList();
			GameClient.getInstance().poseVisitor.capture();
		}

	}

	public final void updateParticles() {
		for(int layerIndex = 0; layerIndex < 4; ++layerIndex) {
			int layer = layerIndex;

			for(int index = 0; index < this.layers[layer].size(); ++index) {
				Particle2 particle = (Particle2)this.layers[layer].get(index);

				try {
					particle.updateParticle();
				} catch (Throwable throwable) {
					// Errors as well as exceptions are caught here, and rethrowing ends the whole
					// update pass.
					CrashReport report = CrashReport.fromThrowable(throwable, ConstantKeys.stringTable[70]);
					DebugTrace category = report.addCategory(ConstantKeys.stringTable[71], 1);
					category.addEntry(ConstantKeys.stringTable[72], new ToStringCallable(this, particle));
					category.addEntry(ConstantKeys.stringTable[73], new StatusTextCallable(this, layer));
					throw new TextureLoadException(report);
				}

				if(particle.dead) {
					// The size is re-read on each pass. remove(index--) makes the next pass
					// revisit this slot, which now holds the following particle.
					this.layers[layer].remove(index--);
				}
			}
		}

	}

	public final void add(Particle2 particle) {
		this.addParticle(particle);
	}

	public final void addParticle(Particle2 particle) {
		int layer = particle.getLayer();
		// The 4001st add to a layer first removes index 0, the oldest particle.
		if(this.layers[layer].size() >= 4000) {
			this.layers[layer].remove(0);
		}

		this.layers[layer].add(particle);
	}

	// Spawns a 4x4x4 grid of digging particles spread across the block.
	public final void addBlockParticles(int x, int y, int z, Block block, int metadata) {
		SettingsModule settings;
		// Runs when the aggressive flag is off, or when it is on and its toggle is enabled.
		if(!(settings = Launcher.getInstance().modules.aggressive).aggressive || settings.toggleSetting.isEnabled()) {
			if(block.mapColor != Block2.ContextHolder) {
				for(int i = 0; i < 4; ++i) {
					for(int j = 0; j < 4; ++j) {
						for(int k = 0; k < 4; ++k) {
							// (i + 0.5) / 4 gives 0.125, 0.375, 0.625 and 0.875, so the 64
							// particles sit at cell centres. Each particle's velocity is its
							// offset from the block centre; for example, i = 0 gives -0.375, so
							// the particles spread outward.
							double particleX = x + (i + 0.5D) / 4.0D;
							double particleY = y + (j + 0.5D) / 4.0D;
							double particleZ = z + (k + 0.5D) / 4.0D;
							this.addParticle((new DiggingParticle(this.world, particleX, particleY, particleZ, particleX - x - 0.5D, particleY - y - 0.5D, particleZ - z - 0.5D, block, metadata)).applyBlockPos(x, y, z));
						}
					}
				}
			}

		}
	}

	public final void setWorld(World world) {
		this.world = world;

		for(int i = 0; i < 4; ++i) {
			this.layers[i].clear();
		}

	}

	public final void renderParticles(Entity entity, float partialTicks) {
		// Camera values come from MouseRayCaster's static fields and reach render in the order
		// sinYaw, lookY, cosPitch, lookX, lookZ.
		float sinYaw = MouseRayCaster.sinYaw;
		float cosPitch = MouseRayCaster.cosPitch;
		float lookX = MouseRayCaster.lookX;
		float lookZ = MouseRayCaster.lookZ;
		float lookY = MouseRayCaster.lookY;
		// The interpolated viewer position is kept in Particle2's static fields, shared by every
		// particle, and is set before any particle renders.
		Particle2.interpPosX = entity.lastTickX + (entity.posX - entity.lastTickX) * (double)partialTicks;
		Particle2.interpPosY = entity.lastTickY + (entity.posY - entity.lastTickY) * (double)partialTicks;
		// Position is interpolated by partialTicks; 0.5 gives the halfway point.
		Particle2.interpPosZ = entity.lastTickZ + (entity.posZ - entity.lastTickZ) * (double)partialTicks;

		// Layer 3 particles are updated and capped but never drawn here.
		for(int layer = 0; layer < 3; ++layer) {
			if(!this.layers[layer].isEmpty()) {
				switch(layer) {
				case 1:
					this.renderer.bindTexture(TextureMap.missingLocation);
					break;
				case 2:
					this.renderer.bindTexture(TextureMap.emptyLocation);
					break;
				default:
					this.renderer.bindTexture(defaultTexture);
				}

				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				// Depth writes stay off while this layer's blended quads are drawn. They are
				// restored after draw, and the alpha threshold is reset to 0.1.
				GL11.glDepthMask(false);
				GL11.glEnable(3042);
				GL11.glBlendFunc(770, 771);
				GL11.glAlphaFunc(516, 0.003921569F);
				Tessellator tessellator = Tessellator.instance;
				tessellator.begin(7);

				for(int index = 0; index < this.layers[layer].size(); ++index) {
					Particle2 particle = (Particle2)this.layers[layer].get(index);
					// Brightness is set per particle, just before that particle adds its vertices.
					tessellator.setBrightness(particle.getBrightnessForRender(partialTicks));

					try {
						particle.render(tessellator, partialTicks, sinYaw, lookY, cosPitch, lookX, lookZ);
					} catch (Throwable throwable) {
						CrashReport report = CrashReport.fromThrowable(throwable, ConstantKeys.stringTable[74]);
						DebugTrace category = report.addCategory(ConstantKeys.stringTable[75], 1);
						category.addEntry(ConstantKeys.stringTable[72], new StringifyCallable(this, particle));
						category.addEntry(ConstantKeys.stringTable[73], new StatusTextCallable(this, layer));
						throw new TextureLoadException(report);
					}
				}

				// All particles of a layer are drawn in a single tessellator batch.
				tessellator.draw();
				GL11.glDisable(3042);
				GL11.glDepthMask(true);
				GL11.glAlphaFunc(516, 0.1F);
			}
		}

	}
}
