package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

/**
 * The world renderer: keeps a grid of 16-block chunk sections around the view entity, queues
 * the sections whose blocks changed for rebuilding (the camera controller rebuilds them), draws
 * their display lists for each pass, the entities and block entities, the selection box, the
 * cloud layer and the sky's display lists. It follows the client's world by itself, and the
 * world tells it of block changes as one of its listeners. LevelRenderer and RenderLayer are
 * this class under the names their callers use.
 */
public class ChunkProvider2 implements WorldListener, BlockMarker
{
    /** Sections per column: the world is 256 blocks high. */
    private static final int SECTIONS_HIGH = 16;

    public GameClient client;
    public ServerWorld world;
    public AnimationHandler textureManager;
    /** The block atlas, once it has registered its sprites. */
    public TextureMap textureMap;
    /** Display list ids for the chunk sections' occlusion boxes. */
    public BoundedBuffer allocator;
    /** Radius of the section grid in chunks; -1 until the grid is built. */
    public int renderDistanceChunks = -1;
    public RenderChunk[] chunks = new RenderChunk[0];
    public int chunkCount;
    /** Sections waiting for a rebuild, as the update loops read it (one list under two names). */
    public SparseList chunksToUpdate;
    public SparseList chunkList;
    /** Built sections with something to draw, nearest first (RenderChunk.addToRenderList). */
    public RenderChunk[] sortedChunks = new RenderChunk[0];
    public int awaitingResult;
    /** The entity the world is seen from, set each frame. */
    public LivingEntity updateViewEntity;
    /** The entity being drawn by renderEntities, for the renderers that vary by entity. */
    public Entity renderedEntity;
    /** Block entities of the built sections, shared by all of them. */
    public List tileEntities = new ArrayList();
    /**
     * What the HUD's debug text shows of the last frame: sections drawn (holder) of those built
     * (lightCount), built ones out of view (moveCount), waiting for a rebuild (pending), the whole
     * grid (display); entities drawn (visibleCount) of those in the world (totalCount).
     */
    public int holder;
    public int lightCount;
    public int moveCount;
    public int pending;
    public int display;
    public int visibleCount;
    public int totalCount;
    public int skyList;
    public int skyList2;
    public int starList;
    /** First of the display lists that hold the sections' passes. */
    private int firstList;
    private int gridSize;
    private double lastViewX;
    private double lastViewY;
    private double lastViewZ;
    private int lastSectionX = Integer.MIN_VALUE;
    private int lastSectionY = Integer.MIN_VALUE;
    private int lastSectionZ = Integer.MIN_VALUE;
    private boolean moved;

    public ChunkProvider2(GameClient client)
    {
        this.client = client;
        this.textureManager = client.textureManager;
        this.chunkList = this.chunksToUpdate = new SparseList();
        this.allocator = new BoundedBuffer();
        this.skyList = GL11.glGenLists(3);
        this.skyList2 = this.skyList + 1;
        this.starList = this.skyList + 2;
        GL11.glNewList(this.skyList, GL11.GL_COMPILE);
        this.drawSkyPlane(16.0F);
        GL11.glEndList();
        GL11.glNewList(this.skyList2, GL11.GL_COMPILE);
        this.drawSkyPlane(-16.0F);
        GL11.glEndList();
        GL11.glNewList(this.starList, GL11.GL_COMPILE);
        this.drawStars();
        GL11.glEndList();
    }

    /**
     * Whether a section close to the viewer (within 16 blocks) is rebuilt at once rather than
     * waiting its turn.
     */
    public static boolean isImmediateUpdateAllowed()
    {
        return true;
    }

    public static boolean allowsUrgentRebuild()
    {
        return isImmediateUpdateAllowed();
    }

    /** Called by the block atlas once it has registered its sprites. */
    public void addTextureMap(TextureMap map)
    {
        this.textureMap = map;
    }

