package com.veltenia.components;

import com.veltenia.animation.Ticker;
import com.veltenia.components.data.InputModel;
import com.veltenia.components.data.KeyEntry;
import com.veltenia.midlet.GameMidlet;
import com.veltenia.midlet.Labels;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Widget for multi-tap text entry in place, ticked for caret blinking and commit timing. When
 * isLocked() is true, keys open the system TextBox instead.
 */
public abstract class TextInputField extends Widget implements Ticker {

    private int inputMode = 1;
    private InputModel inputData;

    private long lastKeyTime = 0;

    private char[] chars = new char[0];

    /**
     * Keys of the current multi-tap sequence. The count picks the character variant.
     */
    private int[] pressedKeys = new int[0];

    /**
     * Insertion point in chars, from 0 to chars.length.
     */
    private int cursor = 0;

    private boolean editable = true;

    protected boolean caretVisible = false;

    private boolean upperCase = false;

    private boolean pendingCaseChange = false;

    private TextBox textBox = null;

    private MultiTapCycler cycler;

    /**
     * The default text box title.
     */
    private String defaultTitle = "";

    /**
     * The text box title.
     */
    private String title = defaultTitle;

    /**
     * The default back command label.
     */
    private String defaultLeftLabel = Labels.back;

    /**
     * The back command label.
     */
    private String leftCommandLabel = defaultLeftLabel;

    /**
     * The default OK command label.
     */
    private String defaultRightLabel = Labels.ok;

    /**
     * The OK command label.
     */
    private String rightCommandLabel = defaultRightLabel;

    /**
     * The default maximum input length.
     */
    private int defaultMaxLength = 255;

    /**
     * The maximum input length.
     */
    private int maxLength = defaultMaxLength;

    /**
     * The default input constraints.
     */
    private int defaultConstraints = 0;

    /**
     * The input constraints.
     */
    private int constraints = defaultConstraints;

    /**
     * Whether the last key press had been committed at the last tick.
     */
    private boolean commitPending = false;

    /**
     * Creates a new {@code TextInputField} instance.
     */
    public TextInputField() {
        setInputMode(1);
    }

    /**
     * Sets the input mode.
     *
     * @param value The input mode value.
     */
    public final void setInputMode(int value) {
        inputMode = value;
        // The model is rebuilt only when the mode changes. The cycler is replaced on every call.
        if (inputData == null || inputData.getMode() != value) {
            inputData = new InputModel(value);
        }

        cycler = null;
        if (value == 2) {
            cycler = new MultiTapCycler("DD/MM/YYYY", new String[] {"DD", "MM", "YYYY"});
        } else if (value == 4) {
            cycler = new MultiTapCycler("HH:MM", new String[] {"HH", "MM"});
        }

        // (value & mask) == value holds when all of value's bits lie in the mask. E.g. 32, 64 and
        // 128 start empty, 2 and 4 start at "0", and 1 keeps the current text.
        if ((value & 0xe0) == value) {
            setText("");
        } else if ((value & 0x19e) == value) {
            setText("0");
        }
    }

    /**
     * Resets the widget to the default configuration.
     */
    public void reset() {
        super.reset();

        upperCase = false;
        pendingCaseChange = false;
        lastKeyTime = 0;
        cursor = 0;
        chars = defaultText.toCharArray();
        pressedKeys = new int[0];
        editable = true;
        title = defaultTitle;
        rightCommandLabel = defaultRightLabel;
        leftCommandLabel = defaultLeftLabel;
        maxLength = defaultMaxLength;
        constraints = defaultConstraints;

        // Called last, so mode 1 keeps the restored default text.
        setInputMode(1);
    }

    /**
     * Handles keys/button presses.
     *
     * @param keyCode    The key code.
     * @param gameAction The game action of the key.
     */
    public void handleKey(int keyCode, int gameAction) {
        if (!isLocked()) {

            // -10101 is a delete request.
            if (gameAction == -10101 || inputData.handlesKey(keyCode, gameAction)) {
                KeyEntry key = inputData.getKey(keyCode);
                if (gameAction != -10101 &&
                    (key == null || !key.isDelete())) {
                    if (key == null || !key.isCaseToggle()) {
                        if (key != null) {
                            commitKey(key, keyCode);
                        }
                    } else {
                        toggleCase();
                    }
                } else {
                    deleteChar();
                }
            } else if (gameAction == Canvas.RIGHT) {
                moveCursorRight();
            } else if (gameAction == Canvas.LEFT) {
                // LEFT moves the cursor only while back is pressed; otherwise it deletes.
                if (GameMidlet.isBackPressed()) {
                    moveCursorLeft();
                } else {
                    deleteChar();
                }
            } else if (gameAction != Canvas.FIRE || keyCode == '5') {
                super.handleKey(keyCode, gameAction);
            } else {
                openTextBox();
            }
        } else {
            // On phones, keys '2' and '8' also report UP and DOWN. Only other keys navigate; those
            // two, like every remaining key, open the text box.
            if ((gameAction == Canvas.UP && keyCode != '2') ||
                (gameAction == Canvas.DOWN && keyCode != '8')) {
                super.handleKey(keyCode, gameAction);
            } else {
                openTextBox();
            }
        }
    }

