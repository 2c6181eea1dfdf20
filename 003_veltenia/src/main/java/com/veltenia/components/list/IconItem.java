/*
 * Draws a single Drawable icon as a list cell, placed inside the cell by the alignment bits
 * inherited from ListItem. The cell reports the icon's size as its content size, or 0 when no icon
 * is set.
 */
package com.veltenia.components.list;

import com.veltenia.graphics.Drawable;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.TiledImage;

import javax.microedition.lcdui.Graphics;

public class IconItem extends ListItem {
	
    protected Drawable icon;
    
    public IconItem(Drawable icon) {
        this.icon = icon;
    }
    
    public IconItem() {
    }

    /**
     * Paint the content of the icon.
     */
    public void paintContent(ListRow row, Graphics g, boolean selected, int left, int width, int top, int height) {    	
    	if (getIcon() == null)
    		return;
    	
        // The clip keeps an icon larger than the cell from painting over neighbouring cells, and
        // popClip restores the previous clip.
        GraphicsUtil.pushClip(g, left, top, width, height);
        
        int x = 0, y = 0;
        
        // Horizontal bits are tested in the order LEFT, HCENTER, RIGHT. For example, left 10,
        // width 100 and a centred icon 20 wide give x = 10 + 50 - 10 = 50.
        if ((alignment & Graphics.LEFT) == Graphics.LEFT) {
        	x = left;
        } else if ((alignment & Graphics.HCENTER) == Graphics.HCENTER) {
        	x = left + width / 2 - getIcon().getWidth2() / 2;
        } else if ((alignment & Graphics.RIGHT) == Graphics.RIGHT) {
        	x = left + width - getIcon().getWidth2(); 
        }
        
        if ((alignment & Graphics.TOP) == Graphics.TOP) {
        	y = top;
        } else if ((alignment & Graphics.VCENTER) == Graphics.VCENTER) {
        	y = top + height / 2 - getIcon().getHeight2() / 2;
        } else if ((alignment & Graphics.BOTTOM) == Graphics.BOTTOM) {
        	y = top + height - getIcon().getHeight2();
        }
        
        getIcon().draw(g, x, y, Graphics.TOP | Graphics.LEFT);
                
        GraphicsUtil.popClip(g);
    }

    public final void setIcon(TiledImage icon) {
        this.icon = icon;
    }

	public Drawable getIcon() {
		return this.icon;
	}
	
	public int getContentWidth() {
		return getIcon() != null ? getIcon().getWidth2() : 0;
	}
	
	protected int getContentHeight() {
		return getIcon() != null ? getIcon().getHeight2() : 0;
	}
}
