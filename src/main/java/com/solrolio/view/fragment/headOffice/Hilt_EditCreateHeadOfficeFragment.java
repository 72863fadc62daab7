/*
 * Connects EditCreateHeadOfficeFragment to Hilt. On attach it wraps the host context, obtains the
 * component from a lazily built FragmentComponentManager, and injects the subclass at most once.
 * The same wrapper is handed out by getContext, and a fresh one is attached to each layout
 * inflater, so inflated views can reach the fragment's component. View-model creation goes through
 * Hilt's fragment factory.
 */
package com.solrolio.view.fragment.headOffice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import com.solrolio.view.fragment.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import headoffice.EditCreateHeadOfficeFragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditCreateHeadOfficeFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  // Generated Hilt fragment base class
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  // Track whether [Context] is a Hilt one.
  public boolean contextWrapperReady;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Forwards the three-argument binding inflater unchanged; every Hilt hook in this class is
   * final, so subclasses cannot replace them.
   */
  public Hilt_EditCreateHeadOfficeFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  /** @return the component */
  @Override
  public final Object generatedComponent() {
    // Lazy, race-safe creation: only the first caller to get the lock builds the manager, and the
    // volatile write makes it visible to threads that never lock.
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
    // Before any attach has created the wrapper, a missing host context yields null; after the
    // flag read true, the cached wrapper survives detach.
    if (super.getContext() == null && !contextWrapperReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed in as the fallback for view models Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    // Guarded by the null check, so repeated calls from getContext and both onAttach paths reuse
    // one wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Cast to the component type and to EditCreateHeadOfficeFragment; the injected flag keeps the
    // two attach paths from injecting twice.
    if (!injected) {
      injected = true;
      ((EditCreateHeadOfficeFragmentComponent) generatedComponent()).injectEditCreateHeadOfficeFragment((EditCreateHeadOfficeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperCache = this.contextWrapper;
  
    // Passes when no wrapper is cached yet or the cached one resolves to this same activity;
    // otherwise IllegalStateException is thrown.
    Preconditions.checkState(
        wrapperCache == null|| FragmentComponentManager.findActivity(wrapperCache) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((EditCreateHeadOfficeFragmentComponent) generatedComponent()).injectEditCreateHeadOfficeFragment((EditCreateHeadOfficeFragment) this);
    }
  }
}
