/*
 * Keeps a columns×rows window of ChunkTicket objects, stored row-major in one array and centered
 * on the chunk of the last moveTo position. When the center moves a short way inside the same
 * world, moveTo slides the existing tickets with array copies and creates tickets only for the
 * edge cells that came into view. A longer jump, a world change, or the first call rebuilds every
 * cell. refreshAll then passes the parent callback to each ticket's update, once fillCells has set
 * the dirty flag.
 */
package unnamed;

public final class TileGrid {

	public final void moveTo(final int x, final int z) {
		final Chunk chunk = GameClient.getInstance().currentWorld.getChunkAt(x, z);
		if (chunk == anchor) {
			return;
		}
		if (anchor == null) {
			fillCells(x, z);
			anchor = chunk;
			return;
		}
		final int anchorBaseColumn = columns / 2;
		final int anchorBaseRow = rows / 2;
		final int rowDiff = chunk.chunkX - anchor.chunkX;
		final int columnDiff = chunk.chunkZ - anchor.chunkZ;
		// Any move of a full grid width or height leaves no overlap, so every cell is rebuilt.
		if (Math.abs(rowDiff) >= columns || Math.abs(columnDiff) >= rows || !chunk.world.equals(anchor.world)) {
			fillCells(x, z);
			anchor = chunk;
			return;
		}
		// The flat-array shift also carries cells across row ends; those wrapped cells fall in the
		// vacated columns, which the second loop below overwrites.
		shiftColumns(rowDiff);
		shiftRows(columnDiff);
		int column = 0;
		// A positive difference refills the last columnDiff rows and a negative one the first
		// -columnDiff rows; with no difference the loop does not run.
		for (int row = (columnDiff > 0) ? (rows - columnDiff) : 0; row < ((columnDiff > 0) ? rows : (-columnDiff)); ++row) {
			for (column = 0; column < columns; ++column) {
				cells[column + row * columns] = new ChunkTicket(chunk.chunkX - (anchorBaseColumn - column), chunk.chunkZ - (anchorBaseRow - row));
			}
		}
		for (int row = 0; row < rows; ++row) {
			for (column = ((rowDiff > 0) ? (columns - rowDiff) : 0); column < ((rowDiff > 0) ? columns : (-rowDiff)); ++column) {
				cells[column + row * columns] = new ChunkTicket(chunk.chunkX - (anchorBaseColumn - column), chunk.chunkZ - (anchorBaseRow - row));
			}
		}
		anchor = chunk;
	}

	public final void refreshAll(final boolean ephemeral) {
		if (!this.dirty) {
			return;
		}
		for (int row = rows - 1; row >= 0; --row) {
			for (int column = 0; column < columns; ++column) {
				// Rows are visited from last to first, and within each row from column 0 upward.
				this.cells[column + row * this.columns].update(this.parent, ephemeral);
			}
		}
	}

	private void shiftRows(final int offset) {
		if (offset > 0) {
			System.arraycopy(this.cells, offset * this.columns, this.cells, 0, this.cells.length - offset * this.columns);
		} else if (offset < 0) {
			System.arraycopy(this.cells, 0, this.cells, -offset * this.columns, this.cells.length + offset * this.columns);
		}
	}

	private void shiftColumns(final int offset) {
		if (offset > 0) {
			System.arraycopy(this.cells, offset, this.cells, 0, this.cells.length - offset);
		} else if (offset < 0) {
			System.arraycopy(this.cells, 0, this.cells, -offset, this.cells.length + offset);
		}
	}

	private void fillCells(final int x, final int z) {
		final Chunk chunk = GameClient.getInstance().currentWorld.getChunkAt(x, z);
		final int anchorBaseColumn = columns / 2;
		final int anchorBaseRow = rows / 2;
		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < columns; ++column) {
				// Cell (column, row) maps to the anchor chunk offset by its distance from the
				// center cell; with a 5×5 grid around chunk (10, 20), cell (0, 0) gets (8, 18) and
				// cell (2, 2) gets (10, 20).
				cells[column + row * columns] = new ChunkTicket(chunk.chunkX - (anchorBaseColumn - column), chunk.chunkZ - (anchorBaseRow - row));
			}
		}
		this.dirty = true;
	}

	public TileGrid(final int columns, final int rows, final ChunkCallback parent) {
		this.anchor = null;
		this.dirty = false;
		this.columns = columns;
		this.rows = rows;
		this.cells = new ChunkTicket[this.columns * this.rows];
		this.parent = parent;
	}

	private ChunkTicket[] cells;
	private Chunk anchor;
	private Tween tween;
	private PassThroughTransformer scrollCache;
	private boolean dirty;
	private ChunkCallback parent;
	private int columns;
	private int rows;
}
