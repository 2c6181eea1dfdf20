package com.veltenia.util;

/**
 * A ChangeTracker instance holds an array of tracked
 * entries. It also tracks if anything
 * has changed since the dirty status was reset.
 */
public abstract class ChangeTracker {

    private Entry[] entries;
    private boolean dirty;

    /**
     * Creates a ChangeTracker instance.
     */
    public ChangeTracker( ) {
        super( );
        entries = new Entry[0];
        dirty = false;
    }

    /**
     * Resets the dirty status.
     */
    protected final void clearDirty() {
        dirty = false;
    }

    /**
     * Clears any cached entry.
     */
    public final void clearEntries() {
        // Replaces the array rather than nulling it, so entries is never null; the dirty flag is
        // left as it is.
        entries = new Entry[0];
    }

    /**
     * Indicates if anything has changed since the last flush().
     */
    public final boolean isDirty() {
        return dirty;
    }

    /**
     * Commits without a bookmark.
     */
    public final void flush() {
        // After flush() returns, isDirty() is false.
        this.commit(null);
    }

    /**
     * Resets the dirty status if anything has changed.
     */
    public final void commit(Object bookmark) {
        // The bookmark is not used here; on a clean tracker commit changes nothing.
        if (this.isDirty()) {
            clearDirty();
        }
    }

    /**
     * Marks that something has changed.
     */
    protected final void markDirty() {
        dirty = true;
    }
}
