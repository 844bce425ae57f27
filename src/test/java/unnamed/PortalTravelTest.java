package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: an entity that stands in a portal on the server's world travels on, from the overworld to the nether. */
public class PortalTravelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private int travelledTo = 99;

    @Test
    public void anEntityInAPortalTravelsToTheNether() throws Exception {
        Bootstrap3.bootstrap();
        new JoinedClient().settings = new GameOptions(); // the server's profiler reads the client's options
        ServerLevel level = new ServerLevel(new BareServer(this.folder.newFolder(), true), new NullFileSource(), "", 0, new EntityRecord(0L, FacingDirection.SURVIVAL, true, false, TextFormat.aggressive), new Profiler()) {
            @Override public List getCollidingBoundingBoxes(Entity entity, BoundingBox box) { return new ArrayList(); }
        };
        Entity entity = new Entity(level) {
            @Override public void entityInit() { }
            @Override public void readEntityFromNBT(NbtCompound tag) { }
            @Override public void writeEntityToNBT(NbtCompound tag) { }
            @Override public void travelToDimension(int dimension) { PortalTravelTest.this.travelledTo = dimension; }
        };
        entity.setInPortal();
        entity.tickEntity();
        assertEquals(-1, this.travelledTo);
    }
}
