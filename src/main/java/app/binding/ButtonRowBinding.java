/*
 * Keeps typed references to a row layout made of three buttons, an icon, a title, a subtitle and a
 * constraint Group. The constructor only stores the views it is given. getRoot exposes the
 * constraint-layout root for attaching to a parent or a window.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    /**
     * A ConstraintLayout Group; setting its visibility sets that of every view it references, so
     * one call can show or hide several row views.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * Arguments arrive with the title before the icon, unlike the field order, so positional
     * callers must follow this list.
     */
    public ButtonRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialTextView titleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialButton secondaryButton,
            @NonNull MaterialButton tertiaryButton,
            @NonNull Group contentGroup
    ) {
        this.root         = root;
        this.primaryButton  = primaryButton;
        this.titleText    = titleText;
        this.iconImage    = iconImage;
        this.subtitleText = subtitleText;
        this.secondaryButton  = secondaryButton;
        this.tertiaryButton   = tertiaryButton;
        this.contentGroup = contentGroup;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
