/*
 * Gives a delete dialog fragment a Hilt fragment component and routes its inflater and view model
 * factory through it as well as its context. generatedComponent lazily creates one
 * FragmentComponentManager behind a lock. ensureComponentContext creates the componentContext
 * wrapper a single time, using the host context that super.getContext() returns once the fragment
 * is attached. Either onAttach overload sets up that wrapper and, on the first attach only,
 * fetches the component as the dialog's injector type. The overrides of getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory return forms that resolve through the
 * component.
 */
package com.solrolio.view.dialog.delete;

import app.dialogs.args.DeleteValneLiaInjector;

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

/**
 * Base for DeleteValneLia. It exposes a wrapped context so lookups resolve through this
 * fragment's component.
 */
public abstract class Hilt_DeleteValneLia extends BaseDeleteDialogFragment implements GeneratedComponentManager<Object> {
    public boolean contextInitialized;
    public ContextWrapper componentContext;
    /**
     * Volatile so that generatedComponent can test it without the lock and still see a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flips to true on the first attach, so the component lookup in the onAttach overloads runs
     * once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager once. Later calls skip the synchronized block
        // entirely.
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
        // Returns null when detached and contextInitialized is false. If the flag check earlier
        // returned true, the retained wrapper is returned even without a host context.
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
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag result stored here decides, in getContext, whether a null host context
            // yields null or the retained wrapper.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach so that super.getContext() is already available when the
        // wrapper is built.
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteValneLiaInjector injector = (DeleteValneLiaInjector) generatedComponent();
            // This cast throws ClassCastException unless this is a DeleteValneLia.
            DeleteValneLia dialog = (DeleteValneLia) this;
            // The component has nothing to inject here; only its type is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated for this dialog resolve through the
        // same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach passes with componentContext still null. A later attach to a different
        // activity throws IllegalStateException, because the wrapper from the first attach is
        // kept.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteValneLiaInjector injector = (DeleteValneLiaInjector) generatedComponent();
            DeleteValneLia dialog = (DeleteValneLia) this;
            injector.getClass();
        }
    }
}
