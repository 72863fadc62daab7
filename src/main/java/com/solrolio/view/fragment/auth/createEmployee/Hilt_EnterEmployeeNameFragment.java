/*
 * Connects a BasePagerChildFragment subclass, generic over its pager view model and view binding,
 * to Hilt injection. Attaching wraps the host context with this fragment and then injects
 * EnterEmployeeNameFragment through the component that generatedComponent builds on first use, at
 * most once per instance. getContext and layout inflation hand out the wrapper, and ViewModel
 * creation goes through Hilt's fragment factory. The inject calls cast this to
 * EnterEmployeeNameFragment, so that has to be the subclass.
 */
package com.solrolio.view.fragment.auth.createEmployee;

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

import com.solrolio.view.fragment.base.BasePagerChildFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import createemployee.EnterEmployeeNameFragmentInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.onboarding3.SlidePagerViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

public abstract class Hilt_EnterEmployeeNameFragment<PVM extends SlidePagerViewModel, VB extends ViewBinding>
    extends BasePagerChildFragment<PVM, VB> implements GeneratedComponentManager<Object> {
  @Nullable
  public ContextWrapper componentContext;

  /**
   * Read from the host context only when componentContext is first set, and kept from then on.
   */
  public boolean disableGetContextFallback;

  public volatile FragmentComponentManager componentManager;

  /**
   * A dedicated final lock object that guards the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_EnterEmployeeNameFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    // Without the second check under the lock, two racing threads could each create and store a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Returns null while detached, unless the fallback to the wrapped context is disabled.
  @Override
  @Nullable()
  public final Context getContext() {
    // The flag is still false before the first attach, so this returns null instead of building a
    // wrapper around a missing context.
    if (super.getContext() == null && !disableGetContextFallback) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the base class's default factory, and ViewModelProvider
    // then uses the result for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Placed after super.onAttach so super.getContext() is already set when it is wrapped.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((EnterEmployeeNameFragmentInjector) generatedComponent()).inject((EnterEmployeeNameFragment) this);
    }
  }

  // Views are inflated with a context wrapper that carries this fragment.
  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflaterOfSuper = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built around the inflater from super, and the inflater is cloned onto it so
    // views inflated here see this fragment.
    return layoutInflaterOfSuper.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflaterOfSuper, this));
  }

  public final void initComponentContext() {
    // Idempotent: once the wrapper exists, neither field is touched again.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // If componentContext was made for another activity, this check fails instead of reusing the
    // old component.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    // Whichever onAttach overload runs first does the injection, and this flag stops the other
    // from repeating it.
    if (!injected) {
      injected = true;
      ((EnterEmployeeNameFragmentInjector) generatedComponent()).inject((EnterEmployeeNameFragment) this);
    }
  }
}
