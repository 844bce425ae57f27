package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a player's hunger is kept in its saved data; read back, it came out full (food 20, saturation 5). */
public class FoodSavedTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedHungerIsReadBack() throws Exception {
        Bootstrap3.bootstrap();
        BareServer server = new BareServer(this.folder.newFolder(), true);
        ServerLevel level = server.newLevel(null);
        ServerPlayer player = server.newPlayer(level, "Alex", this.folder.newFile());
        player.foodStats.foodLevel = 5;
        player.foodStats.saturationLevel = 0.0F;
        NbtCompound tag = new NbtCompound();
        player.writeToNBT(tag);

        ServerPlayer rejoined = server.newPlayer(level, "Alex", this.folder.newFile());
        rejoined.readFromNBT(tag);

        assertEquals(5, rejoined.foodStats.foodLevel);
        assertEquals(0.0F, rejoined.foodStats.saturationLevel, 0.0F);
    }
}
