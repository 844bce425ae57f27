/*
 * Plays a sound file once as a streamed paulscode source, unless a boolean setting's content is
 * true. It builds a resource location by wrapping the given name in two string-table entries. It
 * then starts a temporary, non-looping source at the origin, provided the sound engine reports it
 * is initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import paulscode.sound.SoundSystemConfig;

public final class StreamingSoundPlayer
{
    private FloatTag renderPosX;
    private ArmPoseAnimator motionZ;
    private List<Angles> angleList;
    private ResourceIndexLoader indexLoader;

    public final void play(String soundFile)
    {
        float volume = 1.0F;

 Launcher host = Launcher.getInstance();
 StyleNode user_ptr = host.settings.isClientSide;

        // The setting's content is cast to Boolean, so a non-Boolean value throws
        // ClassCastException and a null one throws NullPointerException.
        if ((Boolean) user_ptr.content)
        {
            return;
        }
        GameClient mc = GameClient.getInstance();
 SoundManager2 sound = mc.blockPos.soundEngine;

        if (sound.initialized)
        {
            ResourceLocation resource = new ResourceLocation(StringTable2.strings[881] + soundFile + StringTable2.strings[882]);
            // A fresh random UUID per call gives each playback its own source name, so overlapping
            // plays do not replace each other.
            String source = UUID.randomUUID().toString();
            sound.soundSystem.newStreamingSource(false, source, SoundManager2.buildUrl(resource), resource.toString(), false, 0.0F, 0.0F, 0.0F, 0, SoundSystemConfig.getDefaultRolloff());
            sound.soundSystem.setPitch(source, 1.0F);
            sound.soundSystem.setVolume(source, volume * 1.0F);
            // Temporary sources are removed by the sound system after they finish playing, so
            // nothing here needs to clean them up.
            sound.soundSystem.setTemporary(source, true);
            sound.soundSystem.play(source);
        }
    }

    public StreamingSoundPlayer()
    {
        new ArrayList<>();
    }
}