    /**
     * Whether the entity has moved since the last frame the renderer saw.
     */
    public boolean isMoving(LivingEntity entity)
    {
        return this.moved || entity.posX != entity.lastTickX || entity.posY != entity.lastTickY || entity.posZ != entity.lastTickZ;
    }

    /**
     * Throws the section grid away, so it is built again at the current render distance.
     */
    public void reload()
    {
        this.renderDistanceChunks = -1;
    }

    /**
     * Frees the sections' display lists; the grid is built again when next drawn.
     */
    public void shutdown()
    {
        this.releaseChunks();
        this.renderDistanceChunks = -1;
    }

    /**
     * Draws the built sections' display lists of the pass (0 opaque, 1 translucent) as seen from
     * the entity.
     */
    public void renderTerrain(LivingEntity viewer, int pass, float partialTicks)
    {
        this.updateViewEntity = viewer;

        if (!this.prepare(viewer))
        {
            return;
        }

        double camX = viewer.lastTickX + (viewer.posX - viewer.lastTickX) * (double)partialTicks;
        double camY = viewer.lastTickY + (viewer.posY - viewer.lastTickY) * (double)partialTicks;
        double camZ = viewer.lastTickZ + (viewer.posZ - viewer.lastTickZ) * (double)partialTicks;

        if (pass == 0)
        {
            this.holder = 0;
            this.lightCount = this.awaitingResult;
            this.pending = this.chunksToUpdate == null ? 0 : this.chunksToUpdate.size();
            this.display = this.chunks.length;
        }

        this.client.entityRenderer.enableLightmap();

        for (int i = 0; i < this.awaitingResult; ++i)
        {
            RenderChunk chunk = this.sortedChunks[pass == 1 ? this.awaitingResult - 1 - i : i];

            if (pass == 0 && chunk.visible)
            {
                ++this.holder;
            }

            // The translucent pass goes far to near, so nearer water blends over farther.
            if (chunk.visible && !chunk.layerFlags[pass])
            {
                GL11.glPushMatrix();

                if (Config2.useRegionOffsets())
                {
                    GL11.glTranslated((double)RenderChunk.sharedOffsetX - camX, -camY, (double)RenderChunk.sharedOffsetZ - camZ);
                }
                else
                {
                    GL11.glTranslated((double)chunk.originYOffset - camX, -camY, (double)chunk.deltaZ - camZ);
                }

                GL11.glCallList(chunk.listIndex + pass);
                GL11.glPopMatrix();
            }
        }

        this.client.entityRenderer.disableLightmap();

        if (pass == 0)
        {
            this.moveCount = this.lightCount - this.holder;
        }
    }

    public void renderTranslucent(int pass, float partialTicks)
    {
        if (this.updateViewEntity != null)
        {
            this.renderTerrain(this.updateViewEntity, pass, partialTicks);
        }
    }

    public void renderLayer(int pass, float partialTicks)
    {
        this.renderTranslucent(pass, partialTicks);
    }

