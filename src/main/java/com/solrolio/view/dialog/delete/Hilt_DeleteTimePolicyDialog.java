/*
 * Makes a delete dialog fragment obtain its context, layout inflater and view model factory from a
 * Hilt fragment component. generatedComponent creates the FragmentComponentManager on first use,
 * behind a lock. ensureComponentContext builds the component-aware context wrapper once, from the
 * host context available after attach. Each onAttach overload builds that wrapper and, guarded by
 * injected, fetches the component as the dialog's injector type once. The overridden getters then
 * hand out the wrapped context, the cloned inflater and the wrapped view model factory.
 */
package com.solrolio.view.dialog.delete;

import app.dialogs.args.DeleteTimePolicyDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import app.onboarding3.EventViewModel;

import com.solrolio.view.dialog.base.BaseDeleteDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeleteTimePolicyDialog extends BaseDeleteDialogFragment implements GeneratedComponentManager<Object> {
    public boolean contextInitialized;
    public ContextWrapper componentContext;
    /**
     * Volatile so that a manager published by one thread is seen complete by another thread
     * reading it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the component lookup so it runs once, no matter which onAttach overload runs first or
     * whether both run.
     */
    public boolean injected = false;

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
    @NotNull
    public EventViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override
    public final Context getContext() {
        // Null only when both the host context is missing and contextInitialized is false.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // Built once and then kept. A later attach reuses this wrapper instead of wrapping the new
        // host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The cast fails with ClassCastException if the component does not implement this
            // dialog's injector interface.
            DeleteTimePolicyDialogInjector injector = (DeleteTimePolicyDialogInjector) generatedComponent();
            DeleteTimePolicyDialog dialog = (DeleteTimePolicyDialog) this;
            // The component has nothing to inject here; only its type is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the inflater, so layouts inflated for the dialog see
        // the fragment component rather than the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when componentContext is null. It throws
        // IllegalStateException if the wrapper from an earlier attach belongs to a different
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteTimePolicyDialogInjector injector = (DeleteTimePolicyDialogInjector) generatedComponent();
            DeleteTimePolicyDialog dialog = (DeleteTimePolicyDialog) this;
            injector.getClass();
        }
    }
}
