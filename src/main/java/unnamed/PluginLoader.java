/*
 * Finds and loads FileResourceEntry instances for names in logger.settings.requiredFileNames that
 * are not yet among the folder's entries. scanPluginPaths skips names already loaded, then
 * searches each candidate subdirectory of folder.directory through findFilesNamed. findFilesNamed
 * recurses into further candidate directories and passes matching archives to loadPluginInstance.
 * A candidate directory lacks the marker file named by ApiStrings.strings[184]. A directory that
 * has that marker, or a suffixed file whose zip holds that entry, counts as an archive.
 * loadPluginInstance builds each entry reflectively and calls load() on it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PluginLoader {
   private static GameClient logger = GameClient.getInstance();
   private ProxySettings modDirectory;
   private NamedThreadFactory modRegistry;

   public static boolean isCandidateDirectory(File file) {
      // A directory that holds the marker is treated as an archive instead, so this check and
      // isPluginArchive never both accept one directory.
      return file.isDirectory() && !new File(file, ApiStrings.strings[184]).isFile();
   }

   public static boolean isPluginArchive(File file) {
      if (!file.isFile() || !file.getName().endsWith(LiteralStrings.literals[823])) {
         // Files without the suffix end here; a directory counts as an archive only if it contains
         // the marker file.
         return !file.isDirectory() ? false : new File(file, ApiStrings.strings[184]).isFile();
      }

      // Any failure to open or read the zip is reported as false rather than thrown;
      // try-with-resources closes the file either way.
      try (ZipFile zipFile = new ZipFile(file)) {
         ZipEntry entry = zipFile.getEntry(ApiStrings.strings[184]);
         if (entry == null) {
            System.out.println(MessageTable.messages[616] + file.getName());
            return false;
         }

         return true;
      } catch (Exception e) {
         return false;
      }
   }

   private static List<FileResourceEntry> findFilesNamed(File directory, String fileName) {
      List<FileResourceEntry> results = new ArrayList<>();
      // listFiles returns null when the path can't be listed, which requireNonNull turns into a
      // NullPointerException.
      File[] files = Objects.requireNonNull(directory.listFiles());
      int length = files.length;

      for (int i = 0; i < length; i++) {
         File file = files[i];
         if (isPluginArchive(file)) {
            // Only archives whose file name equals fileName exactly are loaded; other archives are
            // neither loaded nor searched.
            if (file.getName().equals(fileName)) {
               Optional<FileResourceEntry> entry = loadPluginInstance(file);
               entry.ifPresent(results::add);
            }
         } else if (isCandidateDirectory(file)) {
            results.addAll(findFilesNamed(file, fileName));
         }
      }

      return results;
   }

   public static Optional<FileResourceEntry> loadPluginInstance(File file) {
      Optional<FileResourceEntry> result = Optional.empty();

      try {
         // The constructor is found and opened by reflection, then given the shared
         // logger.dataEntries folder.
         Constructor<FileResourceEntry> constructor = FileResourceEntry.class.getDeclaredConstructor(FolderState.class, File.class);
         constructor.setAccessible(true);
         result = Optional.of(constructor.newInstance(logger.dataEntries, file));
         result.get().load();
      } catch (NoSuchMethodException e) {
         Launcher.getInstance().logger.error(MessageTable.messages[617], e);
         result = Optional.empty();
      } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
         Launcher.getInstance().logger.error(MessageTable.messages[618], e);
      }

      return result;
   }

   public static List<FileResourceEntry> scanPluginPaths() {
      List<FileResourceEntry> results = new ArrayList<>();
      FolderState folder = logger.dataEntries;

      nextName:
      for (String fileName : logger.settings.requiredFileNames) {
         // Scans a copy of the entries; a name already present jumps straight to the next required
         // name.
         Iterator iterator = ((List) ImmutableList.copyOf(folder.entries)).iterator();

         while (iterator.hasNext()) {
            if (((FileResourceEntry) iterator.next()).getResourceName().equals(fileName)) {
               continue nextName;
            }
         }

         // Only candidate directories directly under folder.directory are searched, so archives at
         // the top level are not examined here.
         File[] directories = Objects.requireNonNull(folder.directory.listFiles((FileFilter) PluginLoader::isCandidateDirectory));
         int length = directories.length;

         for (int i = 0; i < length; i++) {
            // Matches from every directory are added, so one name found in two places yields two
            // entries.
            results.addAll(findFilesNamed(directories[i], fileName));
         }
      }

      return results;
   }
}
