package com.veltenia.components;

import com.veltenia.animation.Animatable;
import com.veltenia.components.data.KeyMapping;
import com.veltenia.components.data.KeypadLayout;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A text editor with support for multitap input.
 */
public abstract class TextEditor extends BaseComponent implements Animatable
{
  /** The default input mode */
  private static final int MODE_DEFAULT = 1;

  /** Input mode using the DD/MM/YYYY mask */
  private static final int MODE_DATE = 2;

  /** Input mode using the HH:MM mask */
  private static final int MODE_TIME = 4;

  /** Action that deletes the character left of the cursor */
  private static final int ACTION_CLEAR = -10101;

  /** Input mode */
  private int inputMode = MODE_DEFAULT;
  
  /** Input mode specifier - decides which keypad model to use */
  private KeypadLayout inputModel;

  /** The time that a key was most recently pressed */
  private long lastKeyTime = 0;

  /** The text being edited */
  private char[] text3 = new char[0];

  /** The sequence of recently pressed keys */
  private int[] keyPresses = new int[0];

  /** The current cursor position */
  private int cursor = 0;

  /** If the field is editable */
  private boolean editable = true;

  /** If the field is being edited */
  protected boolean active = false;

  /** If the keys pressed so far were shift characters */
  private boolean shifted = false;

  /** Retain the last shift state so that when a key is pressed the correct case is used. */
  private boolean shiftLatched = false;

  /** The native editor (TextBox) */
  private TextBox textBox = null;

  /** An optional mask describing a formatted input style */
  private InputMask mask;

  /** The default caption for the text box */
  private String defaultTitle = "";

  /** The (current) caption for the text box */
  private String title = defaultTitle;

  /** The default label to use on the left soft button */
  private String defaultLeftLabel = Messages.leftLabel;

  /** The (current) label to use on the left soft button */
  private String leftLabel = defaultLeftLabel;

  /** The default label to use on the right soft button */
  private String defaultRightLabel = Messages.rightLabel;

  /** The (current) label to use on the right soft button */
  private String rightLabel = defaultRightLabel;

  /** The default maximum allowable size of the text box */
  private int defaultMaxSize = 255;

  /** The (current) maximum allowable size of the text box */
  private int maxSize = defaultMaxSize;

  /** The default constraints to apply to the text field */
  private int defaultConstraints = 0;

  /** The constraints to apply to the text field */
  private int constraints = defaultConstraints;

  /** If a key was pressed recently at the last check */
  private boolean committed = false;

  /**
   * Create a new instance.
   */
  public TextEditor()
  {
    setInputMode( MODE_DEFAULT );
  }

  /**
   * @return the input mode
   */
  public final int getInputMode()
  {
    return inputMode;
  }

  /**
   * Set input mode. The input mode determines which keyboard layout and mask to use.
   * 
   * @param inputMode
   *          mode enumeration
   */
  public final void setInputMode( final int inputMode )
  {
    this.inputMode = inputMode;
    // The keypad layout is rebuilt only when the mode changes.
    if ( this.inputModel == null
        || this.inputModel.getMode() != inputMode )
    {
      this.inputModel = new KeypadLayout( inputMode );
    }
    // The mask is cleared first, so only the date and time modes end up with a mask.
    this.mask = null;
    if ( inputMode == MODE_DATE )
    {
      this.mask = new InputMask( "DD/MM/YYYY", new String[]{"DD", "MM", "YYYY" } );
    }
    else if ( inputMode == MODE_TIME )
    {
      this.mask = new InputMask( "HH:MM", new String[]{"HH", "MM" } );
    }
    // Modes that use only the bits in 0xE0 (32, 64, 128, or 0) clear the text. Modes within 0x19E,
    // such as date (2) and time (4), start at "0". MODE_DEFAULT (1) matches neither, so the text
    // is kept.
    if ( ( inputMode & 0xE0 ) == inputMode )
    {
      setName( "" );
    }
    else if ( ( inputMode & 0x19E ) == inputMode )
    {
      setName( "0" );
    }
  }

