package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;

/**
 * Custom transferrable for files.
 */
public final class FileListTransferable implements Transferable {

	  @Override
	  public final boolean isDataFlavorSupported( DataFlavor flvr ) {
	    return DataFlavor.javaFileListFlavor.equals( flvr );
	  }

	  @Override
	  public final Object getTransferData( DataFlavor flavor ) {
	    // Returns the same list whatever flavor is requested.
	    return this.files;
	  }


	private ColoredBlock owner;
	private List files;

	@Override
	public final DataFlavor[] getTransferDataFlavors() {
	    return new DataFlavor[] { DataFlavor.javaFileListFlavor };
	  }


	/**
	 * Constructs a transferrable from a list of files.
	 * @param files files
	 */
	public FileListTransferable( List files ) {
		// The list is stored by reference, so later changes to it show through.
		this.files = files;
	}
}