    /**
     * Checks if keys open the system text box instead of editing in place.
     *
     * @return {@code true} if editing in place is disabled.
     */
    protected static boolean isLocked() {
        return GameMidlet.isLargeScreen();
    }

    /**
     * Moves the cursor to the left, if possible.
     */
    private void moveCursorLeft() {
        if (cursor > 0) {
            cursor--;
        }
        lastKeyTime = 0;
    }

    /**
     * Moves the cursor to the right, if possible.
     */
    private void moveCursorRight() {
        // With a pattern, the cursor cannot pass the total placeholder length, e.g. 8 for a date.
        if (cursor < chars.length && (cycler == null || cycler.getTotalLength() == 0 || cursor < cycler.getTotalLength())) {
            cursor++;
        }
        // Clearing lastKeyTime ends the multi-tap sequence, so the next press inserts a new
        // character.
        lastKeyTime = 0;
    }

    /**
     * Deletes the char before the cursor position.
     */
    private void deleteChar() {
        if (isEnabled2()) {
            lastKeyTime = 0;

            // Makes the next tick report the change through onTextChanged.
            commitPending = true;

            if (chars.length > 0 && cursor > 0) {
                // Removes chars[cursor - 1]. E.g. "abc" with cursor 2 becomes "ac" with cursor 1.
                // At the end of the text only the first copy is needed.
                char[] temp = new char[chars.length - 1];
                System.arraycopy(chars, 0, temp, 0, cursor - 1);

                if (cursor <= temp.length) {
                    System.arraycopy(chars, cursor, temp, cursor - 1, temp.length - cursor + 1);
                }

                chars = temp;

                cursor--;
            }
            updateLayout();
            requestRepaint();
        }
    }

    /**
     * Toggles the case.
     */
    private void toggleCase() {
        upperCase = !upperCase;
        // The next new character takes pendingCaseChange as its case, so one toggle makes exactly
        // one following character upper case.
        pendingCaseChange = true;
        lastKeyTime = 0;
    }

    /**
     * Commit key to string.
     */
    private void commitKey(KeyEntry key, int keyCode) {
        if (isEnabled2()) {
            // Repeated presses of the same key in quick succession cycle the last character.
            long newTime = System.currentTimeMillis();
            boolean recent = isRecentKey(newTime);

            // Once the pattern is full, new characters are refused. A recent repeat of the same
            // key may still cycle the last character.
            if (!(!recent &&
                cycler != null && cycler.getTotalLength() != 0 &&
                chars.length >= cycler.getTotalLength())) {
                // The same key within 750 ms extends the sequence. Any other key, or a slower
                // press, starts a new one.
                if (recent && (pressedKeys.length <= 0 ||
                    pressedKeys[pressedKeys.length - 1] == keyCode)) {
                    int temp[] = new int[pressedKeys.length + 1];
                    System.arraycopy(pressedKeys, 0, temp, 0, pressedKeys.length);
                    temp[temp.length - 1] = keyCode;
                    pressedKeys = temp;
                } else {
                    pressedKeys = new int[] {keyCode};

                    upperCase = pendingCaseChange;
                    pendingCaseChange = false;
                }

                // Only the first press of a sequence inserts at the cursor; repeats overwrite
                // chars[cursor - 1]. E.g. three quick presses yield a single character, chosen by
                // index 2.
                if (pressedKeys.length == 1) {
                    char[] temp = new char[chars.length + 1];
                    System.arraycopy(chars, 0, temp, 0, cursor);

                    if (cursor < chars.length) {
                        System.arraycopy(chars, cursor, temp, cursor + 1, chars.length - cursor);
                    }

                    chars = temp;
                    cursor++;
                }

                // Last character updated.
                chars[cursor - 1] = key.getChar(pressedKeys.length - 1, upperCase);

                // Immediate commit
                if (key.isImmediate()) {
                    // An immediate key ends the sequence now and leaves the commit to the next
                    // tick. Other keys keep the 750 ms window open.
                    lastKeyTime = 0;
                    commitPending = true;
                } else {
                    lastKeyTime = newTime;
                }

                updateLayout();
                requestRepaint();
            }
        }
    }

    /**
     * Updates the text to be edited.
     *
     * @param value The new text
     */
    public void setText(String value) {
        if (value == null) {
            value = "";
        }

        chars = value.toCharArray();
        lastKeyTime = 0;

        // The cursor goes to the end only when focused. The multi-tap sequence is cleared, and
        // onTextChanged is not called.
        if (isFocused()) {
            cursor = chars.length;
        } else {
            cursor = 0;
        }

        pressedKeys = new int[0];

        updateLayout();
        requestRepaint();
    }

