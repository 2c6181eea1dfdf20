/*
 * Holds one row of a ListBox as ListItem cells laid out left to right. ListBox.layoutItems calls
 * layoutCells with a width array shared by every row of the same group key, so columns line up
 * across rows. paint then uses those widths to place each cell. paintBackground fills and outlines
 * the row using colours from the row's font or the list's theme. The row's height is its tallest
 * cell, bounded by minWidth and maxWidth, plus its own margins and padding.
 */
package com.veltenia.components.list;

import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.midlet.GameView;

import javax.microedition.lcdui.Graphics;

public class ListRow {
    
    protected int paddingTop, paddingBottom, paddingLeft, paddingRight;
    protected int marginTop, marginBottom, marginLeft, marginRight;
    
    private boolean focusable = true;

	private int maxWidth = -1;
	private int minWidth = -1;
    
    protected int groupKey = 0;
    
    protected ListItem[] cells;
    private int[] widths;
    
    public ListBox listBox;
    
    private BoxStyle customFont;

	/**
	 * The default 9999 matches no cell index, so paintCells adds no spare space unless focusIndex
	 * is set.
	 */
	protected int focusIndex = 9999, focusSpan = 0;

	private int offsetY;

	private int spareIndex;

    
	public final void setFont(BoxStyle font) {
		this.customFont = font;
	}

	public ListRow() {
	}

    public ListRow(ListItem[] cells) {
        this.cells = cells;
    }

    /**
     * With nowrap false the text goes into a MarqueeItem with row padding of 2. With nowrap true
     * it becomes a TextItem with cell margins of 2. Both get a row margin of 4.
     */
    public ListRow(String item, boolean nowrap, int group) {

		if (!nowrap) {
			this.cells = new ListItem[1];
			this.cells[0] = new MarqueeItem(item);
			this.cells[0].setMargins(0, 0, 0, 0);
			setPadding(2, 2, 2, 2);
		} else {
			this.cells = new ListItem[1];
			this.cells[0] = new TextItem(item);
			this.cells[0].setMargins(2, 2, 2, 2);
		}
           
        this.groupKey = group;
		setMargin(4, 4, 4, 4);
    }
    
    /**
     * Called when item is selected.
     */
    public final void select() {
    	for(int i = 0; i < cells.length; i++) {
    		if(cells[i] == null)
    			continue;
    		
    		cells[i].onSelect();
    	}
    	
    	// Each cell handles the selection first, then the panel is re-initialised, so listBox must
    	// already be set.
    	this.listBox.panel.init();
    }
    
    public final void paint(Graphics g, int x, int y, int width, int height, int scroll_pos) {
    	GraphicsUtil.pushClip(g, x, y, width, getContentHeight());
    	paintCells(g, x, y, height, scroll_pos);
    	GraphicsUtil.popClip(g);
    }
    
	private void paintCells(Graphics g, int left, int top, int height,
			int scroll_pos) {
        
        if (this.cells == null)
            return;
        
        if (this.widths == null)
            return;
        
		int width;
		int mid;
        for(int i = 0; i < this.cells.length; i++) {
			width = widths[i];
				
			// The spare width, kept in the last slot of widths, is split in half. One half is
			// added before the focusIndex cell and the other before the cell focusSpan places
			// later. For example, spare 20 with focusIndex 1 and focusSpan 1 shifts cell 1 by 10
			// and cell 2 by another 10.
			if (widths[spareIndex] > 0) {
				mid = widths[spareIndex] / 2;
				if (focusIndex == i)
					left += mid;
				if ((focusIndex + focusSpan) == i)
					left += mid;
			}
				
			cells[i].draw(this, g, isSelected() && GameView.inputEnabled, left, width, top, height, scroll_pos);
			left += width;
        }
	}
	
	public final int getContentHeight() {
		// Before layout, a positive minWidth stands in for the height. Otherwise h starts at -1,
		// so a row with no cells yields -1 unless it is bounded.
		if (minWidth > 0 && widths == null)
			 return minWidth;
		
		int h = -1;
        for(int i = 0; i < this.cells.length; i++) {

        	h = Math.max(h, this.cells[i].getOuterHeight());
        }
        
		if (minWidth != -1)
			h = Math.max(minWidth, h);
		if (maxWidth != -1)
			h = Math.min(maxWidth, h);
       
        return h;
	}
    
    public final int getTotalHeight() {
        return getContentHeight() + marginTop + marginBottom + paddingTop + paddingBottom;
    }
    
    public final void setPadding(int top, int bottom, int left, int right) {
        this.paddingTop = top;
        this.paddingBottom = bottom;
        this.paddingLeft = left;
        this.paddingRight = right;
    }
    
    public final void setMargin(int top, int bottom, int left, int right) {
        this.marginTop = top;
        this.marginBottom = bottom;
        this.marginLeft = left;
        this.marginRight = right;
    }
	
    public void paintBackground(Graphics g, int left, int py, int width, int height) {
    	// The font's getPadding and getEndPadding values supply the fill and outline colours for
    	// the selected or plain state, and a value of 0 skips that step.
    	if (isSelected()) {
    		if (getFont().getPadding(true) != 0) {
    			g.setColor(getFont().getPadding(true));
    			g.fillRect(left, py, width, height);
    		}
    		
    		if (getFont().getEndPadding(true) != 0) {
    			g.setColor(getFont().getEndPadding(true));
    			g.drawRect(left, py, width - 1, height - 1);
    		}
    	} else {
    		if (getFont().getPadding(false) != 0) {
    			g.setColor(getFont().getPadding(false));
    			g.fillRect(left, py, width, height);
    		}
    		
    		if (getFont().getEndPadding(false) != 0) {
    			g.setColor(getFont().getEndPadding(false));
    			g.drawRect(left, py, width - 1, height - 1);
    		}
    	}
    }
    
