/*
 * Holds a card root with a single punchView time view, three text views and an image view, where
 * PunchInOutCardBinding carries separate punch in and punch out views. The constructor maps title
 * to editedFromProjectNameTV, icon to fakeMapIV and footer to projectNameTV; getRoot returns the
 * card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.punch.PunchInOutTimeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PunchInOutSummaryBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView editedFromProjectNameTV;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final AppCompatImageView fakeMapIV;

    @NonNull
    public final PunchInOutTimeView punchView;

    @NonNull
    public final MaterialTextView projectNameTV;

    /**
     * title, subtitle and footer are all MaterialTextView, so their positions decide which field
     * each fills.
     */
    public PunchInOutSummaryBinding(@NonNull MaterialCardView root, @NonNull MaterialTextView title,
                                    @NonNull MaterialTextView subtitle, @NonNull AppCompatImageView icon,
                                    @NonNull PunchInOutTimeView punchView, @NonNull MaterialTextView footer) {
        this.root = root;
        this.editedFromProjectNameTV = title;
        this.subtitle = subtitle;
        this.fakeMapIV = icon;
        this.punchView = punchView;
        this.projectNameTV = footer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
