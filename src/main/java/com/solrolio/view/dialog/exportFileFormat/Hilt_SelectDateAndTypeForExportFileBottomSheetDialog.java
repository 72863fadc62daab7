package com.solrolio.view.dialog.exportFileFormat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import R2.a_2;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import oh.e_2;
import oh.h_2;

import exportfile.SelectDateAndTypeDialogInjector;

import rh.b_2;

/**
 * Abstract base for SelectDateAndTypeForExportFileBottomSheetDialog; the attach hooks cast this to
 * it before injecting.
 */
public abstract class Hilt_SelectDateAndTypeForExportFileBottomSheetDialog<VB extends a_2> extends BaseBottomSheetDialogFragment<VB> implements b_2 {
   public volatile e_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public Hilt_SelectDateAndTypeForExportFileBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object b() {
      // The lock is taken only while componentManager is unset; the second null check under it
      // keeps the first e_2 created.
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
      // Returns null while unattached, unless disableGetContextFix was set when the wrapper was
      // built.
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
         ((SelectDateAndTypeDialogInjector)this.b()).injectSelectDateAndTypeForExportFileBottomSheetDialog((SelectDateAndTypeForExportFileBottomSheetDialog)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call wraps the inflater afresh; the cached contextWrapper is not reused here.
      return inflater.cloneInContext(new h_2.a_2(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      h_2.a_2 contextWrapper = this.contextWrapper;
      c4.a_2.a(contextWrapper == null || e_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // onAttach(Context) and onAttach(Activity) can both run for one attach; this flag makes
      // injection happen once.
      if (!this.injected) {
         this.injected = true;
         ((SelectDateAndTypeDialogInjector)this.b()).injectSelectDateAndTypeForExportFileBottomSheetDialog((SelectDateAndTypeForExportFileBottomSheetDialog)this);
      }

   }
}
