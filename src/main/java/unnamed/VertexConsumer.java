/*
 * Receives one vertex at a time as a position with u and v texture coordinates.
 */
package unnamed;

public interface VertexConsumer {
    void addVertex(double x, double y, double z, float u, float v);
}
