/*
 * Client-side effect that, from an optional NBT list of shape entries, emits one shape of fading
 * particles every second tick and then removes itself. The constructor reads the list and sets the
 * lifetime in age. Each entry's type byte selects spawnSphere, spawnShape or spawnBurst in
 * updateParticle, and every one of these goes through spawnParticle into the shared effectQueue.
 * The start and closing sounds use a far or near variant chosen by isFarFromPlayer.
 */
package unnamed;

public final class MagicCircleEffect extends Particle2 {
    /**
     * Set by the constructor when an entry has the same boolean that updateParticle reads as
     * glowing; it adds 15 ticks of life and turns on the closing sound.
     */
    private boolean showWarning;
    /**
     * Updates run so far; on even values, entry tickCount / 2 is emitted.
     */
    private int tickCount;
    private NbtList shapeList;
    private ParticleRenderer effectQueue;
    private SeasonalMonsterRenderer itemRenderer;

    @Override
    public final int getParticleScale() {
        return 0;
    }

    // True unless the player is within 16 blocks of this effect.
    private boolean isFarFromPlayer() {
        GameClient client;
        if ((client = GameClient.getInstance()) != null && client.currentOp != null) {
            // The result is compared with 256, so it is treated as a squared distance; with no
            // client or no currentOp the effect counts as far.
            double distanceSq = client.currentOp.getDistanceTo(posX, posY, posZ);
            if (!(distanceSq >= 16 * 16)) {
                return false;
            }
        }
        return true;
    }

    private void spawnBurst(int[] colors, int[] fadeColors, boolean persistent, boolean glowing) {
        // One offset is shared by all 70 particles, so the whole burst drifts sideways together,
        // while each particle adds its own Gaussian spread of 0.15.
        double jitterX = random.nextGaussian() * 0.05;
        double jitterZ = random.nextGaussian() * 0.05;
        for (int i = 0; i < 70; ++i) {
            double velX = motionX * 0.5 + random.nextGaussian() * 0.15 + jitterX;
            double velZ = motionZ * 0.5 + random.nextGaussian() * 0.15 + jitterZ;
            // nextDouble gives only upward extra speed, from 0 to 0.5, on top of half of motionY.
            double velY = motionY * 0.5 + random.nextDouble() * 0.5;

            this.spawnParticle(this.posX, this.posY, posZ, velX, velY, velZ, colors, fadeColors, persistent, glowing);
        }
    }

    @Override
    public final void renderParticles(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
    }

    private void spawnParticle(double x, double y, double z, double velX, double velY, double velZ, int[] colors, int[] fadeColors, boolean persistent, boolean glowing) {
        FadingParticle particle = new FadingParticle(this.world, x, y, z, velX, velY, velZ, this.effectQueue);
        particle.persistent = persistent;
        particle.glowing = glowing;
        // colors must be non-empty, or nextInt throws; a fade color is set only when fadeColors
        // has entries.
        particle.setColor(colors[this.random.nextInt(colors.length)]);
        if (fadeColors != null && fadeColors.length > 0) {
            particle.setFadeColor(fadeColors[this.random.nextInt(fadeColors.length)]);
        }
        this.effectQueue.addParticle(particle);
    }

