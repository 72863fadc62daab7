/*
 * Base for a location-aware onboarding fragment that supplies a fragment-bound ContextWrapper and
 * injects the OnboardingCreateFirstProjectFragment subclass. Attaching builds the wrapper through
 * initContextWrapper and only then fetches the component from generatedComponent to inject, once
 * per instance. getContext, layout inflation and the default ViewModel factory share that wrapper
 * and component, and getLocationHelper exposes the fragment's view model.
 */
package com.solrolio.view.fragment.onboarding.thirdStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injector.OnboardingCreateFirstProjectFragment_GeneratedInjector;

import com.solrolio.view.fragment.base.BaseLocationFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import app.onboarding3.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;

/**
 * Unlike the pager-child bases, only the binding type VB is passed on, here to
 * BaseLocationFragment.
 */
public abstract class Hilt_OnboardingCreateFirstProjectFragment<VB extends ViewBinding> extends BaseLocationFragment<VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Fixed at the first initContextWrapper call; a true value keeps getContext returning the
   * wrapper once the fragment has detached.
   */
  public boolean contextBaseAvailable;

  /**
   * volatile so the unsynchronized read in generatedComponent never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call, so a second attach on the same instance skips injection.
   */
  public boolean injected = false;

  public Hilt_OnboardingCreateFirstProjectFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is null, and the inner recheck keeps concurrent
    // first callers to one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public BaseViewModel getLocationHelper() {
    // Hands back the same model as getViewModel.
    return getViewModel();
  }

  @Override
  public final Context getContext() {
    // Yields null before the first attach without building the wrapper.
    if (super.getContext() == null && !contextBaseAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default-provider ViewModels go through Hilt's fragment factory, which wraps the default one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Follows super.onAttach so the host context to wrap is already available.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingCreateFirstProjectFragment_GeneratedInjector) generatedComponent()).injectOnboardingCreateFirstProjectFragment((OnboardingCreateFirstProjectFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here resolve their context through the fragment-bound wrapper.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper, so a later host change is caught only by the check
    // in onAttach(Activity).
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextBaseAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when an existing wrapper points to another activity; the first attach, with a null
    // wrapper, always passes.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingCreateFirstProjectFragment_GeneratedInjector) generatedComponent()).injectOnboardingCreateFirstProjectFragment((OnboardingCreateFirstProjectFragment) this);
    }
  }
}
