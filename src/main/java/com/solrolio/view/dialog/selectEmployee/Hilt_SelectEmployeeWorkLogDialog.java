/*
 * Ties a bottom-sheet dialog to a dependency-injection component. On attach, it wraps the base
 * fragment's context, lazily creates a FragmentComponentManager and injects the concrete
 * SelectEmployeeWorkLogDialog through that component, once per instance. getContext and layout
 * inflation both hand out that wrapper, and the default view-model factory is passed through
 * DefaultViewModelFactories. Until the first attach, getContext yields null, since the wrapper is
 * derived from the base fragment's context.
 */
package com.solrolio.view.dialog.selectEmployee;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;
import selectemployee.SelectEmployeeWorkLogDialogInjector;
import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.functions.Function1;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Injection casts this to SelectEmployeeWorkLogDialog in both attach paths, so another concrete
 * subclass would fail with a ClassCastException on attach.
 */
public abstract class Hilt_SelectEmployeeWorkLogDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
   /**
    * Created once by ensureComponentContext. onAttach(Activity) also uses it to detect a later
    * attach to a different activity.
    */
   public ContextWrapper componentContext;
   /**
    * Assigned together with componentContext. When true, getContext still returns the wrapper
    * after the base fragment's context turns null.
    */
   public boolean contextFixed;
   /**
    * Volatile so the first, unlocked null check in generatedComponent never sees a partly built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads try to inject, and this flag lets only the first one do it.
    */
   public boolean injected = false;

   public Hilt_SelectEmployeeWorkLogDialog(Function1<? super LayoutInflater, ? extends VB> function) {
      super(function);
   }

   @Override
   public final Context getContext() {
      // Null is returned only when the base context is null and contextFixed is false; otherwise
      // the wrapper is ensured and returned.
      Context result;
      resolve: {
         Context superContext = super.getContext();
         boolean hasContext;
         if (superContext == null) {
            if (!this.contextFixed) {
               hasContext = false;
               break resolve;
            }

            hasContext = true;
         } else {
            hasContext = true;
         }

         if (hasContext) {
            this.ensureComponentContext();
            result = this.componentContext;
            return result;
         }
      }

      result = null;
      return result;
   }

   @Override
   public final Object generatedComponent() {
      // Creates the component manager once, with double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      // Every call after the first reuses the same manager and therefore the same component.
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The base default factory is wrapped rather than replaced, so view models for this dialog
      // are created through DefaultViewModelFactories.
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

      return factory;
   }

   /**
    * Builds the wrapper only while componentContext is null. Once set, it is kept even if the base
    * context later differs.
    */
   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.componentContext = wrapper;
         // Read from the same base context, so whether getContext survives a null base context is
         // decided when the wrapper is built.
         this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      // The flag is set before injecting, so the other onAttach overload finds it true and skips
      // injection.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         ((SelectEmployeeWorkLogDialogInjector) component).inject((SelectEmployeeWorkLogDialog) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      // Cloning the inflater in the wrapper makes inflated views see the component context instead
      // of the plain host context.
      inflater = inflater.cloneInContext(wrapper);

      return inflater;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // Fails only if a wrapper already exists and resolves to another activity. A first attach,
      // with no wrapper, passes.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Halts the attach instead of keeping a component bound to the previous activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         ((SelectEmployeeWorkLogDialogInjector) component).inject((SelectEmployeeWorkLogDialog) this);
      }
   }
}
