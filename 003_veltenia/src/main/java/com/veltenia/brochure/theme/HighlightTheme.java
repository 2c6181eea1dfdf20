/*
 * Highlight graphic that adds a rounded outline and, for the focused component, a blue gradient
 * over the inherited background, while fillRed leaves its area untouched.
 */
package com.veltenia.brochure.theme;

import com.veltenia.components.BaseComponent;
import com.veltenia.graphics.Bounds2;
import com.veltenia.graphics.BoxStyle;
import com.veltenia.graphics.GraphicsUtil;
import com.veltenia.midlet.GameView;
import com.veltenia.panels.ComponentPanel;
import com.veltenia.panels.HighlightGraphic;

import javax.microedition.lcdui.Graphics;

public final class HighlightTheme extends HighlightGraphic
{
  public HighlightTheme( BoxStyle boxStyle )
  {
    super( boxStyle );
  }

  /**
   * Intentionally draws nothing.
   */
  public void fillRed( Graphics g, int x, int y, int width, int height )
  {
  }

  public void paintBorder( Graphics g, int innerX, int innerY, int innerWidth, int innerHeight, boolean hasFocus )
  {
    // A color of 0 from getEndPadding means no border, so pure black can never be drawn as the
    // outline here.
    int endColor = getEndPadding( hasFocus );
    if ( endColor != 0 )
    {
      g.setColor( endColor );
      g.drawRoundRect( innerX, innerY, innerWidth, innerHeight, 5, 5 );
    }
  }

  public void paintBackground( Graphics g, int innerX, int innerY, int innerWidth, int innerHeight, boolean hasFocus, Bounds2 bounds, BaseComponent context )
  {
    // The superclass background is painted first so that the gradient below covers it.
    super.paintBackground( g, innerX, innerY, innerWidth, innerHeight, hasFocus, bounds, context );
    // GameView.panel must be a ComponentPanel here, or the cast throws ClassCastException.
    ComponentPanel view = (ComponentPanel)GameView.panel;
    // outline the focused component
    if ( context == view.getFocusedComponent() )
    {
      GraphicsUtil.fillGradient( g, innerX, innerY, innerWidth, innerHeight, 0x3066A5, 0x7DADED );
    }
  }
}