  public void reset()
  {
    super.reset();

    this.shifted = false;
    this.shiftLatched = false;
    this.lastKeyTime = 0;
    this.cursor = 0;
    this.text3 = this.defaultName.toCharArray();
    this.keyPresses = new int[]{ };
    this.editable = true;
    this.title = defaultTitle;
    this.rightLabel = defaultRightLabel;
    this.leftLabel = defaultLeftLabel;
    this.maxSize = defaultMaxSize;
    this.constraints = defaultConstraints;

    // This runs last, and because MODE_DEFAULT does not call setName, the text restored from
    // defaultName survives.
    setInputMode( MODE_DEFAULT );
  }

  /**
   * Handle a key event.
   * 
   * @param keyCode
   *          the key
   * @param action
   *          the game action
   */
  public void handleKeyEvent( int keyCode, int action )
  {
    if ( !isLocked() )
    {
      // A mapping that is numeric toggles shift instead of inserting. An exclusive mapping, like
      // ACTION_CLEAR, deletes a character. A valid pair with no mapping does nothing.
      if ( action == ACTION_CLEAR || inputModel.isValidPair( keyCode, action ) )
      {
        KeyMapping mapping = inputModel.getMapping( keyCode );
        if ( action != ACTION_CLEAR && ( mapping == null || !mapping.isExclusive() ) )
        {
          if ( mapping != null && mapping.isNumeric() )
          {
            toggleShift();
            return;
          }
          if ( mapping != null )
          {
            insertKey( mapping, keyCode );
          }
          return;
        }
        deleteChar();
        return;
      }
      if ( action == Canvas.RIGHT )
      {
        moveCursorRight();
        return;
      }
      if ( action == Canvas.LEFT )
      {
        // Without the exit flag, LEFT deletes instead of moving the cursor.
        if ( GekkoMIDlet.isExitFlag() )
        {
          moveCursorLeft();
          return;
        }
        deleteChar();
        return;
      }
      // FIRE from any key except 5 falls through to the native editor; every other action goes to
      // the base class.
      if ( action != Canvas.FIRE || keyCode == Canvas.KEY_NUM5 )
      {
        super.handleKeyEvent( keyCode, action );
        return;
      }
    }
    else if ( action == Canvas.UP && keyCode != Canvas.KEY_NUM2
        || action == Canvas.DOWN && keyCode != Canvas.KEY_NUM8 )
    {
      super.handleKeyEvent( keyCode, action );
      return;
    }
    // remaining keys open the native editor
    openTextBox();
  }

  /**
   * True if the platform key handling has not been replaced.
   * 
   * @return true if the platform key handling has not been replaced.
   */
  protected static boolean isLocked()
  {
    // While this returns true, keypad input is never handled inline; keys go to the native TextBox
    // or to navigation.
    return GekkoMIDlet.isDoubleScale();
  }

  /**
   * Move the cursor left.
   */
  private void moveCursorLeft()
  {
    if ( cursor > 0 )
    {
      cursor--;
    }
    // Resetting the key time ends any multitap sequence, so the next press starts a new character.
    lastKeyTime = 0;
  }

  /**
   * Move the cursor right.
   */
  private void moveCursorRight()
  {
    // The cursor cannot move past the text, nor past the mask's input length (for example, 8 for a
    // date).
    if ( cursor < text3.length
        && ( mask == null
            || mask.getMaskLength() == 0
            || cursor < mask.getMaskLength() ) )
    {
      cursor++;
    }
    lastKeyTime = 0;
  }

  /**
   * Delete the character to the left of the cursor.
   */
  private void deleteChar()
  {
    if ( isEditable() )
    {
      lastKeyTime = 0;
      committed = true;

      // For example, "abc" with cursor 2 becomes "ac" with cursor 1. When the cursor is at the end
      // there is no tail to copy, and the guard skips the second copy.
      if ( text3.length > 0
          && cursor > 0 )
      {
        char[] tmp = new char[ text3.length - 1 ];
        System.arraycopy( text3, 0, tmp, 0, cursor - 1 );
        if ( cursor <= tmp.length )
        {
          System.arraycopy( text3, cursor, tmp, cursor - 1, tmp.length - cursor + 1 );
        }
        text3 = tmp;
        cursor--;
      }

      // ensure the model is updated.
      markDirty();
      flush();
    }
  }

