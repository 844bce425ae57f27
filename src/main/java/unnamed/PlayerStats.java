/*
 * A mutable record of player stats. Every counter starts at zero, and cooldowns and inventorySlots
 * each get three zeroed slots. expDeficit and maxExpDeficit are zeroed by their field
 * initializers, not by the constructor.
 */
package unnamed;

public final class PlayerStats {

    public int skillPoints;
    public int strength;
    public int agility;
    public int intellect;
    public int expDeficit = 0;
    public int mana;
    public int health;
    public int level;
    public int bonus;
    public int penalty;
    public int experience;
    public int maxExpDeficit = 0;
    public int[] cooldowns;
    public int[] inventorySlots;
    private StatsSource source;
    private StatsTracker tracker;
    private StatsListener listener;
    private StatsOwner owner;

    public PlayerStats() {
        this.bonus = 0;
        this.penalty = 0;
        this.skillPoints = 0;
        this.agility = 0;
        this.mana = 0;
        this.strength = 0;
        this.level = 0;
        this.experience = 0;
        this.intellect = 0;
        this.health = 0;
        // Both arrays are fixed at length 3, so only indices 0 to 2 are valid and anything else
        // throws ArrayIndexOutOfBoundsException.
        this.cooldowns = new int[3];
        this.inventorySlots = new int[3];
    }

}
