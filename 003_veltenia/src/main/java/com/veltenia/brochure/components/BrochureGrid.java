/*
 * Lays out page thumbnails in a grid of three columns and tracks one selected index, which the
 * arrow keys or a touch move. It scrolls the owning panel one row at a time. computeLayout sets
 * the static rowHeight and colWidth from the screen size, so every instance shares them; setItems
 * stores the items, counts rows into pageCount and lays out again. paintText draws each image, the
 * highlight behind the selection and optional captions, and stores each cell's bounds on its item
 * for selectAt to hit-test, so a touch can only land after a paint. Captions lose their b and i
 * tags, are measured, shortened with an ellipsis and wrapped back.
 */
package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.brochure.panels.PagePanel;
import com.veltenia.components.BaseComponent;
import com.veltenia.font.FontBase;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.graphics.TiledImage;
import com.veltenia.html.HtmlCache;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class BrochureGrid extends BaseComponent {

	/**
	 * Index into items; UP past the top row leaves -3 and a touch that hits no cell leaves -1, so
	 * no cell is highlighted then.
	 */
	private int selected = 0;

	private CarouselPage[] items;

	/**
	 * Lets the first paint highlight the selection even when the grid is not current; it is
	 * cleared once that happens.
	 */
	private boolean focusPending = true;

	/** Point of the last press; reset to {-1, -1} once it has been handled. */
	private int[] touchPoint = new int[] { -1, -1 };

	/**
	 * Titles and notes run parallel to items: entry i belongs to items[i].
	 */
	public String[] titles;

	public String[] notes;

	public boolean showCaptions = false;

	/**
	 * Pixels between columns; paintText also subtracts it once per row when placing rows.
	 */
	public static int gap = 5;

	/**
	 * Static and written by computeLayout, so all grids share the value computed last.
	 */
	public static int rowHeight;

	public static int colWidth;

	/**
	 * Screen height less the header, two font heights and a 4 px margin; the arrow keys compare it
	 * with the rows passed so far to decide when to scroll.
	 */
	private int availableWidth;

	/**
	 * Number of rows of three, rounded up: 7 items give 3.
	 */
	private int pageCount = 0;

	/**
	 * Row, counted from 1, reached by the previous arrow key; some branches scroll only when the
	 * new row differs from it.
	 */
	private int lastPage = 1;

	/**
	 * Extra highlight width when captions show, and the caption width in portrait: 28 in portrait,
	 * 50 in landscape, 80 in landscape at 640 px wide or more.
	 */
	private int labelOffset;
	
	private void relayout() {
		computeLayout();
	}

	public final void handleKeyEvent(int keyCode, int keyAction) {
		// Keys other than the four arrows go to the base class unchanged.
		if (keyAction != Canvas.LEFT && keyAction != Canvas.RIGHT && keyAction != Canvas.UP && keyAction != Canvas.DOWN) {
			super.handleKeyEvent(keyCode, keyAction);
			return;
		}
		int effectiveRowHeight = rowHeight;
		int actualPage = 1;
		// Each branch turns selected into a 1-based row as ceil((selected + 1) / 3), so index 4
		// gives row 2.
		switch (keyAction) {
			case Canvas.UP: {
				selected = selected - 3;
				if (selected < 0) {
					super.handleKeyEvent(keyCode, keyAction);
					// Moving above the top row hands the key to the base class; -3 makes the next
					// DOWN land on index 0.
					selected = -3;
				} else {
					panel.scrollBy(-effectiveRowHeight);
				}
				actualPage = (1 + selected) / 3;
				if ((1 + selected) % 3 > 0) {
					actualPage++;
				}
				break;
			}
			case Canvas.LEFT: {
				// Wraps from the first item to the last; landing on the last item of the last row
				// scrolls down (pageCount - 1) rows, which is 200 px for 3 rows of 100.
				selected = (selected == 0) ? items.length - 1 : selected - 1;
				actualPage = (selected + 1) / 3;
				if ((selected + 1) % 3 > 0) {
					actualPage++;
				}
				if (actualPage == pageCount && selected == (items.length - 1)) {
					panel.scrollBy(effectiveRowHeight * pageCount - effectiveRowHeight);
				} else if (lastPage != actualPage) {
					panel.scrollBy(-effectiveRowHeight);
				}
				break;
			}
			case Canvas.RIGHT: {
				// Wraps to 0 after the last item, then scrolls back up the full pageCount rows.
				selected = (selected + 1) % items.length;
				actualPage = (selected + 1) / 3;
				if ((selected + 1) % 3 > 0) {
					actualPage++;
				}
				if (selected == 0) {
					panel.scrollBy(-1 * (pageCount * effectiveRowHeight));
				} else if (availableWidth - effectiveRowHeight * actualPage < (effectiveRowHeight * 3) / 2 && lastPage != actualPage) {
					panel.scrollBy(effectiveRowHeight);
				}
				break;
			}
			case Canvas.DOWN: {
				// Adds 4 and subtracts 1 after the checks, a net move of one row; the extra 1
				// turns the row formula into ceil(selected / 3). From index 2: 6, row 2, final
				// index 5.
				selected = selected + 4;
				actualPage = selected / 3;
				if (selected % 3 > 0) {
					actualPage++;
				}
				if (actualPage > pageCount) {
					// Past the last row the selection wraps to index 0 (1 before the decrement)
					// and the panel scrolls back to the top.
					selected = 1;
					actualPage = 1;
					panel.scrollBy(-1 * (pageCount * effectiveRowHeight));
				} else if (actualPage == pageCount) {
					if (selected >= items.length) {
						// On the last row a target beyond the end becomes the last item once
						// decremented.
						selected = items.length;
					}
					panel.scrollBy(effectiveRowHeight);
				} else if (availableWidth - effectiveRowHeight * actualPage < (effectiveRowHeight * 3) / 2 && actualPage > 1) {
					panel.scrollBy(effectiveRowHeight);
				}
				selected--;
				break;
			}
		}
		lastPage = actualPage;
	}

	public final void onKeyAction(int x, int y) {
		// The stored point enables the hit test in selectAt, which resets it afterwards.
		touchPoint = new int[] { x, y };
		selectAt(x, y);
	}

	public final void selectAt(int x, int y) {
		int selectedIndex = -1;
		// Without a pending touch point no cell is tested and the selection becomes -1.
		if (touchPoint[0] != -1) {
			for (int i = 0; i < items.length; i++) {
				// Pivot is the cell's top-left corner and anchor its width and height, as the last
				// paintText recorded them.
				if (x >= items[i].getPivotX() && x <= items[i].getPivotX() + items[i].getAnchorX() && y >= items[i].getPivotY()
						&& y <= items[i].getPivotY() + items[i].getAnchorY()) {
					selectedIndex = i;
					break;
				}
			}
		}
		// Tapping the cell that is already selected acts as FIRE, which handleKeyEvent passes to
		// the base class; any other tap selects the hit cell or -1.
		if(selectedIndex != -1 && selectedIndex == selected) {
			handleKeyEvent(Canvas.FIRE, Canvas.FIRE);
		} else {
			selected = selectedIndex;
		}
		touchPoint = new int[] { -1, -1 };
	}

	public final void computeLayout() {
		int bbVideoOffset = 4;
		int viewNumber = 4;
		
		availableWidth = GekkoMIDlet.getScreenHeight() - Math.max(MIDlet.headerHeight, ContentPanel.midlet.getSecondaryLayer().getFontHeight() * 2) - ContentPanel.midlet.getPrimaryLayer().getFontHeight() - bbVideoOffset;
		// Default row height is (screen height - 20) / 3 because gap * 4 = 20, so a height of 320
		// gives 100; in landscape under 640 it gains a quarter plus gap, so 100 becomes 130;
		// heights of 640 or more use height / 5.
		rowHeight = ((GekkoMIDlet.getScreenHeight() - gap * bbVideoOffset) / 3);

		if (GekkoMIDlet.getScreenHeight() >= 640) {
			rowHeight = GekkoMIDlet.getScreenHeight() / (bbVideoOffset + 1);
		} else if (GekkoMIDlet.getScreenHeight() < GekkoMIDlet.getScreenWidth()) {
			rowHeight = rowHeight + (rowHeight / viewNumber) + gap;
		}

		// Three columns share the width less three gaps: a 240 px wide screen gives 75.
		colWidth = (GekkoMIDlet.getScreenWidth() - 3 * gap) / 3;

		if (GekkoMIDlet.getScreenWidth() > GekkoMIDlet.getScreenHeight()) {
			labelOffset = 50;
			if (GekkoMIDlet.getScreenWidth() >= 640) {
				labelOffset = 80;
			}
		} else {
			labelOffset = 28;
		}
	}
	
	public final void renderFrame(Graphics g, int addOffset, int frameRowIndex, int frameColumnIndex, int height, Bounds2 d) {
		// intentionally empty: the grid draws no frame
	}

	public final void renderContent(Graphics g, int xOffset, int yOffset, int renderOffset, int subLevelIndex, Bounds2 d) {
		// intentionally empty: items are drawn by paintText
	}
	
	public final void drawCaption(Graphics g, int x, int overallY, TiledImage icon, String title) {
		g.setColor(MIDlet.headerTheme.getStart(false));

		// Portrait uses labelOffset as the caption width; landscape uses 60 on BlackBerry and 72
		// elsewhere.
		int runWidth = labelOffset;

		if (GekkoMIDlet.getScreenWidth() > GekkoMIDlet.getScreenHeight()) {
			if (GekkoMIDlet.isBlackBerry()) {
				runWidth = 60;
			} else {
				runWidth = 72;
			}
		}

		String renderedTitle = fitText(runWidth, title, g);
		int totalTextWidth = measureText(g, renderedTitle);
		// Centres the caption in the column and places it half an image height below the cell
		// centre, under the centred image.
		int textX = x - totalTextWidth / 2 + colWidth / 2;
		int textY = (overallY + rowHeight / 2 + (icon.getHeight2() / 2));

		HtmlCache.draw(g, renderedTitle, textX, textY, totalTextWidth, 0, MIDlet.headerTheme, false);

	}
	
	public final void paintText(Graphics g, int baseX, int baseY, int width, int overallHeight) {

		// Nothing is drawn until setItems has run.
		if (items == null) {
			return;
		}

		int startY = baseY;
		int selectionMarginLeftRight = 10;
		int bboverap_f0 = 20;

		final BoxStyle labelStyle = MIDlet.headerTheme;
		g.setColor(MIDlet.headerTheme.getStart(false));
		FontBase notesFont = labelStyle.getMetricFont(false);
		for (int dstIndex = 0; dstIndex < items.length; dstIndex++) {
			int actualItem = dstIndex;
			TiledImage bchPg = items[actualItem].image;
			int columnIndex = dstIndex % 3;
			int xOffset = columnIndex * colWidth + columnIndex * gap;
			// Cell i sits in column i % 3 and row i / 3, with rows spaced rowHeight - gap apart:
			// with colWidth 75, gap 5 and rowHeight 100, index 4 lands at x 80, y baseY + 95.
			int yOffset = startY + (dstIndex / 3) * rowHeight - ((dstIndex / 3) + 0) * gap;

			if (bchPg != null) {
				// The highlight is drawn before the image so the image sits on top of it; panel
				// must be a PagePanel or the cast throws.
				if (actualItem == selected && (focusPending || isCurrent())) {
					((PagePanel) panel).updateLabels(notes[dstIndex] != "", true);
					focusPending = false;
					if (showCaptions) {
						// With captions the highlight widens by labelOffset and grows by half the
						// image height plus 10 to cover the caption; without them it adds 20 px of
						// width and one font size of height.
						GraphicsUtil.fillGradient(g, xOffset + colWidth / 2 - bchPg.getWidth2() / 2 - labelOffset / 2, yOffset + rowHeight / 2
								- bchPg.getHeight2() * 2 / 3, bchPg.getWidth2() + labelOffset, bchPg.getHeight2() + bchPg.getHeight2() / 2 + 10,
								labelStyle.getPadding(false), labelStyle.getPadding(true));
					} else {
						GraphicsUtil.fillGradient(g, xOffset + colWidth / 2 - bchPg.getWidth2() / 2 - (selectionMarginLeftRight), yOffset
								+ rowHeight / 2 - bchPg.getHeight2() * 2 / 3, bchPg.getWidth2() + bboverap_f0, bchPg.getHeight2() + notesFont.getSize(),
								labelStyle.getPadding(false), labelStyle.getPadding(true));
					}
				}

				if (showCaptions) {
					if (titles[dstIndex] != null) {
						drawCaption(g, xOffset, yOffset, bchPg, titles[dstIndex]);
					}
				}

				bchPg.draw(g, xOffset + colWidth / 2, yOffset + rowHeight / 2, 3);
				// These bounds drive selectAt; an item whose image is null gets no bounds from
				// this pass.
				items[actualItem].setPivotX(xOffset);
				items[actualItem].setPivotY(yOffset);
				items[actualItem].setAnchorX(colWidth);
				items[actualItem].setAnchorY(rowHeight);
			}
		}
		GraphicsUtil.popClip(g);
	}
	
	private String fitText(int maxWidth, String title, Graphics g) {
		String textRun = title;
		boolean canBeItalic = false;
		boolean canBeBold = false;

		// Tags are stripped so only the text is measured and cut; it is then wrapped again with
		// italic inside bold, whatever the original order was.
		if (hasAnyTag(title, "<i>", "<I>")) {
			canBeItalic = true;
			textRun = replaceAll(textRun, "<i>", "");
			textRun = replaceAll(textRun, "</i>", "");
			textRun = replaceAll(textRun, "<I>", "");
			textRun = replaceAll(textRun, "</I>", "");
		}
		if (hasAnyTag(title, "<b>", "<B>")) {
			canBeBold = true;
			textRun = replaceAll(textRun, "<b>", "");
			textRun = replaceAll(textRun, "</b>", "");
			textRun = replaceAll(textRun, "<B>", "");
			textRun = replaceAll(textRun, "</B>", "");
		}
		String fitted = textRun;

		int regularRunWidth = measureText(g, fitted);
		if (regularRunWidth > maxWidth) {
			int totalTextWidth = regularRunWidth;

			int ellipsisWidth = measureText(g, " ...");
			// Drops one trailing character at a time until the width, less the width of " ...", is
			// below maxWidth, then appends "...".
			while (totalTextWidth - ellipsisWidth >= maxWidth) {
				fitted = fitted.substring(0, fitted.length() - 1);
				totalTextWidth = measureText(g, fitted);
			}
			fitted += "...";
		}
		if (canBeItalic) {
			fitted = "<i>" + fitted + "</i>";
		}
		if (canBeBold) {
			fitted = "<b>" + fitted + "</b>";
		}
		return fitted;
	}

	private int measureText(Graphics graphics, String textRun) {
		// Adds 3 px to the font's width of the text without tags, and 3 more (8 on BlackBerry)
		// when both italic and bold tags occur: "<b><i>Hi</i></b>" off BlackBerry measures
		// stringWidth("Hi") + 6.
		int testTextWidth = 3;
		int italicsBitOverlap = 3;

		if (hasAnyTag(textRun, "<i>", "<I>") && hasAnyTag(textRun, "<b>", "<B>")) {
			if (!GekkoMIDlet.isBlackBerry()) {
				testTextWidth = testTextWidth + italicsBitOverlap;
			} else {
				testTextWidth = testTextWidth + 8;
			}
		}
		textRun = replaceAll(textRun, "<b>", "");
		textRun = replaceAll(textRun, "</b>", "");
		textRun = replaceAll(textRun, "<B>", "");
		textRun = replaceAll(textRun, "</B>", "");
		textRun = replaceAll(textRun, "<i>", "");
		textRun = replaceAll(textRun, "</i>", "");
		textRun = replaceAll(textRun, "<I>", "");
		textRun = replaceAll(textRun, "</I>", "");

		int strignWidthString = graphics.getFont().stringWidth(textRun);

		testTextWidth = strignWidthString + testTextWidth;
		return testTextWidth;
	}

	private static boolean hasAnyTag(String stringForSearch, String tagCode1, String startTagCode) {
		// True when either tag occurs anywhere in the string; both checks are case-sensitive.
		if (stringForSearch.indexOf(tagCode1) != -1 || stringForSearch.indexOf(startTagCode) != -1) {
			return true;
		}
		return false;
	}

	/**
	 * The third argument is the replacement; matches are replaced left to right without overlap,
	 * so replaceAll("a<b>c<b>", "<b>", "") gives "ac".
	 */
	public static String replaceAll(String text, String tagCode, String runWidth) {
		StringBuffer stringBuffer = new StringBuffer();
		int tagPosition = text.indexOf(tagCode);
		int textPosition = 0;
		int tagLength = tagCode.length();

		while (tagPosition != -1) {
			String firstPart = text.substring(textPosition, tagPosition);
			stringBuffer.append(firstPart).append(runWidth);
			textPosition = tagPosition + tagLength;
			tagPosition = text.indexOf(tagCode, textPosition);
		}
		String lastPart = text.substring(textPosition, text.length());
		stringBuffer.append(lastPart);
		return stringBuffer.toString();
	}

	public final void setItems(CarouselPage[] bitmaps, String[] titles, String[] notes) {
		// bitmaps must not be null, since its length is read at once; titles and notes need at
		// least one entry per item because paintText indexes them by item.
		items = bitmaps;
		this.titles = titles;
		pageCount = items.length / 3 + ((items.length % 3 > 0) ? 1 : 0);
		this.notes = notes;
		relayout();
	}

	public final int getSelected() {
		return(selected);
	}

	public final int getLineHeight() {
		// Recomputes the layout first; with no items it reserves four rows, otherwise all rows
		// plus half a row, so 3 rows of 100 give 350.
		computeLayout();

		if (items == null) {
			return rowHeight * 4;
		}

		return rowHeight * pageCount + rowHeight / 2;
	}
}
