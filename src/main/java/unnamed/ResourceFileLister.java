/*
 * Collects relative resource paths from a directory tree or from a zip archive. Only paths that
 * begin with a shared base prefix are kept. That prefix is stripped, and the rest must match an
 * include pattern and no exclude pattern via TextUtil. Both static methods return a new array, and
 * an empty one when the source cannot be read.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ResourceFileLister {
   private ModDescriptor fileFilter;
   private InventorySlot dirFilter;

   /**
    * The prefix grows by one directory name and separator per level, and the base-prefix test runs
    * on that full accumulated path before the base is stripped.
    */
   public static String[] listFilesRecursive(File directory, String prefix, String[] includes, String[] excludes) {
      ArrayList results = new ArrayList();
      String basePath = LiteralStrings.literals[13];
      File[] files;
      // listFiles returns null for a non-directory or an I/O error, which yields an empty array
      // here.
      if((files = directory.listFiles()) == null) {
         return new String[0];
      } else {
         for(int index = 0; index < files.length; ++index) {
            File file;
            if((file = files[index]).isFile()) {
               String path;
               if((path = prefix + file.getName()).startsWith(basePath) && TextUtil.matchesAnyOf(path = path.substring(basePath.length()), includes) && TextUtil.matchesNoneOf(path, excludes)) {
                  results.add(path);
               }
            } else if(file.isDirectory()) {
               String[] nested = listFilesRecursive(file, prefix + file.getName() + StringTable2.strings[145], includes, excludes);

               for(int nestedIndex = 0; nestedIndex < nested.length; ++nestedIndex) {
                  results.add(nested[nestedIndex]);
               }
            }
         }

         String[] resultArray = (String[])((String[])results.toArray(new String[results.size()]));
         return resultArray;
      }
   }

   /**
    * Zip entry names, directory entries included, go through the same base-prefix, include and
    * exclude test as the file walk.
    */
   public static String[] listZipEntries(File archive, String[] includes, String[] excludes) {
      ArrayList results = new ArrayList();
      String basePath = LiteralStrings.literals[13];

      try {
         ZipFile zipFile = new ZipFile(archive);
         Enumeration entries = zipFile.entries();

         while(entries.hasMoreElements()) {
            ZipEntry entry;
            String name;
            if((name = (entry = (ZipEntry)entries.nextElement()).getName()).startsWith(basePath) && TextUtil.matchesAnyOf(name = name.substring(basePath.length()), includes) && TextUtil.matchesNoneOf(name, excludes)) {
               results.add(name);
            }
         }

         zipFile.close();
         String[] resultArray = (String[])((String[])results.toArray(new String[results.size()]));
         return resultArray;
      } catch (IOException exception) {
         IOException caught = exception;
         exception.printStackTrace();
         return new String[0];
      }
   }
}
