/*
 * Attaches a fragment-scoped dependency component to an employee-selection bottom-sheet dialog
 * built on BaseBindingBottomSheetDialog. generatedComponent lazily creates a single
 * FragmentComponentManager. Either onAttach overload wraps the base context once, casts the
 * component to SelectEmployeesEntryPoint and calls inject at most once. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory expose the wrapper, a cloned inflater
 * and a wrapped factory.
 */
package com.solrolio.view.dialog.selectEmployee;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import employees.SelectEmployeesEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelectEmployeesForExportWorkLogBottomSheetDialog<VB extends ViewBinding> extends BaseBindingBottomSheetDialog<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the lock-free first check in generatedComponent cannot observe a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor held only while generatedComponent creates the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Assigned once by ensureFragmentContext. Its activity is compared against a later
     * Activity-overload attach.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Lets injection run once even though both attach overloads contain the injection step.
     */
    public boolean componentInjected = false;
    /**
     * Written only after the wrapper is stored, so true guarantees a wrapper exists.
     */
    public boolean isHiltContext;
    public Hilt_SelectEmployeesForExportWorkLogBottomSheetDialog(
            Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        // Hands the binding inflater to BaseBindingBottomSheetDialog; component setup waits for
        // attach.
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

        // The component always comes from the one manager created above.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null results only when there is no base context and the flag is false. With the flag
        // set, the wrapper built earlier is returned regardless of the base context.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        } else {
            this.ensureFragmentContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory via DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureFragmentContext() {
        if (this.fragmentContextWrapper == null) {
            // Only the first call builds anything, so the first base context seen decides the
            // wrapper and the flag.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Base attach first, so the wrapper is built around an attached context.
        super.onAttach(context);
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            // Set before casting and injecting, so failures there are not repeated on a later
            // attach.
            this.componentInjected = true;
            SelectEmployeesEntryPoint entryPoint = (SelectEmployeesEntryPoint)this.generatedComponent();
            SelectEmployeesForExportWorkLogBottomSheetDialog frg = ((SelectEmployeesForExportWorkLogBottomSheetDialog)this);
            entryPoint.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives each caller a new inflater clone whose context wraps the base inflater, leaving
        // the base inflater untouched.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // Fails only when a wrapper already exists and its activity differs from the one now
        // attaching, for example when one instance is attached to a second activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            SelectEmployeesEntryPoint entryPoint = (SelectEmployeesEntryPoint)this.generatedComponent();
            SelectEmployeesForExportWorkLogBottomSheetDialog frg = ((SelectEmployeesForExportWorkLogBottomSheetDialog)this);
            entryPoint.inject();
        }

    }
}
