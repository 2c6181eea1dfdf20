/*
 * A placeholder component that takes no space and draws nothing: it reports zero content height,
 * is never active, both paint methods are empty, and reset only runs the superclass reset.
 */
package com.veltenia.brochure.components;

import com.veltenia.components.Component;
import com.veltenia.graphics.RenderContext;

import javax.microedition.lcdui.Graphics;

/**
 * Every override is final, so a subclass cannot make it visible or active.
 */
public class BlankComponent extends Component {

	@Override
	public final void reset() {
		super.reset();
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final int getContentHeight() {
		return 0;
	}

	@Override
	public final void paintBackground(final Graphics graphics, final int contentX,
			final int contentY, final int contentWidth, final int contentHeight,
			final RenderContext context) {
	}

	@Override
	public final void paintContent(final Graphics graphics, final int contentX,
			final int contentY, final int contentWidth, final int contentHeight,
			final RenderContext context) {	
	}

}
