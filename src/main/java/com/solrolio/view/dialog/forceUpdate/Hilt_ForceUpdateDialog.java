package com.solrolio.view.dialog.forceUpdate;

import R2.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.ForceUpdateDialogInjector;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import oh.e_2;
import oh.h_2;

import rh.b_2;

/**
 * Abstract base for ForceUpdateDialog; injection casts this to ForceUpdateDialog, so another
 * subclass would throw ClassCastException on attach.
 */
public abstract class Hilt_ForceUpdateDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
   public volatile e_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_ForceUpdateDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object b() {
      // Checked twice, the second time under componentManagerLock, so concurrent callers of b()
      // share one e_2.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new e_2(this);
            }
         }
      }

      return this.componentManager.b();
   }

   public h_2.a_2 contextWrapper;
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // Null while unattached unless disableGetContextFix is set; once built, the wrapper is kept
      // across detach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return nh.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new h_2.a_2(super.getContext(), this);
         this.disableGetContextFix = kh.a_2.a(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // Members are injected only on the first attach.
      if (!this.injected) {
         this.injected = true;
         ((ForceUpdateDialogInjector)this.b()).injectForceUpdateDialog((ForceUpdateDialog)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new h_2.a_2(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      h_2.a_2 contextWrapper = this.contextWrapper;
      // Rejects a second attach to a different activity; passes when no wrapper exists yet.
      c4.a_2.a(contextWrapper == null || e_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // Both onAttach overloads may fire for one attach; injection runs only once per instance.
      if (!this.injected) {
         this.injected = true;
         ((ForceUpdateDialogInjector)this.b()).injectForceUpdateDialog((ForceUpdateDialog)this);
      }

   }
}
