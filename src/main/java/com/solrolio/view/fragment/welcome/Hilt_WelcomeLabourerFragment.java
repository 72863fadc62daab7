/*
 * Sets up Hilt injection for WelcomeLabourerFragment. On attach, it wraps the host context and
 * creates the fragment component on first use, then injects the subclass once. generatedComponent
 * lazily builds a single FragmentComponentManager. getContext, onGetLayoutInflater and the view
 * model factory all go through that manager. The injected flag lets injection run at most once per
 * instance, even when both onAttach overloads are called.
 */
package com.solrolio.view.fragment.welcome;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import welcome.WelcomeLabourerInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Subclasses must be WelcomeLabourerFragment; both onAttach paths cast this to it.
 */
public abstract class Hilt_WelcomeLabourerFragment<VB extends ViewBinding>
    extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Built once by ensureContextWrapper from the base context. getContext returns it, and
   * onAttach(Activity) checks it against the new activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. When true,
   * getContext keeps returning the wrapper after super.getContext() has become null.
   */
  public boolean hasBaseContext;

  /**
   * Volatile, so a thread that skips the lock in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before inject is called, so a second onAttach skips injection.
   */
  public boolean injected = false;

  public Hilt_WelcomeLabourerFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bind) {
    super(bind);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and hasBaseContext is false. Otherwise the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the default factory from BaseFragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WelcomeLabourerInjector) generatedComponent()).inject(((WelcomeLabourerFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a context wrapped for this fragment, so views inflated through
    // it get that wrapper instead of the bare context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper built earlier must belong to this same activity, otherwise checkState throws. On
    // the first attach the wrapper is still null and the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((WelcomeLabourerInjector) generatedComponent()).inject(((WelcomeLabourerFragment) this));
    }
  }
}
