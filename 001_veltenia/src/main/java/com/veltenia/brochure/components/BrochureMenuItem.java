/*
 * Wraps one text entry as a brochure menu list cell and draws a box behind it. The box width comes
 * from the widest action label in the shared brochure config plus 10 pixels, so every menu entry
 * gets the same box width whatever the label or the width passed in. A selected entry uses the
 * brochure's font size and selected text colour, while an unselected one uses the theme colour.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.BrochureConfig;
import com.veltenia.brochure.MIDlet;
import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListText;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.ImageCache;

import javax.microedition.lcdui.Graphics;

public final class BrochureMenuItem extends ListCell {

	private BrochureConfig brochure;
	private String type;
	/**
	 * The type string is compared as given, so a null type passed to the constructor makes both
	 * checks throw NullPointerException.
	 */
	public final boolean isPage () { return (type.equals("page"));}
	public final boolean isAction () { return (type.equals("action"));}
	private String target;
	public final String getTarget () {return target;}
	
    
    public BrochureMenuItem (String text, String type, String target,BrochureConfig brochure) {
    	new ImageCache();
    	this.brochure = brochure;
    	this.type = type;
    	this.target = target;
    	System.out.println(text);
    	items = new ListItem[]{new ListText(text)};
    	items[0].setPadding(0, 0, 5, 0);
    	setPadding(3, 3, 2, 2);
    	setMargin(0, 1, 4, 4);
    	indent = 0;
    }
  
    /**
     * Measures element 1 of each row in brochure.actions with the style's font and keeps the
     * largest, skipping null rows and null labels; returns 0 when no label is found.
     */
    private int maxTextWidth () {
    	int maxTextWidth = 0;
    	
    	for (int i = 0; i < brochure.actions.length; i++){
    		if (brochure.actions[i] != null) {
	    		String label = brochure.actions[i][1];
	    		if (label == null) {
	    			System.out.println("Debug");
	    			continue;
	    		}
		    	int width= getStyle().getFont(false).stringWidth(label);
		    	if (width > maxTextWidth) {
		    		maxTextWidth = width;
		    	}	
    		}
    			
    	}
    	
    	return maxTextWidth;
    }
    
    public final void drawItem(Graphics g, int x, int y, int w, int h){
		int backWidth = maxTextWidth();
		
    	// Adds a fixed 10 pixels to the widest label, e.g. a widest label of 80 pixels gives a box
    	// 90 pixels wide.
    	backWidth += 10;
       
		
        if (isSelected()) {
            GraphicsUtil.drawBox(g, x, y, backWidth, h, 5, 48, brochure.fontSize, brochure.selectedTextColor, 0x758bcd, 1, 0, 100, -1, 1);  
        } else { 
        	GraphicsUtil.drawBox(g, x, y, backWidth , h, 5, 48, 
            		MIDlet.theme.getColor(false), MIDlet.theme.getColor(false), 0xc1c3c6, 1, 0, 100, 0, 1);
        }

    }
}
