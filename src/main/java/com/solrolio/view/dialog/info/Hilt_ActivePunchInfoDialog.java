/*
 * Hilt plumbing for the ActivePunchInfoDialog fragment over BaseInfoDialogFragment: one lazily
 * built FragmentComponentManager per instance, a Hilt context wrapper around the host context and
 * layout inflater, and a default view-model factory routed through Hilt. Whichever onAttach
 * overload runs first builds the wrapper and does the one-time component lookup. After that,
 * getContext and onGetLayoutInflater expose the wrapper, not the raw host.
 */
package com.solrolio.view.dialog.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.dialog.base.BaseInfoDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.syncprojects.ActivePunchInfoDialog_GeneratedInjector;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ActivePunchInfoDialog
        extends BaseInfoDialogFragment
        implements GeneratedComponentManager<Object> {

    public final Object componentManagerLock = new Object();
    /**
     * Volatile so a thread that reads it non-null without taking the lock also sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Double-checked locking: the inner null test keeps two racing threads from both building a
     * manager, and later calls skip the lock entirely.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Example: before the first attach disableGetContextFix is still false, so this returns null;
     * once the host context is gone with that flag true, the earlier wrapper comes back.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Acts only while componentContext is null, so the flag reflects the host context seen on that
     * first call.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before the lookup, so a later call to either overload skips this block;
        // both casts throw ClassCastException on a wrong type.
        if (!injected) {
            injected = true;
            ActivePunchInfoDialog_GeneratedInjector injector = (ActivePunchInfoDialog_GeneratedInjector) this.generatedComponent();
            ActivePunchInfoDialog dialog = (ActivePunchInfoDialog) this;
            // Fails fast if the component is missing.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing component context must wrap this same activity.
        boolean isParentHiltComponentContext =
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        // Example: attached to activity A, then reattached to B, findActivity on the old wrapper
        // returns A, not B, so this throws; a first attach passes since componentContext is still
        // null.
        Preconditions.checkState(
                isParentHiltComponentContext,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ActivePunchInfoDialog_GeneratedInjector injector = (ActivePunchInfoDialog_GeneratedInjector) this.generatedComponent();
            ActivePunchInfoDialog dialog = (ActivePunchInfoDialog) this;
            // Fails fast if the component is missing.
            injector.getClass();
        }
    }
}
