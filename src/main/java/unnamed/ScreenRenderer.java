/*
 * Declares the drawing and ticking calls a renderer must provide: rectangles, boxes, frames,
 * points, block fills, screen strings, positioned labels, entities, outlines and players. All
 * members but tickConnections are abstract, so implementers supply tick and each draw method.
 */
package unnamed;

public interface ScreenRenderer {
	
	public abstract void tick();

	/** The same call, under the name HangingEntity.updateNeighbors uses. */
	public default void tickConnections() {
		// Forwarding here means implementers override tick only.
		this.tick();
	}
	
	/**
	 * Unlike drawBox and drawFrame, this takes a border color as well as a fill color.
	 */
	public abstract void fillRect(int x, int y, int width, int height, int color, int borderColor);
	
	public abstract void drawEntity(Entity entity);
	
	public abstract void drawBox(int x, int y, int width, int height, int color);
	
	public abstract void drawEntityOutline(Entity entity);
	
	public abstract void drawString(String text, int x, int y, int color);
	
	public abstract void drawLabel(String text, double x, double y, double z, float scale, float alpha);
	
	public abstract void fillBlock(int x, int y, int z);
	
	/**
	 * Takes an offset triple after the position, where drawLabel takes scale and alpha.
	 */
	public abstract void drawLabelAt(String text, double x, double y, double z, double offsetX, double offsetY, double offsetZ);

	public abstract void drawPlayer(AbstractPlayer player, int x, int y, int width, int height, int color);
	
	public abstract void drawPlayerName(AbstractPlayer player, String name, double x, double y, double z, float scale, float alpha);
	
	public abstract void fillPoint(int x, int y, int color);
	
	public abstract void drawFrame(int x, int y, int width, int height, int color);
	
}
