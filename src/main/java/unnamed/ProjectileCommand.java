/*
 * Sends a BoxDefinitionPacket to a target player resolved from the second argument, with the first
 * argument as its name. Optional arguments follow in order: x, y, z, a size, a speed and a spread.
 * If the requested point lies within range, the packet goes there. If it is out of range and
 * spread is positive, the packet goes two units from the player towards the point. If it is out of
 * range with no spread, the command fails. On success, a message naming the packet name and the
 * player goes back to the sender.
 */
package unnamed;

public final class ProjectileCommand extends AbstractArgumentParser {
    private WorldGenerator spawner;
    private SparkParticle aimer;
    private SmallBoxModel flight;

    @Override
    public final String getCommandName() {
        return ErrorStrings.strings[664];
    }

    @Override
    public final String getUsage() {
        return ErrorStrings.strings[663];
    }

    @Override
    public final int permissionLevel() {
        return 2;
    }

    @Override
    public final boolean checkPermission(String[] args, int position) {
        // True only for position 1, the argument that execute resolves as the target player.
        return (position == 1);
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        // At least the packet name and the target are required.
        if (args.length < 2)
            throw new CommandException2(ErrorStrings.strings[664]);

        int nextArg = 1;
        String string = args[0];
        ServerPlayer tile = resolveObject(sender, args[nextArg++]);

        // Coordinates default to the target's own position, so any that are omitted stay there.
        double x = tile.posX, y = tile.posY, z = tile.posZ;
        double sizeScalar = 1.0, speed = 1.0, spread = 0.0;

        if (args.length > nextArg)
            x = resolveDouble(sender, x, args[nextArg++]);
        if (args.length > nextArg)
            y = resolveRangedDouble(sender, y, args[nextArg++], 0, 0);
        if (args.length > nextArg)
            z = resolveDouble(sender, z, args[nextArg++]);
        if (args.length > nextArg)
            sizeScalar = resolveDoubleInRange(sender, args[nextArg++], 0, Float.MAX_VALUE);
        if (args.length > nextArg)
            speed = resolveDoubleInRange(sender, args[nextArg++], 0, 2);
        // The last optional argument is read without advancing, and any arguments past it are
        // ignored.
        if (args.length > nextArg)
            spread = resolveDoubleInRange(sender, args[nextArg], 0, 1);

        // Range is 16 for sizes up to 1 and 16 times the size above that, so size 3 gives 48.
        final double expectedSize = sizeScalar > 1 ? sizeScalar * 16 : 16;
        final double distance = Math.sqrt(tile.distanceToSquaredOf(x, y, z));

        if (distance > expectedSize) {
            if (spread <= 0) {
                throw new CommandException(ErrorStrings.strings[665], tile.getName());
            }
            // Out of range: place the packet two units from the target towards the requested point.
            double dx = x - tile.posX, dy = y - tile.posY, dz = z - tile.posZ;
            double s = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double px = tile.posX, py = tile.posY, pz = tile.posZ;
            // Guards against dividing by zero. With the player at (0,64,0) and the point at
            // (30,64,40), s is 50 and the packet lands at (1.2,64,1.6).
            if (s > 0) {
                px += dx / s * 2;
                py += dy / s * 2;
                pz += dz / s * 2;
            }
            // In the out-of-range case, spread takes the slot that carries the size in the
            // in-range packet.
            tile.netHandler.sendPacket(new BoxDefinitionPacket(string,
                    px, py, pz, (float) spread, (float) speed));
        } else
            tile.netHandler.sendPacket(new BoxDefinitionPacket(string,
                    x, y, z, (float) sizeScalar, (float) speed));
        sendMessage(sender, this, ErrorStrings.strings[666], new Object[]{string, tile.getName()});
    }
}
