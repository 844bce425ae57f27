/*
 * Declares a trigger check over an entity, a damage source and a float chance, plus a World
 * getter.
 */
package unnamed;

public interface Predicate2 {
    boolean canTrigger(BodyPartEntity entity, DamageSource path, float spawnChance);

    World getSpawnInfo();
}
