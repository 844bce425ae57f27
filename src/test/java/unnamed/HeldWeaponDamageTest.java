package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the held item's attribute modifiers follow the held slot, so a sword hits for its damage and the bare hand for 1. */
public class HeldWeaponDamageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSwordHitsForItsDamageAndTheBareHandForOne() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        ServerPlayer alex = playing.player;
        alex.setPosition(0.5D, 64.0D, 0.5D);
        alex.inventory.slots[alex.inventory.currentSlot] = new ItemStack2(SymbolRegistry.diamondSword);
        alex.onUpdateEntity();
        CreatureEntity2 cow = new CreatureEntity2(playing.level);
        cow.setPosition(0.5D, 64.0D, 2.5D);
        alex.attackTargetEntityWithCurrentItem(cow);
        assertEquals(2.0F, cow.getHealth(), 0.0F); // 10 less the sword's 1 + 7

        alex.inventory.slots[alex.inventory.currentSlot] = null;
        alex.onUpdateEntity();
        CreatureEntity2 other = new CreatureEntity2(playing.level);
        other.setPosition(0.5D, 64.0D, 2.5D);
        alex.attackTargetEntityWithCurrentItem(other);
        assertEquals(9.0F, other.getHealth(), 0.0F);
    }
}
