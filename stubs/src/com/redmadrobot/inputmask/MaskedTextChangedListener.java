// Stand-in for RedMadRobot's input-mask-android (com.redmadrobot:input-mask-android), which the
// registry does not serve: only the members the app calls. It formats an EditText's digits into a
// mask such as "[0000] [0000000000]" (each "0" in brackets takes one digit, other characters are
// written as they stand) and reports the digits and the formatted text to a ValueListener.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    /** Told of every change: whether the mask is full, the digits, and the text as shown. */
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue, String tailPlaceholder);
    }

    private final String format;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, List<String> affineFormats, List<Object> customNotations,
            EditText field, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) digits.append(s.charAt(i));
        }
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int next = 0;
        boolean inGroup = false;
        boolean filled = true;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c == '[') {
                inGroup = true;
            } else if (c == ']') {
                inGroup = false;
            } else if (inGroup) {
                if (next >= digits.length()) {
                    filled = false;
                    break;
                }
                formatted.append(digits.charAt(next));
                extracted.append(digits.charAt(next));
                next++;
            } else if (next < digits.length()) {
                // A literal is written only once a digit follows it.
                formatted.append(c);
            }
        }
        String text = formatted.toString();
        if (!text.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), text);
            formatting = false;
        }
        if (valueListener != null) {
            valueListener.onTextChanged(filled, extracted.toString(), text, "");
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && field.getText() != null) field.setSelection(field.getText().length());
    }
}
