package com.solrolio.view.fragment.project;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseLocationFragment;

import kotlin.jvm.functions.Function3;

import app.onboarding3.BaseViewModel;

import oh.e_2;
import oh.h_2;

import org.jetbrains.annotations.NotNull;

import rh.b_2;

import ui.project.ProjectsMapFragmentInjector;

public abstract class Hilt_ProjectsMapFragment<VB extends a_2> extends BaseLocationFragment<VB> implements b_2 {
  // Created lazily under componentManagerLock.
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public Hilt_ProjectsMapFragment(ProjectsMapFragment.FragmentBindingInflater bindingInflater) {
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
  }

  /**
   * Lazily creates the component manager for this fragment and returns its component.
   */
  @Override
  public final Object b() {
    // The field is volatile, so the unlocked null check is safe to read. The locked recheck
    // ensures only one e_2 is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e_2(this);
        }
      }
    }
    return componentManager.b();
  }

  @NotNull
  @Override
  public BaseViewModel getViewModel() {
    // The view model reported here is always the location view model from BaseLocationFragment.
    return super.getLocationViewModel();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    if (!injected) {
      // Both onAttach overloads reach this point. Setting the flag first means injection runs at
      // most once, even if it throws.
      injected = true;
      ((ProjectsMapFragmentInjector) b()).injectProjectsMapFragment((ProjectsMapFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  @Override
  public final Context getContext() {
    // A null base context yields null only while disableGetContextFix is false. Once it is true,
    // the wrapper from the earlier attach is returned instead.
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
    // On first attach the wrapper is null and this passes. Otherwise e_2.c of the existing wrapper
    // must be the activity now attaching, or it fails with the message below.
    c4.a_2.a(wrapper == null
            || e_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ProjectsMapFragmentInjector) b()).injectProjectsMapFragment((ProjectsMapFragment) this);
    }
  }
}
