/*
 * Connects OnboardingSetupCompanyInfoFragment, a pager child whose PVM is bounded by
 * SlidePagerViewModel, to Hilt. Either attach overload creates the context wrapper once and
 * injects the subclass through OnboardingSetupCompanyInfoFragmentComponent, guarded so it happens
 * at most once. The component comes from a FragmentComponentManager created lazily under a lock.
 * Wrapped contexts reach callers through getContext and through views inflated by this fragment.
 */
package com.solrolio.view.fragment.onboarding.firstStep;

import onboardingsteps.OnboardingSetupCompanyInfoFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import com.solrolio.view.fragment.base.BasePagerChildFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import app.onboarding3.SlidePagerViewModel;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/** Generated Hilt fragment base class */
public abstract class Hilt_OnboardingSetupCompanyInfoFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding> extends
    BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only to serialise the first creation of componentManager; later calls read the volatile
   * field without locking.
   */
  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Hands the binding inflater on to BasePagerChildFragment without changes.
   */
  public Hilt_OnboardingSetupCompanyInfoFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    // The recheck inside the lock stops two threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // A missing host context gives null unless the wrapper was already marked ready, in which case
    // the cached wrapper is returned.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows and delegates the others to the inherited
    // default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // If this reads true, getContext continues to return the wrapper after the host context is
      // gone.
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Setting the flag before injecting means the second onAttach overload in the same attach does
    // nothing.
    if (!injected) {
      injected = true;
      ((OnboardingSetupCompanyInfoFragmentComponent) generatedComponent()).injectOnboardingSetupCompanyInfoFragment((OnboardingSetupCompanyInfoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context wrapper tied to this fragment instead of the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperCache = this.contextWrapper;
  
    // Throws IllegalStateException if a wrapper cached from a previous attach resolves to a
    // different activity.
    Preconditions.checkState(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingSetupCompanyInfoFragmentComponent) generatedComponent()).injectOnboardingSetupCompanyInfoFragment((OnboardingSetupCompanyInfoFragment) this);
    }
  }
}
