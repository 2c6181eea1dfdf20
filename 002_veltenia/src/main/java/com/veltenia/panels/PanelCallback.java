package com.veltenia.panels;

// receives the result of a message panel
public  interface PanelCallback {
     /**
      * Gets the caller's data and 1 for left, 2 for right, otherwise 0.
      */
     void onResult(Object obj, int resultCallback);
}