  /**
   * Toggle the shift state. This will be used when the next letter from the current key is added.
   */
  private void toggleShift()
  {
    // The latch makes the next new key sequence start with this shift state.
    this.shifted = !this.shifted;
    this.shiftLatched = true;
    this.lastKeyTime = 0;
  }

  /**
   * Insert a key mapping into the buffer.
   * 
   * @param keyMap
   *          key mapping
   * @param keyCode
   *          the pressed key
   */
  private void insertKey( KeyMapping keyMap, int keyCode )
  {
    if ( isEditable() )
    {
      long keyTime = System.currentTimeMillis();
      boolean newKey;
      // a new character is only accepted while the mask is not full
      if ( ( newKey = isRecentKeyPress( keyTime ) )
          || mask == null
          || mask.getMaskLength() == 0
          || text3.length < mask.getMaskLength() )
      {
        // The same key inside the window extends the sequence so that it cycles to the next
        // character. A different key or an expired window starts a new sequence, which picks up
        // the latched shift state.
        if ( newKey && ( keyPresses.length <= 0 || keyPresses[ keyPresses.length - 1 ] == keyCode ) )
        {
          int tmp[] = new int[ keyPresses.length + 1 ];
          System.arraycopy( keyPresses, 0, tmp, 0, keyPresses.length );
          tmp[ tmp.length - 1 ] = keyCode;
          keyPresses = tmp;
        }
        else
        {
          keyPresses = new int[]{ keyCode };
          shifted = this.shiftLatched;
          this.shiftLatched = false;
        }

        // Only the first press of a sequence opens a slot at the cursor. Later presses overwrite
        // the character just before it.
        if ( keyPresses.length == 1 )
        {
          char[] tmp = new char[text3.length + 1];
          System.arraycopy( text3, 0, tmp, 0, cursor );
          if ( cursor < text3.length )
          {
            System.arraycopy( text3, cursor, tmp, cursor + 1, text3.length - cursor );
          }
          text3 = tmp;
          cursor++;
        }

        text3[cursor - 1] = keyMap.charAt( keyPresses.length - 1, shifted );

        // A single-character key commits at once, so pressing it again inserts a new character.
        // Any other key opens a 750 ms window for cycling.
        if ( keyMap.isSingleChar() )
        {
          lastKeyTime = 0;
          committed = true;
        }
        else
        {
          lastKeyTime = keyTime;
        }
        // ensure the model is updated.
        markDirty();
        flush();
      }
    }
  }

  /**
   * Set text to be edited.
   * 
   * @param name
   *          the text
   */
  public void setName( String name )
  {
    name = name == null ? "" : name;
    this.text3 = name.toCharArray();

    this.lastKeyTime = 0;
    // The cursor goes to the end only while the editor is current, and to the start otherwise. Any
    // pending multitap sequence is dropped.
    if ( isCurrent() )
    {
      this.cursor = text3.length;
    }
    else
    {
      this.cursor = 0;
    }
    this.keyPresses = new int[]{ };
    markDirty();
    flush();
  }

  public final String getText2()
  {
    return new String( this.text3 );
  }

  /**
   * Get the text to be displayed by the editor. Hidden modes show '*' for every character except
   * one that is still being typed.
   * 
   * @return String - display text.
   */
  public final String getDisplayText()
  {
    String text;

    // Modes 128 and 32 are always masked, and mode 64 only when not current. Within 750 ms of a
    // key press the last character is shown plainly; for example, "abc" shows as "**c".
    if ( inputMode == 128
        || inputMode == 32
        || ( inputMode == 64 && !isCurrent() ) )
    {
      text = "";
      int count = isRecentKeyPress( System.currentTimeMillis() ) ? text3.length - 1 : text3.length;
      for ( int index = 0; index < count; index++ )
      {
        text += "*";
      }
      if ( count < text3.length
          && text3.length > 0 )
      {
        text += text3[text3.length - 1];
      }
    }
    else if ( mask == null )
    {
      text = getText2();
    }
    else
    {
      text = mask.applyMask( getText2() );
    }
    return text;
  }

