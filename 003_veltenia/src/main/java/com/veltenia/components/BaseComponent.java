/*
 * Base type for components laid out in a ComponentPanel. It keeps per-component state (visibility,
 * interactivity, text, indent, alignment, spacing), and reset restores the mutable ones from their
 * defaults. It sizes itself from the theme's insets and margins, clamped between minimum and
 * maximum bounds. It paints background, border and then text at an origin recorded by render. Key
 * events become panel scrolling or focus moves. Because handleKeyEvent and canMoveInDirection read
 * the origin stored by render, their answers reflect the last painted position.
 */
package com.veltenia.components;

import com.veltenia.font.FontBase;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.util.ChangeTracker;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class BaseComponent extends ChangeTracker {
	public ComponentPanel panel;
	private boolean defaultInteractive = true;
	protected boolean defaultVisible = true;
	protected boolean defaultFocused = false;
	/**
	 * Live fields copy their defaults at construction, which works because field initializers run
	 * in textual order and each default is declared above its live field.
	 */
	protected boolean interactive = this.defaultInteractive;
	protected boolean visible = this.defaultVisible;
	protected boolean focused = this.defaultFocused;
	private BoxStyle theme = null;
	protected String defaultText = "";
	protected String defaultName = "DEFAULT";
	protected String name = this.defaultName;
	private String text = this.defaultText;
	private int defaultAlignment = 4;
	private int defaultIndent = 0;
	private int indent = this.defaultIndent;
	protected int defaultSpacing = 4;
	private int spacing = this.defaultSpacing;
	private int alignment = this.defaultAlignment;
	private int originX = 0;
	private int originY = 0;
	private int minWidthHint;
	private int minHeightHint;
	/**
	 * A value of -1 means no explicit maximum: width then falls back to the panel inner width and
	 * height to Integer.MAX_VALUE, and both are still capped by the theme.
	 */
	private int maxWidthHint = -1;
	private int maxHeightHint = -1;

	/**
	 * Only the tracker, flags, indent, text, alignment and spacing are restored; name, theme, size
	 * hints and origin keep their current values.
	 */
	public void reset() {
		this.clearDirty();
		this.clearEntries();
		this.interactive = this.defaultInteractive;
		this.visible = this.defaultVisible;
		this.focused = this.defaultFocused;
		this.indent = this.defaultIndent;
		this.setText(this.defaultText);
		this.setAlignment(this.defaultAlignment);
		this.setSpacing(this.defaultSpacing);
	}

	public final void applyTheme(BoxStyle base) {
		this.setTheme(base);
	}

	public final boolean isFocused() {
		return this.focused;
	}

	/**
	 * The maximum is applied after the minimum, so it wins. Example: line height 12 plus insets
	 * 2+2 and margins 1+1 gives 18; minimum 20 lifts it to 20; maximum 15 then yields 15. A hidden
	 * component reports 0.
	 */
	public final int getHeight() {
		return this.visible ? Math.min(
				Math.max(this.getMinHeight(),
						this.getLineHeight() + this.getVerticalPadding() + this.getAltVerticalPadding()),
				this.getMaxHeight()) : 0;
	}

	/**
	 * getAvailableWidth already subtracts both paddings, so adding them back makes the default
	 * width the panel inner width. Example: inner 100, insets 4+4, margins 0 gives 92 + 8 = 100
	 * before clamping.
	 */
	public final int getWidth() {
		return this.visible
				? Math.min(Math.max(this.getMinWidth(), this.getAvailableWidth() + this.getHorizontalPadding() + this.getAltHorizontalPadding()),
						this.getMaxWidth())
				: 0;
	}

	/**
	 * Both insets and both margins are removed; for a hidden component the result is negative,
	 * since the height is 0.
	 */
	public final int getContentHeight() {
		return this.getHeight() - (this.getInset(16) + this.getInset(32) + this.getAltInset(16) + this.getAltInset(32));
	}

	public final int getContentWidth() {
		return this.getWidth() - (this.getInset(4) + this.getInset(8) + this.getAltInset(4) + this.getAltInset(8));
	}

	public int getAvailableWidth() {
		return this.panel.getInnerWidth() - (this.getHorizontalPadding() + this.getAltHorizontalPadding());
	}

	public abstract int getLineHeight();

	public final int getMinWidth() {
		return Math.max(this.minWidthHint, getTheme().getContentWidth());
	}

	public final void setMinWidthHint(int minWidthHint) {
		this.minWidthHint = minWidthHint;
	}

	public int getMinHeight() {
		return Math.max(this.minHeightHint, getTheme().getContentHeight());
	}

	/**
	 * Requires an attached panel when no max width hint is set.
	 */
	public int getMaxWidth() {
		return Math.min(this.maxWidthHint > -1 ? this.maxWidthHint : this.panel.getInnerWidth(),
				getTheme().getMaxWidth());
	}

	public final int getMaxHeight() {
		return Math.min(this.maxHeightHint > -1 ? this.maxHeightHint : Integer.MAX_VALUE,
				getTheme().getMaxHeight());
	}

	/**
	 * Focus is passed on only when this component is hidden or non-interactive, so such components
	 * are skipped.
	 */
	public void setPanelState(int direction) {
		if (!this.isActive()) {
			this.panel.moveFocus(direction);
		}

	}

	public void onShow() {
	}

	public void onHide() {
	}

	public void onTick() {
	}

	public void handleKeyEvent(int keyCode, int gameAction) {
		// && binds tighter than ||, so the KEY_NUM5 exclusion applies only to game action 8, not
		// to -6.
		if (gameAction == -6 || gameAction == 8 && keyCode != Canvas.KEY_NUM5) {
			this.panel.init();
		} else {
			// A component whose top lies above the panel's inner left is scrolled by one font size
			// per press, and focus leaves only once the edge is reached; DOWN mirrors this against
			// the inner right edge.
			if (gameAction == Canvas.UP) {
				if (this.getOriginY() < this.panel.getInnerLeft() && this.isVisible()) {
					this.panel.scrollBy(0 - this.getFont().getSize());
					return;
				}

				this.panel.moveFocus(Canvas.UP);
				return;
			}

			if (gameAction == Canvas.DOWN) {
				if (this.getOriginY() + this.getHeight() > this.panel.getInnerRight() && this.isVisible()) {
					this.panel.scrollBy(this.getFont().getSize());
					return;
				}

				this.panel.moveFocus(Canvas.DOWN);
				return;
			}
		}

	}

	public void onKeyAction(int keyCode, int gameAction) {
	}

	public int getPreferredWidth() {
		return 0;
	}

	public final void setIndent(int indent) {
		this.indent = indent;
	}

	public boolean isActive() {
		return this.interactive && this.visible;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	public final void setInteractive(boolean active) {
		this.interactive = active;
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void onTouch(int x, int y) {
	}

	/**
	 * The origin is stored before painting. Background and border share the box shrunk by insets,
	 * with the border drawn over the background; the text box is shrunk further by margins.
	 */
	public final void render(Graphics g, int x, int y, Bounds2 region) {
		this.originX = x;
		this.originY = y;
		this.renderContent(g, x + this.getInset(4), y + this.getInset(16),
				this.getWidth() - (this.getInset(4) + this.getInset(8)),
				this.getHeight() - (this.getInset(16) + this.getInset(32)), region);
		this.renderFrame(g, x + this.getInset(4), y + this.getInset(16),
				this.getWidth() - (this.getInset(4) + this.getInset(8)),
				this.getHeight() - (this.getInset(16) + this.getInset(32)), region);
		this.paintText(g, x + this.getInset(4) + this.getAltInset(4),
				y + this.getInset(16) + this.getAltInset(16), this.getContentWidth(),
				this.getContentHeight());
	}

	public void renderContent(Graphics g, int x, int y, int width, int height, Bounds2 target) {
		getTheme().paintBackground(g, x, y, width, height, this.isCurrent(), target, this);
	}

	public void renderFrame(Graphics g, int x, int y, int width, int height, Bounds2 target) {
		getTheme().paintBorder(g, x, y, width, height, this.isCurrent());
	}

	public void paintText(Graphics g, int x, int y, int width, int height) {
	}

	public final FontBase getFont() {
		return this.getTheme().getMetricFont(this.isCurrent());
	}

	protected final FontBase getAltFont() {
		return this.getTheme().getEdgeFont(this.isCurrent());
	}

	public final void setTheme(BoxStyle theme) {
		this.theme = theme;
	}

	public final BoxStyle getTheme() {
		return this.theme != null ? this.theme : ComponentPanel.defaultLayout;
	}

	/**
	 * False whenever the component is not attached to a panel.
	 */
	public final boolean isCurrent() {
		return this.panel != null && this.panel.getFocusedComponent() == this;
	}

	/**
	 * Whitespace-only text counts as no text.
	 */
	public final boolean hasText() {
		return this.getText() != null && this.getText().trim().length() > 0;
	}

	public final int getIndent() {
		return this.indent;
	}

	public final void setText(String value) {
		this.text = value;
	}

	public final String getText() {
		return this.text;
	}

	public final void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public final int getAlignment() {
		return this.alignment;
	}

	public final void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	public final int getSpacing() {
		return this.spacing;
	}

	public final int getAltHorizontalPadding() {
		return this.getAltInset(4) + this.getAltInset(8);
	}

	public final int getHorizontalPadding() {
		return this.getInset(4) + this.getInset(8);
	}

	public final int getAltVerticalPadding() {
		return this.getAltInset(32) + this.getAltInset(16);
	}

	public final int getVerticalPadding() {
		return this.getInset(32) + this.getInset(16);
	}

	/**
	 * These setters modify the stored BoxStyle itself, so any other component given the same
	 * object through setTheme sees the change.
	 */
	public final void setMargins(int postion, int margin) {
		this.theme.setMarginFor(postion, margin);
	}

	public final void setPadding(int position, int margin) {
		this.theme.setPaddingFor(position, margin);
	}

	/**
	 * Quantities named Alt come from theme margins, the plain ones from theme insets; positions 4
	 * and 8 feed horizontal sums, 16 and 32 vertical ones.
	 */
	public final int getAltInset(int position) {
		return getTheme().getMargin(position);
	}

	public final int getInset(int position) {
		return getTheme().getInset(position);
	}

	public final void setInsets(int top, int right, int bottom, int left) {
		this.theme.setPaddings(top, right, bottom, left);
	}

	public final int getOriginY() {
		return this.originY;
	}

	public final int getOriginX() {
		return this.originX;
	}

	/**
	 * DOWN is allowed when the bottom fits above the inner right edge, or when the component is at
	 * least as tall as the visible area and could never fit. Example: originY 90, height 30, inner
	 * right 100 gives 120 > 100, so it is allowed only if the visible height is at most 30.
	 */
	public boolean canMoveInDirection(int direction) {
		if (direction == Canvas.DOWN) {
			return this.getOriginY() + this.getHeight() <= this.panel.getInnerRight()
					|| this.getHeight() >= this.panel.getVisibleHeight();
		} else {
			return this.getOriginY() >= this.panel.getInnerLeft();
		}
	}

	/**
	 * Changes only the default; neither this call nor reset alters the current name.
	 */
	public final void setDefaultName(String name) {
		this.defaultName = name;
	}
}
