package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class CacheManager {
   private static Logger logger = LogManager.getLogger();
   private BeanPropertyCache cache;
   private static CacheManager instance;
   private Particle2 particle;
   private Launcher launcher;
   private ModelHalo model;
   private ChunkManager2 chunkManager;

   /**
    * Both shaders are released before the program is deleted, so pass.programId must still name a
    * live program here.
    */
   public static void flushAll(ShaderPass pass) {
      pass.vertexShader.release();
      pass.fragmentShader.release();
      GLCompat.deleteProgram(pass.programId);
   }

   /**
    * Returns null until init() has run.
    */
   public static CacheManager getInstance() {
      return instance;
   }

   public static int getCount() throws MessageChainException {
      int count;
      // A non-positive handle means the program could not be created
      if ((count = GLCompat.createProgram()) <= 0) {
         throw new MessageChainException(ConstantStringTable.stringTable[794] + count + StringTable2.strings[23]);
      } else {
         return count;
      }
   }

   /**
    * A link failure is only logged, never thrown, so callers carry on with the same program id
    * either way.
    */
   public static void validate(ShaderPass pass) {
      pass.vertexShader.acquire(pass);
      pass.fragmentShader.acquire(pass);
      GLCompat.linkProgram(pass.programId);
      int status;
      // A zero status means linking failed; log both shader names and the info log
      if ((status = GLCompat.getProgramParameter(pass.programId, GLCompat.programStatusParam)) == 0) {
         logger.warn(ConstantStringTable.stringTable[795] + pass.fragmentShader.textureName + ConstantStringTable.stringTable[796] + pass.vertexShader.textureName + ConstantStringTable.stringTable[797]);
         // The info log read is capped at 32768.
         logger.warn(GLCompat.getProgramInfoLog(pass.programId, 32768));
      }
   }

   public static void init() {
      instance = new CacheManager();
   }
}
