/*
 * Connects the export-file date-and-type bottom sheet to Hilt, extending
 * BaseBottomSheetDialogFragment and passing the binding inflate function up. During attach it
 * prepares a context wrapper and then, only once, casts the component of a lazily created
 * FragmentComponentManager to SelectDateAndTypeDialogInjector to inject the
 * SelectDateAndTypeForExportFileBottomSheetDialog subclass. getContext, onGetLayoutInflater and
 * the default ViewModel factory all hand out Hilt-aware objects bound to this fragment.
 */
package com.solrolio.view.dialog.exportFileFormat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import exportfile.SelectDateAndTypeDialogInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectDateAndTypeForExportFileBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager componentManager;
   /**
    * Used as the synchronized monitor for the one-time creation of componentManager.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Marked true ahead of the inject call, so repeated attaches and the second onAttach overload
    * skip injection.
    */
   public boolean injected = false;

   public Hilt_SelectDateAndTypeForExportFileBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object generatedComponent() {
      // The lock is taken only while componentManager is unset; the second null check under it
      // keeps the first FragmentComponentManager created.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public ContextWrapper contextWrapper;
   /**
    * Set at the same time as contextWrapper; false before that, so getContext then returns null
    * when no base context exists.
    */
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // A detached fragment with the fix enabled reports null. With the fix disabled, which is
      // only known once a wrapper has been built, the cached wrapper is returned regardless.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory is built around the framework default, which it receives as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Runs its body only while contextWrapper is null, so the first base context seen fixes the
    * wrapper for the fragment's lifetime.
    */
   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // Members are injected only on the first attach.
      if (!this.injected) {
         this.injected = true;
         ((SelectDateAndTypeDialogInjector)this.generatedComponent()).injectSelectDateAndTypeForExportFileBottomSheetDialog((SelectDateAndTypeForExportFileBottomSheetDialog)this);
      }

   }

   /**
    * Views inflated through the clone get a context that leads back to this fragment and so to its
    * Hilt component.
    */
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // If a wrapper already exists, its Activity must be this same Activity, otherwise
      // IllegalStateException is thrown rather than keeping a wrapper built for another host.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((SelectDateAndTypeDialogInjector)this.generatedComponent()).injectSelectDateAndTypeForExportFileBottomSheetDialog((SelectDateAndTypeForExportFileBottomSheetDialog)this);
      }

   }
}