  /** Called when the focus state changes */
  public final void setPanelState( int panelState )
  {
    super.setPanelState( panelState );

    if ( isActive() )
    {
      // When the editor becomes active and is not locked, the cursor moves to the end and the
      // editor registers for the ticks that drive the cursor blink.
      if ( !isLocked() )
      {
        this.cursor = this.text3.length;
        GekkoMIDlet.getCurrentCanvas().addAnimation( TextEditor.this );
      }
    }
  }

  public final void onShow()
  {
    super.onShow();

    // Stops the blink ticks and resets the cursor and multitap state whenever the editor is shown.
    GekkoMIDlet.getCurrentCanvas().removeAnimation( TextEditor.this );
    this.cursor = 0;
    this.active = false;
    this.lastKeyTime = 0;
  }

  /**
   * Update the cursor based on the state of active and editable.
   */
  public final long nextUpdateTime()
  {
    long keyTime = System.currentTimeMillis();
    boolean activeOld = isActive2();
    boolean committed2;
    // onBlocked fires once on the tick after the multitap window closes. Because deleteChar and
    // single-character keys set committed, they also fire it on the next tick.
    if ( !( committed2 = this.isRecentKeyPress( keyTime ) )
        && committed2 != committed )
    {
      onBlocked();
    }
    committed = committed2;

    // blink the cursor
    this.setActive( this.isEditable() && ( keyTime % 1000 ) < 650 && !committed2 );
    if ( activeOld != isActive2() )
    {
      GekkoMIDlet.getCurrentCanvas().midlet.updateCanvas();
    }
    return keyTime + 100;
  }

  protected void onBlocked()
  {
  }

  /**
   * Tell the user/view that the field is being input to.
   * 
   * @param keyTime
   *          the current time stamp
   * @return true if the field is being input into
   */
  protected final boolean isRecentKeyPress( long keyTime )
  {
    // Because lastKeyTime is 0 after a reset, this is false for any real clock time.
    long diff = keyTime - lastKeyTime;
    if ( diff < 750 )
    {
      return true;
    }
    return false;
  }

  /**
   * Set the active state.
   * 
   * @param flag
   *          the new active state
   */
  public final void setActive( boolean flag )
  {
    this.active = flag;
  }

  /**
   * @return the active state
   */
  public final boolean isActive2()
  {
    return this.active;
  }

  /**
   * Return the logical position of the text cursor within the field to be displayed.
   * 
   * @return the current text cursor position.
   */
  public final int getCursorPosition()
  {
    int pos = cursor;
    if ( mask != null )
    {
      // With the date mask, cursor 3 maps to position 4, past the first "/".
      pos = mask.mapCursorPosition( cursor, getText2() );
    }
    return pos;
  }

  protected final void openTextBox()
  {
    // Set up the TextBox & display it.
    textBox = new TextBox( title, this.getText2(), maxSize, TextField.ANY );
    textBox.setConstraints( constraints );

    final String inputPageLeftLabel = this.leftLabel;
    final String inputPageRightLabel = this.rightLabel;

    Command commandLeft = new Command( inputPageLeftLabel, Command.BACK, 1 );
    Command commandRight = new Command( inputPageRightLabel, Command.OK, 1 );

    textBox.addCommand( commandLeft );
    textBox.addCommand( commandRight );
    textBox.setCommandListener( new CommandListener()
    {
      private final TextEditor editor = TextEditor.this;

      public void commandAction( Command command, Displayable displayable )
      {
        // OK replaces the text, puts the cursor at the end and fires onBlocked. Every command
        // returns to the canvas and resets the panel.
        if ( command.getCommandType() == Command.OK )
        {
          editor.setName( textBox != null ? textBox.getString() : "" );
          editor.cursor = editor.getText2().length();
          editor.onBlocked();
        }
        Display.getDisplay( ContentPanel.midlet ).setCurrent( GekkoMIDlet.getCurrentCanvas() );
        editor.panel.reset();
        ContentPanel.midlet.updateCanvas();
      }
    } );

    Display.getDisplay( ContentPanel.midlet ).setCurrent( textBox );
  }

  /**
   * Reflect the editable state. <CODE>true</CODE> if the widgets content is editable;
   * <CODE>false</CODE> if it is non-editable.
   */
  public final boolean isEditable()
  {
    return this.editable;
  }
}
