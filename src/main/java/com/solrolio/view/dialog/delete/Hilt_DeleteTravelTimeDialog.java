/*
 * Ties a two-option delete alert dialog to a fragment-scoped dependency component. A lazily
 * created FragmentComponentManager supplies the component through generatedComponent. Attaching
 * first builds a context wrapper around the base context, then casts the component to
 * DeleteTravelTimeEntryPoint and calls inject once. getContext, onGetLayoutInflater and the
 * default view-model factory all work from that manager and wrapper.
 */
package com.solrolio.view.dialog.delete;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import traveltime.DeleteTravelTimeEntryPoint;

import app.onboarding3.DialogViewModel;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeleteTravelTimeDialog extends AlertDialogDeleteWithTwoOptionsDialog implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread skipping the lock in generatedComponent never reads a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * The lock that generatedComponent uses; no other method here touches it.
     */
    public final Object componentLock = new Object();
    /**
     * Created lazily and reused. Its activity is checked when the Activity overload of onAttach
     * runs again.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Shared by both onAttach overloads so injection happens at most once per instance.
     */
    public boolean componentInjected = false;
    /**
     * Only assigned after the wrapper is stored, so true implies a non-null wrapper.
     */
    public boolean isHiltContext;
    /**
     * Takes no arguments, so the superclass's no-argument constructor runs implicitly.
     */
    public Hilt_DeleteTravelTimeDialog() {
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

        // All callers reach the component through this one manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only if there is no base context and the flag is false. With the flag
        // true, the existing wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        } else {
            this.ensureFragmentContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through DefaultViewModelFactories.getFragmentFactory for
        // default view-model lookups.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureFragmentContext() {
        if (this.fragmentContextWrapper == null) {
            // Both values are read from the base context present at the first call; later calls
            // change nothing.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first makes the base context available before the wrapper is built from
        // it.
        super.onAttach(context);
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            // Flipped before the cast and inject call, so even if they throw, no later attach
            // injects again.
            this.componentInjected = true;
            DeleteTravelTimeEntryPoint entryPoint = (DeleteTravelTimeEntryPoint)this.generatedComponent();
            DeleteTravelTimeDialog frg = ((DeleteTravelTimeDialog)this);
            entryPoint.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call produces a fresh clone whose context wraps the base inflater; the inflater
        // returned by super is not modified.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // For example, the first attach has a null wrapper and passes. A second attach to the same
        // activity also passes. A second attach to another activity fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            DeleteTravelTimeEntryPoint entryPoint = (DeleteTravelTimeEntryPoint)this.generatedComponent();
            DeleteTravelTimeDialog frg = ((DeleteTravelTimeDialog)this);
            entryPoint.inject();
        }

    }

    /**
     * Non-final, so subclasses may replace this; by default the dialog acts on its dialog view
     * model.
     */
    @Override
    public DialogViewModel getBaseViewModel() {
        return getDialogViewModel();
    }
}
