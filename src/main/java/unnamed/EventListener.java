package unnamed;

/**
 * What a creature hands on from its first spawn to the next one of a group (see
 * CreatureEntity.onInitialSpawn); each kind of creature keeps its own data in its own class.
 */
public interface EventListener {
}
