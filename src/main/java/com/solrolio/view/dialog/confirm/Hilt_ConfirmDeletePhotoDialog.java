/*
 * Connects a confirmation dialog fragment to its Dagger Hilt fragment component. A
 * FragmentComponentManager is created lazily under a lock. The first onAttach wraps the host
 * context and fetches the component, cast to DeletePhotoContinuation. getContext,
 * onGetLayoutInflater and the default ViewModel factory then expose Hilt-aware objects built from
 * this same fragment.
 */
package com.solrolio.view.dialog.confirm;

import app.dialog.args.DeletePhotoContinuation;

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

public abstract class Hilt_ConfirmDeletePhotoDialog extends BaseConfirmDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until ensureContextWrapper first runs. That happens in onAttach, or in a
     * getContext call made while a base context exists.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared by both onAttach overloads; whichever runs first does the injection.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public boolean hasHiltContext = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Both conditions are needed to return null. If there is a base context, or the flag is
        // set, the wrapper is returned instead.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext swaps in a Hilt wrapper, so views inflated for the dialog get a context
        // linked to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // Order matters: the base attach runs before the wrapper is built from its context and
        // before injection happens.
        super.onAttach(context);
        ensureContextWrapper();
        // Injection runs only once per instance
        if (!injected) {
            injected = true;
            // The fragment component must implement DeletePhotoContinuation, or this cast throws.
            DeletePhotoContinuation injector = (DeletePhotoContinuation) generatedComponent();
            ConfirmDeletePhotoDialog dialog = (ConfirmDeletePhotoDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // This passes while the wrapper is still null. A fragment that keeps its wrapper and is
        // reattached to another activity trips the check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DeletePhotoContinuation injector = (DeletePhotoContinuation) generatedComponent();
            ConfirmDeletePhotoDialog dialog = (ConfirmDeletePhotoDialog) this;
            injector.getClass();
        }
    }

    @Override // generated.ComponentProvider
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The manager is constructed at most once, even when first calls overlap,
                    // because creation happens under componentManagerLock with a second null test.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // com.solrolio.view.dialog.base.BaseConfirmDialogFragment
    @NotNull
    public EventViewModel getBaseViewModel() {
        return getViewModel();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets view models requested through the default factory be created by Hilt for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
