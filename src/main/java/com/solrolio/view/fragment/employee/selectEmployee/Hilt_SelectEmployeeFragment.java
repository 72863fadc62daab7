/*
 * Injects the SelectEmployeeFragment subclass through Hilt when the fragment attaches, using a
 * component cast to SelectEmployeeFragmentComponent. The component comes from a
 * FragmentComponentManager that generatedComponent creates lazily behind componentManagerLock, and
 * injection happens at most once per instance because of the injected flag. Attach also fills
 * componentContext with a wrapper of the host context bound to this fragment; getContext returns
 * it and new inflaters are cloned onto similar wrappers. Default ViewModels are obtained through
 * Hilt's fragment factory.
 */
package com.solrolio.view.fragment.employee.selectEmployee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import talnelia.args.SelectEmployeeFragmentComponent;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectEmployeeFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Example: a detached fragment whose flag reads false gets null here; one whose flag reads
    // true gets the wrapper kept from its earlier attach, since the flag is only ever set
    // alongside componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Both fields are assigned together on the first call only; later calls return without
    // touching them.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when no componentContext exists yet or FragmentComponentManager.findActivity gives this same activity, so reattaching
    // to another activity fails.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    // Tested and set before the cast and inject, so the second overload to run in the same attach
    // finds it true and skips.
    if (!injected) {
      injected = true;
      SelectEmployeeFragmentComponent selectEmployeeFragment_GeneratedInjector =
          ((SelectEmployeeFragmentComponent) (generatedComponent()));
      selectEmployeeFragment_GeneratedInjector.injectSelectEmployeeFragment((SelectEmployeeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      SelectEmployeeFragmentComponent selectEmployeeFragment_GeneratedInjector =
          ((SelectEmployeeFragmentComponent) (generatedComponent()));
      selectEmployeeFragment_GeneratedInjector.injectSelectEmployeeFragment((SelectEmployeeFragment) this);
    }
  }

  // Returns the generated component; the component manager is created once under the lock.
  @Override
  public final Object generatedComponent() {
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Written once by generatedComponent; volatile lets the unlocked first null check observe the
   * finished object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SelectEmployeeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps a clone of the inflater, so views it inflates see the fragment-bound context
    // rather than the bare host.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
