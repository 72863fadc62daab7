/*
 * Gives typed access to the photo_stack views: four card frames, the image inside each and four
 * count labels. inflate builds the tree and the private constructor looks up every view by id with
 * findViewById and no presence check, so the layout must contain all twelve ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrolio.R;

/** The binding of layout/photo_stack (the camera screen's stack of the last photos taken). */
public final class PhotoStackBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final FrameLayout photo1Card;
    @NonNull public final FrameLayout photo2Card;
    @NonNull public final FrameLayout photo3Card;
    @NonNull public final FrameLayout photo4Card;
    @NonNull public final ImageView photo1IV;
    @NonNull public final ImageView photo2IV;
    @NonNull public final ImageView photo3IV;
    @NonNull public final ImageView photo4IV;
    @NonNull public final TextView countOne;
    @NonNull public final TextView countTwo;
    @NonNull public final TextView countThree;
    @NonNull public final TextView countMore;

    private PhotoStackBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the whole tree under the root, so a card and its image need not be
        // direct children of it.
        photo1Card = rootView.findViewById(R.id.photo1Card);
        photo2Card = rootView.findViewById(R.id.photo2Card);
        photo3Card = rootView.findViewById(R.id.photo3Card);
        photo4Card = rootView.findViewById(R.id.photo4Card);
        photo1IV = rootView.findViewById(R.id.photo1IV);
        photo2IV = rootView.findViewById(R.id.photo2IV);
        photo3IV = rootView.findViewById(R.id.photo3IV);
        photo4IV = rootView.findViewById(R.id.photo4IV);
        countOne = rootView.findViewById(R.id.countOne);
        countTwo = rootView.findViewById(R.id.countTwo);
        countThree = rootView.findViewById(R.id.countThree);
        countMore = rootView.findViewById(R.id.countMore);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoStackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_stack, parent, false);
        // The inflated root is only added to parent when attachToParent is true, which then needs
        // a non-null parent.
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new PhotoStackBinding((FrameLayout) root);
    }
}
