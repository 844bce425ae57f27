/*
 * Command that spawns an entity named by its first argument, either at the sender's position or at
 * three given coordinates. Any further arguments are parsed as a compound tag describing the
 * entity. Entities nested in that tag under one shared key are spawned as a chain of riders, and a
 * message reports the outcome.
 */
package unnamed;

import java.util.List;

public final class SetBlockCommand2 extends AbstractArgumentParser {

    private Difficulty difficulty;
    private EmptyListIterator2 listIterator;
    private ItemType itemType;
    private ServerListEntry entry;

    @Override
    public final String getCommandName() {
        return AttributeStrings.strings[47];
    }

    @Override
    public final List getTabCompletions(final String[] args) {
        // Only the first argument, the entity name, is completed from the registry's names. Every
        // other position returns null.
        if (args.length == 1)
            return completeMatches(args, (String[]) EntityRegistry.getEntityNames().toArray(new String[0]));
        return null;
    }

    @Override
    public final String getUsage() {
        return AttributeStrings.strings[46];
    }

    @Override
    public final void execute(final CommandSender sender, final String[] args) {
        // An empty argument list is rejected by throwing an exception rather than by sending a
        // message.
        if (args.length <= 0)
            throw new CommandException2(AttributeStrings.strings[47]);
        final String value = args[0];
        // The default spawn point is the sender's position shifted by 0.5 on x and z, with y
        // unshifted.
        double x = sender.getPosition().x + 0.5;
        double y = sender.getPosition().y;
        double z = sender.getPosition().z + 0.5;
        // Coordinates are read only when all three are present. With two or three arguments, the
        // defaults stand.
        if (args.length >= 4) {
            // Each resolve call receives the default coordinate along with the argument text.
            x = resolveDouble(sender, x, args[1]);
            y = resolveDouble(sender, y, args[2]);
            z = resolveDouble(sender, z, args[3]);
        }
        final World world;
        // The loaded check truncates the coordinates to integers, so 12.5 is checked as 12.
        if (!(world = sender.getWorld()).isPositionLoaded((int) x, (int) y, (int) z))
            sendMessage(sender, this, AttributeStrings.strings[48], new Object[0]);
        else {
            NbtCompound compound = new NbtCompound();
            boolean hasTag = false;
            if (args.length >= 5) {
                final int argIndex = 4;
                final String[] argsCopy = args;
                final CommandSender source = sender;
                // Everything from the fifth argument onward is gathered into one node and parsed
                // as a tag. A tag that is not a compound, or a parse failure, ends the command
                // with a message.
                final ArgumentNode node = AbstractArgumentParser.parseArgsOptional(sender, argsCopy, argIndex, false);
                try {
                    final Tag2 tag;
                    if (!((tag = ConfigParser.parse(node.getText())) instanceof NbtCompound)) {
                        sendMessage(sender, this, AttributeStrings.strings[49],
                                new Object[] { LocalizedStrings.strings[721] });
                        return;
                    }
                    compound = (NbtCompound) tag;
                    hasTag = true;
                } catch (final ParseException2 e) {
                    sendMessage(sender, this, AttributeStrings.strings[49], new Object[] { e.getMessage() });
                    return;
                }
            }
            // The first argument is written into the compound after parsing, so it replaces
            // whatever the user's tag held under that key.
            compound.setString(LocalizedStrings.strings[959], value);
            Entity entity;
            if ((entity = EntityRegistry.createEntityFromTag(compound, world)) == null) {
                sendMessage(sender, this, AttributeStrings.strings[50], new Object[0]);
                return;
            }
            entity.setLocationAndAngles(x, y, z, entity.rotationYaw, entity.rotationPitch);
            // Initial-spawn setup runs only for creatures spawned without a user tag.
            if (!hasTag && entity instanceof CreatureEntity)
                ((CreatureEntity) entity).onInitialSpawn((EventListener) null);
            world.addEntity(entity);
            NbtCompound current;
            // spawn each nested compound as a passenger of the previously spawned entity
            for (Entity last = entity, passenger; last != null
                    && (current = compound).hasKeyOfType(ConstantKeys.stringTable[44],
                            10); last = passenger, compound = current.getCompound(ConstantKeys.stringTable[44])) {
                // Each round builds a rider from the compound nested under the shared key, places
                // it at the spawn coordinates, and mounts it on the previous round's entity. A tag
                // nested two levels deep yields three entities, each riding the one before. If
                // creation fails, last becomes null and deeper levels are skipped.
                if ((passenger = EntityRegistry.createEntityFromTag(current.getCompound(ConstantKeys.stringTable[44]),
                        world)) != null) {
                    passenger.setLocationAndAngles(x, y, z, passenger.rotationYaw, passenger.rotationPitch);
                    world.addEntity(passenger);
                    passenger.mountEntity(last);
                }
            }
            // The success message is sent even when some riders could not be created.
            sendMessage(sender, this, AttributeStrings.strings[51], new Object[0]);
        }
    }

    @Override
    public final int permissionLevel() {
        return 2;
    }
}
