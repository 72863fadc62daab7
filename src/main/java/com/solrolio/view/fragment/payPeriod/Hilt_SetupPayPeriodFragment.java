/*
 * Gives the pay-period setup pager parent its injection setup. A component manager is created
 * lazily, the host context is wrapped once, and fields are injected a single time through
 * SetupPayPeriodFragmentInjector. Unlike the child fragments, it also reports its own view model
 * as the pager's SlidePagerViewModel, which lets child pages reach it through getPagerViewModel.
 * getContext, the inflater and the default view-model factory all share the same wrapper and
 * component.
 */
package com.solrolio.view.fragment.payPeriod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.fragment.base.BasePagerParentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.AppLogger;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.viewmodel3.SetupPayPeriodFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.onboarding3.SlidePagerViewModel;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SetupPayPeriodFragment<VB extends ViewBinding> extends BasePagerParentFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Created once and kept; onAttach(Activity) uses it to reject re-hosting in a different
   * activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the first null check in generatedComponent can be done safely without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean disableGetContextFix;

  /**
   * Stays true for the life of the instance, so the injector runs at most once.
   */
  public boolean injected = false;

  public Hilt_SetupPayPeriodFragment(
      @NotNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  @NotNull
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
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
  @NotNull
  public SlidePagerViewModel getPagerViewModel() {
    return (SlidePagerViewModel) getViewModel();
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Example: once the fragment is detached and the flag is false, this returns null; with the
    // flag true the stored wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Nullable
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models obtained by this fragment, including the one returned by getPagerViewModel, come
    // from a factory that can inject them from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @Nullable
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // Calling super gives us the inflater without the Hilt ContextWrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Replace the context with the LayoutInflater's wrapped context so the inflated Views can properly access the Hilt Component if needed.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The wrapper and disableGetContextFix are fixed together on the first call; later calls change
   * neither.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NotNull Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach because componentContext is null; a later attach to a different
    // activity throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(
        componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component implements SetupPayPeriodFragmentInjector
      // and this instance is a SetupPayPeriodFragment.
      SetupPayPeriodFragmentInjector injector = (SetupPayPeriodFragmentInjector) generatedComponent();
      injector.injectSetupPayPeriodFragment((SetupPayPeriodFragment) Hilt_SetupPayPeriodFragment.this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NotNull Context context) {
    // With an activity host, this super call already runs the Activity overload, so the injected
    // check below normally finds injection done.
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      SetupPayPeriodFragmentInjector injector = (SetupPayPeriodFragmentInjector) generatedComponent();
      injector.injectSetupPayPeriodFragment((SetupPayPeriodFragment) Hilt_SetupPayPeriodFragment.this);
    }
  }
}
