/*
 * Pairs two text views with no separate container view, so title doubles as the root returned by
 * getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextPairBinding2 implements ViewBinding {
    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView subtitle;

    public TextPairBinding2(@NonNull MaterialTextView title, @NonNull MaterialTextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the title view, as this binding holds no other root.
        return title;
    }
}
