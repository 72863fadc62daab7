package com.solrolio.view.dialog.traveltime;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import oh.e_2;
import oh.h_2;

import rh.b_2;

import traveltime.AssignTravelTimeBottomSheetDialog_GeneratedInjector;

public abstract class Hilt_AssignTravelTimeBottomSheetDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
  /**
   * Volatile, so a reader that skips the lock in b() sees either null or a fully constructed
   * manager.
   */
  public volatile e_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean componentManagerInjected = false;

  public Hilt_AssignTravelTimeBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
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
    // Returns null while detached, unless disableGetContextFix was set when componentContext was
    // created.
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
   * The body runs on the first call only. Later calls keep the first componentContext and the flag
   * computed with it, even if super.getContext() has changed.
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
    // The flag is set before injecting, so whichever onAttach overload runs first does the
    // injection and the other skips it. If injection throws, it is not attempted again.
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((AssignTravelTimeBottomSheetDialog_GeneratedInjector) this.b()).injectAssignTravelTimeBottomSheetDialog((AssignTravelTimeBottomSheetDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh h_2.a_2 is built around super's inflater on every call, and the returned inflater is
    // a clone in that context.
    return inflater.cloneInContext(new h_2.a_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This only succeeds on the first attach (componentContext null) or when
    // e_2.c(componentContext) is this same activity. It is checked before
    // initializeComponentContext so that the first attach still sees null.
    c4.a_2.a(componentContext == null || e_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!componentManagerInjected) {
      componentManagerInjected = true;
      ((AssignTravelTimeBottomSheetDialog_GeneratedInjector) this.b()).injectAssignTravelTimeBottomSheetDialog((AssignTravelTimeBottomSheetDialog) this);
    }
  }
}
