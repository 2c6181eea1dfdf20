/*
 * Shows one persistent text field as a bordered list row and fills it from the shared
 * MIDlet.resources table under its key.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.components.list.ListCell;
import com.veltenia.components.list.ListItem;
import com.veltenia.graphics.GraphicsUtil;

import javax.microedition.lcdui.Graphics;

public final class SettingItem extends ListItem{
	
	private PersistentField editor = null;
	private String key;
	private boolean persist = false;

	public SettingItem(BrochurePanel panel, String key, boolean persist, int icon) {
		super();
		
		editor = new PersistentField(key, persist);

		editor.panel = panel;

		this.key = key;
		this.persist = persist;
		
		
		// A missing key starts the field empty, and only a persistent item also stores an empty
		// entry under that key.
		if(MIDlet.resources.get(this.key) != null){
			editor.setText((String)MIDlet.resources.get(key));
		}else{
			if(persist){
				MIDlet.resources.put(this.key, "");
			}
			
			editor.setText("");
		}
	}

	public final void activate() {
		// Passes code -5 and kind 8 to the field's handleKey.
		editor.handleKey(-5, 8);
	}

	public final void paintItem(ListCell cell, Graphics g, boolean focus,
			int x, int width, int y, int height) {
		//border
		g.setColor(0x160b16);
		// The border runs from x to the canvas width less both paddings, starting 5 pixels above
		// y. The clip is 3 pixels narrower, so the text stops before the right border line.
		int widthField = parent.owner.canvas.getWidth() - x - leftPadding - rightPadding;
		
		g.drawRect(x, y-5, widthField, height);
		

		GraphicsUtil.clipRect(g, x, y - 5,
				widthField - 3, height);

		// render value
		
		g.drawString(editor.getText(), x + 3, y - 3, Graphics.LEFT | Graphics.TOP);

		GraphicsUtil.resetClip(g);

	}

	
	protected final int getContentHeight() {
		// font height + padding
		return parent.getItemTheme().getFont(true).getHeight() + 4;
	}

	protected final int getPreferredHeight() {
		return parent.getItemHeight();
	}

}
