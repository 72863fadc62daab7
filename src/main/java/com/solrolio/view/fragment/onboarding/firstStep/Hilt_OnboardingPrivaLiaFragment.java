package com.solrolio.view.fragment.onboarding.firstStep;

import onboardingsteps.OnboardingClockInOptionsFragmentComponent;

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
public abstract class Hilt_OnboardingPrivaLiaFragment<PVM extends PagerViewModel, VB extends a_2> extends
    BasePagerChildFragment<PVM, VB> implements b_2 {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Raw cast of the shared binding inflater instance. VB has to match the binding type it creates,
   * or later use throws ClassCastException.
   */
  public Hilt_OnboardingPrivaLiaFragment() {
    super((ViewBindingInflater<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (ViewBindingInflater) OnboardingPrivaLiaFragment.BindingInflater.INSTANCE);
  }

  @Override
  public final Object b() {
    // Double-checked locking. volatile makes the unlocked read safe and only one manager is ever
    // stored.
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
   * Returns null until the first attach. A wrapper built over a Hilt context keeps being returned
   * afterwards.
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
      // Computed once, when the wrapper is created.
      contextWrapperReady = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach must come first so the wrapped base context exists.
    initContextWrapper();
    if (!injected) {
      // Flag set ahead of injection, so a repeated onAttach overload skips it.
      injected = true;
      ((OnboardingClockInOptionsFragmentComponent) b()).injectOnboardingPrivaLiaFragment((OnboardingPrivaLiaFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps anew so views from this inflater see this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperCache = this.contextWrapper;
  
    // Holds for the first wrapper or when its activity is the one attaching now.
    i1_2.e(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingClockInOptionsFragmentComponent) b()).injectOnboardingPrivaLiaFragment((OnboardingPrivaLiaFragment) this);
    }
  }
}
