/*
 * Forms one cell of a ListRow, holding the cell's margins, alignment, flex and size limits, while
 * subclasses supply the content size and the painting. During layout the row calls measureWidth,
 * which records the size later read through getSize. On each paint the row calls draw with the
 * cell's bounds. The font comes from the cell itself or, when unset, from the owning row, so
 * setOwner must run before either is used.
 */
package com.veltenia.components.list;

import com.veltenia.graphics.BoxStyle;

import javax.microedition.lcdui.Graphics;

public abstract class ListItem {
	
    protected int left, right;
    protected int top, bottom;
    
    protected int alignment = Graphics.LEFT | Graphics.TOP;
    
    protected int flex;
    
    private int size;

	/**
	 * measureWidth treats -1 as no upper limit.
	 */
	private int maxSize = -1;
	private int minSize;
	
	private BoxStyle font;
	
	protected int posX, posY, endX, endY;
	
	protected ListRow owner;
	
	public final void setOwner(ListRow row) {
		this.owner = row;
	}
	
	/**
	 * Called when the item is selected.
	 */
	public void onSelect() {
		
	}
	
	/**
	 * Stores the cell bounds, applies margins and horizontal alignment, then paints the content.
	 */
	public final void draw(ListRow row, Graphics g, boolean selected, int left, int width, int top, int height, int distance) {
		// The cell bounds are kept unchanged in posX, posY, endX and endY before the margins
		// shrink them.
		posX = left;
		posY = top;
		endX = posX + width;
		endY = posY + height;
		
		left += this.left;
		width -= this.left + this.right;
		top += this.top;
		height = height - this.bottom - this.top;
		
		// Only right or centre alignment moves the content, and only when there is slack. For
		// example, width 100 with content 40: right gives left += 60 and width 40, centre gives
		// left += 30 and width 70.
		if (width > getContentWidth()) {
			if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
				left += width - getContentWidth();
				width -= width - getContentWidth();
			} else if ((alignment & Graphics.HCENTER) == Graphics.HCENTER){
				left += (width - getContentWidth()) / 2;
				width -= (width - getContentWidth()) / 2;
			}
		}
		
		paintContent(row, g, selected, left, width, top, height);
	}

	public abstract void paintContent(ListRow row, Graphics g, boolean selected, int left, int width, int top, int height);
	
	/**
	 * Called to size the item.
	 *  
	 * @param row
	 * @param width
	 * @return
	 */
	public int measureWidth(ListRow row, int width) {
        size = getContentWidth() + left + right;
        size = Math.max(size, getMinSize());
        
        if(getMaxSize() != -1)
        	size =  Math.min(size, getMaxSize());
        
        // A negative flex drops the cell to 0 when it does not fit, and other cells are cut to the
        // space left. For example, content 50 with margins 2 and 2 in a width of 40 gives 0 or 40.
        if (getFlex() < 0) {
            if (size > width)
                size = 0;
        } else {
            size = Math.min(size, width);
        }
        
        return size;
	}
	
    public final int getSize() {
        return size;
    }
    
    public final int getOuterHeight() {
        return getContentHeight() + bottom + top;
    }
    
    public final void setMargins(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }
    
    public final int getMargin(int side) {
        switch(side) {
        case Graphics.LEFT:
            return left;
        case Graphics.RIGHT:
            return right;
        case Graphics.TOP:
            return top;
        case Graphics.BOTTOM:
            return bottom;
        default:
            return 0;
        }
    }
    
    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }
    
    public final int getFlex() {
        return flex;
    }
    public final void setFlex(int flex) {
        this.flex = flex;
    }

	public void stop() {
	}
	
	public void start() {
	}
	
	public final BoxStyle getFont() {
		if (font == null)
			return owner.getFont();
		
		return font;
	}

	public final void setMinSize(int minSize) {
		this.minSize = minSize;
	}

	public final int getMinSize() {
		return minSize;
	}

	protected abstract int getContentWidth();
	protected abstract int getContentHeight();

	public final int getMaxSize() {
		return maxSize;
	}
}
