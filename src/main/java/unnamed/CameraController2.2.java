package unnamed;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.lwjgl.opengl.GL11;

public class CameraController2 implements Reloadable
{
    private long lastErrorCheckTime;
    
    private long[] frameTimeHistory;
    
    /**
     * Third-person camera distance from the viewed entity
     */
    public float cameraDistance;

    public Display2 mc;
    
    public float cameraYawOffset;
    
    /**
     * Previous third-person camera distance, interpolated towards cameraDistance
     */
    public float minZoomScale;
    
    public LightmapSettings fogColorSource = new LightmapSettings();
    
    private boolean needsReset;
    
    /**
     * Camera roll angle
     */
    public float cameraRoll2;
    
    /**
     * Entity found under the crosshair by the last pick
     */
    private Entity lastHudState;

    /**
     * Finds the block or entity under the crosshair.
     */
    public final void adjustCameraForCollisions(float partialTicks)
    {
        /*
         * Only pick when there is a view entity and a world.
         */
        if (mc.activeRenderer == null || mc.focusedWorld == null) {
            return;
        }
        
        /*
         * Reach is 5.0 when sneaking, else 4.5.
         */
        double maxRange = mc.playerTracker.model.isSneaking() ? 5.0F : 4.5F;
        
        // Cleared before picking so a target from an earlier frame is not kept; the early return
        // above leaves it unchanged.
        mc.auxiliaryTarget = null;
        
        /*
         * Store the eye position.
         */
        Vec3 mins = mc.activeRenderer.getPosition(partialTicks);
        
        /*
         * Store the look direction.
         */
        Vec3 maxs = mc.activeRenderer.getLook(partialTicks);
        
        /*
         * Project a target point in the look direction by the range factor.
         */
        Vec3 vec32 = mins.add(maxs.x * maxRange, maxs.y * maxRange, maxs.z * maxRange);
        
        /*
         * Store the block hit along the look direction.
         */
        mc.abstractHit = mc.activeRenderer.worldObj.rayTrace(mins, vec32, false, false, true);
        
        // d0 is how far entities are searched and d1 is the distance an entity must beat. Sneaking
        // uses 6 for both; otherwise the reach is capped at 3, so 4.5 gives d0 = d1 = 3.
        double d1 = maxRange;
        
        double d0 = maxRange;
        
        Vec3 vec31 = mc.activeRenderer.getPosition(partialTicks);
        if (mc.playerTracker.model.isSneaking())
        {
            d0 = 6D;
            d1 = 6D;
        }
        else
        {
            if (maxRange > 3D)
            {
                d1 = 3D;
            }
            d0 = d1;
        }
        if (mc.abstractHit != null)
        {
            // A block hit replaces d1 with its real distance. It may lie past d0: a block at 4
            // still lets entities within 3 win.
            d1 = mc.abstractHit.source.distanceTo(vec31);
        }
        
        Vec3 vec4 = mc.activeRenderer.getLook(partialTicks);
        Vec3 vec5 = vec31.add(vec4.x * d0, vec4.y * d0, vec4.z * d0);
        lastHudState = null;
        Vec3 vec6 = null;
        HitResult positionCorrector = null;
        
        /*
         * Entities closer than the block hit win the pick.
         */
        double hoverLimit = d1;
        // Candidates come from the viewer's box swept d0 along the look vector and then passed
        // through contract(1.0D, 1.0D, 1.0D); the viewer is passed so it is not a candidate.
        List list = mc.focusedWorld.getCollidingEntities(mc.activeRenderer, mc.activeRenderer.boundingBox.stretch(vec4.x * d0, vec4.y * d0, vec4.z * d0).contract(1.0D, 1.0D, 1.0D), null);
        for (int k = 0; k < list.size(); k++)
        {
            Entity entity2 = (Entity) list.get(k);
            if (!entity2.canBeCollidedWith())
            {
                continue;
            }

            float f2 = entity2.getCollisionBorderSize();
            // The entity's box is adjusted by its collision border size before the ray test.
            BoundingBox AxisAlignedBB1 = entity2.boundingBox.contract(f2, f2, f2);
            positionCorrector = AxisAlignedBB1.rayTrace(vec31, vec5);
            // If the eye is inside the entity's box, the pick happens at distance 0 even without a
            // ray hit.
            if (AxisAlignedBB1.containsBox(vec31))
            {
                // This holds whenever hoverLimit is not negative.
                if (0.0D < hoverLimit || hoverLimit == 0.0D)
                {
                    lastHudState = entity2;
                    vec6 = positionCorrector != null ? positionCorrector.source : vec31;
                    hoverLimit = 0.0D;
                }

                continue;
            }
            if (positionCorrector == null)
            {
                continue;
            }
            
            double d3 = vec31.distanceTo(positionCorrector.source);
            
            // hoverLimit == 0 lets any hit entity through. So after an enclosing entity sets it to
            // 0, a later entity can still replace the pick.
            if (d3 < hoverLimit || hoverLimit == 0.0D)
            {
                /*
                 * The ridden entity is only picked when nothing else is.
                 */
                if (entity2 == mc.activeRenderer.ridingEntity)
                {
                    // Picking the ridden entity leaves hoverLimit unchanged, so any later entity
                    // overrides it.
                    if (hoverLimit == 0.0D)
                    {
                        lastHudState = entity2;
                        vec6 = positionCorrector.source;
                    }
                }
                else
                {
                    lastHudState = entity2;
                    vec6 = positionCorrector.source;
                    hoverLimit = d3;
                }
            }
        }

        // The entity replaces the block hit only if it is closer or no block was hit.
        if (lastHudState != null && (hoverLimit < d1 || mc.abstractHit == null))
        {
            mc.abstractHit = new HitResult(lastHudState, vec6);
            // Only these two entity types become the auxiliary target.
            if (lastHudState instanceof FlockLeader || lastHudState instanceof ControlledEntity)
            {
                mc.auxiliaryTarget = lastHudState;
            }
        }
    }

