/*
 * Gives the unpaid-break-time bottom sheet Hilt injection on top of BaseBottomSheetDialogFragment,
 * which receives the binding inflate function. Either onAttach overload first makes sure a
 * fragment context wrapper exists, then takes the lazily built FragmentComponentManager's
 * component as EditUnpaidBreakTimeDialogInjector and injects the
 * EditUnpaidBreakTimeBottomSheetDialog subclass, guarded by a one-time flag. The same wrapper is
 * returned from getContext, inflaters are cloned over a fragment-bound wrapper, and ViewModels
 * default to Hilt's factory.
 */
package com.solrolio.view.dialog.editTime;

import app.dialog2.EditUnpaidBreakTimeDialogInjector;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditUnpaidBreakTimeBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager componentManager;
   /**
    * Monitor held only while componentManager is being created.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Flipped before injecting, so injection runs at most once per instance, even when both
    * onAttach overloads run in one attach.
    */
   public boolean injected = false;

   public Hilt_EditUnpaidBreakTimeBottomSheetDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on a volatile field: at most one FragmentComponentManager is created even if b() is
      // called from two threads at once.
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
    * Copied from FragmentGetContextFix together with the wrapper; until then it is false.
    */
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // Once the base context is gone, null is returned unless the fix was disabled, in which case
      // the wrapper built earlier is still returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory as a delegate, so ViewModels requested through the default
      // factory are created by Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Creates the wrapper and reads the flag only on the first call that finds no wrapper;
    * afterwards it does nothing.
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
         ((EditUnpaidBreakTimeDialogInjector)this.generatedComponent()).injectEditUnpaidBreakTimeBottomSheetDialog((EditUnpaidBreakTimeBottomSheetDialog)this);
      }

   }

   /**
    * The inflater is cloned onto a wrapper that points back at this fragment, so views it inflates
    * can obtain fragment-scoped bindings.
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
      // Throws IllegalStateException when an existing wrapper belongs to a different Activity than
      // the one now attaching, since the wrapper would not be rebuilt.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((EditUnpaidBreakTimeDialogInjector)this.generatedComponent()).injectEditUnpaidBreakTimeBottomSheetDialog((EditUnpaidBreakTimeBottomSheetDialog)this);
      }

   }
}
