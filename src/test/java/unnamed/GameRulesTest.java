package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the game rules are obeyed where they act, not only stored (each case sets the rule against its default). */
public class GameRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<Entity> added = new ArrayList<Entity>();
    private BareServer server;
    private ServerLevel level;

    @Before
    public void makeTheWorld() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        this.server = new BareServer(this.folder.newFolder(), true);
        this.level = this.server.newLevel(this.added);
    }

    @Test
    public void withoutTheDaylightCycleTheTimeOfDayStands() {
        this.level.worldInfo.getRules().setValue(ConstantStrings.values[56], StringTable2.strings[131]);
        long day = this.level.worldInfo.getWorldTime();
        long total = this.level.worldInfo.getTotalTime();
        this.level.updateEntities();
        assertEquals(day, this.level.worldInfo.getWorldTime());
        assertEquals(total + 1, this.level.worldInfo.getTotalTime());
    }

    @Test
    public void keepInventoryKeepsTheInventoryAtRespawn() throws Exception {
        this.level.worldInfo.getRules().setValue(Literals.values[219], StringTable2.strings[130]);
        ServerPlayer dead = this.server.newPlayer(this.level, "Alex", this.folder.newFile());
        dead.inventory.slots[3] = new ItemStack2(SymbolRegistry.diamond, 5, 0);
        ServerPlayer respawned = this.server.newPlayer(this.level, "Alex", this.folder.newFile());
        respawned.copyFrom(dead, false);
        assertSame(SymbolRegistry.diamond, respawned.inventory.slots[3].item);
    }

    @Test
    public void withoutMobLootAMobDropsNothing() {
        this.level.worldInfo.getRules().setValue(Literals.values[141], StringTable2.strings[131]);
        new PigEntity(this.level).onDeath(DamageSource.generic);
        assertTrue(this.added.isEmpty());
    }

    @Test
    public void withoutFireTicksFireStaysAsItIs() {
        this.level.worldInfo.getRules().setValue(ConstantStringTable.stringTable[357], StringTable2.strings[131]);
        this.level.setBlock(0, 100, 0, Blocks.stone, 0, 3);
        this.level.setBlock(0, 101, 0, Blocks.fire, 0, 3);
        Blocks.fire.updateTick(this.level, 0, 101, 0, new Random(1L));
        assertSame(Blocks.fire, this.level.getBlockState(0, 101, 0));
        assertEquals(0, this.level.getBlockMetadata(0, 101, 0));
    }
}