    /**
     * Returns the edited text.
     *
     * @return Edited text
     */
    public final String getText() {
        return new String(chars);
    }

    /**
     * Returns the text to display, masked or formatted as the input mode requires.
     *
     * @return Display text
     */
    public final String getDisplayText() {
        String result = "";
        // Modes 128 and 32 are always masked; 64 is masked only without focus. Within the 750 ms
        // window, the last array character shows in clear: "abc" gives "**c". Empty text gives "".
        if (inputMode == 128 || inputMode == 32 ||
            (inputMode == 64 && !isFocused())) {
            int limit = (isRecentKey(System.currentTimeMillis()) ?
                chars.length - 1 : chars.length);
            for (int i = 0; i < limit; i++) {
                result = new StringBuffer().append(result).append("*").toString();
            }

            if (limit < chars.length && chars.length > 0) {
                result = new StringBuffer().append(result).append(chars[chars.length - 1]).toString();
            }
        } else {
            if (cycler != null) {
                result = cycler.formatText(getText());
            } else {
                result = getText();
            }
        }
        return result;
    }

    public final void scrollTo(int paintOffset) {
        super.scrollTo(paintOffset);
        // The ticker is registered only when editing in place.
        if (isActive() && !isLocked()) {
            cursor = chars.length;
            GameMidlet.getCanvas().addAnimation(this);
        }
    }

    public final void onFocusGained() {
        super.onFocusGained();
        // The ticker stops here until the next scrollTo registers it again.
        GameMidlet.getCanvas().removeAnimation(this);
        cursor = 0;
        caretVisible = false;
        lastKeyTime = 0;
    }

    public final long nextTick() {
        long currentTime = System.currentTimeMillis();
        boolean visible = isCaretVisible();

        boolean temp = isRecentKey(currentTime);
        // Fires onTextChanged once when the key window closes, or after a delete or immediate key
        // set commitPending.
        if (!temp && temp != commitPending) {
            onTextChanged();
        }

        commitPending = temp;

        // Blink the caret if enabled.
        int caretPeriod = 1000;
        int caretRatio = 65;
        // The caret shows for the first 650 ms of each clock second. It stays hidden while a key
        // is recent or the field is read-only.
        setCaretVisible(isEnabled2() && (currentTime % caretPeriod) <
            (long) caretPeriod * caretRatio / 100 && !temp);

        if (visible != isCaretVisible()) {
            // Repaints only when the caret visibility flips. The next tick follows in 100 ms.
            GameMidlet.getCanvas().midlet.repaint();
        }
        return currentTime + 100;
    }

    /**
     * Called when a change of the text has been committed.
     */
    protected void onTextChanged() {
    }

    /**
     * Checks if the last key was pressed less than 750 ms before the given time.
     *
     * @param time The time in milliseconds
     * @return {@code true} if the last key press is recent
     */
    protected final boolean isRecentKey(long time) {
        // A lastKeyTime of 0 makes any current clock value count as not recent.
        return time - lastKeyTime < 750;
    }

    /**
     * Sets the caret visibility.
     *
     * @param value {@code true} to show the caret
     */
    public final void setCaretVisible(boolean value) {
        caretVisible = value;
    }

    /**
     * Returns the caret visibility.
     *
     * @return {@code true} if the caret is shown
     */
    public final boolean isCaretVisible() {
        return caretVisible;
    }

    /**
     * Returns the cursor position.
     *
     * @return Cursor position.
     */
    public final int getCursorPosition() {
        int result = cursor;
        if (cycler != null) {
            // Maps the raw cursor into the formatted text, e.g. 3 becomes 4 for a date.
            result = cycler.mapPosition(cursor, getText());
        }
        return result;
    }

    protected final void openTextBox() {
        // Built with no constraints (0) so that the current text is accepted. MIDP may clear the
        // text when setConstraints rejects it.
        textBox = new TextBox(title, getText(), maxLength, 0);

        textBox.setConstraints(constraints);
        textBox.addCommand(new Command(leftCommandLabel, Command.BACK, 1));
        textBox.addCommand(new Command(rightCommandLabel, Command.OK, 1));
        textBox.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                if (c.getCommandType() == Command.OK) {
                    // The cursor is set after setText, which would put it at 0 without focus.
                    // onTextChanged is called directly because no tick follows this edit. BACK
                    // discards.
                    setText(textBox != null ? textBox.getString() : "");
                    cursor = getText().length();
                    onTextChanged();
                }

                Display.getDisplay(ContentPanel.midlet).setCurrent(GameMidlet.getCanvas());
                panel.refresh();
                ContentPanel.midlet.repaint();
            }
        });

        /**
         * Display the text box.
         */
        Display.getDisplay(ContentPanel.midlet).setCurrent(textBox);
    }

    /**
     * Returns whether the text can be edited.
     *
     * @return {@code true} if editable
     */
    public final boolean isEnabled2() {
        return editable;
    }
}
