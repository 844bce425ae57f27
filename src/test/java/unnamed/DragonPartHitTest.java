package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: a player's attack naming a dragon part's id, as the client picks the part, reaches the dragon through the server's id map and hurts it. */
public class DragonPartHitTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anAttackOnTheHeadsIdHurtsTheDragon() throws Exception {
        PlayingPlayer playing = new PlayingPlayer(this.folder.newFolder());
        playing.server.workers = new ServerLevel[] {playing.level};
        playing.player.setPosition(0.5D, 64.0D, 0.5D);
        DragonEntity dragon = new DragonEntity(playing.level);
        dragon.setPosition(0.5D, 64.0D, 10.5D);
        Entity head = dragon.getParts()[0];
        head.setPosition(0.5D, 64.0D, 2.5D);
        playing.level.spawnEntityInWorld(dragon); // as World.addEntity does
        playing.handler.handle(new FacingPacket(head, Facing.ATTACK));
        assertEquals(199.0F, dragon.getHealth(), 0.0F); // the bare hand's 1, full on the head
    }
}
