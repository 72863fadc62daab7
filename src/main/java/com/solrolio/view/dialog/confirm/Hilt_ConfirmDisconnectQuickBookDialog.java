/*
 * Equips a confirmation dialog fragment with Dagger Hilt support. On attach it wraps
 * super.getContext() once. It then obtains the fragment component from a lazily created
 * FragmentComponentManager and casts it to DisconnectQuickBookContinuation, doing so only on the
 * first attach. Afterwards getContext returns the wrapper, inflaters are cloned into Hilt
 * wrappers, and the default ViewModel factory is Hilt's fragment factory.
 */
package com.solrolio.view.dialog.confirm;

import app.dialog.args.DisconnectQuickBookContinuation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import app.onboarding3.EventViewModel;

import com.solrolio.view.dialog.base.BaseConfirmDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import org.jetbrains.annotations.NotNull;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConfirmDisconnectQuickBookDialog extends BaseConfirmDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Null until generatedComponent first runs; after that it always points to the same manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Flipped before the component is fetched, so a cast that throws still counts as done.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Before the wrapper exists, getContext decides only by whether the base context is null.
     */
    public boolean hasHiltContext = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads the base context directly, because going through the overridden getContext
            // would loop back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment with the flag false gets null. An attached one gets the
        // wrapper, which is built here if it does not exist yet.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the base inflater so that views inflated for this dialog get a Hilt context built
        // for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after the base attach so that the context being wrapped is the one just attached.
        ensureContextWrapper();
        // Injection runs only once per instance
        if (!injected) {
            injected = true;
            DisconnectQuickBookContinuation injector = (DisconnectQuickBookContinuation) generatedComponent();
            ConfirmDisconnectQuickBookDialog dialog = (ConfirmDisconnectQuickBookDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Throws IllegalStateException if this fragment, still holding a wrapper, is attached to a
        // different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DisconnectQuickBookContinuation injector = (DisconnectQuickBookContinuation) generatedComponent();
            ConfirmDisconnectQuickBookDialog dialog = (ConfirmDisconnectQuickBookDialog) this;
            injector.getClass();
        }
    }

    @Override // generated.ComponentProvider
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second null check inside the lock: a thread that waited on the lock finds the
                // manager already built and skips creation.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // com.solrolio.view.dialog.base.BaseConfirmDialogFragment
    @NotNull
    public EventViewModel getBaseViewModel() {
        // Returns getViewModel() typed as EventViewModel for the base confirm dialog.
        return getViewModel();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
