package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

/** Job: the movement module's input (ThreadDispatcher) reads the bindings it means: jump from the jump key. */
public class MovementToggleKeysTest {

    @Test
    public void theJumpKeyMakesThePlayerJump() {
        File dir = new File("target");
        GameClient client = new GameClient(1, 1, false, dir, dir, dir, null, null, "", false);
        client.settings = new GameOptions();
        StyleNode off = new StyleNode(new ArrayList<StyleNode>(), "off");
        off.content = Boolean.FALSE;
        MenuScreen3.firstToggle = MenuScreen3.secondToggle = MenuScreen3.thirdToggle = MenuScreen3.sliderToggle = off;
        ThreadDispatcher.setState(false, false);
        ThreadDispatcher input = new ThreadDispatcher(client.settings);
        AbstractPlayer player = new ClientPlayer(new EmptyWorld(), new GameProfile(null, "player"));

        client.settings.jumpBinding.value = true;
        ThreadDispatcher.update(client, input, player);
        assertTrue(input.dirty);
        assertFalse(input.visible);
    }
}
