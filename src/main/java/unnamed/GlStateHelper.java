package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.lwjgl.opengl.GL11;

/**
 * GL state kept for the shader pipeline (fog parameters, the entity being drawn, saved
 * attributes, the active texture unit) and the options of the shader pack that the shader option
 * screens edit. The plain state calls hand on to GlState.
 */
public final class GlStateHelper {
    /** The texture unit last made active through GLCompat.setActiveTexture. */
    public static int activeTexture;
    /** The id of the entity being drawn, -1 when none; handed to the programs as entityId. */
    public static int savedState = -1;
    private static int fogMode = 2048;
    private static int fogDistanceMode;
    private static OptionBase[] options = new OptionBase[0];
    private static Map<String, OptionBase[]> screens = new HashMap<String, OptionBase[]>();
    private static Map<String, Integer> screenColumns = new HashMap<String, Integer>();
    private static Set<String> sliders = new HashSet<String>();

    public static void bindTexture(int texture) {
        GlState.bindTexture(texture);
    }

    public static void enableBlend() {
        GlState.enableBlend();
    }

    public static void disableBlend() {
        GlState.disableBlend();
    }

    public static void enableCullFace() {
        GlState.enableCullFace();
    }

    public static void disableCull() {
        GlState.disableCull();
    }

    public static void setColor(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void setBlendFunc(int src, int dst) {
        GlState.blendFunc(src, dst);
    }

    /**
     * glFogi that remembers the fog mode (2917) and the NV fog distance mode (34138), so that
     * restoreState can set them again after a pass changed them.
     */
    public static void setFogParam(int param, int value) {
        if (param == 2917) {
            fogMode = value;
        } else if (param == 34138) {
            fogDistanceMode = value;
        }
        GL11.glFogi(param, value);
    }

    /** Radial fog distance (34139 is GL_EYE_RADIAL_NV). */
    public static void enableNvFogDistance() {
        setFogParam(34138, 34139);
    }

    /** Planar fog distance (34140 is GL_EYE_PLANE_ABSOLUTE_NV). */
    public static void disableNvFogDistance() {
        setFogParam(34138, 34140);
    }

    /**
     * Sets the remembered fog mode and fog distance mode again.
     */
    public static void restoreState() {
        GL11.glFogi(2917, fogMode);
        if (fogDistanceMode != 0) {
            GL11.glFogi(34138, fogDistanceMode);
        }
    }

    public static void resetState() {
        restoreState();
    }

    /**
     * Drops the clip plane the shadow pass may have left on before the projection is set.
     */
    public static void setClipPlane() {
        GL11.glDisable(GL11.GL_CLIP_PLANE0);
    }

    public static boolean shadowsEnabled() {
        return Config2.isShadowsEnabled();
    }

    public static void pushState() {
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
    }

    public static void popState() {
        GL11.glPopAttrib();
    }

    /**
     * Marks the entity as the one being drawn; the caller keeps savedState to restore it.
     */
    public static void bindEntity(Entity entity) {
        restoreState(entity == null ? -1 : entity.entityId);
    }

    public static void restoreState(int entityId) {
        savedState = entityId;
        Shaders.setEntityId(entityId);
    }

    /**
     * Logs a GL error raised by the upload of the named uniform.
     */
    public static void checkUniform(String name) {
        int error = GL11.glGetError();
        if (error != 0) {
            ShaderLogger.error(name + " " + error);
        }
    }

    public static String format(String key, String fallback) {
        return LanguageLoader.translateOrDefault(key, fallback);
    }

    public static String translateOrDefault(String key, String fallback) {
        return LanguageLoader.translateOrDefault(key, fallback);
    }

    /**
     * The column count of a shader option screen; the main screen has the name null.
     */
    public static int getColumns(String screen, int defaultColumns) {
        Integer columns = screenColumns.get(screen);
        return columns != null ? columns.intValue() : defaultColumns;
    }

    /**
     * The options shown on a screen, null for a screen the pack does not define. The main
     * screen (null) shows every option when the pack defines no layout for it.
     */
    public static OptionBase[] getEntries(String screen) {
        OptionBase[] entries = screens.get(screen);
        if (entries == null && screen == null) {
            return options;
        }
        return entries;
    }

    /**
     * The given options without the empty cells a screen layout may hold.
     */
    public static OptionBase[] getEntries(OptionBase[] list) {
        List<OptionBase> entries = new ArrayList<OptionBase>();
        for (OptionBase option : list) {
            if (option != null) {
                entries.add(option);
            }
        }
        return entries.toArray(new OptionBase[entries.size()]);
    }

    public static OptionBase[] getOptions() {
        return options;
    }

    public static boolean isSlider(String key) {
        return sliders.contains(key);
    }

    private static File getOptionsFile() {
        return new File(GameClient.getInstance().gameDir, "optionsshaders.txt");
    }

    /**
     * Writes the options that differ from their defaults; the others are left out.
     */
    public static void saveOptions() {
        Properties properties = new Properties();
        for (OptionBase option : options) {
            if (option != null && option.isModified()) {
                properties.setProperty(option.key, option.value);
            }
        }
        try {
            OutputStream out = new FileOutputStream(getOptionsFile());
            try {
                properties.store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            ShaderLogger.error(e.toString());
        }
    }

    /**
     * Reads the saved values back into the options and has the programs built again with them.
     */
    public static void applyOptions() {
        File file = getOptionsFile();
        if (file.exists()) {
            Properties properties = new Properties();
            try {
                InputStream in = new FileInputStream(file);
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                ShaderLogger.error(e.toString());
            }
            for (OptionBase option : options) {
                String value;
                if (option != null && (value = properties.getProperty(option.key)) != null) {
                    option.setValue(value);
                }
            }
        }
        Shaders.reload();
    }
}
