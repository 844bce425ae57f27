package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The shader pack choice that the video options reset and the shader pack list (SelectionList2)
 * pick from: the pack in use and the anti-aliasing level, saved beside the shader options. The
 * shader pipeline here (Shaders) loads no pack, so the choice is kept and saved only.
 */
public final class ShaderSettings {
	/** The entry that means no shader pack. */
	public static final String defaultPackName = ElementStrings.stringTable[507];
	/** The entry that means the pack built into the client. */
	public static final String internalPackName = ElementStrings.stringTable[508];
	public static String currentPackName = defaultPackName;
	public static int antialiasingLevel = 0;

	public static void setShaderPack(String name) {
		currentPackName = name;
	}

	/** Drops the pack taken into use; with no shader engine here, none ever is. */
	public static void uninit() {
	}

	/** The two fixed entries, then every folder and zip file in the game's shaderpacks folder. */
	public static ArrayList listPacks() {
		ArrayList names = new ArrayList();
		names.add(defaultPackName);
		names.add(internalPackName);
		File[] files = new File(GameClient.getInstance().gameDir, "shaderpacks").listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory() || file.getName().toLowerCase().endsWith(".zip")) {
					names.add(file.getName());
				}
			}
		}
		return names;
	}

	/**
	 * Saves the choice into the file the shader options are kept in (GlStateHelper), keeping the
	 * option values already there.
	 */
	public static void storeConfig() {
		File file = new File(GameClient.getInstance().gameDir, "optionsshaders.txt");
		Properties properties = new Properties();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				Config2.warn(e.toString());
			}
		}
		properties.setProperty("shaderPack", currentPackName);
		properties.setProperty("antialiasingLevel", Integer.toString(antialiasingLevel));
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		} catch (IOException e) {
			Config2.warn(e.toString());
		}
	}
}
