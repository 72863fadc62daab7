package com.solrolio.view.fragment.onboarding.firstStep;

import onboardingsteps.OnboardingManualClockInPermissionFragmentComponent;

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

/** Generated Hilt fragment base class */
public abstract class Hilt_OnboardingManualClockInPermissionFragment<PVM extends PagerViewModel, VB extends a_2> extends
    BasePagerChildFragment<PVM, VB> implements b_2 {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Passes the subclass's shared binding inflater through a raw, unchecked cast. A VB that differs
   * from its binding type fails with ClassCastException where the binding is read.
   */
  public Hilt_OnboardingManualClockInPermissionFragment() {
    super((ViewBindingInflater<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (ViewBindingInflater) OnboardingManualClockInPermissionFragment.BindingInflater.INSTANCE);
  }

  @Override
  public final Object b() {
    // A second null check inside the lock prevents two managers. The volatile field publishes the
    // finished one.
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
   * Null before attach. After a Hilt-context wrapper exists, it is returned even when super has no
   * context.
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
      // Decided once from the context present when the wrapper is first built.
      contextWrapperReady = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so the wrapper never wraps a null context.
    initContextWrapper();
    if (!injected) {
      // Flipped before injecting so injection runs once per fragment instance.
      injected = true;
      ((OnboardingManualClockInPermissionFragmentComponent) b()).injectOnboardingManualClockInPermissionFragment((OnboardingManualClockInPermissionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per inflater lets inflated views resolve this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperCache = this.contextWrapper;
  
    // Passes only if nothing was wrapped yet or the wrapper's activity equals this activity.
    i1_2.e(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingManualClockInPermissionFragmentComponent) b()).injectOnboardingManualClockInPermissionFragment((OnboardingManualClockInPermissionFragment) this);
    }
  }
}
