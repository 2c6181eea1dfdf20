/*
 * Lays out list entries as a grid of square icon cells, three columns by default, and handles
 * focus moves, taps and selection on it. getContentHeight works out the cell size and row count.
 * paintOverlay needs that row count before it can draw anything, since rowCount starts at zero.
 * paintOverlay then stores each cell's screen rectangle on its entry and marks whether the cell
 * lies fully inside the clip. handleKey and onPointer read those values back. A key that would
 * move focus onto a clipped cell, or out of the grid, goes to the Widget superclass instead.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.ListEntry;
import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.PageUtils;
import com.veltenia.brochure.Padding;
import com.veltenia.brochure.panels.BrochurePanel;
import com.veltenia.components.Widget;
import com.veltenia.graphics.RenderContext;
import com.veltenia.html.TextLayout;
import com.veltenia.midlet.GameMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class IconGrid extends Widget {
	/**
	 * Holds the last pointer position and is reset to -1,-1 after each tap is handled.
	 */
	private int[] pointer = {-1, -1};
	private Padding metrics;
	private int cellHeight;
	private int rowGap;
	private int cellWidth;
	private int columnGap;
	private Image focusImage;
	private int rowCount;
	/**
	 * Index of the focused cell, or -1 while focus is outside the grid; savedFocus holds the index
	 * it had when it left.
	 */
	private int focus = -1;
	private int columns;
	private ListEntry[] items = null;
	private Hashtable iconCache = new Hashtable();
	public boolean showLabels = false;
	/**
	 * Only paintOverlay clears this, so the first paint fixes the cell size from then on.
	 */
	private boolean needsLayout = true;
	private int savedFocus = 0;
	private BrochurePanel panel2;

	public IconGrid(BrochurePanel panel, Padding metrics, int rowGap, int columnGap) {
		this.panel2 = panel;
		this.columns = 3;
		this.metrics = metrics;
		this.rowGap = rowGap;
		this.columnGap = columnGap;
	}

	/**
	 * Kinds 6 and 1 step one row forward and back, 2 and 5 one cell back and forward, and 8
	 * selects. With no focus, a key re-enters the grid: 6 or 1 restores savedFocus. Kind 2 goes to
	 * the last cell of the first row, or to the last item. Kind 5 goes to the first cell of the
	 * first row or of the last row. Which one is chosen depends on whether savedFocus was in the
	 * first row. Example with 3 columns and 7 items: savedFocus 4 and kind 5 give (3 - 1) * 3 = 6.
	 */
	public final void handleKey(int code, int kind) {
		if (this.focus == -1) {
			if (kind == 6) {
				this.focus = savedFocus;
			} else if (kind == 1) {
				this.focus = savedFocus;
			} else if (kind == 2) {
				if (savedFocus < columns)
					this.focus = columns - 1;
				else {
					this.focus = items.length - 1;
				}
			} else if (kind == 5) {
				if (savedFocus < columns) {
					this.focus = 0;
				} else {
					this.focus = (rowCount - 1) * columns;
				}
			}
		} else if (kind == 6) {
			int next;
			// With 3 columns and 7 items, focus 4 gives next 7, which is past the end, so focus is
			// saved and cleared and the key goes to the superclass.
			if ((next = this.focus + columns) < items.length) {
				// done marks a cell that was not fully inside the clip at the last paint, so the
				// superclass gets the key and focus stays where it is.
				if ((items[next]).done) {
					super.handleKey(code, kind);
				} else {
					this.focus += columns;
				}
			} else {
				this.savedFocus = this.focus;
				this.focus = -1;
				super.handleKey(code, kind);
			}
		}else if (kind == 1) {
			int prev;
			if ((prev = this.focus - columns) >= 0) {
				if ((items[prev]).done) {
					super.handleKey(code, kind);
				} else {
					this.focus -= columns;
				}
			} else {
				this.savedFocus = this.focus;
				this.focus = -1;
				super.handleKey(code, kind);
			}
		} else if (kind == 2) {
			if (this.focus <= 0) {
				return;
			}
			if ((items[this.focus - 1]).done) {
				// A left step onto a clipped cell is passed up as kind 1, the same as a row-back
				// key.
				super.handleKey(1, 1);
			} else {
				this.focus--;
			}
		} else if (kind == 5) {
			if (this.focus >= items.length - 1) {
				return;
			}
			if ((items[this.focus + 1]).done) {
				// A right step onto a clipped cell is passed up as kind 6.
				super.handleKey(6, 6);
			} else {
				this.focus++;
			}
		} else if (kind == 8) {// fire action
			// Entries with a null or empty description cannot be selected.
			if (items[this.focus].description != null
					&& !"".equals(items[this.focus].description)) {
				this.panel2.onFeedItemSelected(items[this.focus]);
			}
		}
	}

	/**
	 * Hit-tests the tap against the rectangles paintOverlay stored: score and position give x and
	 * width, attempts and count give y and height. The first tap on a cell focuses it, and a
	 * second tap on the focused cell selects it through the panel. Both bounds are inclusive and
	 * the loop stops at the first hit, so a point on a shared edge goes to the lower index.
	 */
	public final void onPointer(int px, int py) {
		pointer = new int[]{px, py};
		int l = -1;
		if(pointer[0] != -1){
			for (int i = 0; i < items.length; i++) {
				ListEntry entry = items[i];
				if(pointer[0] >= entry.score && pointer[0] <= (entry.score + entry.position) && pointer[1] >= entry.attempts && pointer[1] <= (entry.attempts + entry.count)){
					l = i;
					break;
				}
			}
		}

		if(l != -1){
			if(l == this.focus){
				this.panel2.onFeedItemSelected(items[focus]);
			}else{
				this.focus = l;
			}
		}

		pointer= new int[]{-1,-1};
	}

	/**
	 * A label narrower than the cell is centred in it. For example, x 10, cellWidth 60 and
	 * labelWidth 40 give tx = 10 - 20 + 30 = 20, so the text spans 20 to 60 around the cell centre
	 * at 40.
	 */
	private void drawCaption(Graphics g, int x, int y, String label) {
		g.setColor(MIDlet.menuTheme.getColor(false));
		String title = fitLabel(cellWidth, label, g);
		int labelWidth = measureText(title);
		int tx = x - labelWidth / 2;
		if (labelWidth >= cellWidth) {
			TextLayout.drawText(g, title, x, y, labelWidth, 0,
					MIDlet.menuTheme, false);

		} else {
			tx = tx + cellWidth / 2;
			TextLayout.drawText(g, title, tx, y, labelWidth, 0,
					MIDlet.menuTheme, false);
		}
	}

	public final void paintOverlay(Graphics g, int x, int y, int width,
			int height) {
		if (items != null && items.length > 0) {
			if (needsLayout) {
				// Example: width 240, margins of 10 on each side, columnGap 6 and 3 columns give
				// (240 - 20 - 12) / 3 = 69-pixel square cells.
				cellWidth = (width - (metrics.getLeft() + metrics
						.getRight()))
						- (columns - 1) * columnGap;
				cellWidth /= columns;
				cellHeight = cellWidth;
				needsLayout = false;
			}
		}

		for (int row = 0; row < rowCount; row++) {
			int ry = (row * cellHeight) + (row * rowGap);
			for (int column = 0; column < columns; column++) {
				int rx = (column * cellWidth) + (column * columnGap);
				int index;
				if ((index = (row * columns) + column) < items.length) {

					int cx = x + rx + metrics.getLeft();
					int cy;
					// mark cells outside the clip area
					if ((cy = y + ry + metrics.getTop()) + cellHeight <= g
							.getClipY()
							+ g.getClipHeight() && cy >= g.getClipY()) {
						(items[index]).done = false;
					} else {
						(items[index]).done = true;
					}

					// imageName is the label text; its height is subtracted from both icon
					// dimensions, and the label is drawn in the bottom labelHeight pixels of the
					// cell.
					int labelHeight = 0;

					if (showLabels && (items[index]).imageName != null
							&& !"".equals((items[index]).imageName)) {
						labelHeight = TextLayout.getTextHeight(
								(items[index]).imageName, GameMidlet
										.getWidth(), MIDlet.menuTheme);
					}

					// paint image
					Image icon = PageUtils.loadCachedImage(
							iconCache, "icon", (items[index]).title,
							cellWidth - labelHeight, cellHeight
									- labelHeight);

					System.out.println("labelHeight : " + labelHeight);

					// The hit rectangle is stored only when an icon loaded, so a cell without one
					// keeps whatever rectangle its entry held before.
					if (icon != null) {
						g.drawImage(icon, cx + cellWidth / 2, cy,
								Graphics.TOP | Graphics.HCENTER);
						(items[index]).score = cx;
						(items[index]).attempts = cy;
						(items[index]).position = cellWidth;
						(items[index]).count = cellHeight;

						// paint label
						if (labelHeight != 0) {
							drawCaption(g,
									cx,
									cy
											+ cellHeight - labelHeight,
									(items[index]).imageName);
						}
					}

					// paint focus
					if (index == focus) {
						// The focus overlay is built once, at the cell size of the first paint
						// that shows focus, and then reused.
						if (focusImage == null) {
							focusImage = PageUtils
									.createSolidImage(
											20,
											0x010101, cellWidth,
											cellHeight);
						}
						g.drawImage(focusImage, cx, cy,
								Graphics.TOP | Graphics.LEFT);
					}
				}
			}
		}
	}

	/**
	 * Removes b and i tags in both cases, so that only the text is measured and, if wider than
	 * labelWidth, truncated with "...". The result is then wrapped again, italic inside bold. A
	 * tag is detected by its opening form only, and once detected both its opening and closing
	 * forms are removed.
	 */
	private String fitLabel(int labelWidth, String description, Graphics g) {
		boolean italic = false;
		boolean bold = false;

		String label = description;

		// strip bold/italic tags
		if (containsAny(description, "<i>", "<I>")) {
			italic = true;
			label = replaceAll(label, "<i>", "");
			label = replaceAll(label, "</i>", "");
			label = replaceAll(label, "<I>", "");
			label = replaceAll(label, "</I>", "");
		}
		if (containsAny(description, "<b>", "<B>")) {
			bold = true;
			label = replaceAll(label, "<b>", "");
			label = replaceAll(label, "</b>", "");
			label = replaceAll(label, "<B>", "");
			label = replaceAll(label, "</B>", "");
		}

		// clip text if needed
		if (measureText(label) > labelWidth) {
			label = getTheme().getFont(true).truncate(label,
					labelWidth, "...");
		}

		// re-apply the stripped tags
		if (italic) {
			label = "<i>" + label + "</i>";
		}
		if (bold) {
			label = "<b>" + label + "</b>";
		}
		return label;
	}

	public final void paintBackground(Graphics g, int x, int y, int width,
			int height, RenderContext context) {
	}

	public final void paintContent(Graphics g, int x, int y, int width,
			int height, RenderContext context) {
	}

	/**
	 * Measures in the theme font after removing b and i tags, so markup adds no width.
	 */
	private int measureText(String text) {
		text = replaceAll(text, "<b>", "");
		text = replaceAll(text, "</b>", "");
		text = replaceAll(text, "<B>", "");
		text = replaceAll(text, "</B>", "");
		text = replaceAll(text, "<i>", "");
		text = replaceAll(text, "</i>", "");
		text = replaceAll(text, "<I>", "");
		text = replaceAll(text, "</I>", "");
		return getTheme().getFont(true).stringWidth(text);
	}

	/**
	 * True when either s1 or s2 occurs in value.
	 */
	private static boolean containsAny(String value, String s1, String s2) {
		int i1 = value.indexOf(s1);
		int i2 = value.indexOf(s2);
		if (i1 != -1 || i2 != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copies value piece by piece, adding replacement at each match and resuming after it, so
	 * matches never overlap. search must not be empty, because an empty match would leave i where
	 * it is.
	 */
	private static String replaceAll(String value, String search,
			String replacement) {
		StringBuffer sb = new StringBuffer();
		int i = 0, p, l = search.length();
		p = value.indexOf(search);
		while (p != -1) {
			sb.append(value.substring(i, p)).append(replacement);
			i = p + l;
			p = value.indexOf(search, i);
		}
		sb.append(value.substring(i, value.length()));
		return sb.toString();
	}

	public final int getFocus() {
		return this.focus;
	}

	public final void setFocus(int focus) {
		this.focus = focus;
	}

	/**
	 * Uses the same square-cell formula as paintOverlay, but from getMaxWidth, and leaves
	 * needsLayout set. The row count is rounded up: 7 items in 3 columns is 2 rows with 1 left
	 * over, so rowCount is 3. With 69-pixel cells and rowGap 4, the height is 207 + 8 plus the top
	 * margin. Null or empty items give 0.
	 */
	public final int getContentHeight() {
		if (items != null && items.length > 0) {
			if (needsLayout) {
				cellWidth = ((getMaxWidth() - (metrics.getLeft() + metrics
						.getRight()))
						- (columns - 1) * columnGap);
				cellWidth /= columns;
				cellHeight = cellWidth;
			}

			rowCount = items.length / columns;

			if (items.length % columns > 0) {
				rowCount += 1;
			}

			return (rowCount * cellHeight) + ((rowCount - 1) * rowGap)
					+ metrics.getTop();
		} else {
			return 0;
		}
	}

	/**
	 * Resets neither focus nor needsLayout; rowCount changes only at the next getContentHeight.
	 */
	public final void setItems(ListEntry[] items) {
		this.items = items;
	}

}
