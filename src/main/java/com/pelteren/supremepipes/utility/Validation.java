/*
 * Checks EditText input before a form is sent. Each check trims the text, clears the old error
 * and, when the text fails, sets a message on the field and returns false. hasPassword applies the
 * same non-empty rule as hasText.
 */
package com.pelteren.supremepipes.utility;

import android.widget.EditText;

/**
 * Form checks. Each one clears the field's error, and sets it and returns false when the field
 * fails.
 */
public class Validation {

    private static final String REQUIRED_MSG = "Required";

    private static final String PINCODE_MSG = "Enter a 6 digit pincode";

    /**
     * String.matches must match the whole trimmed text, so the field needs exactly six digits:
     * "411001" passes, and "41100" or "4110011" fail.
     */
    private static final String PINCODE_REGEX = "\\d{6}";

    public static boolean hasText(EditText editText) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        if (text.length() == 0) {
            editText.setError(REQUIRED_MSG);
            return false;
        }
        return true;
    }

    public static boolean hasPassword(EditText editText) {
        return hasText(editText);
    }

    public static boolean hasPincode(EditText editText) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        if (!text.matches(PINCODE_REGEX)) {
            editText.setError(PINCODE_MSG);
            return false;
        }
        return true;
    }

}