    /**
     * Draws the world's weather effects (its bolts), then its entities inside the frustum (the
     * view entity itself only when seen from behind), then the block entities of the built
     * sections.
     */
    public void renderEntities(LivingEntity viewer, Frustum frustum, float partialTicks)
    {
        if (this.world == null)
        {
            return;
        }

        double camX = viewer.lastTickX + (viewer.posX - viewer.lastTickX) * (double)partialTicks;
        double camY = viewer.lastTickY + (viewer.posY - viewer.lastTickY) * (double)partialTicks;
        double camZ = viewer.lastTickZ + (viewer.posZ - viewer.lastTickZ) * (double)partialTicks;
        EntityRenderDispatcher.renderPosX = camX;
        EntityRenderDispatcher.renderPosY = camY;
        EntityRenderDispatcher.cameraPosZ = camZ;
        RenderManager.cameraX = camX;
        RenderManager.cameraY = camY;
        RenderManager.cameraZ = camZ;
        EntityRenderDispatcher.instance.prepare(this.world, this.textureManager, this.client.fontRenderer, viewer, null, this.client.options, partialTicks);
        RenderManager.INSTANCE.setCamera(this.world, this.textureManager, this.client.fontRenderer, viewer, partialTicks);
        for (int i = 0; i < this.world.weatherEffects.size(); ++i)
        {
            EntityRenderDispatcher.instance.renderEntity((Entity)this.world.weatherEffects.get(i), partialTicks, false);
        }

        List entities = this.world.pendingUpdates;
        this.totalCount = entities.size();
        this.visibleCount = 0;

        for (int i = 0; i < entities.size(); ++i)
        {
            Entity entity = (Entity)entities.get(i);

            if (entity == viewer && this.client.options.thirdPersonView == 0)
            {
                continue;
            }

            if (entity.boundingBox == null || frustum.isBoxVisible(entity.boundingBox))
            {
                this.renderedEntity = entity;
                EntityRenderDispatcher.instance.renderEntity(entity, partialTicks, false);
                ++this.visibleCount;
            }
        }

        this.renderedEntity = null;

        for (int i = 0; i < this.tileEntities.size(); ++i)
        {
            RenderManager.INSTANCE.renderShadow((BlockEntity)this.tileEntities.get(i), partialTicks);
        }
    }

    /**
     * Outlines the block the player looks at, slightly grown so the lines sit outside its faces.
     */
    public void drawSelectionBox(AbstractPlayer player, RegionEntry hit, int pass, float partialTicks)
    {
        if (pass != 0 || hit == null || hit.kind != HitType.BLOCK || this.world == null)
        {
            return;
        }

        Block block = this.world.getBlockState(hit.x, hit.y, hit.width);

        if (block.material == Block2.air)
        {
            return;
        }

        BoundingBox box = block.getShape(this.world, hit.x, hit.y, hit.width);

        if (box == null)
        {
            return;
        }

        double camX = player.lastTickX + (player.posX - player.lastTickX) * (double)partialTicks;
        double camY = player.lastTickY + (player.posY - player.lastTickY) * (double)partialTicks;
        double camZ = player.lastTickZ + (player.posZ - player.lastTickZ) * (double)partialTicks;
        box = box.expand(0.002D, 0.002D, 0.002D).offset(-camX, -camY, -camZ);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.4F);
        GL11.glLineWidth(2.0F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDepthMask(false);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(GL11.GL_LINE_STRIP);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.draw();
        tessellator.startDrawing(GL11.GL_LINE_STRIP);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.draw();
        tessellator.startDrawing(GL11.GL_LINES);
        tessellator.addVertex(box.minX, box.minY, box.minZ);
        tessellator.addVertex(box.minX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.minZ);
        tessellator.addVertex(box.maxX, box.maxY, box.minZ);
        tessellator.addVertex(box.maxX, box.minY, box.maxZ);
        tessellator.addVertex(box.maxX, box.maxY, box.maxZ);
        tessellator.addVertex(box.minX, box.minY, box.maxZ);
        tessellator.addVertex(box.minX, box.maxY, box.maxZ);
        tessellator.draw();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * The cloud layer: one wide sheet of the cloud texture, drifting with the world time, high
     * above the view entity.
     */
    public void renderContent(float partialTicks)
    {
        if (this.world == null || this.updateViewEntity == null)
        {
            return;
        }

        LivingEntity viewer = this.updateViewEntity;
        double camX = viewer.lastTickX + (viewer.posX - viewer.lastTickX) * (double)partialTicks;
        double camY = viewer.lastTickY + (viewer.posY - viewer.lastTickY) * (double)partialTicks;
        double camZ = viewer.lastTickZ + (viewer.posZ - viewer.lastTickZ) * (double)partialTicks;
        // One texture repeat per 256 blocks; the sheet drifts one block per 20 ticks along x.
        double drift = ((double)this.world.getTotalWorldTime() + (double)partialTicks) * 0.05D;
        double size = 256.0D * (double)Math.max(2, this.renderDistanceChunks);
        double height = 128.0D - camY + 0.33D;
        double u0 = (camX + drift - size) / 256.0D;
        double u1 = (camX + drift + size) / 256.0D;
        double v0 = (camZ - size) / 256.0D;
        double v1 = (camZ + size) / 256.0D;
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        this.textureManager.bindTexture(CameraController2.cloudTexture);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(7);
        tessellator.setColor(1.0F, 1.0F, 1.0F, 0.8F);
        tessellator.addVertexWithUV(-size, height, size, u0, v1);
        tessellator.addVertexWithUV(size, height, size, u1, v1);
        tessellator.addVertexWithUV(size, height, -size, u1, v0);
        tessellator.addVertexWithUV(-size, height, -size, u0, v0);
        tessellator.draw();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_CULL_FACE);
    }

