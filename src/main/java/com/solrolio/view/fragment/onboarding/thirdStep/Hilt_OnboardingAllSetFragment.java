/*
 * Base for the final onboarding pager-child fragment that injects the concrete subclass and hands
 * out a wrapped Context. On the first attach, initContextWrapper creates a ContextWrapper tied to
 * this fragment. The component from generatedComponent then injects the OnboardingAllSetFragment
 * subclass, with the injected flag keeping that to once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory reuse that wrapper or component.
 */
package com.solrolio.view.fragment.onboarding.thirdStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injector.OnboardingAllSetFragment_GeneratedInjector;

import com.solrolio.view.fragment.base.BasePagerChildFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import viewmodel.BasePagerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;

/**
 * PVM here is bounded by BasePagerViewModel and passed unchanged, with VB, to
 * BasePagerChildFragment.
 */
public abstract class Hilt_OnboardingAllSetFragment<PVM extends BasePagerViewModel, VB extends ViewBinding> extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the earlier wrapper even though super.getContext() is
   * null.
   */
  public boolean contextBaseAvailable;

  /**
   * volatile so a thread that skips the lock in generatedComponent still sees a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so the injector runs once per instance.
   */
  public boolean injected = false;

  public Hilt_OnboardingAllSetFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    // OnboardingAllSetFragment hands in its binding's inflate.
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: locking only while null, and rechecking inside, yields a single
    // manager even under concurrent first calls.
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
    // Before attach this yields null and leaves contextWrapper unbuilt.
    if (super.getContext() == null && !contextBaseAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one, so default-provider ViewModels pass through
    // it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Placed after super.onAttach so super.getContext() already returns the context being wrapped.
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingAllSetFragment_GeneratedInjector) generatedComponent()).injectOnboardingAllSetFragment((OnboardingAllSetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the fragment-bound wrapper instead of the inflater's own context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextBaseAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects reattaching this instance to a different activity than the one its wrapper came
    // from; a null wrapper always passes.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingAllSetFragment_GeneratedInjector) generatedComponent()).injectOnboardingAllSetFragment((OnboardingAllSetFragment) this);
    }
  }
}
