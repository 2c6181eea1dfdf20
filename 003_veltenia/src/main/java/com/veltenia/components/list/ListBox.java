/*
 * Shows ListRow objects stacked vertically inside a panel, with one selected row chosen among the
 * focusable ones. layoutItems groups rows by group key so that rows of a group share column
 * widths, then sets each row's Y offset. paintText skips rows above the visible area and paints
 * the rest until it passes the bottom. Up and down keys move the selection once the target row is
 * visible and scroll the panel in capped steps. When no row is left, focus passes to the panel.
 * onTick and onHide start and stop every row's cell animations.
 */
package com.veltenia.components.list;

import com.veltenia.components.BaseComponent;
import com.veltenia.graphics.Bounds2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ListBox extends BaseComponent {

	protected ListRow[] items;
	private int selectedIndex;
	
	/**
	 * Cap for a single scroll step, set to the font size in reset; scrollBy applies it.
	 */
	private int maxScroll;

	private int selectableCount = 0;
	
	/**
	 * Holds one width array per group key, each with a slot per cell plus a final slot for spare
	 * width.
	 */
	private int[][] columnWidths;
		
	private boolean active;
	
	public ListBox() {
		reset();
	}
	
	public final void reset() {
		super.reset();
		
		interactive = true;
		
		if (columnWidths != null) {
			for (int i = 0; i < columnWidths.length; i++) {
				if (columnWidths[i] != null)
					columnWidths[i] = null;
			}
		}
		columnWidths = null;
		
		items = null;
		selectedIndex = 0;
		
		maxScroll = getFont().getSize();
		active = false;
	}
	
	public final void onHide() {
		super.onHide();
		
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				items[i].stopCells();
			}
		}
		
		this.active = false;
	}
	
	public final void onTick() {
		super.onTick();
		
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				items[i].startCells();
			}
		}
		
		this.active = true;
	}
	
	public final void paintText(Graphics g, int left, int top, int width, int height) {
		layoutItems();
		
		if (items == null || items.length == 0)
			return;
		
		// Rows are skipped while their bottom stays before this clip value. py accumulates their
		// heights, so the first painted row lands at its own offset.
		int clip = panel.getInnerLeft() - panel.getBorderSize(Graphics.TOP);
		int py = top;
		int i;
		
		for(i = 0; i < items.length; i++) {
			if (items[i] == null)
				continue;
			
			if (py + items[i].getTotalHeight() >= clip)
				break;
			
			py += items[i].getTotalHeight();
		}

		for(; i < items.length; i++) {
			// The background covers the row minus its margins, and the content area also removes
			// padding. For example, margins 4, padding 2 and an available width of 100 give 92 and
			// 88.
			items[i].paintBackground(g, 
					left + items[i].getMargin(Graphics.LEFT), 
					py + items[i].getMargin(Graphics.TOP),
					getAvailableWidth() - (items[i].getMargin(Graphics.LEFT) + items[i].getMargin(Graphics.RIGHT)),
					items[i].getTotalHeight() - (items[i].getMargin(Graphics.TOP) + items[i].getMargin(Graphics.BOTTOM))
			);
			
			items[i].paint(g, 
					left + items[i].getPadding(Graphics.LEFT) + items[i].getMargin(Graphics.LEFT), 
					py + items[i].getPadding(Graphics.TOP) + items[i].getMargin(Graphics.TOP), 
					getAvailableWidth() - (items[i].getMargin(Graphics.LEFT) + items[i].getMargin(Graphics.RIGHT) + items[i].getPadding(Graphics.LEFT) + items[i].getPadding(Graphics.RIGHT)),
					items[i].getTotalHeight() - (items[i].getMargin(Graphics.TOP) + items[i].getMargin(Graphics.BOTTOM) + items[i].getPadding(Graphics.TOP) + items[i].getPadding(Graphics.BOTTOM)),
					i);
			
			py += items[i].getTotalHeight();
			// Painting stops once py passes the panel's bottom edge plus its border.
			if (py > panel.getInnerRight() + panel.getBorderSize(Graphics.BOTTOM))
				break;
		}
	}
	
	/**
	 * For DOWN it returns false only when the first row starts below getInnerRight and is shorter
	 * than the visible height. For any other direction it returns true while the top of the last
	 * row is at or below getInnerLeft.
	 */
	public final boolean canMoveInDirection(int direction) {
		if (this.items == null || this.items.length == 0)
			return true;
		
		if (direction == Canvas.DOWN) {
			if (getOriginY() + getItem(0).getTotalHeight() > panel.getInnerRight() 
						&& getItem(0).getTotalHeight() < panel.getVisibleHeight())
				return false;	
		} else {
			if (getOriginY() + getHeight() - getItem(getItemCount() - 1).getTotalHeight() >= panel.getInnerLeft())
				return true;
			else
				return false;
		}
		
		return true;
	}

	/**
	 * Returns the current selected item number.
	 * 
	 * @return
	 */
	public final int getSelectedIndex() {
		return selectedIndex;
	}
	
	/**
	 * Returns the selected item.
	 * 
	 * @return
	 */
	public final ListRow getSelectedItem() {
		// Precondition: items is non-null and selectedIndex lies within it.
		return this.items[selectedIndex];
	}

	public final void renderContent(Graphics g, int x, int y, int width, int height, Bounds2 page) {
	}

	public final void renderFrame(Graphics g, int x, int y, int width, int height, Bounds2 page) {
	}
	
	/**
	 * ListBox received a key code. 
	 * 
	 * 
	 * @param keyCode
	 */
	public void handleKeyEvent(int keyCode, int action) {
		int i; 

		// isInteractive returns true when the list is hidden, inactive, not current, has no items
		// or has no panel, and only then does the base class get the key.
		if (isInteractive())
			super.handleKeyEvent(keyCode, action);
		
		// The selection moves only once the next focusable row's bottom fits above getInnerRight.
		// Otherwise the code below scrolls toward that row, so a tall row takes several presses.
		if (action == Canvas.DOWN) {
			// Is the next selectable item fully visible at the bottom?
			if ((i = (getOriginY() + getNextItemExtent())) <= this.panel.getInnerRight()) {
				int next = findNextSelectable();
				if (next == -1) {
					this.panel.moveFocus(Canvas.DOWN);
					return;
				}
				setSelectedIndex(next);

				// Scroll into view
				i = (getOriginY() + getNextItemExtent());
			}
			
			// Scrolls by how far the target bottom overshoots, capped by scrollBy.
			if ((i -= this.panel.getInnerRight()) > 0) {
				scrollBy(i);
			}
		} else if (action == Canvas.UP) {
			// Is the previous selectable item visible at the top?
			if ((i = getOriginY() + getPreviousItemExtent()) >= this.panel.getInnerLeft()) {
				int next = findPreviousSelectable();
				if (next == -1) {
					this.panel.moveFocus(Canvas.UP);
					return;
				}
				setSelectedIndex(next);
				i = (getOriginY() + getPreviousItemExtent());
			}

			// Mirrors the DOWN case: it scrolls up by how far the target top lies above
			// getInnerLeft.
			if ((i = (i - this.panel.getInnerLeft())) < 0)
				scrollBy(i);
		} else if ((action == -6 || action == Canvas.FIRE && keyCode != Canvas.KEY_NUM5) && items != null && selectedIndex < items.length) {
			items[selectedIndex].select();
		}
	}

	/**
	 * Set the currently selected item.
	 * 
	 * @param newSelected
	 */
	protected final void setSelectedIndex(int newSelected) {
		selectedIndex = newSelected;
		
		// The new row's cell animations start only while active, which onTick sets.
		if (this.active) {
			if (this.items != null)
				this.items[selectedIndex].startCells();
		}
	}
	
	protected final void stopSelected() {
		if (this.items != null && this.selectedIndex >= 0 && this.selectedIndex < this.items.length)
			this.items[this.selectedIndex].stopCells();
	}
	
	private void startSelected () {
		if (this.items != null && this.selectedIndex >= 0 && this.selectedIndex < this.items.length)
			this.items[this.selectedIndex].startCells();
	}

	private boolean isInteractive() {
        if (!isVisible() || !isActive() || !isCurrent())
			return true;
		if (items == null)
			return true;
		if (panel == null)
			return true;
        
        return false;
	}

	/**
	 * Returns the previous items size and position.
	 * 
	 * @return
	 */
	private int getPreviousItemExtent() {
		int i;
		// Gives the previous focusable row's offset, or 0 when there is none, so the UP test then
		// compares the list origin itself.
		if ((i = findPreviousSelectable()) != -1)
			return items[i].getOffsetY();
		
		return 0;
	}

	/**
	 * Returns the previous selectable item in the list.
	 * 
	 * @return
	 */
	protected final int findPreviousSelectable() {
		for (int i = selectedIndex - 1; i >= 0; --i) {
			if (items[i].isFocusable())
				return i;
		}
		
		return -1;
	}

	/**
	 * Returns the next items position and size.
	 * 
	 * @return
	 */
	private int getNextItemExtent() {
		int i;
		// Gives the bottom of the next focusable row, or the list height when there is none.
		if ((i = findNextSelectable()) != -1)
			return items[i].getOffsetY() + items[i].getTotalHeight();
		
		return getHeight();
	}

	/**
	 * Returns the next selectable item in the list.
	 * 
	 * @return
	 */
	protected final int findNextSelectable() {
		for (int i = selectedIndex + 1; items != null && i < items.length; ++i) {
			if (items[i].isFocusable())
				return i;
		}
		
		return -1;
	}

	/**
	 * Returns the total height of all rows in the list.
	 * 
	 * @return
	 */
	public final int getLineHeight() {
		int total = 0;
		
		if(!isVisible())
			return 0;
		
		if(items == null)
			return 0;
		
		for(int i = 0; i < items.length; i++) {
			if(items[i] == null)
				continue;
			
			total += items[i].getTotalHeight();
		}
		
		return total;
	}
	
	public void onShow() {
		stopSelected();
	}
	
	/**
	 * Returns true if the listbox is in active state. This is determined by having any items that are focusable.
	 * 
	 * @return
	 */
	public final boolean isActive() {
		// The interactive flag must be on, and at least one non-null row must be focusable.
		if(!this.interactive)
			return false;
		
		boolean interactive = false;
		
		if(items != null) {
			for(int i = 0; interactive == false && i < items.length; i++) {
				if(items[i] == null)
					continue;
				if(items[i].isFocusable()) {
					interactive = true;
				}
			}
		}
		
		return interactive;
	}
	
	public void setPanelState(int state) {
		startSelected();
	}

	public final void onKeyAction(int keyCode, int distance) {
		int i, y;
		
		if (items == null)
			return;
		if (items.length == 0)
			return;
		
		// y is the tap distance measured from the list's top inset, and the loop walks the row
		// heights to find the row under it.
		y = distance - (getOriginY() + getAltInset(Graphics.TOP));
		// For example, with row heights 20 and 20 and y 30, i becomes 0 (y 10) and then 1 (y -10),
		// so row 1 is hit. Past the last row i ends at items.length, and a y of 0 or less leaves i
		// at -1.
		for(i = -1; y > 0; y -= i < items.length ? items[i].getTotalHeight() : y) {
			i++;
		}
		System.out.println("SELECTED: " + selectedIndex + ":" + i);
		
		// Tapping the selected row selects it, while tapping another focusable row only moves the
		// selection.
		if (selectedIndex == i) 
			items[selectedIndex].select();
		else if (i < items.length && i >= 0 && items[i].isFocusable())
			setSelectedIndex(i);
	}

	/**
	 * Scroll to the currently selected item.
	 * 
	 */
	private void scrollToSelected() {
		// Scrolls by how far the row lies outside the visible area, checking the top first, and
		// scrollBy still caps the step.
		int selectedY = getOriginY() + items[selectedIndex].getOffsetY();
		int height = selectedY + items[selectedIndex].getTotalHeight();
		
		if (selectedY < this.panel.getInnerLeft()) {
			scrollBy(selectedY - this.panel.getInnerLeft());
		} else if (height > this.panel.getInnerRight()) {
			scrollBy(height - this.panel.getInnerRight());
		}
	}

	/**
	 * Set the items this list should use.
	 * 
	 * @param items
	 */
	public final void setItems(ListRow[] items) {
		// The order matters: rows need the list attached before layout, because layout reaches the
		// panel and theme through it.
		this.items = items;
		
		attachItems();
		layoutItems();
		
		if (this.items != null && this.items.length > 0)
			setSelectedIndex(0);
		
		countSelectable();
	}
	
	private void countSelectable() {
		selectableCount = 0;
		
		if(items != null) {
			for(int i = 0; i < items.length; i++) {
				if(items[i] == null)
					continue;
				if(items[i].isFocusable())
					selectableCount++;
			}
		}
	}

	private void attachItems() {
		if (items == null)
			return;
		if (items.length == 0)
			return;
		
		for(int i = 0; i < items.length; i++) {
			items[i].setListBox(this);
		}
	}

	/**
	 * Returns the item specified or null if index is out of bounds.
	 * 
	 * @param index
	 * @return
	 */
	public final ListRow getItem(int index) {
		if (items == null)
			return null;
		if (index < 0 || index >= items.length)
			return null;
		
		return items[index];
	}
	
	/**
	 * Layout items in the list according to their content size.
	 *
	 */
	public final void layoutItems() {
		int py = 0;
		int k;
		
		if (items == null)
			return;
		if (items.length == 0)
			return;
		
		int ids[] = getGroupKeys();
		
		if (panel == null)
			return;
		
		// The width arrays are rebuilt on each layout, so column widths start at zero and grow to
		// the widest cell in each group.
		this.columnWidths = new int[ids.length][];
		for (int j = 0; j < items.length; j++) {
			for (k = 0; k < ids.length; k++) {
				if (items[j].getGroupKey() != ids[k])
					continue;
				
				if (this.columnWidths[k] == null)
					this.columnWidths[k] = new int[items[j].getCells().length + 1];
				
				// Measure cells first to determine the size of all items
				items[j].layoutCells(getAvailableWidth(), this.columnWidths[k]);
				break;
			}

			// Offsets are cumulative total heights, so row j starts where row j-1 ends.
			items[j].setOffsetY(py);

			py += items[j].getTotalHeight();
		}
	}
	
	/**
	 * Collects the distinct group keys in the order first seen; for example, keys 0, 3, 0 give [0,
	 * 3]. Unused slots hold -1, and l counts the keys found.
	 */
	private int[] getGroupKeys() {
		int [] temp = new int[items.length];
		int i, key, j,l = 0;
		
		for (i = 0; i < temp.length; i++)
			temp[i] = -1;
		
		for (j = 0; j < this.items.length; j++) {
			key = items[j].getGroupKey();
			
			for (i = 0; i < temp.length && key != temp[i]; i++) {
				if (i >= l) {
					l = i + 1;
					temp[i] = key;
					break;
				}
			}
		}
		
		int[] ids = new int[l];
		System.arraycopy(temp, 0, ids, 0, l);
		
		return ids;
	}
	
	/**
	 * Select the index into the items array and scroll to position in visible screen.
	 * 
	 * @param index
	 */
	public final void selectIndex(int index) {
		if (items == null)
			return;
		
		if (index < 0 || index >= items.length)
			return;
		
		if (!items[index].isFocusable()) 
			return;
			
		setSelectedIndex(index);
		scrollToSelected();
		System.out.println("Row - " + index);
	}

	public final int getItemCount() {
		return items != null ? items.length : 0;
	}

	private void scrollBy(int delta) {
		if (delta >= 0) {
			// Steps under 1.5 times maxScroll pass through, and larger ones are cut to maxScroll.
			// For example, with maxScroll 10 a delta of 12 scrolls 12, 40 scrolls 10 and -40
			// scrolls -10.
			if (delta < (maxScroll * 150) / 100)
				this.panel.scrollBy(delta);
			else
				this.panel.scrollBy(maxScroll);
		} else {
			if (delta > (-maxScroll * 150) / 100)
				this.panel.scrollBy(delta);
			else
				this.panel.scrollBy(-maxScroll);
		}
	}

	public final void onScroll(int x, int y) {
		this.panel.fillBackground(y);
	}
}
