/*
 * Declares no members; FontFactory only checks its delegate reference for null.
 */
package com.veltenia.font;

public interface FontDelegate {
}
