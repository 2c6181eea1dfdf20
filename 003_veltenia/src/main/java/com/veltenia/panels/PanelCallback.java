/*
 * Called from MessagePanel.reset with the caller's data and the close result code.
 */
package com.veltenia.panels;

public interface PanelCallback
{

    public abstract void onResult(Object obj, int i);
}
