/*
 * Plugs EmployeeContactInfoFragment into Hilt injection on top of BaseFragment's view binding. On
 * attach it wraps the host context once, builds a FragmentComponentManager lazily and injects the
 * concrete fragment once per instance. That cached wrapper is returned by getContext and used to
 * clone the layout inflater, and view models are obtained through a Hilt-aware factory. getContext
 * returns null before the first attach, unless the context fix flag was found disabled.
 */
package com.solrolio.view.fragment.employee.employeeProfile;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import app.navigation.actions.EmployeeContactInfoFragmentInjector;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmployeeContactInfoFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Host context wrapped with this fragment; it is created on the first attach or the first
   * non-null getContext and never reset here, so later reads share it.
   */
  public ContextWrapper componentContext;

  /**
   * When FragmentGetContextFix reports the fix disabled, this is true and getContext returns the
   * cached wrapper even with super.getContext() null.
   */
  public boolean contextChecked;

  /**
   * Volatile so that readers outside componentLock see the manager only once it is fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Limits injection to once per instance, whichever onAttach overload runs and however often the
   * fragment attaches.
   */
  public boolean injected = false;

  public Hilt_EmployeeContactInfoFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
    super(bindingFactory);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: two threads racing on the first call both pass the outer check, but
    // the inner check under componentLock lets only one create the manager.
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
    // An unattached fragment has a null super context and contextChecked false, so null is
    // returned rather than a wrapper around nothing.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so this fragment's view models can receive Hilt bindings, while
    // others are delegated to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() returns the host when the wrapper is
    // built.
    ensureComponentContext();
    // The cast assumes the concrete subclass is EmployeeContactInfoFragment; any other subclass
    // would fail with ClassCastException.
    if (!injected) {
      injected = true;
      ((EmployeeContactInfoFragmentInjector) generatedComponent()).injectEmployeeContactInfoFragment((EmployeeContactInfoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A clone with a wrapper around the inflater's own context lets views inflated for this
    // fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentContext() {
    // The null check is the only trigger, so every call after the first returns immediately.
    if (componentContext == null) {
      final Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached again to a different activity
    Preconditions.checkState(componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The check above lets a first attach through because componentContext is null; later attaches
    // reuse the existing wrapper.
    ensureComponentContext();
    // Same flag as onAttach(Context), so injection happens in whichever overload runs first.
    if (!injected) {
      injected = true;
      ((EmployeeContactInfoFragmentInjector) generatedComponent()).injectEmployeeContactInfoFragment((EmployeeContactInfoFragment) this);
    }
  }
}
