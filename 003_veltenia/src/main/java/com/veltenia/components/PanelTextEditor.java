/*
 * Soft-key text component hosted in a ComboBoxPanel: when the panel has a model, sizing, painting
 * and blocked notices go to that model and text changes are copied into it, otherwise the
 * superclass sizes apply. Most methods cast panel to ComboBoxPanel without an instanceof check, so
 * the component must sit in one.
 */
package com.veltenia.components;

import com.veltenia.graphics.Bounds2;
import com.veltenia.panels.ComboBoxPanel;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class PanelTextEditor extends SoftKeyComponent
{
  public int getPreferredWidth()
  {
    // With a model, the width is the model's indent rather than a measured text width.
    return panel != null && ( ( ComboBoxPanel )panel ).model != null ? ( ( ComboBoxPanel )panel ).model.getIndent() : super.getPreferredWidth();
  }
  public void setName( String name )
  {
    super.setName( name );
    // The model and its rows are refreshed only while this editor has focus; otherwise only the
    // component text changes.
    if ( ( ( ComboBoxPanel )panel ).model != null
        && ( ( ComboBoxPanel )panel ).getFocusedComponent() == this )
    {
      ( ( ComboBoxPanel )panel ).model.setName( this.getText2() );
      ( ( ComboBoxPanel )panel ).setItems( ( ( ComboBoxPanel )panel ).model.getRows() );
    }
  }
  public void onKeyAction( int keyCode, int action )
  {
    // Every key action is replaced by a fire press with key code 8, whatever key was pressed.
    handleKeyEvent( 8, Canvas.FIRE );
  }
  public void handleKeyEvent( int keyCode, int action )
  {
    super.handleKeyEvent( keyCode, action );

    // The model name is synced after the superclass has handled the key, so it sees the updated
    // text.
    if ( panel instanceof ComboBoxPanel
        && ( ( ComboBoxPanel )panel ).model != null )
    {
      ( ( ComboBoxPanel )panel ).model.setName( this.getText2() );
    }
  }
  public void renderContent( Graphics displayBuffer, int x, int y, int width, int height, Bounds2 clip )
  {
    if ( ( ( ComboBoxPanel )panel ).model != null )
    {
      ( ( ComboBoxPanel )panel ).model.renderContent( displayBuffer, x, y, width, height, clip );
    }
  }
  public void renderFrame( Graphics displayBuffer, int x, int y, int width, int height, Bounds2 clip )
  {
    if ( ( ( ComboBoxPanel )panel ).model != null )
    {
      ( ( ComboBoxPanel )panel ).model.renderFrame( displayBuffer, x, y, width, height, clip );
    }
  }
  public int getMinHeight()
  {
    return ( panel != null && ( ( ComboBoxPanel )panel ).model != null ) ? ( ( ComboBoxPanel )panel ).model.getMinHeight() : super.getMinHeight();
  }
  public int getMaxWidth()
  {
    return panel != null && ( ( ComboBoxPanel )panel ).model != null ? ( ( ComboBoxPanel )panel ).model.getWidth() : super.getMaxWidth();
  }
  protected void onBlocked()
  {
    if ( panel instanceof ComboBoxPanel
        && ( ( ComboBoxPanel )panel ).model != null )
    {
      ( ( ComboBoxPanel ) panel ).model.onBlocked();
    }
  }
}
