/*
 * Reads and writes a single root tag over DataInput/DataOutput as plain files, gzip streams or
 * gzip byte arrays, and separately classifies a network address into a four-element description
 * array. Every writer goes through writeTag and every reader through readTag, which in turn uses
 * readTagPayload. readTag accepts only a compound root and rethrows any failure unchecked via
 * sneakyThrow, so the byte-array helpers declare no exceptions.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedTagIO {
   private PlayerCommand header;
   private LinkedBlockingQueue pendingQueue;
   private int[] counts;
   private SelectionList2 settings;
   private AtomicInteger counter;
   private DirectoryWatcher listener;
   private int size;
   private CopyableHolder context;
   private IntegerCache entries;
   private ClassLoaderHelper3 handlers;
   private IndexedValueTag owner;
   private EntityRecord parent;

   /**
    * Always returns four strings; the fourth is null except when a launcher settings entry
    * matches. Branch order matters: world readiness wins over any address, then null or
    * blank-table addresses, then settings suffixes, then resource lookup, then literal
    * classification.
    */
   public static String[] parseAddressParts(String address) {
      if (GameClient.getInstance().isWorldReady()) {
         return new String[]{ModeStrings.strings[337],
                             ErrorStrings.strings[780],
                             ErrorStrings.strings[781],
                             null};
      } else if (address != null && !address.equals(LocalizedStrings.strings[29])) {
         Launcher launcher = Launcher.getInstance();

         // Each settings key is an array of suffixes, and only the suffix is lowercased, so the
         // address must already be in that case to match. A match also needs the value array's
         // second element to equal the string form of ClientInfo.defaultValue.
         for (Map.Entry entry : launcher.settings.valueMap.entrySet()) {
            String[] key = (String[]) entry.getKey();

            for (String prefix : key) {
               if (address.endsWith(prefix.toLowerCase()) && ((String[]) entry.getValue())[1].equals(String.valueOf(ClientInfo.defaultValue))) {
                  return new String[]{ErrorStrings.strings[784],
                                      ErrorStrings.strings[785],
                                      ErrorStrings.strings[786],
                                      ErrorStrings.strings[787]};
               }
            }
         }

         String resolved = ResourceLookup.findValueBySuffix(address, LocalizedStrings.strings[389]);
         if (resolved != null) {
            // The separator depends only on how the resolved value ends; the third element becomes
            // prefix + separator + resolved.
            String separator = resolved.endsWith(ErrorStrings.strings[788]) ? ErrorStrings.strings[789] : LocalizedStrings.strings[29];
            String secondary = ResourceLookup.findValueBySuffix(address, LocalizedStrings.strings[959]);
            return new String[]{resolved,
                                secondary,
                                ErrorStrings.strings[790] + separator + resolved,
                                null};
         } else {
            // The first matching literal test sets the kind; the IPv4 check runs only when none of
            // them match, and otherwise the default kind stays.
            String kind = ErrorStrings.strings[791];
            if (address.contains(ConstantKeys.stringTable[748])
               || address.equals(ErrorStrings.strings[792])
               || address.startsWith(ErrorStrings.strings[793])
               || address.equals(LiteralStrings.literals[266])
               || address.equals(LiteralStrings.literals[990])) {
               kind = ErrorStrings.strings[794];
            } else if (isIpv4Address(address)) {
               kind = ErrorStrings.strings[795];
            }

            // The third element is a fixed prefix followed by the lowercased kind.
            return new String[]{kind,
                                ErrorStrings.strings[780],
                                ErrorStrings.strings[796] + kind.toLowerCase(),
                                null};
         }
      } else {
         return new String[]{ErrorStrings.strings[782],
                             ErrorStrings.strings[780],
                             ErrorStrings.strings[783],
                             null};
      }
   }

   private static boolean isIpv4Address(String address) {
      int count = 0;
      if (address == null) {
         return false;
      } else {
         // Each part must parse as an integer in 0..255; one bad part rejects the whole address,
         // and an empty part fails parsing.
         for (String part : address.split(FallbackStrings.stringTable[730])) {
            int num;
            try {
               num = Integer.parseInt(part);
            } catch (Exception e) {
               return false;
            }

            if (num < 0 || num > 255) {
               return false;
            }

            count++;
         }

         // Exactly four valid parts are required, so a three-part or five-part address returns
         // false even when every part is in range.
         return count == 4;
      }
   }

   /**
    * A type byte of 0 is written alone; any other type is followed by a name string and then the
    * tag's payload, which is the layout readTagPayload expects.
    */
   public static void writeTag(NbtCompound tag, DataOutput output) throws IOException {
      output.writeByte(tag.getType());
      if (tag.getType() != 0) {
         output.writeUTF(LocalizedStrings.strings[29]);
         tag.write(output);
      }
   }

   public static void saveToFile(NbtCompound tag, File file) throws IOException {
      // The tag is first written to a sibling temporary file so the target is only replaced after
      // a complete write.
      File tmp = new File(file.getAbsolutePath() + StringTable3.strings[207]);
      if (tmp.exists()) {
         tmp.delete();
      }

      DataOutputStream outStream = new DataOutputStream(new FileOutputStream(tmp));

      try {
         writeTag(tag, outStream);
      } finally {
         // Closing in finally releases the file even when writing fails, and the exception then
         // propagates before the target is touched.
         outStream.close();
      }

      if (file.exists()) {
         file.delete();
      }

      // If the old target could not be deleted, an IOException naming it is thrown and the
      // temporary file is left in place.
      if (file.exists()) {
         throw new IOException(StringTable3.strings[208] + file);
      } else {
         tmp.renameTo(file);
      }
   }

   /**
    * The top-level tag must be a NbtCompound. Any failure, including a checked IOException, is
    * rethrown unchanged even though none is declared.
    */
   public static NbtCompound readTag(DataInput input, StreamLimiter limiter) {
      try {
         Tag2 tag = readTagPayload(input, 0, limiter);
         if (tag instanceof NbtCompound) {
            return (NbtCompound) tag;
         } else {
            // This IOException is caught just below and rethrown unchanged through sneakyThrow.
            throw new IOException(StringTable3.strings[209]);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * A missing file yields null instead of an exception; the data is read uncompressed, matching
    * the format saveToFile writes.
    */
   public static NbtCompound loadFromFile(File file, StreamLimiter limiter) throws IOException {
      if (!file.exists()) {
         return null;
      } else {
         DataInputStream inStream = new DataInputStream(new FileInputStream(file));

         Tag2 tag;
         try {
            tag = readTag(inStream, limiter);
         } finally {
            inStream.close();
         }

         return (NbtCompound) tag;
      }
   }

   public static NbtCompound readCompressed(InputStream inputStream) throws IOException {
      // This reader uses StreamLimiter.ZERO instead of a caller-supplied limiter, and closing the
      // wrapper also closes the caller's stream.
      DataInputStream inStream = new DataInputStream(new BufferedInputStream(new GZIPInputStream(inputStream)));

      Tag2 tag;
      try {
         tag = readTag(inStream, StreamLimiter.ZERO);
      } finally {
         inStream.close();
      }

      return (NbtCompound) tag;
   }

   public static void writeCompressed(NbtCompound tag, OutputStream outputStream) throws IOException {
      // Closing flushes the buffer and writes the gzip trailer; without it the output would be
      // truncated. The caller's stream is closed too.
      DataOutputStream outStream = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(outputStream)));

      try {
         writeTag(tag, outStream);
      } finally {
         outStream.close();
      }
   }

   /**
    * A type of 0 yields an EndTag with no name read; for any other type the name is read and
    * discarded, and the payload is read into a tag created for that type.
    */
   private static Tag2 readTagPayload(DataInput input, int byteCount, StreamLimiter limiter) throws IOException {
      byte typeId = input.readByte();
      if (typeId == 0) {
         return new EndTag();
      } else {
         input.readUTF();
         Tag2 tag = Tag2.createTag(typeId);

         try {
            tag.read(input, 0, limiter);
            return tag;
         } catch (IOException e) {
            // An IOException while reading the payload becomes a crash report that records the
            // failing type id, thrown as WrappedErrorException.
            CrashReport report = CrashReport.fromThrowable(e, LangKeys.stringTable[340]);
            CrashReport crashReport = report;
            DebugTrace scope = report.addCategory(LangKeys.stringTable[341], 1);
            scope.addEntry(LangKeys.stringTable[339], StringTable3.strings[210]);
            scope.addEntry(LangKeys.stringTable[342], Byte.valueOf(typeId));
            throw new WrappedErrorException(crashReport);
         }
      }
   }

   public static byte[] toCompressedBytes(NbtCompound tag) {
      try {
         ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
         DataOutputStream output = new DataOutputStream(new GZIPOutputStream(byteOut));

         try {
            writeTag(tag, output);
         } finally {
            output.close();
         }

         // The stream is closed before the bytes are taken so the gzip trailer is included;
         // reading them earlier would give an incomplete archive.
         return byteOut.toByteArray();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static NbtCompound fromCompressedBytes(byte[] data, StreamLimiter limiter) {
      try {
         DataInputStream inStream = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));

         NbtCompound tag;
         try {
            tag = readTag(inStream, limiter);
         } finally {
            inStream.close();
         }

         return tag;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as an unchecked type at each call site, so no throws clause is needed; the
      // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
      // treats the branch as ending.
      throw (T) thrown;
   }
}
