/*
 * Holds a list of bounding boxes with weight, longitude and latitude values. The constructor takes
 * them in the order longitude, weight, latitude, which differs from the order the fields are
 * declared.
 */
package unnamed;

import java.util.List;

public class RouteData extends GeneratorSettings {
	
	private FadingParticle origin;
	private AnimatedTexture style; 
	private WriterState destination;

	public double weight;
	public double longitude;
	public double latitude;
	
	public List<BoundingBox> points;

	public RouteData(List<BoundingBox> points, double longitude, double weight, double latitude) {
		super();
		this.points = points;
		this.longitude = longitude;
		this.weight = weight;
		this.latitude = latitude;
	}

}
