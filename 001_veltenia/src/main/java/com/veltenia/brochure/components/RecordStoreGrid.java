/*
 * Lays out thumbnail items in a fixed-column grid of square cells, handles key and pointer
 * selection, and persists each item's id and flagged state in a named RMS record store. load binds
 * the items and store name, then either restores each item's flag from an existing record with the
 * same id or appends a new record; save rewrites one item's record. getContentHeight and
 * paintOverlay derive the cell size from the available width. paintOverlay also records each
 * item's drawn rectangle and offScreen flag, which onPointer and handleKey then rely on. Each
 * store operation opens and closes the store itself, and exceptions are printed rather than passed
 * on.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.Insets;
import com.veltenia.brochure.PageUtils;
import com.veltenia.brochure.ThumbnailItem;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.components.Widget;
import com.veltenia.graphics.RenderContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class RecordStoreGrid extends Widget {

	private BrochurePanel owner = null;
	private RecordStore store = null;
	private int columns;
	private Insets layout;
	private int rowGap;
	private int columnGap;
	private ThumbnailItem[] items = null;
	/**
	 * Set by load so the next size pass recomputes cellWidth and cellHeight; only paintOverlay
	 * clears it.
	 */
	private boolean dirty = true;
	private int cellWidth;
	private int cellHeight;
	/**
	 * Set by getContentHeight and read by paintOverlay and handleKey; it stays 0 until
	 * getContentHeight has run, so paintOverlay draws no cells before then.
	 */
	private int rows;
	/**
	 * Index that selection resumes at when focus comes back into the grid; set to the index the
	 * selection leaves from.
	 */
	private int pageStart = 0;
	/**
	 * Shared by every PageUtils.getCachedImage call in paintOverlay.
	 */
	private Hashtable imageCache = new Hashtable();
	/*
	 *  0 = Top row, leftmost column
	 *  1 = Top row, 2nd column
	 *  2 = Top row, 3rd column
	 *  3 = 2nd row, 1st column
	 *  
	 *  nth Row nth Col 
	 */
	private int selectedIndex = -1;
	/**
	 * Built once, on the first paint that shows a selection, at the cell size of that paint.
	 */
	private Image selectionImage;
	private String recordStoreName = null;
	
	/**
	 * Each record holds the item id as a 4-byte int followed by one boolean byte; readRecord and
	 * findRecordIndex read them in this same order. Opening with true creates the store if it does
	 * not exist.
	 */
	private void appendRecord(ThumbnailItem item) {
		try
		{
			store = RecordStore.openRecordStore(recordStoreName, true); 
		
			// 2. Write a record 

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(item.id);
			dos.writeBoolean(item.flagged);
			byte[] record = baos.toByteArray();
			
			store.addRecord(record, 0, record.length);

			store.closeRecordStore();

		}
		catch(RecordStoreFullException rsfe)
		{
			rsfe.printStackTrace();
		}
		catch(RecordStoreNotFoundException rsnfe)
		{
			rsnfe.printStackTrace();
		}
		catch(RecordStoreException rsre)
		{
			rsre.printStackTrace();
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Overwrites record recId with the same id-then-flag layout that appendRecord writes.
	 */
	private void updateRecord(int recId, ThumbnailItem item) {
		try
		{
			store = RecordStore.openRecordStore(recordStoreName, true); 
		
			// 2. Write a record 

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(item.id);
			dos.writeBoolean(item.flagged);			
			byte[] record = baos.toByteArray();
			store.setRecord(recId, record, 0, record.length);

			store.closeRecordStore();			

		}
		catch(RecordStoreFullException rsfe)
		{
			rsfe.printStackTrace();
		}
		catch(RecordStoreNotFoundException rsnfe)
		{
			rsnfe.printStackTrace();
		}
		catch(RecordStoreException rsre)
		{
			rsre.printStackTrace();
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the id and flag in write order and overwrites the item's fields, so the stored flag
	 * replaces whatever the item held.
	 */
	private void readRecord(int recId, ThumbnailItem item) {
		try
		{
			store = RecordStore.openRecordStore(recordStoreName, true); 

			byte[] record = store.getRecord(recId); 
			ByteArrayInputStream bais = new ByteArrayInputStream(record);
			DataInputStream dis = new DataInputStream(bais);
			item.id = dis.readInt();
			item.flagged = dis.readBoolean();
			
			store.closeRecordStore();			

		}
		catch(RecordStoreFullException rsfe)
		{
			rsfe.printStackTrace();
		}
		catch(RecordStoreNotFoundException rsnfe)
		{
			rsnfe.printStackTrace();
		}
		catch(RecordStoreException rsre)
		{
			rsre.printStackTrace();
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Items must be non-null and ids are matched against stored records. Example: items with ids 7
	 * and 9 and a store holding only id 7 give item 7 its stored flag, and a new record is
	 * appended for 9 with its current flag.
	 */
	public final void load(String rsName, ThumbnailItem[] items) {	
		// Forces the cell size to be recomputed, since a new item set may change the row count.
		dirty = true;
		this.items = items;
		this.recordStoreName = rsName;		

		for (int i = 0; i < items.length; i++) {
			// Check if we've got the item in the store
			
			// if not, save it to the store
			int recId;
			if ((recId = this.findRecordIndex(items[i])) != -1) {
				// set it
				this.readRecord(recId, items[i]);
			} else {
				this.appendRecord(items[i]);
			}
		}	
	}

	/**
	 * items stays null until load, so getContentHeight returns 0 before then; columns must be
	 * above zero because both size methods divide by it.
	 */
	public RecordStoreGrid(BrochurePanel panel, int columns, Insets layout, int rowGap, int columnGap) {
		this.owner = panel;
		this.columns = columns;
		this.layout = layout;
		this.rowGap = rowGap;
		this.columnGap = columnGap;		
	}
	
	/**
	 * Scans record ids 1 to getNumRecords, reading only the leading int of each, and returns the
	 * first id whose stored item id matches; returns -1 on no match or on any error. This class
	 * only adds records, so ids run contiguously from 1.
	 */
	private int findRecordIndex(ThumbnailItem item) {
		try
		{
			store = RecordStore.openRecordStore(recordStoreName, true); 
		
			// RMS record ids start at 1, not 0.
			int i = 1;
			int id = 0;
			while (i <= store.getNumRecords()) {
			
				byte[] record = store.getRecord(i); 
				ByteArrayInputStream bais = new ByteArrayInputStream(record);
				DataInputStream dis = new DataInputStream(bais);
				id = dis.readInt();
				if (item.id == id) {
					store.closeRecordStore();
					return i;
				}
				i++;
			}

			store.closeRecordStore();			

		}
		catch(RecordStoreFullException rsfe)
		{
			rsfe.printStackTrace();
		}
		catch(RecordStoreNotFoundException rsnfe)
		{
			rsnfe.printStackTrace();
		}
		catch(RecordStoreException rsre)
		{
			rsre.printStackTrace();
		}
		catch(IOException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * If no record holds this item's id, recIndex is -1; setRecord then throws an
	 * InvalidRecordIDException, which the RecordStoreException handler prints, and nothing is
	 * written.
	 */
	public final void save(ThumbnailItem item) {
		int recIndex = findRecordIndex(item);
		this.updateRecord(recIndex, item);
	}

	/**
	 * Key states handled are 6 down, 1 up, 2 left, 5 right and 8 fire. With no selection, a
	 * direction key picks an entry cell. With a selection, it moves within the grid, passes the
	 * key to super to scroll when the target cell is off screen, and clears the selection when
	 * moving past the top or bottom row.
	 */
	public final void handleKey(int keyCode, int keyState) {
		if (selectedIndex == -1) {
			// Entering by down or up resumes at pageStart, the index the selection last left from.
			if (keyState == 6) {
				selectedIndex = pageStart;
				return;
			}
			if (keyState == 1) {
				selectedIndex = pageStart;
				return;
			}
			if (keyState == 2) {
				// Entering by left: if pageStart lies in the first row, select the last cell of
				// that row, e.g. 3 columns gives index 2; otherwise select the last item.
				if (pageStart < columns) {
					selectedIndex = columns - 1;
					return;
				} else {
					selectedIndex = items.length - 1; 
				}
				return;
			}
			if (keyState == 5) {
				// Entering by right: if pageStart lies in the first row, select index 0; otherwise
				// select the first cell of the last row, e.g. 4 rows of 3 columns gives (4 - 1) *
				// 3 = 9.
				if (pageStart < columns) {
					selectedIndex = 0;
					return;
				} else {
					selectedIndex = (rows - 1) * columns; 
				}
				return;
			}
		} else {
			// Down key
			if (keyState == 6) {
				// Example with 3 columns: index 4 moves to 7 if 7 exists and is on screen. If 7 is
				// off screen, the key scrolls the parent and the selection stays. If there is no
				// row below, the index is saved in pageStart, the selection is cleared and the key
				// is passed on.
				int nextRow = selectedIndex + columns;
				if (nextRow < items.length) {
					if (items[nextRow].offScreen) {
						super.handleKey(keyCode, keyState);
					} else { 
						selectedIndex += columns;
					}
				} else {
					pageStart = selectedIndex;
					selectedIndex = -1;
					super.handleKey(keyCode, keyState);
					return;
				}
			}

			// Up key

			if (keyState ==  1) {
				// Mirror of the down case: one row up, scroll the parent if that cell is off
				// screen, or leave the grid from the top row.
				int nextRow = selectedIndex - columns;
				if (nextRow >= 0) {
					if (items[nextRow].offScreen) 
						super.handleKey(keyCode, keyState);
					else 
						selectedIndex -= columns;
				} else {
					pageStart = selectedIndex;
					selectedIndex = -1;
					super.handleKey(keyCode, keyState);
					return;
				}
			}

			// Left key
			if (keyState == 2) {
				// Index 0 is a hard stop. Indices are linear, so moving left from a row's first
				// cell lands on the previous row's last cell.
				if (selectedIndex <= 0) {
					return;
				}
				if (items[selectedIndex - 1].offScreen) {
					// Sends an up key to the parent so it scrolls the previous cell into view; the
					// selection index is not changed.
					super.handleKey(1, 1);
				} else {
					selectedIndex--;
				}
			}

			// Right key
			if (keyState == 5) {

				// Stops at the last item. Otherwise, if the next cell is off screen, a down key is
				// sent to the parent to scroll, leaving the selection unchanged.
				if (selectedIndex >= items.length - 1)
					return;
				if (items[selectedIndex + 1].offScreen) {
					super.handleKey(6, 6);
				} else {
					selectedIndex++;			
				}
			}

			// We've clicked on the selection, do something
			if (keyState == 8) {
				// The owner is notified only when the selected item has a non-empty action.
				if (items[selectedIndex].action != null && !"".equals(items[selectedIndex].action)) {
					owner.onThumbnailSelected(items[selectedIndex]);
				}
			}
		}
	}

	private int[] touchPoint = new int[]{-1, -1}; 
	/**
	 * Hit-tests against the rectangles stored by the last paintOverlay, with inclusive edges, and
	 * takes the first matching item. A first tap on a cell selects it, and a tap on the already
	 * selected cell notifies the owner.
	 */
	public final void onPointer(int x, int y) {
		touchPoint = new int[]{x, y};
		
		int menuIndex = -1;
		if (touchPoint[0] != -1) {
			for (int i = 0; i < items.length; i++) {
				ThumbnailItem anItem = (ThumbnailItem)items[i];
				// check X and Y
				int startX = anItem.drawX;
				int endX = anItem.drawX + anItem.drawWidth;
				int startY = anItem.drawY;
				int endY = anItem.drawY + anItem.drawHeight;
				if (x >= startX && x <= endX) {
					if (y >= startY && y <= endY) {
						menuIndex = i;
						break;
					}
				}
			}	
		}

		if (menuIndex != -1) {
			if (menuIndex == selectedIndex) {
				owner.onThumbnailSelected(items[selectedIndex]);
			} else {
				selectedIndex = menuIndex;
			}
		}
		
		touchPoint = new int[]{-1, -1};
	}

	/*
	 * @return the total height of all the rows, including the gaps and the
	 * top inset
	 */
	public final int getContentHeight() {
		// Nothing to lay out, so the grid takes no height.
		if (items == null || items.length <= 0) {
			return 0;
		}
		int contentHeight = 0;
		// Example: max width 240, left and right insets 10 each, 3 columns, column gap 5: 240 - 20
		// = 220, minus 2 * 5 = 210, divided by 3 gives 70 for both width and height. dirty is left
		// set, so paintOverlay recomputes from its own width.
		if (dirty) {
			int reservedWidth = layout.getLeft() + layout.getRight(); 
			int width = this.getMaxWidth() - reservedWidth;
			int reservedColGap = (columns - 1) * columnGap;
			int innerWidth = width - reservedColGap;
			cellWidth = (int) (innerWidth / columns);
			cellHeight = cellWidth;
		}
				
		// Ceiling division, e.g. 7 items in 3 columns give 2 full rows plus 1, so 3 rows.
		rows = items.length / columns;
		if ((items.length % columns) > 0) {
			rows++;
		}
		
		// Example: 3 rows of 70 with row gap 5 and top inset 8 give 210 + 10 + 8 = 228; the bottom
		// inset is not added.
		contentHeight = rows * cellHeight + ((rows - 1) * rowGap)
				+ layout.getTop();		
		return contentHeight;
	}
		
	public final void paintOverlay(Graphics g, int x, int y, int width, int height) {
		// determine the remaining width for each position
		if (items != null && items.length > 0) {
			// Same arithmetic as getContentHeight but from the painted width; clearing dirty keeps
			// these sizes until the next load.
			if (dirty) {
				int reservedWidth = layout.getLeft() + layout.getRight(); 
				int innerWidth = width - reservedWidth;
				int reservedColGap = (columns - 1) * columnGap;
				innerWidth -= reservedColGap;
				cellWidth = (int) (innerWidth / columns);
				cellHeight = cellWidth;
				dirty = false;
				
			}
		}
		
		for (int i = 0; i < rows; i++) {
			int drawY = i * cellHeight + (rowGap * i);
			for (int j = 0; j < columns; j++) {
				int drawX = j * cellWidth + (columnGap * j);
				int itemIndex = i * columns + j;
				if (itemIndex < items.length) {
					int newDrawX = x + drawX + layout.getLeft();
					int newDrawY = y + drawY + layout.getTop();
					
					// The clip region starts at the top of where we will be drawing
					// now, we have to check if the clip region includes me. If not, 
					// mark as off-screen so that handleKey will scroll.
					if ((newDrawY + cellHeight) > (g.getClipY() + g.getClipHeight()) ||
							newDrawY < g.getClipY()
							) {
						items[itemIndex].offScreen = true;
					} else {
						items[itemIndex].offScreen = false;
					}
						
					// A flagged item shows selectedIcon. An unflagged item with both image ids at
					// -1 shows defaultIcon. Otherwise the three PageUtils checks run in order, and
					// a later match replaces an earlier one.
					Image theObject = null;
					if (!items[itemIndex].flagged) {
						if (items[itemIndex].imageIdA == -1L && items[itemIndex].imageIdB == -1L) {
							theObject = PageUtils.getCachedImage(imageCache, "icon", items[itemIndex].defaultIcon, cellWidth, cellHeight);
						} else {
							if (PageUtils.showsFirstIcon(items[itemIndex])) {
								theObject = PageUtils.getCachedImage(imageCache, "icon", items[itemIndex].firstIcon, cellWidth, cellHeight); 
							} 
							if (PageUtils.showsSecondIcon(items[itemIndex])) {
								theObject = PageUtils.getCachedImage(imageCache, "icon", items[itemIndex].secondIcon, cellWidth, cellHeight);
							} 
							if (PageUtils.showsDefaultIcon(items[itemIndex])) {
								theObject = PageUtils.getCachedImage(imageCache, "icon", items[itemIndex].defaultIcon, cellWidth, cellHeight);
							}
						}
					} else {
						theObject = PageUtils.getCachedImage(imageCache, "icon", items[itemIndex].selectedIcon, cellWidth, cellHeight);;
					}					
					
					
					// The rectangle is stored only when an icon was found; an item with no icon
					// keeps whatever rectangle an earlier paint gave it.
					if (theObject != null) {
						g.drawImage(theObject, newDrawX, newDrawY, Graphics.TOP | Graphics.LEFT);
						
						// to be able to calculate whether a rect was touched or not
						items[itemIndex].drawX = newDrawX;
						items[itemIndex].drawY = newDrawY;
						items[itemIndex].drawWidth = cellWidth;
						items[itemIndex].drawHeight = cellHeight;
					}
					
					// draw the selected spot
					if (itemIndex == selectedIndex) {
						if (selectionImage == null) {
							selectionImage = PageUtils.createOverlayImage(20, 0x010101, cellWidth, cellHeight);
						}	
						g.drawImage(selectionImage, newDrawX, newDrawY, Graphics.TOP | Graphics.LEFT);
					}

				}
			}
		}

	}

	/**
	 * All drawing happens in paintOverlay, so the background and content passes are left empty.
	 */
	public final void paintBackground(Graphics g, int x, int y, int width, int height, RenderContext context) {
		
	}

	public final void paintContent(Graphics g, int x, int y, int width, int height, RenderContext context) {	}
}
