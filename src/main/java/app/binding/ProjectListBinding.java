/*
 * Holds references for a project list layout rooted in a FrameLayout: an icon, a header
 * LinearLayout, a title, a content ConstraintLayout, a MultiLineTabLayout, a ViewPager2, a
 * NoProjectsView, an ExtendedFloatingActionButton and two FloatingExpandableActionButtons. All
 * eleven views are passed to the constructor once and exposed as public final fields; getRoot
 * returns the outer FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solrolio.view.customView.floatingExpandableActionButton.FloatingExpandableActionButton;
import com.solrolio.view.customView.project.NoProjectsView;
import com.solrolio.view.customView.tabLayout.MultiLineTabLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProjectListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FloatingExpandableActionButton addButton;
    @NonNull
    public final FloatingExpandableActionButton importButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MultiLineTabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final NoProjectsView emptyView;
    @NonNull
    public final ExtendedFloatingActionButton createButton;

    /**
     * addButton and importButton have the same type, so only position keeps them apart; passing
     * them swapped compiles and wires each field to the other button.
     */
    public ProjectListBinding(@NonNull FrameLayout container, @NonNull FloatingExpandableActionButton addButton, @NonNull FloatingExpandableActionButton importButton, @NonNull AppCompatImageView iconView, @NonNull LinearLayout headerLayout, @NonNull MaterialTextView titleText, @NonNull ConstraintLayout contentLayout, @NonNull MultiLineTabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull NoProjectsView emptyView, @NonNull ExtendedFloatingActionButton createButton) {
        this.container = container;
        this.addButton = addButton;
        this.importButton = importButton;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.emptyView = emptyView;
        this.createButton = createButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }

}
