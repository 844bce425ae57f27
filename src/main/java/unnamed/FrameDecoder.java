/*
 * Decodes one audio frame per call by handing the reader to a task chosen by the header's layer
 * number (1, 2 or 3). The first call fixes the channel count, creates the output buffer and the
 * per-channel float sinks, and stores the mode and frame count; later calls reuse them. Each layer
 * task is built once and kept. Every call resets, fills and flushes the same output buffer.
 */
package unnamed;

public final class FrameDecoder {
   public int mode;
   private SpriteBatch spriteBatch;
   private boolean initialized;
   private FaceSide faceSide;
   private LevelBuffer buffer = new LevelBuffer();
   private ChannelConnector connector;
   private WorldTicker worldTicker;
   private FloatSink fArray;
   public int frameCount;
   private XpOrbEntity settings;
   private CopyableHolder holder;
   private AudioBuffer audioBuffer;
   private static CopyableHolder defaultHolder = new CopyableHolder();
   private PotionItem book;
   private FloatSink fSinkArray;

   public FrameDecoder() {
      this((CopyableHolder)null);
   }

   /**
    * Returns the shared buffer, so its contents last only until the next call resets it. An
    * unknown layer raises code 513.
    */
   public final AudioBuffer decode(PoseData header, DataReader reader) throws DecodeException {
      if (!this.initialized) {
         int channelMode = header.channelMode;
         // channel mode 3 gives one output channel, every other mode two
         int channels = channelMode == 3 ? 1 : 2;

         if (this.audioBuffer == null) {
            this.audioBuffer = new FloatToShortWriter(header.getFrameCount(), channels);
         }

         LevelBuffer levelBuffer = this.buffer;
         float[] factors = new float[32];

         for(int i = 0; i < 32; ++i) {
            factors[i] = LevelBuffer.fromOctaves(levelBuffer.levels[i]);
         }

         this.fSinkArray = new FloatSink(0, 32700.0F);
         // The second sink exists only for two-channel output, so fArray stays null in mode 3.
         if (channels == 2) {
            this.fArray = new FloatSink(1, 32700.0F);
         }

         this.mode = channels;
         this.frameCount = header.getFrameCount();
         this.initialized = true;
      }

      int layer = header.layer;
      this.audioBuffer.reset();
      Task task;
      switch(layer) {
      case 1:
         // The task keeps the reader and header from its first use; later frames run it without
         // passing new ones.
         if (this.worldTicker == null) {
            this.worldTicker = new WorldTicker();
            this.worldTicker.setup(reader, header, this.fSinkArray, this.fArray, this.audioBuffer, 0);
         }

         task = this.worldTicker;
         break;
      case 2:
         if (this.spriteBatch == null) {
            this.spriteBatch = new SpriteBatch();
            this.spriteBatch.setup(reader, header, this.fSinkArray, this.fArray, this.audioBuffer, 0);
         }

         task = this.spriteBatch;
         break;
      case 3:
         if (this.faceSide == null) {
            this.faceSide = new FaceSide(reader, header, this.fSinkArray, this.fArray, this.audioBuffer, 0);
         }

         task = this.faceSide;
         break;
      default:
         task = null;
      }

      if (task == null) {
         Throwable cause = null;
         throw new DecodeException(513, cause);
      } else {
         try {
            task.execute();
         } catch (TaskException ex) {
            // A layer task hands a decoder failure on as its cause; anything else is an unknown
            // decoder error (512).
            if (ex.getCause() instanceof DecodeException) {
               throw (DecodeException)ex.getCause();
            }
            throw new DecodeException(512, ex);
         }
         this.audioBuffer.flush();
         return this.audioBuffer;
      }
   }

   /**
    * A null holder falls back to the shared static default. Its level entries, when present and
    * not already this decoder's own buffer, are copied into that buffer.
    */
   private FrameDecoder(CopyableHolder holder) {
      if (holder == null) {
         holder = defaultHolder;
      }

      this.holder = holder;
      LevelBuffer levels;
      if ((levels = this.holder.entries) != null) {
         LevelBuffer own = this.buffer;
         if (levels != own) {
            own.setLevels(levels.levels);
         }
      }

   }
}
