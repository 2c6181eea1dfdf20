package com.veltenia.components;

import com.veltenia.graphics.ScaledImage;
import com.veltenia.html.TextLayout;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * {@code Widget} subclass that shows wrapped text, which can be edited in a
 * system {@code TextBox}.
 */
public class TextBoxField extends Widget
    implements CommandListener {

    /**
     * Default for {@link #shown}.
     */
    public boolean autoOpen = false;

    /**
     * Initial value of {@link #useTextBox}.
     */
    public boolean allowEdit = false;

    /**
     * True if selecting the field opens the system text box.
     */
    private boolean useTextBox = allowEdit;

    /**
     * True if the field is active even when not visible.
     */
    private boolean shown = autoOpen;

    /**
     * Default for {@link #layout}.
     */
    private ScaledImage defaultLayout = null;

    /**
     * The image drawn at the right of the text.
     */
    private ScaledImage layout = defaultLayout;

    /**
     * The constraints, title and maxSize values are passed unchanged to the system TextBox.
     */
    private int constraints;

    private String title = "";

    private int maxSize = 160;

    /**
     * The label of the back command.
     */
    private String okLabel;

    /**
     * The label of the OK command.
     */
    private String cancelLabel;

    /**
     * The dialog box for text entry.
     */
    private TextBox textBox;

    /**
     * Creates a new {@code TextBoxField} instance.
     */
    public TextBoxField() {
        reset();
    }

    /**
     * Resets all fields to their default values.
     */
    public final void reset() {
        super.reset();
        shown = autoOpen;
        layout = defaultLayout;
        // okLabel holds the back label and is used for the BACK command; cancelLabel holds the ok
        // label and is used for OK.
        okLabel = Labels.back;
        cancelLabel = Labels.ok;
    }

    /**
     * Returns the height of the wrapped text, at least the image height.
     *
     * @return Content height
     */
    public final int getContentHeight() {
        if (layout == null) {
            return TextLayout.measureHeight(
                super.text, getInnerWidth(), getStyle());
        } else {
            // The image narrows the text column, and the content is never shorter than the image.
            int height = TextLayout.measureHeight(
                super.text, getInnerWidth() - layout.getWidth(), getStyle());
            return Math.max(height, layout.getHeight());
        }
    }

    /**
     * Returns the width available for text content.
     *
     * @return Width available for text content
     */
    public final int getAvailableWidth() {
        return super.panel.getDisplayHeight() - (getInset(4)
            + getInset(8) + getSpacing(8) + getSpacing(4));
    }

    /**
     * Paints the content area.
     *
     * @param g      Graphics object.
     * @param x      Drawing origin X coordinate.
     * @param y      Drawing origin Y coordinate.
     * @param width  Content width.
     * @param height Content height.
     */
    public final void paintOverlay(Graphics g, int x, int y,
        int width, int height) {
        if (layout != null) {
            // The image is right-aligned at x + width. The text width is reduced by the image
            // width so the two do not overlap.
            layout.paint(g, x + width, y, Graphics.TOP | Graphics.RIGHT);
            TextLayout.drawText(g, super.text, x, y, width - layout.getWidth(), 0,
                getStyle(), isFocused());
        } else {
            TextLayout.drawText(g, super.text, x, y, width, 0,
                getStyle(), isFocused());
        }
    }

    public final boolean isActive() {
        // visible or shown is enough, but the field must always be enabled.
        return (super.visible || shown) &&
            super.enabled;
    }

    public  void handleKey(int keyCode, int gameAction) {
        // UP and DOWN always reach super so focus can still move. Any other key opens the text box
        // while useTextBox is set.
        if (! useTextBox || (gameAction == Canvas.UP ||
            gameAction == Canvas.DOWN)) {
            super.handleKey(keyCode, gameAction);

        } else {
            // A new TextBox is built on every key press, starting from the current text. MIDP
            // rejects text longer than maxSize.
            textBox = createTextBox(title, super.text, maxSize, constraints,
                okLabel, Command.BACK, cancelLabel, Command.OK, this);

            // Display the modal text box.
            Display.getDisplay(ContentPanel.midlet).setCurrent(
                textBox);
        }
    }

    /**
     * Creates and returns a new {@code TextBox} instance.
     */
    private static TextBox createTextBox(
        String title, String text, int maxSize, int constraints,
        String leftLabel, int leftType,
        String rightLabel, int rightType, CommandListener listener) {
        TextBox result = new TextBox(title, text, maxSize, constraints);

        Command left = new Command(leftLabel, leftType, 1);
        Command right = new Command(rightLabel, rightType, 1);

        result.addCommand(right);
        result.addCommand(left);
        result.setCommandListener(listener);
        // MIDP may grant a smaller maximum than requested.
        result.setMaxSize(maxSize);

        return result;
    }

    public void commandAction(Command c, Displayable d) {
        // Only OK copies the edited string back; BACK discards it. Either way the game canvas is
        // shown again.
        if (c.getCommandType() == Command.OK) {
            super.text = textBox.getString();
        }

        Display.getDisplay(ContentPanel.midlet).setCurrent(
            GameMidlet.getCanvas());
        ContentPanel.midlet.repaint();
    }
}
