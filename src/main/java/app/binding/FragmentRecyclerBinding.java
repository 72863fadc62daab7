/*
 * Keeps references to a ConstraintLayout root and its children: two image buttons, a
 * FragmentContainerView, an image, a RecyclerView and a FrameLayout. All are received through the
 * constructor; nothing is inflated or searched here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentRecyclerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatImageButton button1;
    /**
     * A FragmentContainerView hosts fragments. What it shows is decided through a FragmentManager,
     * not by this binding.
     */
    @NonNull public final FragmentContainerView fragment;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatImageButton button2;
    @NonNull public final RecyclerView recycler;
    @NonNull public final FrameLayout frame;

    /**
     * button1 and button2 share a type, so their order in the call decides which field gets which
     * view.
     */
    public FragmentRecyclerBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton button1,
            @NonNull FragmentContainerView fragment,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageButton button2,
            @NonNull RecyclerView recycler,
            @NonNull FrameLayout frame
    ) {
        this.root = root;
        this.button1 = button1;
        this.fragment = fragment;
        this.icon = icon;
        this.button2 = button2;
        this.recycler = recycler;
        this.frame = frame;
    }

    @NonNull @Override
    public View getRoot() {
        return root;
    }
}