    /**
     * The third velocity is stored in motionZ, and spawnBurst reads it back as the Z component.
     * Without data or with an empty list, age stays 8.
     */
    public MagicCircleEffect(World world, double x, double y, double z, double velX, double velY, double velZ, ParticleRenderer effectQueue, NbtCompound data) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.motionX = velX;
        this.motionY = velY;
        this.motionZ = velZ;
        this.effectQueue = effectQueue;
        this.age = 8;
        if (data != null) {
            this.shapeList = data.getList(StringPool.strings[691], 10);
            // An empty list counts as no data, so updates only count up to age 8.
            if (this.shapeList.size() == 0) {
                this.shapeList = null;
            } else {
                // Entry i fires on tick 2i. For example, 3 entries give age 5: they fire on ticks
                // 0, 2 and 4, and the effect dies on the sixth update.
                this.age = this.shapeList.size() * 2 - 1;

                for (int i = 0; i < this.shapeList.size(); ++i) {
                    NbtCompound entry;
                    // Only the first flagged entry counts; the break stops the 15-tick bonus from
                    // adding up.
                    if ((entry = this.shapeList.getCompound(i)).getBoolean(StringPool.strings[692])) {
                        this.showWarning = true;
                        this.age += 15;
                        break;
                    }
                }
            }
        }
    }

    private void spawnShape(double speed, double[][] points, int[] colors, int[] fadeColors, boolean persistent, boolean glowing, boolean narrow) {
        double startX = points[0][0];
        double startY = points[0][1];
        // The first point, halved, is launched from the center with no Z velocity.
        this.spawnParticle(this.posX, this.posY, posZ, startX * 0.5, startY * 0.5, 0.0, colors, fadeColors, persistent, glowing);
        float baseAngle = this.random.nextFloat() * 3.1415927F;
        // The narrow form uses a tenth of the angular step, so the three copies of the outline lie
        // closer together.
        double angleStep = narrow ? 0.034 : 0.34;

        for (int i = 0; i < 3; ++i) {
            // Copy i is rotated by i·π·step from a random base angle; a step of 0.34 puts the
            // copies 0.34π apart.
            double angle = baseAngle + i * 3.1415927F * angleStep;
            double prevX = startX;
            double prevY = startY;

            for (int j = 1; j < points.length; ++j) {
                double nextX = points[j][0];
                double nextY = points[j][1];

                // Each segment is sampled at t = 0.25, 0.5, 0.75 and 1.0; its t = 0 point was
                // already emitted as the previous segment's end. For shape 2 this gives 5 segments
                // × 4 × 2 sides × 3 copies + 1 = 121 particles.
                for (double t = 0.25; t <= 1.0; t += 0.25) {
                    // The outline's X becomes a horizontal radius and its Y a vertical speed, both
                    // halved, so the flat outline is swung around the vertical axis.
                    double radius = (prevX + (nextX - prevX) * t) * 0.5;
                    double height = (prevY + (nextY - prevY) * t) * 0.5;
                    double offsetZ = radius * Math.sin(angle);
                    double offsetX = radius * Math.cos(angle);

                    // Sides −1 and +1 mirror each sample through the center.
                    for (double side = -1.0; side <= 1.0; side += 2.0) {
                        this.spawnParticle(this.posX, this.posY, posZ, offsetX * side, height, offsetZ * side, colors, fadeColors, persistent, glowing);
                    }
                }

                prevX = nextX;
                prevY = nextY;
            }
        }
    }

    @Override
    public final void updateParticle() {
        if (this.tickCount == 0 && this.shapeList != null) {
            boolean far = this.isFarFromPlayer();
            boolean guarantee = false;
            // Three or more entries always pick the first sound variant; with fewer, it is picked
            // only if an entry has type 1.
            if (this.shapeList.size() < 3) {
                for (int i = 0; i < this.shapeList.size(); ++i) {
                    NbtCompound entry;
                    if ((entry = this.shapeList.getCompound(i)).getByte(StringTable2.strings[176]) == 1) {
                        guarantee = true;
                        break;
                    }
                }
            } else {
                guarantee = true;
            }

            // The sound name is a common prefix, then a variant set by guarantee, then a suffix
            // set by distance.
            String s = StringPool.strings[693] + (guarantee ? StringPool.strings[694] : StringPool.strings[695]) + (far ? StringPool.strings[696] : StringTable2.strings[29]);
            this.world.playSound(this.posX, this.posY, posZ, s, 20.0F, 0.95F + this.random.nextFloat() * 0.1F, true);
        }

        NbtCompound entry;
        if (this.tickCount % 2 == 0 && this.shapeList != null && this.tickCount / 2 < this.shapeList.size()) {
            int i = this.tickCount / 2;
            entry = this.shapeList.getCompound(i);
            byte shapeType = entry.getByte(StringTable2.strings[176]);
            boolean persistent = entry.getBoolean(StringPool.strings[697]);
            boolean glowing = entry.getBoolean(StringPool.strings[692]);
            int[] colors = entry.getIntArray(StringPool.strings[698]);
            int[] fadeColors = entry.getIntArray(StringPool.strings[699]);
            // Type 1 gives the large sphere, types 2 and 3 give outlines and type 4 gives the
            // burst; any other value gives the small sphere.
            if (shapeType == 1) {
                this.spawnSphere(0.5, 4, colors, fadeColors, persistent, glowing);
            } else if (shapeType == 2) {
                this.spawnShape(0.5, new double[][]{{0.0, 1.0}, {0.3455, 0.309}, {0.9511, 0.309}, {0.3795918367346939, -0.12653061224489795}, {0.6122448979591837, -0.8040816326530612}, {0.0, -0.35918367346938773}}, colors, fadeColors, persistent, glowing, false);
            } else if (shapeType == 3) {
                this.spawnShape(0.5, new double[][]{{0.0, 0.2}, {0.2, 0.2}, {0.2, 0.6}, {0.6, 0.6}, {0.6, 0.2}, {0.2, 0.2}, {0.2, 0.0}, {0.4, 0.0}, {0.4, -0.6}, {0.2, -0.6}, {0.2, -0.4}, {0.0, -0.4}}, colors, fadeColors, persistent, glowing, true);
            } else if (shapeType == 4) {
                this.spawnBurst(colors, fadeColors, persistent, glowing);
            } else {
                this.spawnSphere(0.25, 2, colors, fadeColors, persistent, glowing);
            }

            // Also queues one sprite tinted with the entry's first color, so colors must be
            // non-empty; for example 0xFF8000 gives red 1.0, green about 0.502 and blue 0.
            int color = colors[0];
            float red = (color >> 16 & 255) / 255.0F;
            ParticleSprite sprite;
            (sprite = new ParticleSprite(this.world, this.posX, this.posY, posZ)).setColor(red, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F);
            this.effectQueue.addParticle(sprite);
        }

        ++this.tickCount;
        if (this.tickCount > this.age) {
            if (this.showWarning) {
                boolean far = this.isFarFromPlayer();
                // The closing sound has its own far and near suffixes and plays only for a flagged
                // list.
                String s = StringPool.strings[693] + (far ? StringPool.strings[700] : StringPool.strings[701]);
                this.world.playSound(this.posX, this.posY, posZ, s, 20.0F, 0.9F + this.random.nextFloat() * 0.15F, true);
            }

            this.setDead();
        }

    }

    /**
     * Launches particles from the center toward the lattice points of a cube from −size to size,
     * each at a speed of about speed.
     */
    private void spawnSphere(double speed, int size, int[] colors, int[] fadeColors, boolean persistent, boolean glowing) {
        double originX = this.posX;
        double originY = this.posY;
        double originZ = posZ;

        for (int iy = -size; iy <= size; ++iy) {
            for (int ix = -size; ix <= size; ++ix) {
                for (int iz = -size; iz <= size; ++iz) {
                    // Each axis is jittered by the difference of two uniform values times 0.5, a
                    // value between −0.5 and 0.5.
                    double dx = ix + (this.random.nextDouble() - this.random.nextDouble()) * 0.5;
                    double dy = iy + (this.random.nextDouble() - this.random.nextDouble()) * 0.5;
                    double dz = iz + (this.random.nextDouble() - this.random.nextDouble()) * 0.5;
                    // Dividing by |d|/speed brings the velocity's size close to speed, and the
                    // small Gaussian term varies it for each particle.
                    double length = MathHelper.sqrtToFloat(dx * dx + dy * dy + dz * dz) / speed + this.random.nextGaussian() * 0.05;
                    this.spawnParticle(originX, originY, originZ, dx / length, dy / length, dz / length, colors, fadeColors, persistent, glowing);
                    // inside the cube's outer rows only the two end points of each column are used
                    if (iy != -size && iy != size && ix != -size && ix != size) {
                        // For size 2 this gives 98 particles, the hollow shell of the 5×5×5
                        // lattice, instead of 125.
                        iz += size * 2 - 1;
                    }
                }
            }
        }

    }
}