    public final int getPadding(int side) {
        switch(side) {
        case Graphics.LEFT:
            return paddingLeft;
        case Graphics.RIGHT:
            return paddingRight;
        case Graphics.TOP:
            return paddingTop;
        case Graphics.BOTTOM:
            return paddingBottom;
        default:
            return 0;
        }
    }
    
    public final int getMargin(int side) {
        switch(side) {
        case Graphics.LEFT:
            return this.marginLeft;
        case Graphics.RIGHT:
            return this.marginRight;
        case Graphics.TOP:
            return this.marginTop;
        case Graphics.BOTTOM:
            return this.marginBottom;
        default:
            return 0;
        }
    }
    
    /**
     * Returns true if this row is focusable.
     * 
     * @return
     */
	public boolean isFocusable() {
		return focusable;
	}
    
    public final int getGroupKey() {
        return groupKey;
    }

	public final void layoutCells(int width, int[] widths) {
		this.widths = widths;
		this.spareIndex = this.widths.length - 1;
		
		// Cells are measured in descending flex order, so higher-flex cells claim space first from
		// what is left.
		int mappedIndex[] = sortedCellOrder();                
		// The row padding, row margins and the panel's footer bar height all come off the
		// available width.
		int remaining = width  - paddingLeft - paddingRight - this.marginLeft - this.marginRight - this.listBox.panel.getFooterBarHeight();
        
        for(int i = 0; i < this.cells.length; i++) {
        	cells[mappedIndex[i]].setOwner(this);
            int measured = cells[mappedIndex[i]].measureWidth(this, remaining);
            
            // Widths only grow, so across the group each column ends at its widest measured cell.
            // The width is then capped by what is left in this row.
            if (measured > this.widths[mappedIndex[i]])
        		this.widths[mappedIndex[i]] = measured;
            
            if (remaining - this.widths[mappedIndex[i]] < 0)
                this.widths[mappedIndex[i]] = remaining;
            
           remaining -= this.widths[mappedIndex[i]];
        }
        
        // The last slot holds this row's leftover width, and each row sharing the array overwrites
        // it.
        this.widths[this.spareIndex] = remaining;
        
        distributeRemainder(mappedIndex, remaining);
    }
	
    private int[] sortedCellOrder() {
        int[] mapped = new int[this.cells.length];
        
        for(int i = 0; i < mapped.length; i++) {
            mapped[i] = i;
        }
        // Sorts by flex in descending order with an insertion sort; equal flex keeps the original
        // order because the shift stops at ties.
        for(int i = 1; i < mapped.length; i++) {
            int k = mapped[i];
            int j;
            for(j = i; j > 0 && cells[k].getFlex() > cells[mapped[j-1]].getFlex(); j--) {
                mapped[j] = mapped[j-1];
            }
            mapped[j] = k;
        }
        return mapped;
    }
    
    private void distributeRemainder(int[] mapped, int remaining) {
        // A shortfall is taken from the lowest-flex cells first. For example, widths 30 then 20 in
        // flex order with a deficit of 25 leave 25 and 0, and the spare slot gets 0.
        if (remaining < 0) {
            int deficit = -remaining;
            for(int i = mapped.length - 1; i >= 0; i--) {
                if (widths[mapped[i]] > 0) {
                    if (widths[mapped[i]] > deficit) {
                        widths[mapped[i]] -= deficit;
                        deficit = 0;
                        i = -1;
                    } else {
                        deficit -= widths[mapped[i]];
                        widths[mapped[i]] = 0;
                    }
                }
            }
            widths[this.spareIndex] = -deficit;
        }
    }
    
	public final BoxStyle getFont() {
		if (customFont != null)
			return customFont;	
	
		return listBox.getTheme();
	}
	
	/**
	 * Also sets each cell's owner, so the cells can reach the row's font before layout.
	 */
	protected final void setListBox(ListBox listBox) {
		this.listBox = listBox;
		
		for(int i = 0; i < cells.length; i++) {
			cells[i].setOwner(this);
		}
	}
	
	protected final int getOffsetY() {
		return offsetY;
	}
	
	protected final void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	public final void stopCells() {
		if (cells != null) {
			for(int i = 0; i < cells.length; i++) {
				cells[i].stop();
			}
		}
	}
	
	protected final void startCells() {
		if (cells != null) {
			for(int i = 0; i < cells.length; i++) {
				cells[i].start();
			}
		}
	}
	
	public final ListItem[] getCells() {
		return this.cells;
	}
	
	public final void scrollIntoView() {
		// ListBox.onScroll passes the second argument, the row's total height, to the panel's
		// fillBackground.
		this.listBox.onScroll(getOffsetY(), getTotalHeight());
	}

	public final boolean isSelected() {
		// A row not attached to a list paints as selected.
		if(listBox == null)
			return true;
		
		if (listBox.getSelectedItem() == this && listBox.isCurrent() && isFocusable())
			return  true;
		
		return false;
	}
}
