package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A HUD element's text lines up by the screen region it sits in (MipmapTexture.toTextureRegion). */
public class HudTextAlignmentTest {

    @Test
    public void leftColumnAlignsLeftRightColumnRightAndTheMiddleCentres() {
        assertEquals(GoalSelectorImpl.left, MipmapTexture.toTextureRegion(GridRegion.BOTTOM_CENTER_LEFT));
        assertEquals(GoalSelectorImpl.right, MipmapTexture.toTextureRegion(GridRegion.MID_RIGHT));
        assertEquals(GoalSelectorImpl.center, MipmapTexture.toTextureRegion(GridRegion.CENTER));
    }
}
