package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: worn armour takes its part of a blockable hit and wears, but not from a hit of nothing (a skeleton's
 * arrow shot from close by); an unblockable hit (burning) is taken in full.
 */
public class ArmorProtectionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aChestplateLowersABlockableHit() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer bare = playing.player;
        ServerPlayer armoured = playing.join("Bob", this.folder.newFolder());
        armoured.inventory.armorInventory[2] = new ItemStack2(SymbolRegistry.diamondChestplate);

        bare.damageEntity(DamageSource.contact, 5.0F);
        armoured.damageEntity(DamageSource.contact, 5.0F);
        assertEquals(15.0F, bare.getHealth(), 0.0F);
        assertEquals(20.0F - 5.0F * 17.0F / 25.0F, armoured.getHealth(), 0.0001F); // armour value 8 of 25
        assertEquals(1, armoured.inventory.armorInventory[2].damage);
        armoured.hurtResistantTime = 0;
        armoured.damageEntity(DamageSource.contact, 0.0F);
        assertEquals(1, armoured.inventory.armorInventory[2].damage);

        armoured.hurtResistantTime = 0;
        armoured.damageEntity(DamageSource.onFire, 5.0F);
        assertEquals(20.0F - 5.0F * 17.0F / 25.0F - 5.0F, armoured.getHealth(), 0.0001F);
    }
}
