/*
 * Adds Hilt injection to the force-update dialog, which extends BaseBottomSheetDialogFragment and
 * hands it the binding inflate function. On attach it first ensures a fragment context wrapper,
 * then casts the component of a FragmentComponentManager, created on first use, to
 * ForceUpdateDialogInjector and injects the ForceUpdateDialog subclass once. The wrapper is what
 * getContext returns, inflaters are rebuilt over a fragment-bound wrapper, and ViewModel creation
 * defaults to Hilt's factory.
 */
package com.solrolio.view.dialog.forceUpdate;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.ForceUpdateDialogInjector;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ForceUpdateDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
   public volatile FragmentComponentManager componentManager;
   /**
    * Lock object for creating componentManager; no other code here synchronizes on it.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Set before injecting, so only the first onAttach call to reach this check performs injection.
    */
   public boolean injected = false;

   public Hilt_ForceUpdateDialog(Function1<? super LayoutInflater, ? extends VB> inflate) {
      super(inflate);
   }

   @Override
   public final Object generatedComponent() {
      // Checked twice, the second time under componentManagerLock, so concurrent callers of b()
      // share one FragmentComponentManager.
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
    * Taken from FragmentGetContextFix when the wrapper is built; remains false beforehand.
    */
   public boolean disableGetContextFix;

   @Override
   public final Context getContext() {
      // Returns null after detach while the fix is enabled. If the fix is disabled, which can only
      // be learned once a wrapper exists, the old wrapper keeps being returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The framework's default factory is passed to Hilt as the delegate it wraps.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Only the first call with no wrapper builds one; every later call reuses it unchanged.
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
         ((ForceUpdateDialogInjector)this.generatedComponent()).injectForceUpdateDialog((ForceUpdateDialog)this);
      }

   }

   /**
    * Cloning over a fragment-bound wrapper lets inflated views find this fragment's Hilt component
    * through their context.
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
      // An existing wrapper has to resolve to the attaching Activity; a different Activity raises
      // IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ForceUpdateDialogInjector)this.generatedComponent()).injectForceUpdateDialog((ForceUpdateDialog)this);
      }

   }
}
