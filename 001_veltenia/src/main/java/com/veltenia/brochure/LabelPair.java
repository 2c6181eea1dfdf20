/*
 * Plain mutable holder that pairs a name with a label. Both stay null until their setters are
 * called.
 */
package com.veltenia.brochure;

public final class LabelPair {

    private String name, label;

    public final String getLabel() {
        return label;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final String getName() {
        return name;
    }

    public final void setName(final String name) {
        this.name = name;
    }
}
