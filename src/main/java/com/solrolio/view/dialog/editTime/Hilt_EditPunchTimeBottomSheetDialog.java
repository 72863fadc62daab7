/*
 * Adds Hilt dependency injection to the edit-punch-time bottom sheet, on top of
 * BaseBottomSheetDialogFragment, which receives the view-binding inflate function unchanged. When
 * the fragment is attached, it builds a context wrapper, creates one FragmentComponentManager on
 * demand, and casts that manager's component to EditPunchTimeDialogInjector to inject the
 * EditPunchTimeBottomSheetDialog subclass once. getContext and onGetLayoutInflater return wrappers
 * tied to this fragment, and the default ViewModel factory is routed through Hilt. Injected
 * members are filled in only by the attach path.
 */
package com.solrolio.view.dialog.editTime;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog2.EditPunchTimeDialogInjector;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditPunchTimeBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager componentManager;
   /**
    * Guards only the creation of componentManager inside generatedComponent.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Set just before the injection call, so the other onAttach overload, or a later attach of the
    * same instance, does not inject a second time.
    */
   public boolean injected = false;

   public Hilt_EditPunchTimeBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object generatedComponent() {
      // The volatile read skips the lock once set; the recheck under the lock stops two racing
      // threads from each creating an FragmentComponentManager.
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
    * Stays false until ensureContextWrapper reads it, so getContext returns null while no base
    * context exists.
    */
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // Without a base context and with the fix enabled, null is returned, so a detached fragment
      // reports no context. The fix can only be disabled after a wrapper exists, and then the
      // cached wrapper is returned even after detach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The platform default factory becomes Hilt's delegate, so default ViewModel lookups from
      // this fragment go through Hilt's factory first.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Builds the wrapper at most once; later calls keep the first one even if the base context
    * changes, which onAttach(Activity) checks.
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
         ((EditPunchTimeDialogInjector)this.generatedComponent()).injectEditPunchTimeBottomSheetDialog((EditPunchTimeBottomSheetDialog)this);
      }

   }

   /**
    * The clone's context is a wrapper tied to this fragment, so views inflated through it can
    * reach this fragment's Hilt component from their context.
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
      // A wrapper cached from an earlier attach must resolve to the same Activity; attaching this
      // instance to another Activity throws IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((EditPunchTimeDialogInjector)this.generatedComponent()).injectEditPunchTimeBottomSheetDialog((EditPunchTimeBottomSheetDialog)this);
      }

   }
}
