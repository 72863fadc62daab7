/*
 * Gives an employee-assignment bottom-sheet dialog a fragment-scoped dependency component, a
 * context wrapper and a wrapped view-model factory. The FragmentComponentManager is built once
 * behind a lock and reused by every generatedComponent call. On attach the base context is wrapped
 * once, and the component is cast to AssignEmployeesEntryPoint and inject is called at most once.
 * The inflater and context returned to callers are wrappers built from this fragment.
 */
package com.solrolio.view.dialog.selectEmployee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import employees.AssignEmployeesEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AssignEmployeesDialog<VB extends ViewBinding> extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a complete manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only by generatedComponent to serialize manager creation.
     */
    public final Object componentLock = new Object();
    /**
     * Stays null until ensureFragmentContext first runs and is never replaced afterwards.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Prevents a second injection when both attach overloads run.
     */
    public boolean componentInjected = false;
    /**
     * True only after a wrapper was stored, since ensureFragmentContext assigns the wrapper first.
     */
    public boolean isHiltContext;

    public Hilt_AssignEmployeesDialog(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        // Only forwards the binding inflater to BaseBottomSheetDialogFragment.
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the component manager only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Repeated calls all use the same stored manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Yields null only while the base context is null and the flag is false. If the flag is
        // true, the wrapper built earlier is returned even though the base context is null.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        } else {
            this.ensureFragmentContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory that DefaultViewModelFactories.getFragmentFactory builds from the
        // superclass default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureFragmentContext() {
        // Guarded by a null check, so the wrapper and flag reflect the base context at the first
        // call only.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first, or ensureFragmentContext would wrap a missing base
        // context.
        super.onAttach(context);
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            // Marked before the cast and inject, so a thrown exception there still blocks any
            // retry.
            this.componentInjected = true;
            AssignEmployeesEntryPoint entryPoint = (AssignEmployeesEntryPoint)this.generatedComponent();
            AssignEmployeesDialog frg = ((AssignEmployeesDialog)this);
            entryPoint.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the base inflater whose context wraps it; the original inflater stays
        // as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // Only a second attach whose activity differs from the wrapper's activity fails. A missing
        // wrapper or a matching activity passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            AssignEmployeesEntryPoint entryPoint = (AssignEmployeesEntryPoint)this.generatedComponent();
            AssignEmployeesDialog frg = ((AssignEmployeesDialog)this);
            entryPoint.inject();
        }

    }
}
