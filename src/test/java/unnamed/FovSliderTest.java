package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job: the options menu's slider is the field of view (OptionType.FOV), the value the camera reads. */
public class FovSliderTest {

    @Test
    public void theSliderStoresAndShowsTheFieldOfView() {
        GameOptions options = new GameOptions();

        // As SliderButton2 hands it on when dragged to the end of its track.
        options.setValue(OptionType.FOV, OptionType.FOV.denormalize(1.0F));

        assertEquals(110.0F, options.fovValue, 0.0F);
        assertEquals(110.0F, options.getValue(OptionType.FOV), 0.0F);
    }
}
