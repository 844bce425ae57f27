package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the fortress's spawner, as its piece sets it, names a mob the registry knows, so it makes blazes (it made nothing). */
public class SpawnerMobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFortressSpawnerMakesBlazes() throws Exception {
        Bootstrap3.bootstrap();
        ServerLevel level = new BareServer(this.folder.newFolder(), true).newLevel(null);
        StructureRoomPiece piece = StructureRoomPiece.createPiece(new ArrayList(), new Random(0L), 0, 64, 0, 0, 0);
        piece.generate(level, new Random(0L), piece.boundingBox);

        FileListPanel spawner = (FileListPanel) level.getTileEntity(piece.transformX(3, 5), piece.offsetY(5), piece.transformZ(3, 5));
        assertTrue(spawner.handler.getCachedEntity() instanceof HoveringShooter);
    }
}
