/*
 * Holds the views of a paging gallery screen: a ViewPager2 for the images, a footer view, a next
 * button and an overlay view, all under a constraint root. The constructor only stores them, and
 * getRoot exposes the root for display.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solrolio.view.customView.gallery.GalleryFooterView;

public final class GalleryPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final GalleryFooterView footerView;
    @NonNull
    public final View overlay;
    /**
     * ViewPager2 shows one page at a time from an adapter that callers set on it.
     */
    @NonNull
    public final ViewPager2 imagePager;

    public GalleryPagerBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button nextButton,
            @NonNull ViewPager2 imagePager,
            @NonNull GalleryFooterView footerView,
            @NonNull View overlay
    ) {
        this.root         = root;
        this.nextButton   = nextButton;
        this.imagePager   = imagePager;
        this.footerView   = footerView;
        this.overlay      = overlay;
    }

    @NonNull @Override public final View getRoot() { return root; }
}
