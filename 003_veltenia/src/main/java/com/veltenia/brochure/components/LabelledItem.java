/*
 * Shows a form field's value from MIDlet.registry, keyed by the label, inside a rectangle spanning
 * the panel's paint width; selecting the row forwards a key event to the field's editor.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.components.list.ListItem;
import com.veltenia.components.list.ListRow;
import com.veltenia.graphics.GraphicsUtil;

import javax.microedition.lcdui.Graphics;

/**
 * List item showing a form field's stored value inside a bordered box.
 */
public final class LabelledItem extends ListItem {

	private String label;

	private FormFieldCell editor = null;

	private boolean persistent = false;

	public LabelledItem(PagePanel panel, String label, boolean fixed, int page) {
		
		editor = new FormFieldCell(label, fixed);
		editor.panel = panel;
		
		this.label = label;
		this.persistent = fixed;

		// Seeds the editor from the registry; a fixed field not yet in it is stored as an empty
		// string so it exists there from now on, while other fields stay absent.
		if (MIDlet.registry.get(this.label) != null) {
			editor.setName((String) MIDlet.registry.get(this.label));
		} else {
			if (persistent) {
				MIDlet.registry.put(this.label, "");
			}
			editor.setName("");
		}
	}

	public final void onSelect() {
		editor.handleKeyEvent(-5, 8);
	}

	public final void paintContent(ListRow editorLine, Graphics g, boolean selected, int indent, int rightMargin, int offsetX, int totalWidth) {
		final int labelMarginLeftRight = 3;
		g.setColor(22, 11, 22);

		// Label borders
		final int labelMarginLeft = indent;
		// offsetX serves as the top coordinate and totalWidth as the box height, with the box
		// starting 5 px above that top.
		final int labelMarginTop = offsetX - 5;
		final int labelMarginRight = owner.listBox.panel.getPaintWidth() - indent - left - right;
		final int labelHeight = totalWidth;
		g.drawRect(labelMarginLeft, labelMarginTop, labelMarginRight, labelHeight);

		// Draw label
		GraphicsUtil.pushClip(g, indent, offsetX - 5, labelMarginRight - labelMarginLeftRight, totalWidth);
		g.drawString(editor.getText2(), indent + labelMarginLeftRight, offsetX - 3, Graphics.LEFT | Graphics.TOP);
		GraphicsUtil.popClip(g);
	}

	protected final int getContentHeight() {
		int y = owner.getFont().getMetricFont(true).getSize();
		return 4 + y;
	}

	protected final int getContentWidth() {
		return owner.listBox.panel.getPaintWidth();
	}
}
