/*
 * Holds the pending value of one shader uniform in a direct NIO buffer: an int buffer for type
 * codes up to 3, a float buffer for higher codes. Each setter writes at absolute indexes from 0
 * and sets dirty, so a separate uploader can tell that the value changed. parseType turns a type
 * name into the code the constructor expects.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.vecmath.Matrix4f;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;

public class ShaderUniform2 {
   /**
    * Stays -1 from the constructor until something else assigns it.
    */
   public int location;
   /**
    * Capacity of the buffer in elements, not a per-component count.
    */
   public int count;
   private ShaderPass owner;
   public IntBuffer intBuffer;
   public boolean dirty;
   /**
    * Type code from parseType; every setter reads it to decide how many slots to write.
    */
   public int components;
   public FloatBuffer floatBuffer;
   public String name;
   private FungusBlock2 cache;
   public static Logger logger = LogManager.getLogger();
   private LightEngine lightEngine;
   private OcelotEntity uniformType;
   private RegionFile storage;
   private LayoutPiece binding;

   public ShaderUniform2(String hashedName, int size, int count, ShaderPass program) {
      this.name = hashedName;
      this.count = count;
      this.components = size;
      this.owner = program;
      // types 0..3 are integer uniforms, higher types use float storage
      if (size <= 3) {
         // Exactly one buffer is non-null, so float setters need a code above 3 and setInts needs
         // 3 or below.
         this.intBuffer = BufferUtils.createIntBuffer(count);
         this.floatBuffer = null;
      } else {
         this.intBuffer = null;
         this.floatBuffer = BufferUtils.createFloatBuffer(count);
      }

      this.location = -1;
      this.dirty = true;
   }

   /**
    * Yields -1 for unknown names and otherwise only 0, 4, 8, 9 or 10. A name with the prefix but
    * none of the three suffixes stays -1.
    */
   public static int parseType(String typeName) {
      int uniformType = -1;
      if (typeName.equals(StringPool.strings[738])) {
         uniformType = 0;
      } else if (typeName.equals(StringPool.strings[733])) {
         uniformType = 4;
      } else if (typeName.startsWith(StringTable4.strings[692])) {
         if (typeName.endsWith(StringTable4.strings[693])) {
            uniformType = 8;
         } else if (typeName.endsWith(StringTable4.strings[694])) {
            uniformType = 9;
         } else if (typeName.endsWith(StringTable4.strings[695])) {
            uniformType = 10;
         }
      }

      return uniformType;
   }

   public void setMatrix(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
      // Absolute puts do not move the position, so resetting it to 0 keeps relative readers at the
      // start. The buffer needs at least 16 elements.
      this.floatBuffer.position(0);
      // Element index is 4*row + column, so the matrix is stored row by row.
      this.floatBuffer.put(0, m00);
      this.floatBuffer.put(1, m01);
      this.floatBuffer.put(2, m02);
      this.floatBuffer.put(3, m03);
      this.floatBuffer.put(4, m10);
      this.floatBuffer.put(5, m11);
      this.floatBuffer.put(6, m12);
      this.floatBuffer.put(7, m13);
      this.floatBuffer.put(8, m20);
      this.floatBuffer.put(9, m21);
      this.floatBuffer.put(10, m22);
      this.floatBuffer.put(11, m23);
      this.floatBuffer.put(12, m30);
      this.floatBuffer.put(13, m31);
      this.floatBuffer.put(14, m32);
      this.floatBuffer.put(15, m33);
      this.dirty = true;
   }

   public void setFloatsPartial(float v0, float v1, float v2, float v3) {
      this.floatBuffer.position(0);
      // float types 4..7 carry one to four components
      if (this.components >= 4) {
         // Slots that are not written keep their earlier values.
         this.floatBuffer.put(0, v0);
      }

      if (this.components >= 5) {
         this.floatBuffer.put(1, v1);
      }

      if (this.components >= 6) {
         this.floatBuffer.put(2, v2);
      }

      if (this.components >= 7) {
         this.floatBuffer.put(3, v3);
      }

      this.dirty = true;
   }

   public void setFloatArray(float[] arr) {
      // A shorter array is rejected with a warning, leaving the buffer and dirty unchanged. A
      // longer one makes put throw BufferOverflowException, so only an array of exactly count
      // elements is stored.
      if (arr.length < this.count) {
         logger.warn(StringTable4.strings[696] + this.count + StringTable.strings[827] + arr.length + StringTable4.strings[697]);
      } else {
         this.floatBuffer.position(0);
         this.floatBuffer.put(arr);
         // The relative put advanced the position to count, so it is reset so that reads start at
         // element 0.
         this.floatBuffer.position(0);
         this.dirty = true;
      }
   }

   public void setFloat(float value) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, value);
      this.dirty = true;
   }

   public void setInts(int v0, int v1, int v2, int v3) {
      this.intBuffer.position(0);
      // Type 0 writes v0 only, type 1 writes v0 and v1, and type 3 writes all four.
      if (this.components >= 0) {
         this.intBuffer.put(0, v0);
      }

      if (this.components > 0) {
         this.intBuffer.put(1, v1);
      }

      if (this.components >= 2) {
         this.intBuffer.put(2, v2);
      }

      if (this.components >= 3) {
         this.intBuffer.put(3, v3);
      }

      this.dirty = true;
   }

   /** The same as setMatrix4f, under the name the post-effect atlas sets its projection by. */
   public void setMatrix(Matrix4f matrix4f) {
      this.setMatrix4f(matrix4f);
   }

   public void setMatrix4f(Matrix4f matrix4f) {
      this.setMatrix(matrix4f.m00, matrix4f.m01, matrix4f.m02, matrix4f.m03, matrix4f.m10, matrix4f.m11, matrix4f.m12, matrix4f.m13, matrix4f.m20, matrix4f.m21, matrix4f.m22, matrix4f.m23, matrix4f.m30, matrix4f.m31, matrix4f.m32, matrix4f.m33);
   }

   public void setVec3(float x, float y, float z) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, x);
      this.floatBuffer.put(1, y);
      this.floatBuffer.put(2, z);
      this.dirty = true;
   }

   public void setVec4(float x, float y, float z, float w) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(x);
      this.floatBuffer.put(y);
      this.floatBuffer.put(z);
      this.floatBuffer.put(w);
      // flip sets the limit to 4 and the position to 0, so a relative reader sees exactly these
      // four values. The other setters leave the limit as it was.
      this.floatBuffer.flip();
      this.dirty = true;
   }

   public void setVec2(float v0, float v1) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, v0);
      this.floatBuffer.put(1, v1);
      this.dirty = true;
   }
}