    /**
     * Follows the render distance and moves the grid with the viewer; false while there is nothing
     * to draw. The world itself is handed over by GameClient.loadWorld (setWorld).
     */
    private boolean prepare(LivingEntity viewer)
    {
        if (this.world == null)
        {
            return false;
        }

        int distance = Math.max(2, this.client.options.renderDistance);

        if (distance != this.renderDistanceChunks || this.chunks.length == 0)
        {
            this.buildGrid(distance);
        }

        this.moved = viewer.posX != this.lastViewX || viewer.posY != this.lastViewY || viewer.posZ != this.lastViewZ;
        this.lastViewX = viewer.posX;
        this.lastViewY = viewer.posY;
        this.lastViewZ = viewer.posZ;
        int sectionX = MathHelper.floorDouble(viewer.posX) >> 4;
        int sectionY = MathHelper.floorDouble(viewer.posY) >> 4;
        int sectionZ = MathHelper.floorDouble(viewer.posZ) >> 4;

        if (sectionX != this.lastSectionX || sectionZ != this.lastSectionZ)
        {
            this.lastSectionX = sectionX;
            this.lastSectionZ = sectionZ;
            this.positionChunks(sectionX, sectionZ);
        }

        if (sectionY != this.lastSectionY || this.moved)
        {
            this.lastSectionY = sectionY;
            this.sortChunks(viewer);
        }

        return true;
    }

    public void setWorld(ServerWorld world)
    {
        if (this.world != null)
        {
            this.world.worldAccesses.remove(this);
        }

        this.world = world;
        this.releaseChunks();
        this.renderDistanceChunks = -1;

        if (world != null)
        {
            world.worldAccesses.add(this);
        }
    }

    private void releaseChunks()
    {
        if (this.chunks.length > 0)
        {
            for (int i = 0; i < this.chunks.length; ++i)
            {
                this.chunks[i].clear();
            }

            GL11.glDeleteLists(this.firstList, this.chunks.length * 3);
        }

        this.chunks = new RenderChunk[0];
        this.chunkCount = 0;
        this.sortedChunks = new RenderChunk[0];
        this.awaitingResult = 0;
        this.tileEntities.clear();
        this.chunksToUpdate.clear();
        this.lastSectionX = this.lastSectionY = this.lastSectionZ = Integer.MIN_VALUE;
    }

    /**
     * A square of (2 * distance + 1) columns of sections, each section with three display lists
     * (two passes and its box).
     */
    private void buildGrid(int distance)
    {
        this.releaseChunks();
        this.renderDistanceChunks = distance;
        this.gridSize = distance * 2 + 1;
        int count = this.gridSize * this.gridSize * SECTIONS_HIGH;
        this.firstList = GL11.glGenLists(count * 3);
        this.chunks = new RenderChunk[count];
        this.sortedChunks = new RenderChunk[count + 1];
        int index = 0;

        for (int gx = 0; gx < this.gridSize; ++gx)
        {
            for (int gy = 0; gy < SECTIONS_HIGH; ++gy)
            {
                for (int gz = 0; gz < this.gridSize; ++gz)
                {
                    this.chunks[index] = new RenderChunk(this.world, this.tileEntities, gx << 4, gy << 4, gz << 4, this.firstList + index * 3);
                    ++index;
                }
            }
        }

        this.chunkCount = count;

        for (int i = 0; i < count; ++i)
        {
            this.queueUpdate(this.chunks[i]);
        }
    }

