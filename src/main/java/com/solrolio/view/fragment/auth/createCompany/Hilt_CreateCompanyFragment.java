/*
 * Connects a BasePagerParentFragment subclass to Hilt injection and exposes its view model as a
 * SlidePagerViewModel. When the fragment attaches, initComponentContext wraps the host context
 * with this fragment, and the lazily built component injects CreateCompanyFragment, guarded by the
 * injected flag. getContext returns that wrapper, onGetLayoutInflater inflates views with a
 * wrapper of its own, and getDefaultViewModelProviderFactory routes ViewModel creation through
 * Hilt. Both inject calls cast this to CreateCompanyFragment, so only that subclass can use this
 * base.
 */
package com.solrolio.view.fragment.auth.createCompany;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import com.solrolio.view.fragment.base.BasePagerParentFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.auth.navigation.CreateCompanyInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.jetbrains.annotations.NotNull;

import app.onboarding3.SlidePagerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

public abstract class Hilt_CreateCompanyFragment<VB extends ViewBinding>
    extends BasePagerParentFragment<VB> implements GeneratedComponentManager<Object> {
  @Nullable
  public ContextWrapper componentContext;

  /**
   * Read once from the host context, at the same moment componentContext is first set.
   */
  public boolean disableGetContextFallback;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * True from the first onAttach onward; it is never reset, so a re-attach does not inject again.
   */
  public boolean injected = false;

  public Hilt_CreateCompanyFragment(
    Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
  ) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read avoids the lock on later calls, and the second
    // check makes sure only one manager is ever stored.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // If getViewModel returns anything other than a SlidePagerViewModel, this cast throws
    // ClassCastException.
    return (SlidePagerViewModel) getViewModel();
  }

  // Returns null while detached, unless the fallback to the wrapped context is disabled.
  @Override
  @Nullable()
  public final Context getContext() {
    // Example: called before onAttach, super gives null and the flag is false, so the result is
    // null; the wrapper is never built from a missing context on this path.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The wrapper has to exist before injection, since the component is built for this fragment
    // while it is attached.
    initComponentContext();
    if (!injected) {
      // Set before inject, so the Activity overload below, which tests the same flag, will not
      // inject a second time.
      injected = true;
      ((CreateCompanyInjector) generatedComponent()).inject((CreateCompanyFragment) this);
    }
  }

  // Views are inflated with a context wrapper that carries this fragment.
  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflaterOfSuper = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflaterOfSuper.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflaterOfSuper, this));
  }

  public final void initComponentContext() {
    // When componentContext is already set, neither field changes, even if the host context is a
    // new one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Stops a retained fragment from reusing a component that belongs to an earlier activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    if (!injected) {
      injected = true;
      ((CreateCompanyInjector) generatedComponent()).inject((CreateCompanyFragment) this);
    }
  }
}
