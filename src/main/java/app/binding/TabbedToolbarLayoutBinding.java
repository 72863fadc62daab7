/*
 * Holds a LinearLayoutCompat root with a toolbar, a TabLayout and a ViewPager2, giving a screen
 * typed access to them; getRoot returns the root. This class does not link the tabs to the pages;
 * it only stores references.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solrolio.view.customView.toolbar.DefaultToolbar;
import com.google.android.material.tabs.TabLayout;

public final class TabbedToolbarLayoutBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final DefaultToolbar toolbar;

   @NonNull
   public final ViewPager2 viewPager;

   public TabbedToolbarLayoutBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout,
      @NonNull DefaultToolbar toolbar
   ) {
      this.rootView = rootView;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
   }


   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

}
