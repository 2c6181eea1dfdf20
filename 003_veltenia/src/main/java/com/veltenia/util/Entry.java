package com.veltenia.util;

/**
 * Marker interface for the entries held by a ChangeTracker.
 */
public interface Entry {
}
