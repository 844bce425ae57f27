/*
 * Keeps a shader pass together with four parallel lists that record one child name, vertex object,
 * face number and index per added entry; the constructor creates the pass, addVertex appends
 * entries and applyTransform flushes the pass through CacheManager's shared instance.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.vecmath.Matrix4f;

public final class ModelTransformState {

   private HttpConnection parentPart;
   private ModelTransform baseTransform;
   public ShaderPass pivot;
   /** The same pass as pivot, under the name the atlas's shader setup reads. */
   public ShaderPass shader;
   public List children;
   public RenderTarget rotation;
   public List vertices = Lists.newArrayList();
   private IntPair matrixCache;
   public Matrix4f transform;
   private SubtypeBlockItem listener;
   public List faces;
   public RenderTarget parentTransform;
   public List indices;


   /**
    * Asks the shared CacheManager to flush for the pivot pass.
    */
   public final void applyTransform() {
      ShaderPass pass = this.pivot;
      CacheManager.getInstance().flushAll(pass);
   }

   public ModelTransformState(ResourceLocator context, String name, RenderTarget rotation, RenderTarget parentTransform) throws Exception {
      this.children = Lists.newArrayList();
      this.faces = Lists.newArrayList();
      this.indices = Lists.newArrayList();
      this.pivot = new ShaderPass(context, name);
      this.shader = this.pivot;
      this.rotation = rotation;
      this.parentTransform = parentTransform;
   }

   /**
    * Appends to all four lists together so position i in each describes the same entry; skipping
    * one list would misalign every later entry.
    */
   public final void addVertex(String child, Object vertex, int face, int index) {
      this.children.add(this.children.size(), child);
      this.vertices.add(this.vertices.size(), vertex);
      this.faces.add(this.faces.size(), Integer.valueOf(face));
      this.indices.add(this.indices.size(), Integer.valueOf(index));
   }
}
