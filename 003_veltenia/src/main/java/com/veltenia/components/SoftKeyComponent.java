/*
 * Replays any key action as handleKeyEvent(8, 8), passing the same value as both key code and game
 * action.
 */
package com.veltenia.components;

public class SoftKeyComponent extends ValueComponent {

	public void onKeyAction(int keyCode, int gameAction) {
		this.handleKeyEvent(8, 8);
	}
}
