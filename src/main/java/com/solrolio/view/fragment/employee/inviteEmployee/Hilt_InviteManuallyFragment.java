/*
 * Hooks the InviteManuallyFragment subclass into Hilt: when it attaches, the component from a
 * lazily built FragmentComponentManager is cast to InviteManuallyListener and injects the fragment
 * once. Before that, each onAttach overload ensures componentContext holds a wrapper that ties the
 * host context to this fragment, and getContext returns that wrapper. Manager creation uses
 * double-checked locking on componentManagerLock, and the injected flag is the guard that stops
 * repeat injection. The layout inflater and default ViewModel factory are replaced by Hilt's
 * fragment-aware versions.
 */
package com.solrolio.view.fragment.employee.inviteEmployee;

import app.invite.InviteManuallyListener;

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
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_InviteManuallyFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Keeps getContext null before attach; once attached, every call returns the same wrapper
    // instance instead of a fresh one.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Skipped once set, so repeated attaches to the same activity reuse the first wrapper and the
    // first reading of the flag.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    // The flag flips before the injector call, so a repeat attach never injects a second time, and
    // neither does the Context overload.
    if (!injected) {
      injected = true;
      InviteManuallyListener inviteManuallyFragment_GeneratedInjector =
          ((InviteManuallyListener) (generatedComponent()));
      inviteManuallyFragment_GeneratedInjector.injectInviteManuallyFragment((InviteManuallyFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      InviteManuallyListener inviteManuallyFragment_GeneratedInjector =
          ((InviteManuallyListener) (generatedComponent()));
      inviteManuallyFragment_GeneratedInjector.injectInviteManuallyFragment((InviteManuallyFragment) this);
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
    // BaseFragment's factory goes in as the delegate, so Hilt's fragment factory wraps it rather
    // than replacing it outright.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_InviteManuallyFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    // The cast through raw Function3 only alters the static type; BaseFragment receives the same
    // function.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
