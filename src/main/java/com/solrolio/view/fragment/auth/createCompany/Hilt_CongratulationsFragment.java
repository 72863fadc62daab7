/*
 * Connects a BaseFragment subclass to Hilt injection. On attach, initComponentContext wraps the
 * host context in a wrapper tied to this fragment, and generatedComponent lazily builds the
 * fragment component, which then injects CongratulationsFragment once per instance. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the raw host context, and ViewModel lookups
 * go through Hilt's fragment factory. The concrete subclass must be CongratulationsFragment,
 * because both inject calls cast this to that type.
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

import com.solrolio.view.fragment.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.auth.navigation.CongratulationsInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

public abstract class Hilt_CongratulationsFragment<VB extends ViewBinding>
    extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Set once by initComponentContext and never cleared here, so it outlives a detach.
   */
  @Nullable
  public ContextWrapper componentContext;

  public boolean disableGetContextFallback;

  /**
   * Volatile so the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * One attach can pass through both onAttach overloads, so this flag keeps injection to a single
   * run.
   */
  public boolean injected = false;

  public Hilt_CongratulationsFragment(
    Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater
  ) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists; the inner one, under the lock, stops
    // two threads from each building a manager.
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
    // Before the first attach the flag is still false, so this returns null; after
    // initComponentContext has set the flag to true, a detached fragment gets the earlier wrapper
    // back.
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
    // Super runs first so super.getContext() is non-null when initComponentContext reads it.
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((CongratulationsInjector) generatedComponent()).inject((CongratulationsFragment) this);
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
    // Only the first call does any work; later calls keep the old wrapper and flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A fragment that already holds a wrapper for one activity fails here if it is attached to a
    // different one.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    initComponentContext();
    if (!injected) {
      injected = true;
      ((CongratulationsInjector) generatedComponent()).inject((CongratulationsFragment) this);
    }
  }
}
