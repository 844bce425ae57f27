/*
 * Shows ErrorReport entries from the public rows list as a Swing table. refilter builds the
 * visible subset the first time it is needed and keeps it cached until it runs again, and
 * getValueAt maps columns 0 to 8 onto report fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public final class RecordTableModel extends AbstractTableModel {
    
	
    public StateView filter;
    
	
    private List visibleRows;
    
	
    public int filterMode;
    
	
    private String[] columnNames;

	/**
	 * Synchronized; it replaces the cached list as a whole and then fires a data-changed event so
	 * attached tables reread every row.
	 */
	public synchronized void refilter() {
		List ret = new ArrayList();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			ErrorReport rpt = (ErrorReport) it.next();
			if (filter.isDone())
				ret.add(rpt);
		}
		visibleRows = ret;
		fireTableDataChanged();
	}

	public int getRowCount() {
		return getVisibleRows().size();
	}

	public List getVisibleRows() {
		if (visibleRows == null)
			refilter();
		return visibleRows;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		List rows = getVisibleRows();
		int count = rows.size();
		// An index at or past the end reads the last visible row instead.
		ErrorReport event = (rowIndex < count ? (ErrorReport) rows.get(rowIndex) : (ErrorReport) rows.get(count - 1));

		if (event == null)
			return CommonStrings.literals[210];
			
		Date date = new Date(event.timestamp);
		String time = date.toString();
		
		switch (columnIndex) {
		case 0:
			return time + LocalizedStrings.strings[940] + event.timestamp + LocalizedStrings.strings[23];
		case 1:
			return event.threadName;
		case 2:
			// The serial is boxed so the table receives an Object.
			return new Long(event.serial);
		case 3:
			return event.severity;
		case 4:
			return event.message;
		case 5:
			return event.prefix;
		case 6:
			return event.name;
		case 7:
			return event.detail;
		case 8:
			return event.tag;
		}
		throw new IllegalArgumentException(
			(CommonStrings.literals[211])+columnIndex+CommonStrings.literals[212]);
	}

	
    public String getColumnName(int column) {
        if (columnNames == null)
            return super.getColumnName(column);
        return columnNames[column];
    }

	
	/**
	 * Nine when no names are set, matching the cases the switch in getValueAt handles.
	 */
	public int getColumnCount() { return columnNames == null ? 9 : columnNames.length; }
	
	public List rows;
	
}
