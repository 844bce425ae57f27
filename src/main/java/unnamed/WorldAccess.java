/*
 * Extends Marker4 and exposes one shared EntityFilter constant, a LightSource instance.
 */
package unnamed;

public interface WorldAccess extends Marker4 {
   EntityFilter entityFilter = new LightSource();
}
