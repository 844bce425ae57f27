package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Job: a rider's held jump charges his horse's jump (horseHealth, the HUD's bar, a tenth a tick)
 * and letting go sends the charge to the server, where the saddled horse jumps by it; nothing set
 * the charge, so a ridden horse never jumped.
 */
public class HorseJumpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aJumpHeldAndLetGoMakesTheRiddenHorseJump() throws Exception {
        final PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        HorseEntity horse = new HorseEntity(playing.level);
        horse.setPosition(0.5D, 64.0D, 0.5D);
        horse.setHorseFlag(4, true); // saddled
        playing.player.mountEntity(horse);
        JoinedClient client = new JoinedClient();
        client.settings = new GameOptions();
        BareOverlay.install(); // a tick of the player asks the overlay's movement module
        StyleNode off = new StyleNode(new ArrayList<StyleNode>(), "off");
        off.content = Boolean.FALSE;
        MenuScreen3.firstToggle = MenuScreen3.secondToggle = MenuScreen3.thirdToggle = MenuScreen3.sliderToggle = off;
        ThreadDispatcher.setState(false, false);
        PacketHandler2 handler = new PacketHandler2(client, null, null) {
            @Override
            public void sendPacket(Packet packet) {
                if (packet instanceof ContainerSlot) {
                    packet.handlePacket(playing.handler);
                }
            }
        };
        client.join(handler);
        client.player.ridingEntity = new HorseEntity(client.world);

        client.settings.jumpBinding.value = true;
        for (int tick = 0; tick < 5; ++tick) {
            client.player.onLivingUpdate();
        }
        float charge = client.player.horseHealth;
        client.settings.jumpBinding.value = false;
        client.player.onLivingUpdate();
        BareOverlay.remove();
        horse.onGround = true;
        horse.moveEntityWithHeading(0.0F, 0.0F);

        assertEquals(0.5F, charge, 0.01F);
        assertTrue(horse.posY > 64.0D);
    }
}
