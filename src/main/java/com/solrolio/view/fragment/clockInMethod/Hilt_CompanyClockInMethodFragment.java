/*
 * Attaches a view-binding fragment to CompanyClockInMethodComponent so its members are filled
 * before use. During onAttach it builds a context wrapper, then casts itself to
 * CompanyClockInMethodFragment and passes itself to injectCompanyClockInMethod once, tracked by
 * the injected flag. generatedComponent creates the FragmentComponentManager lazily with
 * double-checked locking and returns its component. The same wrapper backs getContext and the
 * cloned layout inflater, while view-model creation goes through DefaultViewModelFactories.
 */
package com.solrolio.view.fragment.clockInMethod;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import clockinmethod.CompanyClockInMethodComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompanyClockInMethodFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

  /**
   * Null until the first attach; afterward it identifies the activity this fragment may attach to.
   */
  public ContextWrapper componentContext;
  public volatile FragmentComponentManager componentManagerCache;

  /**
   * Copied from the host context when the wrapper is made; false before that, which makes
   * getContext return null without a base context.
   */
  public boolean disableGetContext;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CompanyClockInMethodFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    // The function receives an inflater, a parent and a Boolean and returns the binding; it is
    // stored by BaseFragment.
    super(inflate);
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          // Reached once per fragment; later callers see the volatile field already set and skip
          // the lock.
          componentManagerCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerCache.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // The wrapper is returned only when a base context exists or the flag is set; otherwise null.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Injection runs on the first attach path only; the cast to CompanyClockInMethodComponent
    // fails with ClassCastException if the component has another type.
    if (!injected) {
      injected = true;
      ((CompanyClockInMethodComponent) generatedComponent()).injectCompanyClockInMethod(
          (CompanyClockInMethodFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses the wrapper so views inflated later share it.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The check above sees a null wrapper on first attach and passes; re-attaching to another
    // activity throws IllegalStateException before this line.
    initComponentContext();
    if (!injected) {
      injected = true;
      ((CompanyClockInMethodComponent) generatedComponent()).injectCompanyClockInMethod(
          (CompanyClockInMethodFragment) this);
    }
  }
}
