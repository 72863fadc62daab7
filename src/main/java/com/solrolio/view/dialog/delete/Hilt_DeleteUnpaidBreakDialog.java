/*
 * Binds a delete dialog fragment to a Hilt fragment component so that its context, inflater and
 * view model factory resolve through it. generatedComponent lazily creates and caches one
 * FragmentComponentManager. ensureComponentContext caches a context wrapper in componentContext
 * the first time it runs after attach. Both onAttach overloads call it and then perform a single
 * component lookup, with injected preventing repeats. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory expose the wrapped variants, so anything the dialog builds
 * uses the component.
 */
package com.solrolio.view.dialog.delete;

import app.dialogs.args.DeleteUnpaidBreakDialogInjector;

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

public abstract class Hilt_DeleteUnpaidBreakDialog extends BaseDeleteDialogFragment implements GeneratedComponentManager<Object> {
    public boolean contextInitialized;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists. The second, inside the
        // lock, ensures that only one manager is created when two threads race here.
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
        // For example, before attach super.getContext() is null and contextInitialized is false,
        // so null is returned. After an attach where the flag check returned true, the stored
        // wrapper is returned instead.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, passing the superclass factory along, so view
        // models for this dialog are created through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Sets contextInitialized from the library flag check on the host context. When true,
            // getContext keeps returning this wrapper even while super.getContext() is null.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach because the wrapper reads super.getContext(), which has no
        // value before attach.
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteUnpaidBreakDialogInjector injector = (DeleteUnpaidBreakDialogInjector) generatedComponent();
            DeleteUnpaidBreakDialog dialog = (DeleteUnpaidBreakDialog) this;
            // The component has nothing to inject here; only its type is checked.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation request gets a clone of the inflater whose context is a fresh component
        // wrapper around it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The previous wrapper, if any, must come from the same activity. Otherwise
        // IllegalStateException is thrown, because componentContext is never rebuilt for a new
        // host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeleteUnpaidBreakDialogInjector injector = (DeleteUnpaidBreakDialogInjector) generatedComponent();
            DeleteUnpaidBreakDialog dialog = (DeleteUnpaidBreakDialog) this;
            injector.getClass();
        }
    }
}
