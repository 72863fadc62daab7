package com.solrolio.view.fragment.onboarding.firstStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import binding.ViewBindingInflater;

import com.solrolio.view.fragment.base.BasePagerChildFragment;
import com.google.protobuf.i1_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import contexts.ContextUtils;

import fs.b_2;

import i5.a_2;

import viewmodel.PagerViewModel;

import onboardingsteps.OnboardingAutoClockInPermissionFragmentComponent;

/** Generated Hilt fragment base class */
public abstract class Hilt_OnboardingAutoClockInPermissionFragment<PVM extends PagerViewModel, VB extends a_2> extends
    BasePagerChildFragment<PVM, VB> implements b_2 {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * The shared binding inflater is cast through the raw type. VB must be the binding it produces,
   * or a ClassCastException appears where the binding is used.
   */
  public Hilt_OnboardingAutoClockInPermissionFragment() {
    super((ViewBindingInflater<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (ViewBindingInflater) OnboardingAutoClockInPermissionFragment.FragmentBindingInflater.INSTANCE);
  }

  @Override
  public final Object b() {
    // The volatile field with a locked recheck ensures a single component manager across threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Null before attach. Once a wrapper over a Hilt context exists, it is returned even without a
   * base context.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return cs.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      // Fixed at first wrapper creation from that context.
      contextWrapperReady = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // After super.onAttach, so the base context for the wrapper is set.
    initContextWrapper();
    if (!injected) {
      // Set before the inject call so the second onAttach overload does nothing.
      injected = true;
      ((OnboardingAutoClockInPermissionFragmentComponent) b()).injectOnboardingAutoClockInPermissionFragment((OnboardingAutoClockInPermissionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Fresh wrapper per inflater so inflated views can reach this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperCache = this.contextWrapper;
  
    // Satisfied when no wrapper exists yet or when the wrapper's activity is this activity.
    i1_2.e(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingAutoClockInPermissionFragmentComponent) b()).injectOnboardingAutoClockInPermissionFragment((OnboardingAutoClockInPermissionFragment) this);
    }
  }
}
