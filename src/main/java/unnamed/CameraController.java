/*
 * Holds a look target for its owner creature: a point plus two float limits, set either from an
 * entity or from raw coordinates, with each setter raising the active flag. copyFrom aims at the
 * eye height of a living entity and at the vertical middle of the bounding box for any other
 * entity, and lookAt and setLook simply forward to it. The static moveToward turns an angle toward
 * a target by no more than a given step.
 */
package unnamed;

public final class CameraController
{
    public double posZ;
    private StubRenderer tracker;
    public float size;
    public CreatureEntity owner;
    public boolean active;
    public double posY;
    public double posX;
    public float rotation;
    private CameraShape shape;
    private NameIndexMap bounds;

    public final void copyFrom(Entity entity, float pitch, float yaw)
    {
        posX = entity.posX;

        if (entity instanceof LivingEntity)
        {
            posY = entity.posY + entity.getEyeHeight();
        }
        else
        {
            posY = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2.0D;
        }

        posZ = entity.posZ;
        // The pitch argument is stored in size and yaw in rotation, the same two fields that
        // setPosition fills from its last two arguments.
        size = pitch;
        rotation = yaw;
        active = true;
    }

    /** copyFrom under the names the villager's goals call it by. */
    public final void lookAt(Entity entity, float pitch, float yaw)
    {
        copyFrom(entity, pitch, yaw);
    }

    public final void setLook(Entity entity, float pitch, float yaw)
    {
        copyFrom(entity, pitch, yaw);
    }

    public CameraController(CreatureEntity owner)
    {
        this.owner = owner;
    }

    public final void setPosition(double x, double y, double z, float size, float limit)
    {
        posX = x;
        posY = y;
        posZ = z;
        this.size = size;
        this.rotation = limit;
        active = true;
    }

    public static float moveToward(float current, float target, float maxStep)
    {
        float delta;

        // The difference is wrapped by MathHelper.wrapDegreesFloat, then clamped to plus or minus
        // maxStep; for example, current 10, target 50 and maxStep 15 give delta 40, clamped to 15,
        // so the result is 25.
        if ((delta = MathHelper.wrapDegreesFloat(target - current)) > maxStep)
        {
            delta = maxStep;
        }

        if (delta < -maxStep)
        {
            delta = -maxStep;
        }

        return current + delta;
    }
}
