/*
 * Hilt base for the delete clock-in dialog, extending BaseDeleteDialogFragment. Its methods share
 * one lazily created FragmentComponentManager and one context wrapper, both tied to this fragment
 * instance. onAttach fills the wrapper first and then runs its one-time block, guarded by the
 * injected flag. getContext, the inflater and the view-model factory then serve objects bound to
 * that component. The base dialog reaches its EventViewModel through getBaseViewModel, which
 * forwards to getViewModel.
 */
package com.solrolio.view.dialog.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseDeleteDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.dialogs.args.DeleteClockInEntryPoint;

import org.jetbrains.annotations.NotNull;

import app.onboarding3.EventViewModel;
import android.content.ContextWrapper;

public abstract class Hilt_DeleteClockInDialog extends BaseDeleteDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * A read that sees non-null is a complete object, because the field is volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  /**
   * When true, getContext returns the cached wrapper even while super.getContext() is null.
   */
  public boolean hiltInjected;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @NotNull
  @Override
  public EventViewModel getBaseViewModel() {
    // Forwards with no caching, so each call asks getViewModel() again.
    return getViewModel();
  }

  @Override
  public final @Nullable Context getContext() {
    if (super.getContext() == null && !hiltInjected) {
      return null;
    }
    // Creates the wrapper on demand if getContext is called before onAttach has set it.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Checked against the base context once, at the same moment the wrapper is built.
      hiltInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Runs at most once per instance, even though androidx can call both onAttach overloads during
    // one attach.
    if (!injected) {
      injected = true;
      DeleteClockInEntryPoint entryPoint = ((DeleteClockInEntryPoint) generatedComponent());
      DeleteClockInDialog injector = ((DeleteClockInDialog) this);
    }
  }

  @Override
  public final @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the fragment-bound wrapper, not the bare host
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The cached wrapper must belong to this same activity. Otherwise the state kept from the old
    // host would be wrong, so attaching fails.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      DeleteClockInEntryPoint entryPoint = ((DeleteClockInEntryPoint) generatedComponent());
      DeleteClockInDialog injector = ((DeleteClockInDialog) this);
    }
  }
}
