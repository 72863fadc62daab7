/*
 * Wires Hilt injection into a BaseFragment whose concrete subclass must be
 * ProfileLanguagesFragment. Either onAttach overload first builds the context wrapper, then gets
 * the component from the lazily created FragmentComponentManager and injects the fragment, with
 * the injected flag limiting this to one pass. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default view-model factory goes through Hilt's fragment factory.
 */
package com.solrolio.view.fragment.profile;

import di.ProfileLanguagesFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileLanguagesFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean keepContextWhenDetached;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager
    * published by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * Shared by both onAttach overloads; whichever runs first performs injection and the other
    * skips it.
    */
   public boolean injected;

   /**
    * The lock is created here so it exists before any call to generatedComponent; the inflate
    * function goes to BaseFragment unchanged.
    */
   public Hilt_ProfileLanguagesFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
      super(inflate);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public final void initializeContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // When this returns true, getContext keeps returning the wrapper after detach instead of
         // null.
         this.keepContextWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Creates the component manager once, guarded by double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Example: after detach super.getContext() is null, so this returns null unless
      // keepContextWhenDetached was set on attach.
      if (super.getContext() == null && !this.keepContextWhenDetached) {
         return null;
      }
      this.initializeContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContextWrapper();
      if (!this.injected) {
         // Set before the injector call below, whose cast requires this object to be a
         // ProfileLanguagesFragment.
         this.injected = true;
         ((ProfileLanguagesFragment_GeneratedInjector)this.generatedComponent()).injectProfileLanguagesFragment((ProfileLanguagesFragment)this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean alreadyInjected = false;
      boolean sameActivity;
      // A null wrapper means no earlier attach; otherwise the wrapper's activity must be this very
      // instance, compared by reference.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContextWrapper();
      if (this.injected) {
         alreadyInjected = true;
      }

      if (!alreadyInjected) {
         this.injected = true;
         ((ProfileLanguagesFragment_GeneratedInjector)this.generatedComponent()).injectProfileLanguagesFragment((ProfileLanguagesFragment)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned, not changed, so only views inflated for this fragment get the
      // wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
