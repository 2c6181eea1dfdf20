package com.veltenia.midlet;

/**
 * Callback interface.
 */
public interface Callback {

    /**
     * Method invoked when an event is fired and the callback registered for that event.
     * @param data the event data
     */
	public void onEvent(Object data);
	
}
