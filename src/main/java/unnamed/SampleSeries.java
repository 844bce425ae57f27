/*
 * Picks out the points whose target has a non-null alignment and stores five parallel lists built
 * from them: the targets, their alignments, x offsets, y offsets and scales. Index i of each list
 * refers to the same point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SampleSeries {
   private EditorScreen editor;
   public List<Node3> entries;
   public List<Widget2> labels;
   public List<Float> maxValues;
   public List<Float> minValues;
   public List<Object> averages;
   private QuadrupedModel2 model;
   private NamedFloatValue namedValue;

   public SampleSeries(EditorScreen screen, List<OffsetPoint> points) {
      ArrayList targets = new ArrayList();
      ArrayList alignments = new ArrayList();
      ArrayList offsetsX = new ArrayList();
      ArrayList offsetsY = new ArrayList();
      ArrayList scales = new ArrayList();
      Iterator iterator = points.iterator();

      while(iterator.hasNext()) {
         OffsetPoint point = (OffsetPoint)iterator.next();
         // Points whose target has no alignment are skipped entirely, so every list can be shorter
         // than points.
         if(point.target.alignment != null) {
            targets.add(point.target);
            alignments.add(point.target.alignment);
            offsetsX.add(Float.valueOf(point.target.offsetX));
            offsetsY.add(Float.valueOf(point.target.offsetY));
            scales.add(Float.valueOf(point.target.getScale()));
         }
      }

      // Field mapping: labels holds targets, entries holds alignments, minValues holds x offsets,
      // maxValues holds y offsets and averages holds scales.
      this.labels = targets;
      this.entries = alignments;
      this.minValues = offsetsX;
      this.maxValues = offsetsY;
      this.averages = scales;
   }
}
