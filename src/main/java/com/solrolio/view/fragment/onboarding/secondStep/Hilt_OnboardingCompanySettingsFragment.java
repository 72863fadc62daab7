/*
 * Base for an onboarding pager-child fragment that wraps its Context and injects the concrete
 * subclass. On attach, initContextWrapper builds a ContextWrapper bound to this fragment.
 * generatedComponent then lazily creates a FragmentComponentManager, whose component injects the
 * subclass once, guarded by the injected flag. getContext, onGetLayoutInflater and the ViewModel
 * factory all go through that wrapper or component.
 */
package com.solrolio.view.fragment.onboarding.secondStep;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injection.OnboardingCompanySettingsFragment_GeneratedInjector;

import com.solrolio.view.fragment.base.BasePagerChildFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import app.onboarding3.SlidePagerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;

public abstract class Hilt_OnboardingCompanySettingsFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding> extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper; when true, getContext keeps returning the wrapper after
   * super.getContext() turns null.
   */
  public boolean contextBaseAvailable;

  /**
   * volatile so the unlocked null check in generatedComponent sees a fully built manager assigned
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_OnboardingCompanySettingsFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the inner check stops two threads that both saw null from creating
    // two managers.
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
    // Before attach both conditions hold, so null comes back without building the wrapper.
    if (super.getContext() == null && !contextBaseAvailable) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels from this fragment's default provider go through
    // Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set before the injector runs, so attaching again on this instance never injects
    // twice.
    if (!injected) {
      injected = true;
      ((OnboardingCompanySettingsFragment_GeneratedInjector) generatedComponent()).injectOnboardingCompanySettingsFragment((OnboardingCompanySettingsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get the fragment-bound wrapper as their context instead of
    // the plain inflater context.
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
    // Fails when an existing wrapper's activity differs from the new host, meaning a reattach
    // elsewhere; the first attach passes because the wrapper is still null.
    Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((OnboardingCompanySettingsFragment_GeneratedInjector) generatedComponent()).injectOnboardingCompanySettingsFragment((OnboardingCompanySettingsFragment) this);
    }
  }
}