    /**
     * Gives each grid column the position inside the square around the section the viewer is
     * in that matches it modulo the grid width, so a step moves only the columns left behind;
     * those are queued for rebuilding.
     */
    private void positionChunks(int sectionX, int sectionZ)
    {
        int width = this.gridSize << 4;
        int baseX = (sectionX - this.renderDistanceChunks) << 4;
        int baseZ = (sectionZ - this.renderDistanceChunks) << 4;
        int index = 0;

        for (int gx = 0; gx < this.gridSize; ++gx)
        {
            int x = baseX + Math.floorMod((gx << 4) - baseX, width);

            for (int gy = 0; gy < SECTIONS_HIGH; ++gy)
            {
                for (int gz = 0; gz < this.gridSize; ++gz)
                {
                    int z = baseZ + Math.floorMod((gz << 4) - baseZ, width);
                    RenderChunk chunk = this.chunks[index++];

                    if (chunk.originX != x || chunk.originYHint != z)
                    {
                        chunk.setPosition(x, gy << 4, z);
                        this.queueUpdate(chunk);
                    }
                }
            }
        }
    }

    private void queueUpdate(RenderChunk chunk)
    {
        // RenderChunk builds its layers again only while updateRequested is set.
        chunk.updateRequested = true;

        if (!chunk.needsUpdate)
        {
            chunk.needsUpdate = true;
            this.chunksToUpdate.add(chunk);
        }
    }

    /**
     * Sorts the built sections with something to draw by their distance to the viewer again.
     */
    private void sortChunks(LivingEntity viewer)
    {
        for (int i = 0; i < this.awaitingResult; ++i)
        {
            this.sortedChunks[i].queued = false;
        }

        this.awaitingResult = 0;
        this.updateViewEntity = viewer;

        for (int i = 0; i < this.chunkCount; ++i)
        {
            this.chunks[i].addToRenderList();
        }
    }

    /**
     * Queues every section that holds a block of the range (given in blocks) for rebuilding. A
     * section can only sit in the grid column its position gives modulo the grid width (see
     * positionChunks), so each section of the range is looked up there rather than searched for.
     */
    private void markBlocksForUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        if (this.chunkCount == 0)
        {
            return;
        }

