package unnamed;

import org.lwjgl.opengl.GL11;

// Records and draws the frame-time graph and sets up the camera's view transform and roll.
public class CameraController2
   implements Acceptor {
  private int writeIndex;
  public GameClient renderContext;
  public SpriteAtlas activeSlot;
  private boolean needsReset;
  public float minZoomScale;
  private long[] frameTimeHistory;
  private long lastNanoTime;
  public float cameraRoll2;
  private long[] sampleWaits;
  private boolean forceDraw;
  public float cameraDistance;
  private int currentTag;
  private long[] sampleDeltas;
  private long[] sampleTags;

  private void recordSample(long frameTime, long waitTime) {
    if (!renderContext.settings.showFrameGraph && !forceDraw)
      return;

    // With no earlier timestamp, the first recorded sample gets a delta of zero.
    if (lastNanoTime == -1L) {
      lastNanoTime = System.nanoTime();
    }

    long nanoTime = System.nanoTime();
    // The mask only works if sampleDeltas has a power-of-two length, and the other three sample
    // arrays must be at least that long. For example, with length 256, writeIndex 300 writes slot
    // 44.
    int index = writeIndex & sampleDeltas.length - 1;
    frameTimeHistory[index] = frameTime;
    sampleWaits[index] = waitTime;
    sampleTags[index] = currentTag;
    sampleDeltas[index] = (nanoTime - lastNanoTime);
    ++writeIndex;

    lastNanoTime = nanoTime;

    GL11.glClear(256);

    GL11.glMatrixMode(5889);
    GL11.glPushMatrix();
    GL11.glEnable(2903);
    GL11.glLoadIdentity();
    // The y axis is flipped so the origin is top-left. The translate to z = -2000 keeps vertices
    // inside the 1000..3000 depth range.
    GL11.glOrtho(0.0D, renderContext.width, renderContext.height, 0.0D, 1000.0D, 3000.0D);
    GL11.glMatrixMode(5888);
    GL11.glPushMatrix();
    GL11.glLoadIdentity();
    GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
    GL11.glLineWidth(1.0F);

    GL11.glDisable(3553);
    Tessellator t = Tessellator.instance;
    t.begin(1);

    for (int i = 0; i < sampleDeltas.length; ++i) {
      // Shade grows with a slot's age order. The slot at writeIndex (oldest) gets 0 and the slot
      // just written gets the highest value, so newer bars are brighter.
      int shade = (i - writeIndex & sampleDeltas.length - 1) * 255 / sampleDeltas.length;

      // Each pixel is 200000 ns, so a 20 ms frame interval is drawn 100 px tall.
      long deltaHeight = sampleDeltas[i] / 200000L;
      float baseY = renderContext.height;

      t.setColor(-16777216 + (shade << 8));
      // The 0.5 offsets place lines on pixel centres.
      t.vertex(i + 0.5F, baseY - deltaHeight + 0.5F, 0.0D);
      t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);

      baseY -= deltaHeight;

      // Frame and wait segments are drawn downward from the top of the delta bar, overlaying it
      // rather than extending the column.
      long timeHeight = frameTimeHistory[i] / 200000L;
      t.setColor(-16777216 + (shade << 16) + (shade << 8) + shade);
      t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);
      t.vertex(i + 0.5F, baseY + timeHeight + 0.5F, 0.0D);

      baseY += timeHeight;

      long waitHeight = sampleWaits[i] / 200000L;
      t.setColor(-16777216 + (shade << 16));
      t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);
      t.vertex(i + 0.5F, baseY + waitHeight + 0.5F, 0.0D);

      baseY += waitHeight;

      long tagValue;
      if ((tagValue = sampleTags[i]) > 0L) {
        // Each tag unit is 1000000 / 200000 = 5 px.
        long tagHeight = tagValue * 1000000L / 200000L;
        t.setColor(-16777216 + shade);
        t.vertex(i + 0.5F, baseY + 0.5F, 0.0D);
        t.vertex(i + 0.5F, baseY + tagHeight + 0.5F, 0.0D);
      }

    }

    t.draw();

    // Both pushed matrices must be popped, or later frames inherit this orthographic setup.
    GL11.glMatrixMode(5889);
    GL11.glPopMatrix();
    GL11.glMatrixMode(5888);
    GL11.glPopMatrix();
    GL11.glEnable(3553);
  }

  private void applyViewTransform(float partialTicks) {
    LivingEntity entity;
    PlayerCamera playerCamera;
    Launcher launcher;
    launcher = Launcher.getInstance();
    playerCamera = (launcher.game).camera;
    // This is the eye offset relative to a 1.62 standing eye height.
    float offsetY = (entity = renderContext.currentOp).eyeHeight - 1.62F;

    double interpX = entity.prevX + (entity.x - entity.prevX) * partialTicks;
    double interpY = entity.prevY + (entity.y - entity.prevY) * partialTicks - offsetY;
    double interpZ = entity.prevZ + (entity.z - entity.prevZ) * partialTicks;

    GL11.glRotatef(cameraRoll2 + (0.0F - cameraRoll2) * partialTicks, 0.0F, 0.0F, 1.0F);

    if (entity.isSneaking()) {
      offsetY = (float) (offsetY + 1.0D);
      GL11.glTranslatef(0.0F, 0.3F, 0.0F);

      Block block;
      if ((block = renderContext.currentWorld.getBlockAt(MathUtil.floorToInt(entity.x), MathUtil.floorToInt(entity.y), MathUtil.floorToInt(entity.z))) == ObjectRegistry2.emptyBlock) {
        int meta;
        int rotation;

        // The low two bits of the metadata pick a quarter-turn.
        GL11.glRotatef((rotation = (meta = renderContext.currentWorld.getBlockMetadata(MathUtil.floorToInt(entity.x), MathUtil.floorToInt(entity.y), MathUtil.floorToInt(entity.z))) & 0x3) * 90, 0.0F, 1.0F, 0.0F);
      }
      GL11.glRotatef(playerCamera.yaw + (playerCamera.targetYaw - playerCamera.yaw) * partialTicks + 180.0F, 0.0F, -1.0F, 0.0F);
      GL11.glRotatef(playerCamera.pitch + (playerCamera.targetPitch - playerCamera.pitch) * partialTicks, -1.0F, 0.0F, 0.0F);
    }
    else if (renderContext.settings.viewMode > 0) {
      double distance = minZoomScale + (cameraDistance - minZoomScale) * partialTicks;

      float orbitYaw = playerCamera.targetYaw;

      float vt = playerCamera.targetPitch;

      if (renderContext.settings.viewMode == 2) {
        vt += 180.0F;
      }

      double dx = -MathUtil.fastSinRaw(orbitYaw / 180.0F * 1.4545455F * 2.1598449F) * MathUtil.fastSin(vt / 180.0F * 15.315265F * 0.20512821F) * distance;
      double dz = MathUtil.fastSin(orbitYaw / 180.0F * 1.6923077F * 1.8563957F) * MathUtil.fastSin(vt / 180.0F * 0.97590363F * 3.219163F) * distance;
      double dy = -MathUtil.fastSinRaw(vt / 180.0F * 2.8235295F * 1.1126474F) * distance;
      double hitDist;

      // Pull the camera in when a ray from any corner of a small box around the eye hits the world.
      for (int corner = 0; corner < 8; corner++) {
        float cornerX;
        float cornerY;
        float cornerZ;
        RegionEntry hit;

        // The distance only ever shrinks, to the nearest hit measured from the eye.
        if ((hit = renderContext.currentWorld.rayTrace(Vector3D.of(interpX + (cornerX = (((corner & 0x1) << 1) - 1) * 0.1F), interpY + (cornerY = (((corner >> 1 & 0x1) << 1) - 1) * 0.1F), interpZ + (cornerZ = (((corner >> 2 & 0x1) << 1) - 1) * 0.1F)), Vector3D.of(interpX - dx + cornerX + cornerZ, interpY - dy + cornerY, interpZ - dz + cornerZ))) != null && (hitDist = hit.source.distanceTo(Vector3D.of(interpX, interpY, interpZ))) < distance) {
          distance = hitDist;
        }
      }

      if (renderContext.settings.viewMode == 2) {
        GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
      }
      GL11.glRotatef(playerCamera.targetPitch - vt, 1.0F, 0.0F, 0.0F);
      GL11.glRotatef(playerCamera.targetYaw - orbitYaw, 0.0F, 1.0F, 0.0F);
      GL11.glTranslatef(0.0F, 0.0F, (float) -distance);
      GL11.glRotatef(orbitYaw - playerCamera.targetYaw, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(vt - playerCamera.targetPitch, 1.0F, 0.0F, 0.0F);
    }
    else {
      GL11.glTranslatef(0.0F, 0.0F, -0.1F);
    }

    GL11.glRotatef(playerCamera.pitch + (playerCamera.targetPitch - playerCamera.pitch) * partialTicks, 1.0F, 0.0F, 0.0F);
    GL11.glRotatef(playerCamera.yaw + (playerCamera.targetYaw - playerCamera.yaw) * partialTicks + 180.0F, 0.0F, 1.0F, 0.0F);
    GL11.glTranslatef(0.0F, offsetY, 0.0F);

    needsReset = false;
  }

  public final boolean isEnabled() {
    if (!GLCompat.framebufferShaderSupported || this.activeSlot == null) return false;

    return true;
  }

  public float brightness;
  public static int activeRenderPass;
  public float fogNear;
}
