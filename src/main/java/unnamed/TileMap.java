/*
 * Holds a tile array, a visibility flag and image references for a map, with shared integer
 * settings set once in the static initializer.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public final class TileMap
{
	private static int flagMask;
	private static int maxTile;
	private static int tileCount;
	private Dimension size;
	private static int borderWidth;
	private ContainerScreen2 cache;
	private OptionsList selection;
	private static int gridStep;
	private static int emptyTile;
	private static int defaultMode;
	public ResourceLocation mapInfo;
	public ResourceLocation focus;
	public PixelImage owner;
	public BufferedImage image;
	public boolean visible;
	public BoneNode[] tiles;
	
	public TileMap(Dimension dimension, boolean initiallyVisible, BoneNode[] initialTiles)
	{
		super();
		// These defaults are overwritten at once: visible and tiles take the constructor
		// arguments, while focus, image and owner stay null until callers assign them.
		tiles = new BoneNode[0];
		focus = null;
		image = null;
		owner = null;
		mapInfo = new ResourceLocation(CommonStrings.literals[114]);
		visible = false;
		visible = initiallyVisible;
		tiles = initialTiles;
	}
	
	
	static
	{
		borderWidth = 2;
		gridStep = 4;
		emptyTile = 0;
		maxTile = 3;
		tileCount = 5;
		flagMask = 6;
		defaultMode = 1;
	}
}
