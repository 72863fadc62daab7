package com.solrolio.view.dialog.editTime;

import app.dialog2.EditUnpaidBreakTimeDialogInjector;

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

/**
 * Abstract base for EditUnpaidBreakTimeBottomSheetDialog; injection casts this to that class, so
 * another subclass would throw ClassCastException.
 */
public abstract class Hilt_EditUnpaidBreakTimeBottomSheetDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
   public volatile e_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_EditUnpaidBreakTimeBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object b() {
      // Double-checked locking on a volatile field: at most one e_2 is created even if b() is
      // called from two threads at once.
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
      // Built once per instance; later attaches keep the first wrapper and the flag read alongside
      // it.
      if (this.contextWrapper == null) {
         this.contextWrapper = new h_2.a_2(super.getContext(), this);
         this.disableGetContextFix = kh.a_2.a(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper must exist before injection so getContext() returns it during injection.
      this.ensureContextWrapper();
      // Members are injected only on the first attach.
      if (!this.injected) {
         this.injected = true;
         ((EditUnpaidBreakTimeDialogInjector)this.b()).injectEditUnpaidBreakTimeBottomSheetDialog((EditUnpaidBreakTimeBottomSheetDialog)this);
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
      // Passes only when no wrapper exists yet or the existing one maps back to this same
      // activity.
      c4.a_2.a(contextWrapper == null || e_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((EditUnpaidBreakTimeDialogInjector)this.b()).injectEditUnpaidBreakTimeBottomSheetDialog((EditUnpaidBreakTimeBottomSheetDialog)this);
      }

   }
}
