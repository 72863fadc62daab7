package com.solrolio.view.fragment.onboarding.thirdStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import contextutil.ContextUtils;

import injector.OnboardingAllSetFragment_GeneratedInjector;

import com.solrolio.view.fragment.base.BasePagerChildFragment;
import com.google.protobuf.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import functions.Function3;

import viewmodel.BasePagerViewModel;

import factory.HiltViewModelFactory;

import component.GeneratedComponentManager;

import binding.ViewBinding;

/**
 * Base for OnboardingAllSetFragment: owns the lazily built component, the context wrapper and the
 * one-time injection.
 */
public abstract class Hilt_OnboardingAllSetFragment<PVM extends BasePagerViewModel, VB extends ViewBinding> extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextBaseAvailable;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OnboardingAllSetFragment() {
    // The raw Function3 cast lets OnboardingAllSetFragment's inflater stand in for any VB.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) OnboardingAllSetFragment.BindingInflater.INSTANCE);
  }

  @Override
  public final Object generatedComponent() {
    // componentManager is volatile and checked twice, so concurrent first calls create only one
    // manager.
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
    // Null when detached with no base context recorded; in every other case the wrapper is
    // returned.
    if (super.getContext() == null && !contextBaseAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Default factory is kept as fallback under the injection-aware one.
    return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach first, so the wrapper is built around the attached context.
    super.onAttach(context);
    initContextWrapper();
    // Injection runs only once even if both attach overloads fire.
    if (!injected) {
      injected = true;
      ((OnboardingAllSetFragment_GeneratedInjector) generatedComponent()).injectOnboardingAllSetFragment((OnboardingAllSetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment see the wrapper as their context.
    return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper and sets contextBaseAvailable.
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextBaseAvailable = ContextUtils.hasBaseContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before initContextWrapper, so null means this is the first attach.
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A later attach to a different activity throws; retained instances are not allowed.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingAllSetFragment_GeneratedInjector) generatedComponent()).injectOnboardingAllSetFragment((OnboardingAllSetFragment) this);
    }
  }
}
