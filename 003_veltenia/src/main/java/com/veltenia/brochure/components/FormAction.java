package com.veltenia.brochure.components;

/**
 * An action that is run when a form is submitted.
 */
public interface FormAction {
    /**
     * Submits the form data.
     */
    void submit(String callback);
}