        for (int sx = minX >> 4; sx <= maxX >> 4; ++sx)
        {
            for (int sy = Math.max(minY >> 4, 0); sy <= Math.min(maxY >> 4, SECTIONS_HIGH - 1); ++sy)
            {
                for (int sz = minZ >> 4; sz <= maxZ >> 4; ++sz)
                {
                    RenderChunk chunk = this.chunks[(Math.floorMod(sx, this.gridSize) * SECTIONS_HIGH + sy) * this.gridSize + Math.floorMod(sz, this.gridSize)];

                    if (chunk.originX == sx << 4 && chunk.originYHint == sz << 4)
                    {
                        this.queueUpdate(chunk);
                    }
                }
            }
        }
    }

    /**
     * One sky plane: a square of quads 64 blocks wide around the camera at the height given.
     */
    private void drawSkyPlane(float height)
    {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(7);

        for (int x = -384; x <= 384; x += 64)
        {
            for (int z = -384; z <= 384; z += 64)
            {
                if (height > 0.0F)
                {
                    tessellator.addVertex((double)x, (double)height, (double)z);
                    tessellator.addVertex((double)(x + 64), (double)height, (double)z);
                    tessellator.addVertex((double)(x + 64), (double)height, (double)(z + 64));
                    tessellator.addVertex((double)x, (double)height, (double)(z + 64));
                }
                else
                {
                    tessellator.addVertex((double)x, (double)height, (double)(z + 64));
                    tessellator.addVertex((double)(x + 64), (double)height, (double)(z + 64));
                    tessellator.addVertex((double)(x + 64), (double)height, (double)z);
                    tessellator.addVertex((double)x, (double)height, (double)z);
                }
            }
        }

        tessellator.draw();
    }

    /**
     * Small quads scattered over a sphere 100 blocks around the camera, each facing its centre,
     * from a fixed seed so the stars keep their places.
     */
    private void drawStars()
    {
        Random random = new Random(4242L);
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawing(7);

        for (int i = 0; i < 1200; ++i)
        {
            double dx = random.nextDouble() * 2.0D - 1.0D;
            double dy = random.nextDouble() * 2.0D - 1.0D;
            double dz = random.nextDouble() * 2.0D - 1.0D;
            double size = 0.2D + random.nextDouble() * 0.15D;
            double lengthSq = dx * dx + dy * dy + dz * dz;

            if (lengthSq < 1.0D && lengthSq > 0.01D)
            {
                double length = Math.sqrt(lengthSq);
                dx /= length;
                dy /= length;
                dz /= length;
                // Two axes across the direction to the star.
                double ax = -dz;
                double az = dx;
                double axLength = Math.sqrt(ax * ax + az * az);

                if (axLength < 1.0E-4D)
                {
                    ax = 1.0D;
                    az = 0.0D;
                    axLength = 1.0D;
                }

                ax = ax / axLength * size;
                az = az / axLength * size;
                double bx = dy * az;
                double by = dz * ax - dx * az;
                double bz = -dy * ax;
                double cx = dx * 100.0D;
                double cy = dy * 100.0D;
                double cz = dz * 100.0D;
                tessellator.addVertex(cx - ax - bx, cy - by, cz - az - bz);
                tessellator.addVertex(cx + ax - bx, cy - by, cz + az - bz);
                tessellator.addVertex(cx + ax + bx, cy + by, cz + az + bz);
                tessellator.addVertex(cx - ax + bx, cy + by, cz - az + bz);
            }
        }

        tessellator.draw();
    }

    /** A moving light passed the block (LightEngine): it and its neighbours are drawn again. */
    @Override
    public void markBlock(int x, int y, int z)
    {
        this.markBlocksForUpdate(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
    }

    @Override
    public void addBlockDamage(int x, int y, int z)
    {
        this.markBlocksForUpdate(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
    }

    @Override
    public void onBlockUpdate(int x, int y, int z)
    {
        this.markBlocksForUpdate(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
    }

    @Override
    public void onBlockEvent(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        this.markBlocksForUpdate(minX - 1, minY - 1, minZ - 1, maxX + 1, maxY + 1, maxZ + 1);
    }

    // A sound of the world: the server sends every one to the players near it, and the client world
    // plays those (ServerWorld.playSound, the one the client-only sounds use too). Entities make
    // their sounds on both sides, so the renderer plays none of them itself.

    @Override
    public void spawnNamedParticle(String sound, double x, double y, double z, float volume, float pitch)
    {
    }

    @Override
    public void spawnParticle(AbstractPlayer except, String sound, double x, double y, double z, float volume, float pitch)
    {
    }

    /**
     * A particle of the world, by the name its spawners pass: the particle manager takes the
     * particle that name stands for. The block and item pieces carry the block id and metadata,
     * or the item id, after the name.
     */
    @Override
    public void onSoundEvent(String particle, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        Particle2 effect = null;

        if (particle.equals(ModeStrings.strings[906]))
        {
            effect = new ParticleSpawner(this.world, x, y, z, motionX, motionY, motionZ);
        }
        else if (particle.equals(LiteralStrings.literals[620]))
        {
            effect = new SparkParticle2(this.textureManager, this.world, x, y, z, motionX, motionY, motionZ);
        }
        else if (particle.equals(LocalizedStrings.strings[444]))
        {
            effect = new FadingParticle2(this.world, x, y, z, motionX, motionY, motionZ);
        }
        else if (particle.equals(LocalizedStrings.strings[445]))
        {
            effect = new GlowParticle(this.world, x, y, z, motionX, motionY, motionZ);
        }
        else if (particle.equals(LiteralStrings.literals[317]))
        {
            effect = new Particle(this.world, x, y, z, (float)motionX, (float)motionY, (float)motionZ);
        }
        else if (particle.equals(StringTable2.stringTable[503]))
        {
            effect = new FlameParticle(this.world, x, y, z, motionX, motionY, motionZ);
        }
        else if (particle.equals(LiteralStrings.literals[282]))
        {
            effect = new SlimeEntity(this.world, x, y, z, motionX, motionY, motionZ);
        }
        else if (particle.equals(LiteralStrings.literals[140]))
        {
            effect = new ParticleSpark(this.world, x, y, z, motionX, motionY, motionZ);
        }
        else if (particle.equals(Literals.strings[373]))
        {
            effect = new BouncingProjectile(this.world, x, y, z, Block2.water);
        }
        else if (particle.equals(MessageTable.messages[959]))
        {
            effect = new BouncingProjectile(this.world, x, y, z, Block2.lava);
        }
        else if (particle.startsWith(LiteralStrings.literals[154]))
        {
            effect = new SpriteParticle(this.world, x, y, z, motionX, motionY, motionZ, Actor.forCapacity(Integer.parseInt(particle.substring(LiteralStrings.literals[154].length()))), 0);
        }
        else if (particle.startsWith(ExtraStrings.strings[998]))
        {
            String[] ids = particle.substring(ExtraStrings.strings[998].length()).split(java.util.regex.Pattern.quote(MiscStrings.strings[831]));
            effect = new DiggingParticle(this.world, x, y, z, motionX, motionY, motionZ, Block.getBlockById(Integer.parseInt(ids[0])), Integer.parseInt(ids[1]));
        }

        if (effect != null)
        {
            this.client.particleManager.addParticle(effect);
        }
    }

    @Override
    public void dispatchPacket(Entity entity)
    {
    }

    @Override
    public void queuePacket(Entity entity)
    {
    }

    @Override
    public void onLevelEvent(String record, int x, int y, int z)
    {
    }

    @Override
    public void broadcastEvent(int type, int x, int y, int z, int data)
    {
    }

    /**
     * A numbered effect at a block, as its callers pass them: 2001 a block broken (the data holds
     * the block id, and its metadata from bit 12), with the block's break sound, at the volume and
     * pitch its place sound takes, and its pieces; 2005 the particles of a plant grown by bone meal
     * (DyeItem), the data their count.
     */
    @Override
    public void playEffect(AbstractPlayer except, int type, int x, int y, int z, int data)
    {
        if (type == 2001)
        {
            Block block = Block.getBlockById(data & 4095);

            if (block.material != Block2.air)
            {
                NamedOffset sound = block.stepSound;
                this.client.soundHandler.add(new Particle3(new ResourceLocation(sound.getName()), (sound.offsetX + 1.0F) / 2.0F, sound.offsetY * 0.8F, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F));
            }

            this.client.particleManager.addBlockParticles(x, y, z, block, data >> 12 & 255);
        }
        else if (type == 2005)
        {
            DyeItem.spawnParticles(this.world, x, y, z, data);
        }
    }

    @Override
    public void renderEntityEffect(int entityId, int x, int y, int z, int progress)
    {
    }

    @Override
    public void flush()
    {
    }
}
