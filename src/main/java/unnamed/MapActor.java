package unnamed;

/**
 * The filled map: the damage of each stack names its map data. Data a stack does not have yet is
 * made on the server under a fresh number, centred on the world's origin at the closest scale.
 * Carried, the map follows its holder; in hand it draws the land around him; each tick its
 * holder's client is sent the next update of it (ServerPlayer.onUpdateEntity).
 */
public final class MapActor extends StubItem {
    public MapActor() {
        this.hasSubtypes = true;
    }

    public final MapState getOrCreateMapDataFor(ItemStack2 stack, World world) {
        String name = StringTable4.strings[579] + stack.damage;
        MapState state = (MapState)world.loadSavedData(MapState.class, name);
        if (state == null && !world.isClientSide) {
            stack.damage = world.lookupStringId(ConstantStrings.strings[120]);
            name = StringTable4.strings[579] + stack.damage;
            state = new MapState(name);
            state.scale = 0;
            state.centerX = 0;
            state.centerZ = 0;
            state.dimension = (byte)world.provider.dimensionId;
            state.markDirty();
            world.loadMapState(name, state);
        }
        return state;
    }

    /** The next of the holder's updates (ChunkSyncEncoder), or null when there is none. */
    @Override
    public final Packet getUseResult(ItemStack2 stack, World world, LivingEntity holder) {
        byte[] data = this.getOrCreateMapDataFor(stack, world).getColors(stack, (AbstractPlayer)holder);
        return data == null ? null : new MapDataPacket(stack.damage, data);
    }

    @Override
    public final void onHeldUpdate(ItemStack2 stack, World world, Entity entity, boolean selected) {
        if (world.isClientSide) {
            return;
        }
        MapState state = this.getOrCreateMapDataFor(stack, world);
        if (entity instanceof AbstractPlayer) {
            state.updateTrackers((AbstractPlayer)entity, stack);
        }
        if (!selected || world.provider.dimensionId != state.dimension) {
            return;
        }
        // In hand, every sixteenth column (from the world time's last four bits, so all in 16
        // ticks) is drawn again: each pixel within 128 of the holder takes the map colour of the
        // highest block under it whose material has one, and the shade (colour * 4 + shade) of
        // its height against the pixel north of it.
        int scale = 1 << state.scale;
        int holderColumn = MathHelper.floor(entity.posX - state.centerX) / scale + 64;
        int holderRow = MathHelper.floor(entity.posZ - state.centerZ) / scale + 64;
        for (int column = (int)(world.getTotalWorldTime() & 15); column < 128; column += 16) {
            int minRow = 128, maxRow = -1, lastHeight = -1;
            for (int row = -1; row < 128; ++row) {
                int x = state.centerX + (column - 64) * scale, z = state.centerZ + (row - 64) * scale;
                int y = world.getHeightValue(x, z);
                PaletteColor color = PaletteColor.COLOR_0;
                while (y > 0 && color == PaletteColor.COLOR_0) {
                    --y;
                    color = world.getBlockState(x, y, z).getMapColorFor(world.getBlockMetadata(x, y, z));
                }
                int dx = column - holderColumn, dz = row - holderRow;
                if (row >= 0 && lastHeight >= 0 && color != PaletteColor.COLOR_0 && dx * dx + dz * dz < 128 * 128 / (scale * scale)) {
                    byte value = (byte)(color.index * 4 + (y > lastHeight ? 2 : y < lastHeight ? 0 : 1));
                    if (state.colors[column + row * 128] != value) {
                        state.colors[column + row * 128] = value;
                        minRow = Math.min(minRow, row);
                        maxRow = row;
                    }
                }
                lastHeight = color == PaletteColor.COLOR_0 ? -1 : y;
            }
            if (maxRow >= 0) {
                state.updateRange(column, minRow, maxRow);
            }
        }
    }
}
