/*
 * Injects dependencies into the head-office bottom sheet through Hilt, layered on
 * BaseBottomSheetDialogFragment, which gets the binding inflate function. Attaching builds a
 * fragment context wrapper, then injects the HeadOfficeBottomSheetDialog subclass once, through
 * the component of a lazily created FragmentComponentManager cast to HeadOfficeDialogInjector.
 * getContext returns that wrapper, onGetLayoutInflater clones the inflater over a fragment-bound
 * wrapper, and the default ViewModel factory is wrapped by Hilt.
 */
package com.solrolio.view.dialog.headOffice;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet.HeadOfficeDialogInjector;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HeadOfficeBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager componentManager;
   /**
    * Synchronized on only during the first creation of componentManager.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Becomes true before injection runs, so neither the other onAttach overload nor a later
    * reattach injects again.
    */
   public boolean injected = false;

   public Hilt_HeadOfficeBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object generatedComponent() {
      // The volatile field lets the unlocked null check see a manager set by another thread; the
      // locked recheck prevents a second FragmentComponentManager.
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
    * Filled in with the wrapper from FragmentGetContextFix; false until the first wrapper is
    * built.
    */
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // With no base context and the fix enabled, the fragment reports null. With the fix
      // disabled, which is only set after a wrapper exists, the cached wrapper is returned after
      // detach too.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the default factory to Hilt, which uses it as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Idempotent after the first success: the wrapper and flag are computed together once and then
    * kept.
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
         ((HeadOfficeDialogInjector)this.generatedComponent()).injectHeadOfficeBottomSheetDialog((HeadOfficeBottomSheetDialog)this);
      }

   }

   /**
    * The returned inflater carries a wrapper bound to this fragment, so views inflated with it can
    * resolve fragment-scoped Hilt bindings.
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
      // Fails with IllegalStateException when a wrapper from an earlier attach belongs to a
      // different Activity, because that wrapper is never replaced.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((HeadOfficeDialogInjector)this.generatedComponent()).injectHeadOfficeBottomSheetDialog((HeadOfficeBottomSheetDialog)this);
      }

   }
}
