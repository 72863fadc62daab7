package com.solrolio.view.dialog.workLog;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import worklog.WorkLogPeriodBottomSheetDialog_GeneratedInjector;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import oh.e_2;
import oh.h_2;

import rh.b_2;

public abstract class Hilt_WorkLogPeriodBottomSheetDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
  /**
   * Volatile, so the first null test in b() can skip the lock without seeing a half-constructed
   * manager.
   */
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentManagerInjected = false;

  public Hilt_WorkLogPeriodBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
  }

  // Creates the component manager once, using double-checked locking.
  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new e_2(this);;
        }
      }
    }
    return this.componentManager.b();
  }

  public h_2.a_2 componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Returns null when there is no host context and disableGetContextFix is false. Otherwise
    // componentContext is created if needed and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Initialises once. The two fields are set as a pair and never cleared, so later calls leave
   * them unchanged.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new h_2.a_2(super.getContext(), this);
      disableGetContextFix = kh.a_2.a(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is flipped before the injector runs, so the body executes once across both onAttach
    // overloads. An exception from injection does not lead to a retry.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((WorkLogPeriodBottomSheetDialog_GeneratedInjector) this.b()).injectWorkLogPeriodBottomSheetDialog((WorkLogPeriodBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call creates a new h_2.a_2 around super's inflater and clones the inflater into it.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This accepts only the first attach, while componentContext is null, or a repeat attach to
    // the same activity. It depends on running before initializeComponentContext.
    c4.a_2.a(componentContext == null || e_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((WorkLogPeriodBottomSheetDialog_GeneratedInjector) this.b()).injectWorkLogPeriodBottomSheetDialog((WorkLogPeriodBottomSheetDialog) this);
    }
  }
}