    /**
     * Sets up the GUI viewport.
     */
    public final void setupOverlayProjection()
    {
        SourceRef scaledresolution = new SourceRef(mc, mc.displayWidth, mc.displayHeight);
        
        // 256 is GL_DEPTH_BUFFER_BIT, so only depth is cleared and the rendered scene stays under
        // the overlay.
        GL11.glClear(256);
        
        GL11.glMatrixMode(5889);
        
        GL11.glLoadIdentity();
        
        // Top is 0 and bottom is scaleY, so y grows downward. Near 1000 and far 3000, together
        // with the -2000 translate below, put z = 0 in the middle of the depth range.
        GL11.glOrtho(0.0D, scaledresolution.scaleX, scaledresolution.scaleY, 0D, 1000D, 3000D);
        
        GL11.glMatrixMode(5888);
        
        GL11.glLoadIdentity();
        
        GL11.glTranslatef(0.0F, 0.0F, -2000F);
    }

    /**
     * Applies the camera position and rotation for the current view mode.
     */
    private void applyViewBobbing(float f)
    {
        FlockLeader entityplayer = mc.activeRenderer;
        
        // This is the eye's offset from the entity's height. It is subtracted from Y and applied
        // back after the rotations.
        float f1 = entityplayer.height - 1.62F;
        
        // Each position is interpolated between the previous and current tick by f, for example
        // prev 10, cur 12, f 0.25 gives 10.5.
        double d = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * (double)f;
        
        double d1 = (entityplayer.prevPosY + (entityplayer.posY - entityplayer.prevPosY) * (double)f) - (double)f1;
        
        double d2 = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * (double)f;
        
        // The roll eases from cameraRoll2 towards 0 as f goes from 0 to 1.
        GL11.glRotatef(cameraRoll2 + (0.0F - cameraRoll2) * f, 0.0F, 0.0F, 1.0F);
        if (entityplayer.isSleeping())
        {
            f1 = (float)((double)f1 + 1.0D);
            GL11.glTranslatef(0.0F, 0.3F, 0.0F);
            Block i = mc.focusedWorld.getBlockState(MathHelper.floorToInt(entityplayer.posX), MathHelper.floorToInt(entityplayer.posY), MathHelper.floorToInt(entityplayer.posZ));
            if (i == Blocks.viewBlock)
            {
                /*
                 * Turn the view by the block's facing, stored in the low two metadata bits.
                 */
                int j = mc.focusedWorld.getBlockMetadata(MathHelper.floorToInt(entityplayer.posX), MathHelper.floorToInt(entityplayer.posY), MathHelper.floorToInt(entityplayer.posZ));
                
                int k = j & 3;
                GL11.glRotatef(k * 90, 0.0F, 1.0F, 0.0F);
            }
            GL11.glRotatef(entityplayer.prevRotationYaw + (entityplayer.rotationYaw - entityplayer.prevRotationYaw) * f + 180F, 0.0F, -1F, 0.0F);
            GL11.glRotatef(entityplayer.prevRotationPitch + (entityplayer.rotationPitch - entityplayer.prevRotationPitch) * f, -1F, 0.0F, 0.0F);
        }
        else if (mc.settings.thirdPersonView > 0)
        {
            double d3 = minZoomScale + (cameraDistance - minZoomScale) * f;
            
            float yaw = entityplayer.rotationYaw;
            float pitch = entityplayer.rotationPitch;
            if (mc.settings.thirdPersonView == 2)
            {
                /*
                 * Front view
                 */
                pitch += 180.0F;
            }
            
            // This is the offset from the player to the camera, scaled by the interpolated
            // distance d3.
            double d5 = -MathHelper.fastSinRaw(yaw / 180.0F * 3.1415927F) * MathHelper.fastSin(pitch / 180.0F * 3.1415927F) * d3;
            double d6 = MathHelper.fastSin(yaw / 180.0F * 3.1415927F) * MathHelper.fastSin(pitch / 180.0F * 3.1415927F) * d3;
            double d7 = -MathHelper.fastSinRaw(pitch / 180.0F * 3.1415927F) * d3;

            /*
             * Cast from the eight corners of a small box and pull the camera in to the nearest hit.
             */
            for (int i1 = 0; i1 < 8; i1++)
            {
                // Bits 0, 1 and 2 of i1 choose -1 or +1 on x, y and z, and ((b) << 1) - 1 maps 0/1
                // to -1/+1. i1 = 5 gives (0.1, -0.1, 0.1).
                float f2 = ((i1 & 1) << 1) - 1;
                
                float f3 = (((i1 >> 1) & 1) << 1) - 1;
                
                float f4 = (((i1 >> 2) & 1) << 1) - 1;
                
                f2 *= 0.1F;
                
                f3 *= 0.1F;
                
                f4 *= 0.1F;
                
                HitResult MovingObjectPosition = mc.focusedWorld.rayTrace(Vec3.of(d + (double)f2, d1 + (double)f3, d2 + (double)f4), Vec3.of((d - d5) + (double)f2 + (double)f4, d1 - d7 + (double)f3, (d2 - d6) + (double)f4));
                if (MovingObjectPosition != null)
                {
                    double d9 = MovingObjectPosition.source.distanceTo(Vec3.of(d, d1, d2));
                    // Hits can only shorten the distance, never lengthen it.
                    if (d9 < d3)
                    {
                        d3 = d9;
                    }
                }
            }

            if (mc.settings.thirdPersonView == 2)
            {
                GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
            }
            // The view is rotated to the camera angles, pushed back by d3, then rotated back. In
            // view mode 1 both angle deltas are zero.
            GL11.glRotatef(entityplayer.rotationPitch - pitch, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(entityplayer.rotationYaw - yaw, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, 0.0F, (float)(-d3));
            GL11.glRotatef(yaw - entityplayer.rotationYaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(pitch - entityplayer.rotationPitch, 1.0F, 0.0F, 0.0F);
        }
        else
        {
            // In first person the view sits slightly in front of the eye.
            GL11.glTranslatef(0.0F, 0.0F, -0.1F);
        }
        GL11.glRotatef(entityplayer.prevRotationPitch + (entityplayer.rotationPitch - entityplayer.prevRotationPitch) * f, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(entityplayer.prevRotationYaw + (entityplayer.rotationYaw - entityplayer.prevRotationYaw) * f + 180F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(0.0F, f1, 0.0F);
        needsReset = false;
    }

    /**
     * On certain dates, sets a special string into the first String field of the menu.
     */
    private static void setSeasonalTitle(GuiMainMenu guimainmenu)
    {
        try
        {
            String s = null;
            
            Calendar calendar = Calendar.getInstance();
            
            calendar.setTime(new Date());
            
            /*
             * Day of month and 1-based month
             */
            int i = calendar.get(5);
            
            // Field 5 is DAY_OF_MONTH. Field 2 is MONTH, which starts at 0, so +1 gives 1 to 12.
            int j = calendar.get(2) + 1;
            if (i == 8 && j == 4)
            {
                s = ElementStrings.entries[381];
            }
            if (i == 14 && j == 8)
            {
                s = ElementStrings.entries[382];
            }
            if (s == null)
            {
                return;
            }

            // getDeclaredFields has no fixed order, so which String field counts as first is not
            // guaranteed.
            Field afield[] = GuiMainMenu.class.getDeclaredFields();
            
            for (int k = 0; k < afield.length; k++)
            {
                if (afield[k].getType() != java.lang.String.class)
                {
                    continue;
                }
                afield[k].setAccessible(true);
                afield[k].set(guimainmenu, s);
                break;
            }
        }
        catch (Throwable throwable) { }
    }
}
