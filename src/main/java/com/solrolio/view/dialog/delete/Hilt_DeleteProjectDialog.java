/*
 * Connects a delete dialog fragment to a Hilt fragment component, so that its context, layout
 * inflater and view model factory all resolve dependencies through that component.
 * generatedComponent lazily builds a single FragmentComponentManager. ensureComponentContext wraps
 * the host context once into componentContext. Both onAttach overloads use these two to run a
 * one-time component lookup guarded by injected. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then return the wrapped forms instead of the plain ones.
 */
package com.solrolio.view.dialog.delete;

import app.dialogs.args.DeleteProjectDialogInjector;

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

public abstract class Hilt_DeleteProjectDialog extends BaseDeleteConfirmationDialog implements GeneratedComponentManager<Object> {
    public boolean contextInitialized;
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * without taking the lock on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach, so a later attach through either overload does not repeat the
     * component lookup.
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
        return super.getViewModel();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and contextInitialized is false. Once
        // contextInitialized is true, the wrapper built on an earlier attach is returned even
        // while the fragment has no host context.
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
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteProjectDialogInjector injector = (DeleteProjectDialogInjector) generatedComponent();
            DeleteProjectDialog dialog = (DeleteProjectDialog) this;
            // The component has nothing to inject here; only its type is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a component-aware wrapper makes views inflated for this fragment resolve
        // through the same component that getContext exposes.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Compares the wrapper from a previous attach with the new activity. The first attach
        // always passes because componentContext is still null, while reattaching to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteProjectDialogInjector injector = (DeleteProjectDialogInjector) generatedComponent();
            DeleteProjectDialog dialog = (DeleteProjectDialog) this;
            injector.getClass();
        }
    }
}
