package unnamed;

/**
 * The filled map: the damage of each stack names its map data. Data a stack does not have yet is
 * made on the server under a fresh number, centred on the world's origin at the closest scale.
 */
public final class MapActor extends Actor {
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
}
