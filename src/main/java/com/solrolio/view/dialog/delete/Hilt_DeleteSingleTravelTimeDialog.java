/*
 * Attaches a delete dialog fragment to a Hilt fragment component and routes its context, inflater
 * and view model factory through it. A FragmentComponentManager is created lazily by
 * generatedComponent and then reused. ensureComponentContext stores one wrapper around the host
 * context in componentContext. The onAttach overloads each ensure that wrapper and then, only on
 * the first attach, look up the component cast to the dialog's injector type. The wrapper depends
 * on the superclass context, so it is built only from attach onward.
 */
package com.solrolio.view.dialog.delete;

import app.dialogs.args.DeleteSingleTravelTimeDialogInjector;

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

public abstract class Hilt_DeleteSingleTravelTimeDialog extends BaseDeleteDialogFragment implements GeneratedComponentManager<Object> {
    public boolean contextInitialized;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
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
        // Before the first attach, super.getContext() is null and contextInitialized is false, so
        // this returns null as an unattached fragment would.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models created for this fragment go through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInitialized takes the result of the library flag check on the host context,
            // and getContext reads it to decide whether to keep returning the wrapper when the
            // host context is null.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so that super.getContext() already holds the host context
        // when the wrapper is built.
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteSingleTravelTimeDialogInjector injector = (DeleteSingleTravelTimeDialogInjector) generatedComponent();
            DeleteSingleTravelTimeDialog dialog = (DeleteSingleTravelTimeDialog) this;
            // The component has nothing to inject here; only its type is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The wrapper is never cleared, so this check rejects a second attach whose activity
        // differs from the one the first wrapper was built from, throwing IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteSingleTravelTimeDialogInjector injector = (DeleteSingleTravelTimeDialogInjector) generatedComponent();
            DeleteSingleTravelTimeDialog dialog = (DeleteSingleTravelTimeDialog) this;
            injector.getClass();
        }
    }
}
