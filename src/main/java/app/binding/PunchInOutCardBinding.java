/*
 * Holds a card root with two punch time views, punchIn and punchOut, plus three text views and an
 * image view. The constructor renames its arguments: title fills editedFromProjectNameTV, icon
 * fills fakeMapIV and footer fills projectNameTV. getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.punch.PunchInOutTimeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PunchInOutCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final MaterialTextView editedFromProjectNameTV;

    @NonNull
    public final PunchInOutTimeView punchIn;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final AppCompatImageView fakeMapIV;

    @NonNull
    public final PunchInOutTimeView punchOut;

    @NonNull
    public final MaterialTextView projectNameTV;

    /**
     * punchIn and punchOut share the PunchInOutTimeView type, and title, subtitle and footer share
     * MaterialTextView, so only argument position tells them apart.
     */
    public PunchInOutCardBinding(@NonNull MaterialCardView root, @NonNull MaterialTextView title,
                                 @NonNull PunchInOutTimeView punchIn, @NonNull MaterialTextView subtitle,
                                 @NonNull AppCompatImageView icon, @NonNull PunchInOutTimeView punchOut,
                                 @NonNull MaterialTextView footer) {
        this.root = root;
        this.editedFromProjectNameTV = title;
        this.punchIn = punchIn;
        this.subtitle = subtitle;
        this.fakeMapIV = icon;
        this.punchOut = punchOut;
        this.projectNameTV = footer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
