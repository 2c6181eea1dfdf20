package com.veltenia.brochure.components;

import com.veltenia.brochure.MIDlet;
import com.veltenia.components.SoftKeyComponent;

/**
 * A brochure component that manages form fields and interactive forms.
 */
public final class FormFieldCell extends SoftKeyComponent {

    /**
     * The key name used to store the field value.
     */
    private String key;

    /**
     * When set, an empty value is kept as an empty entry so the form reports the field as unanswered.
     */
    private boolean optional = false;

    /**
     * Creates a form field cell for the given field
     * @param k The key of the field.
     * @param optional whether an empty value is kept as an empty entry.
     */
    public FormFieldCell(String k, boolean optional) {
        key = k;
        this.optional = optional;
    }

    /**
     * Stores the value under the field's key; an empty value is stored as an empty entry or removed.
     */
    private void saveValue(String v) {
        // Null and "" are treated the same.
        if (v != null && !"".equals(v)) {
            MIDlet.registry.put(key, v);
        } else if (optional) {
            MIDlet.registry.put(key, "");
        } else {
            MIDlet.registry.remove(key);
        }
    }

    /**
     * Stores the field value in the registry.
     */
    public final void onBlocked() {
        // Called on every block, so the registry always holds the latest text.
        saveValue(getText2());
    }
}
