/*
 * Box style whose fill methods paint a plain rectangle in a color read from MIDlet.setupPanels()
 * on each call, so a changed color shows on the next repaint.
 */
package com.veltenia.brochure.theme;

import com.veltenia.brochure.MIDlet;
import com.veltenia.graphics.Bounds;
import com.veltenia.graphics.BoxStyle;

import javax.microedition.lcdui.Graphics;

public final class BackgroundTheme extends BoxStyle
{
  public BackgroundTheme( BoxStyle boxStyle )
  {
    super( boxStyle );
  }

  public Bounds fillArea( Graphics g, int innerX, int innerY, int innerWidth, int innerHeight )
  {
    g.setColor( MIDlet.setupPanels().linkColor );
    g.fillRect( innerX, innerY, innerWidth, innerHeight );
    // The returned bounds are exactly the rectangle just filled.
    return new Bounds( innerX, innerY, innerWidth, innerHeight );
  }

  public void fillBlackRect( Graphics g, int innerX, int innerY, int innerWidth, int innerHeight )
  {
    g.setColor( MIDlet.setupPanels().linkHighlight );
    g.fillRect( innerX, innerY, innerWidth, innerHeight );
  }
}
