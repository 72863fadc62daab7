package com.solrolio.view.fragment.onboarding.firstStep;

import onboardingsteps.OnboardingSetupCompanyInfoFragmentComponent;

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
public abstract class Hilt_OnboardingSetupCompanyInfoFragment<PVM extends PagerViewModel, VB extends a_2> extends
    BasePagerChildFragment<PVM, VB> implements b_2 {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * The shared binding inflater is passed via a raw cast. VB must equal the binding it produces,
   * or a ClassCastException occurs when the binding is used.
   */
  public Hilt_OnboardingSetupCompanyInfoFragment() {
    super((ViewBindingInflater<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (ViewBindingInflater) OnboardingSetupCompanyInfoFragment.BindingInflater.INSTANCE);
  }

  @Override
  public final Object b() {
    // Double-checked locking with a volatile field yields one manager per fragment, even under
    // concurrent calls.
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
   * Null before the first attach. A wrapper built over a Hilt context is returned from then on.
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
      // Set only at first wrapper creation and not re-evaluated on later attaches.
      contextWrapperReady = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Ordered after super.onAttach so the wrapper gets a non-null base context.
    initContextWrapper();
    if (!injected) {
      // Marked first so that the other onAttach overload does not inject again.
      injected = true;
      ((OnboardingSetupCompanyInfoFragmentComponent) b()).injectOnboardingSetupCompanyInfoFragment((OnboardingSetupCompanyInfoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // New wrapper for every inflater so inflated views can reach this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperCache = this.contextWrapper;
  
    // True when no wrapper exists yet or when its activity is the one now attaching.
    i1_2.e(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingSetupCompanyInfoFragmentComponent) b()).injectOnboardingSetupCompanyInfoFragment((OnboardingSetupCompanyInfoFragment) this);
    }
  }
}
