package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Saves and loads configuration profiles: each profile is a file in the account's profile folder
 * holding the overlay's settings and, for every module, whether it is on, where the HUD editor
 * put it and its settings.
 */
public final class ProfileStore {
    private static Logger logger = LogManager.getLogger();

    // The account's profile folder, the one FileListScreen lists; made when missing.
    public static File getFolder() {
        File folder = new File(GameClient.getInstance().gameDir + File.separator + StringTable2.strings[753] + File.separator
            + StringTable2.strings[754] + StringTable2.strings[755] + StringTable2.strings[584] + Launcher.getInstance().profileName
            + File.separator + StringTable2.strings[759]);
        folder.mkdirs();
        return folder;
    }

    // The file of the profile of that name.
    public static File getFile(String name) {
        return new File(getFolder(), name.toLowerCase() + StringTable2.strings[761]);
    }

    // Writes the current state into the profile of that name.
    public final void save(String name) {
        Properties values = new Properties();
        for (int i = 0; i < Launcher.getInstance().settings.settings.size(); i++) {
            put(values, StringTable2.strings[29] + i + '.', Launcher.getInstance().settings.settings.get(i));
        }
        for (Widget2 module : Launcher.getInstance().modules.modules) {
            String prefix = module.name + '.';
            values.setProperty(prefix + "enabled", String.valueOf(module.enabled));
            values.setProperty(prefix + "offsetX", String.valueOf(module.offsetX));
            values.setProperty(prefix + "offsetY", String.valueOf(module.offsetY));
            values.setProperty(prefix + "scale", String.valueOf(module.getScale()));
            if (module.alignment != null) {
                values.setProperty(prefix + "alignment", module.alignment.name());
            }
            for (int i = 0; i < module.children.size(); i++) {
                put(values, prefix + i + '.', module.children.get(i));
            }
        }
        try (OutputStream out = new FileOutputStream(getFile(name))) {
            values.store(out, null);
        } catch (Exception e) {
            logger.error("Could not save profile " + name, e);
        }
    }

    // Reads the profile of that name back into the settings and modules; a missing file changes nothing.
    public final void record(String name) {
        File file = getFile(name);
        if (!file.exists()) {
            return;
        }
        Properties values = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (Exception e) {
            logger.error("Could not load profile " + name, e);
            return;
        }
        for (int i = 0; i < Launcher.getInstance().settings.settings.size(); i++) {
            get(values, StringTable2.strings[29] + i + '.', Launcher.getInstance().settings.settings.get(i));
        }
        for (Widget2 module : Launcher.getInstance().modules.modules) {
            String prefix = module.name + '.';
            String enabled = values.getProperty(prefix + "enabled");
            if (enabled != null) {
                module.setEnabled(Boolean.parseBoolean(enabled));
            }
            module.offsetX = Float.parseFloat(values.getProperty(prefix + "offsetX", String.valueOf(module.offsetX)));
            module.offsetY = Float.parseFloat(values.getProperty(prefix + "offsetY", String.valueOf(module.offsetY)));
            module.scaleSetting.setValue(Float.parseFloat(values.getProperty(prefix + "scale", String.valueOf(module.getScale()))), false);
            String alignment = values.getProperty(prefix + "alignment");
            if (alignment != null) {
                module.alignment = Node3.valueOf(alignment);
            }
            for (int i = 0; i < module.children.size(); i++) {
                get(values, prefix + i + '.', module.children.get(i));
            }
        }
    }

    // Only settings of one value are kept: on/off, numbers, colours and texts. The key holds the
    // setting's place in its list, as several settings (the headings) share one text.
    private static void put(Properties values, String prefix, StyleNode node) {
        Object content = node.content;
        if (content instanceof Boolean || content instanceof Number || content instanceof String) {
            values.setProperty(prefix + node.text, String.valueOf(content));
        }
    }

    // Parses the stored text as the type the setting holds now.
    private static void get(Properties values, String prefix, StyleNode node) {
        String value = values.getProperty(prefix + node.text);
        Object content = node.content;
        if (value == null || content == null) {
            return;
        }
        try {
            if (content instanceof Boolean) {
                node.setValue(Boolean.parseBoolean(value), false);
            } else if (content instanceof Integer) {
                node.setValue(Integer.parseInt(value), false);
            } else if (content instanceof Float) {
                node.setValue(Float.parseFloat(value), false);
            } else if (content instanceof Double) {
                node.setValue(Double.parseDouble(value), false);
            } else if (content instanceof String) {
                node.setValue(value, false);
            }
        } catch (NumberFormatException e) {
            logger.warn("Bad value for " + prefix + node.text + ": " + value);
        }
    }
}
