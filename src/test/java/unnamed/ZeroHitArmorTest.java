package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a blockable hit that does no damage (a skeleton's arrow shot from close by) leaves worn armour unworn. */
public class ZeroHitArmorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aHitOfNothingWearsNoArmour() throws Exception {
        ServerPlayer player = new PlayingPlayer(this.folder.newFolder()).player;
        player.inventory.armorInventory[2] = new ItemStack2(SymbolRegistry.diamondChestplate);

        player.damageEntity(DamageSource.contact, 0.0F);

        assertEquals(20.0F, player.getHealth(), 0.0F);
        assertEquals(0, player.inventory.armorInventory[2].damage);
    }
}
