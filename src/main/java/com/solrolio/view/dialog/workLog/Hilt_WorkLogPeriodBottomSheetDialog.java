/*
 * Gives a bottom sheet dialog a Hilt component and injects it on attach. The component manager is
 * created lazily and only once under a lock. The host context is wrapped a single time, on the
 * first onAttach or getContext that finds it unset. Both onAttach overloads share one flag so that
 * injection runs once, and inflation, getContext and the ViewModel factory all go through the Hilt
 * wrappers.
 */
package com.solrolio.view.dialog.workLog;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import worklog.WorkLogPeriodBottomSheetDialog_GeneratedInjector;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WorkLogPeriodBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to unlocked readers.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call, so a second onAttach on the same instance never injects
   * again.
   */
  public boolean componentManagerInjected = false;

  public Hilt_WorkLogPeriodBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  // Creates the component manager once, using double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);;
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Example: once detached, super.getContext() is null. If disableGetContextFix is false the
    // result is null; if it is true the older wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands super's default factory to DefaultViewModelFactories together with this fragment, so
    // ViewModels for the dialog are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wrapping needs super.onAttach to have run first, so the wrapper sits on the attached host;
      // it is never rebuilt once set.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The injector call below casts this to WorkLogPeriodBottomSheetDialog, so the instance must
    // be that class or a subclass of it, or ClassCastException is thrown.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((WorkLogPeriodBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectWorkLogPeriodBottomSheetDialog((WorkLogPeriodBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call creates a new ContextWrapper around super's inflater and clones the inflater into it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach passes because componentContext is still null. A later attach must resolve to
    // the same activity, or the check fails with the message shown.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((WorkLogPeriodBottomSheetDialog_GeneratedInjector) this.generatedComponent()).injectWorkLogPeriodBottomSheetDialog((WorkLogPeriodBottomSheetDialog) this);
    }
  }
}
