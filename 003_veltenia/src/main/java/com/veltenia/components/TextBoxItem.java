/*
 * Component that shows its name as HTML text, optionally with an image on the right, and can hand
 * editing to a native TextBox on a key press other than up or down. The TextBox commands come back
 * to commandAction, which stores the text on OK and returns the display to the current canvas.
 * reset snapshots dirty2 and content into wasDirty and contentView, which the drawing and isActive
 * methods read.
 */
package com.veltenia.components;

import com.veltenia.graphics.TiledImage;
import com.veltenia.html.HtmlCache;
import com.veltenia.midlet.GekkoMIDlet;
import com.veltenia.midlet.Messages;
import com.veltenia.panels.ContentPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

public class TextBoxItem extends BaseComponent implements CommandListener
{
  public boolean dirty2 = false;
  private boolean wasDirty = dirty2;
  private TiledImage content = null;
  private TiledImage contentView = this.content;
  public boolean allowEdit = false;
  /**
   * editOnKey takes allowEdit's value when the object is built, and reset does not refresh it,
   * unlike wasDirty and contentView.
   */
  private boolean editOnKey = this.allowEdit;

  private int constraints;
  private String text2 = "";
  private int maxSize = 160;

  public TextBoxItem()
  {
    super();
    reset();
  }

  public void reset()
  {
    super.reset();

    this.wasDirty = dirty2;
    this.contentView = this.content;
    leftLabel = Messages.leftLabel;
    rightLabel = Messages.rightLabel;
  }

  public int getLineHeight()
  {
    int height = 0;
    if ( contentView == null )
    {
      height = HtmlCache.measureHeight( name, this.getContentWidth(), this.getTheme() );
    }
    else
    {
      // Text wraps in the width left beside the image and the line is as tall as the taller of the
      // two; e.g. 100 wide with a 20-wide image wraps the text in 80.
      int halfWidth = this.getContentWidth() - contentView.getWidth2();
      int textHeight = HtmlCache.measureHeight( name, halfWidth, this.getTheme() );
      height = Math.max( textHeight, contentView.getHeight2() );
    }
    return height;
  }
  
  public int getAvailableWidth()
  {
    return super.panel.getInnerWidth() - ( getInset( 4 ) + getInset( 8 ) + getAltInset( 8 ) + getAltInset( 4 ) );
  }

  public void paintText( Graphics displayBuffer, int textX, int textY, int textWidth, int textHeight )
  {
    if ( contentView != null )
    {
      // The image is anchored top-right at the right edge, so text drawn from textX gets the width
      // minus the image width.
      this.contentView.draw( displayBuffer, textX + textWidth, textY, Graphics.TOP | Graphics.RIGHT );
      HtmlCache.draw( displayBuffer, this.name, textX, textY, textWidth - contentView.getWidth2(), 0, this.getTheme(), this.isCurrent() );
    }
    else
    {
      HtmlCache.draw( displayBuffer, name, textX, textY, textWidth, 0, this.getTheme(), this.isCurrent() );
    }
  }

  public boolean isActive()
  {
    return ( interactive || wasDirty )
        && visible;
  }

  public void handleKeyEvent( int keyCode, int action )
  {
    // Up and down still go to the superclass even when editing on key is on.
    if ( editOnKey && ( action != Canvas.UP && action != Canvas.DOWN ) )
    {
      // The TextBox gets text2 as its title and name as its initial text; back uses leftLabel and
      // OK uses rightLabel.
      this.textBox = TextBoxItem.createTextBox( this.text2,
                                                this.name,
                                                this.maxSize,
                                                this.constraints,
                                                this.leftLabel,
                                                Command.BACK,
                                                this.rightLabel,
                                                Command.OK,
                                                this );
      Display.getDisplay( ContentPanel.midlet ).setCurrent( textBox );
    }
    else
    {
      super.handleKeyEvent( keyCode, action );
    }
  }

  private static TextBox createTextBox( String title,
                                        String text,
                                        int maxSize,
                                        int inputType,
                                        String leftLabelText,
                                        int leftLabelCommand,
                                        String rightLabelText,
                                        int rightLabelCommand,
                                        CommandListener listener )
  {
    // MIDP's TextBox constructor throws IllegalArgumentException when the initial text is longer
    // than maxSize (160 by default here) or the constraints are invalid.
    TextBox textBox = new TextBox( title, text, maxSize, inputType );
    Command commandBack = new Command( leftLabelText, leftLabelCommand, 1 );
    Command commandOK = new Command( rightLabelText, rightLabelCommand, 1 );
    textBox.addCommand( commandOK );
    textBox.addCommand( commandBack );
    textBox.setCommandListener( listener );
    textBox.setMaxSize( maxSize );
    return textBox;
  }

  private String leftLabel;
  private String rightLabel;
  private TextBox textBox;

  public void commandAction( Command command, Displayable displayable )
  {
    if ( command.getCommandType() == Command.OK )
    {
      // Only OK copies the edited string into name; back discards it, and both paths restore the
      // current canvas and repaint.
      this.name = this.textBox.getString();
    }
    Display.getDisplay( ContentPanel.midlet ).setCurrent( GekkoMIDlet.getCurrentCanvas() );
    ContentPanel.midlet.updateCanvas();
  }
}
