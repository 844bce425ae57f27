package unnamed;

/**
 * Binary min-heap ordered by radius. Each node's index field mirrors its slot, which updateKey
 * relies on. pop resets it to -1.
 */
public final class FloatKeyHeap {
   private Point3i2[] nodes = new Point3i2[1024];
   
   public int size;
   
   public FloatKeyHeap() {
   } 
   
   public final Point3i2 insert(Point3i2 node) {
      // A node must have a negative index to be inserted, so a node already in the heap is
      // rejected.
      if(node.index >= 0) {
         throw new IllegalStateException(ErrorStrings.strings[260]);
      } else {
         // Doubles capacity when full, e.g. 1024 to 2048 slots.
         if(this.size == this.nodes.length) {
            Point3i2[] grown = new Point3i2[this.size << 1];
            System.arraycopy(this.nodes, 0, grown, 0, this.size);
            this.nodes = grown;
         }

         this.nodes[this.size] = node;
         node.index = this.size;
         this.siftUp(this.size++);
         return node;
      }
   }
   
   public final boolean isEmpty() {
      return this.size == 0;
   }
   
   private void siftDown(int position) {
      Point3i2 node = this.nodes[position];
      float value = node.radius;
      
      while(true) {
         // Children of slot p sit at 2p+1 and 2p+2, e.g. slot 3 has children 7 and 8.
         int leftIndex = 1 + (position << 1) | 0;
         int rightIndex = leftIndex + 1;
         if(leftIndex >= this.size) {
            break;
         }

         Point3i2 left = this.nodes[leftIndex];
         float leftValue = left.radius;
         Point3i2 right = null;
         // A missing right child counts as infinity, so the left child is chosen.
         float rightValue = 1.0F / 0.0F;
         if(rightIndex < this.size) {
            right = this.nodes[rightIndex];
            rightValue = right.radius;
         }

         // On equal keys the right child is taken.
         boolean smallerLeft = leftValue < rightValue;
         if(smallerLeft) {
            if(leftValue >= value) {
               break;
            }

            this.nodes[position] = left;
            left.index = position;
            position = leftIndex;
         } else {
            if(rightValue >= value) {
               break;
            }

            this.nodes[position] = right;
            right.index = position;
            position = rightIndex;
         }
      }

      this.nodes[position] = node;
      node.index = position;
   }

   private void siftUp(int positionIn) {
      Point3i2 node = this.nodes[positionIn];
      float value = node.radius;
      int p = positionIn;

      while(p > 0) {
         // Parent of slot p is (p-1)/2, e.g. 8 has parent 3.
         int parentIndex = p - 1 >> 1;
         Point3i2 parent = this.nodes[parentIndex];
         float parentValue = parent.radius;
         // Stops at an equal parent, so equal keys are not reordered.
         if(value >= parentValue) {
            break;
         }

         this.nodes[p] = parent;
         parent.index = p;
         p = parentIndex;
      }

      this.nodes[p] = node;
      node.index = p;
   }

   /**
    * Requires a non-empty heap, so check isEmpty first.
    */
   public final Point3i2 pop(){
      Point3i2 node = this.nodes[0];
      this.nodes[0] = this.nodes[--this.size];
      this.nodes[this.size] = null;
      if(this.size > 0) {
         this.siftDown(0);
      }

      node.index = -1;
      return node;
   }

   /**
    * The node must currently be in this heap. A smaller key moves it up, and anything else moves
    * it down.
    */
   public final void updateKey(Point3i2 parent, float newDistance) {
      float oldDistance = parent.radius;
      parent.radius = newDistance;
      if(newDistance < oldDistance) {
         this.siftUp(parent.index);
      } else {
         this.siftDown(parent.index);
      }

   }
}
