package net.minecraft.client.main;

import java.io.File;
import java.net.Proxy;

import unnamed.AuthSession;
import unnamed.GameClient;
import unnamed.LaunchConfig;
import unnamed.SessionInfo;

/**
 * The program's entry. Reads the launch arguments into a LaunchConfig and a SessionInfo, makes the
 * client from them and runs it on this thread.
 *
 * Arguments, each optional: --username NAME, --uuid ID, --accessToken TOKEN, --userType TYPE,
 * --version ID, --gameDir DIR, --assetsDir DIR, --resourcePackDir DIR, --width N, --height N,
 * --fullscreen, --demo.
 */
public final class Main {

    public static void main(String[] args) {
        LaunchConfig config = new LaunchConfig();
        SessionInfo session = new SessionInfo();
        config.workingDir = ".";
        config.versionId = "";
        config.timestamp = System.currentTimeMillis();
        config.jvmArgs = args;
        session.playerName = "Player" + config.timestamp % 1000L;
        session.userId = "";
        session.accessToken = "";
        session.serverId = "legacy";
        String resourcePackDir = null;
        int width = 854;
        int height = 480;
        boolean fullscreen = false;
        boolean demo = false;

        for (int i = 0; i < args.length; ++i) {
            String arg = args[i];
            String value = i + 1 < args.length ? args[i + 1] : null;

            if (arg.equals("--fullscreen")) {
                fullscreen = true;
                continue;
            }

            if (arg.equals("--demo")) {
                demo = true;
                continue;
            }

            if (value == null) {
                throw new IllegalArgumentException("Missing value for " + arg);
            }

            ++i;

            if (arg.equals("--username")) {
                session.playerName = value;
            } else if (arg.equals("--uuid")) {
                session.userId = value;
            } else if (arg.equals("--accessToken")) {
                session.accessToken = value;
            } else if (arg.equals("--userType")) {
                session.serverId = value;
            } else if (arg.equals("--version")) {
                config.versionId = value;
            } else if (arg.equals("--gameDir")) {
                config.workingDir = value;
            } else if (arg.equals("--assetsDir")) {
                config.assetsDir = value;
            } else if (arg.equals("--resourcePackDir")) {
                resourcePackDir = value;
            } else if (arg.equals("--width")) {
                width = Integer.parseInt(value);
            } else if (arg.equals("--height")) {
                height = Integer.parseInt(value);
            } else {
                throw new IllegalArgumentException("Unknown argument " + arg);
            }
        }

        File gameDir = new File(config.workingDir);
        File assetsDir = config.assetsDir != null ? new File(config.assetsDir) : new File(gameDir, "assets");
        File packDir = resourcePackDir != null ? new File(resourcePackDir) : new File(gameDir, "resourcepacks");
        gameDir.mkdirs();
        session.active = true;
        AuthSession auth = new AuthSession(session.playerName, session.userId, session.accessToken, session.serverId);
        GameClient client = new GameClient(width, height, fullscreen, gameDir, assetsDir, packDir, Proxy.NO_PROXY, auth,
                config.versionId, demo);
        client.run();
        System.exit(0);
    }
}
