package com.solrolio.view.fragment.project;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import ui.project.ProjectsListFragmentInjector;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import oh.e_2;
import oh.h_2;

import rh.b_2;

public abstract class Hilt_ProjectsListFragment<VB extends a_2> extends BaseFragment<VB> implements b_2 {
  // Created lazily under componentManagerLock.
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ProjectsListFragment(ProjectsListFragment.FragmentBindingInflater bindingInflater) {
    // The double cast through raw Function3 lets a FragmentBindingInflater stand in for the
    // generic inflater. Neither the compiler nor the runtime checks the type argument at this
    // cast.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
  }

  /**
   * Lazily creates the component manager for this fragment and returns its component.
   */
  @Override
  public final Object b() {
    // Double-checked locking. The volatile read lets later calls skip the lock, and the second
    // null test keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    if (!injected) {
      // The flag is set before injecting. Whichever onAttach overload runs second skips injection,
      // and an injection that throws is not retried.
      injected = true;
      ((ProjectsListFragmentInjector) b()).injectProjectsListFragment((ProjectsListFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  @Override
  public final Context getContext() {
    // The flag starts false, so a detached fragment reports null until initComponentContext has
    // run. After that, a true flag returns the stored wrapper even while detached.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Lazy in case getContext is called before onAttach.
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext =
          new h_2.a_2(super.getContext(), this);
      disableGetContextFix = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    h_2.a_2 wrapper = componentContext;
    c4.a_2.a(wrapper == null
            || e_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ProjectsListFragmentInjector) b()).injectProjectsListFragment((ProjectsListFragment) this);
    }
  }
}
