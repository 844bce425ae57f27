package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Random;

import org.junit.Test;

/** Job: a structure's piece, saved with its world, is read back as that piece in its place (a reopened world with a village). */
public class StructurePieceSaveTest {

    @Test
    public void aSavedPieceIsReadBackInItsPlace() {
        StructurePiece saved = new BuildingPiece(2, new Random(1L), new BlockBox(10, 60, 20, 16, 66, 28), 1);

        StructurePiece read = PacketRegistry2.readObject(saved.writeToNbt(), null);

        assertNotNull(read);
        assertEquals(BuildingPiece.class, read.getClass());
        assertEquals(10, read.boundingBox.minX);
        assertEquals(28, read.boundingBox.maxZ);
        assertEquals(1, read.orientation);
        assertEquals(2, read.componentType);
    }
}
