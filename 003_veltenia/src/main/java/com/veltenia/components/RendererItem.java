/*
 * List item that draws a Drawable instead of text and forwards show and hide to it; sizes fall
 * back to 0 without a renderer, but paintText, onTick and onHide need one set.
 */
package com.veltenia.components;

import com.veltenia.graphics.Drawable;

import javax.microedition.lcdui.Graphics;

public class RendererItem extends BaseComponent
{
  protected Drawable renderer;
  public int getLineHeight()
  {
    return this.renderer != null ? this.renderer.getHeight2() : 0;
  }
  public int getAvailableWidth()
  {
    return this.renderer != null ? this.renderer.getWidth2() : 0;
  }
  public void setRenderer( Drawable graphic )
  {
    this.renderer = graphic;
  }
  public Drawable getRenderer()
  {
    return this.renderer;
  }
  public void paintText( Graphics displayBuffer, int textX, int textY, int textWidth, int textHeight )
  {
    this.renderer.draw( displayBuffer, textX, textY, Graphics.LEFT | Graphics.TOP );
  }
  public final void onTick()
  {
    super.onTick();
    // Each tick calls the renderer's onShow, not just the first.
    this.renderer.onShow();
  }
  public final void onHide()
  {
    super.onHide();
    this.renderer.onHide();
  }
}
