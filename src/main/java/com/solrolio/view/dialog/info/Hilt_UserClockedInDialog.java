/*
 * Connects an info dialog to Hilt's fragment component. On attach it wraps the host context, looks
 * the component up once, and then returns that wrapper from getContext and through the layout
 * inflater. The component manager is created lazily behind a lock and reused by every later
 * lookup. Attach has to happen first, because the wrapper is built from the base context the
 * fragment receives at that point.
 */
package com.solrolio.view.dialog.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.dialog.base.BaseInfoDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import infoinjector.UserClockedInDialog_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UserClockedInDialog extends BaseInfoDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wraps the attached base context and is built once. A later attach compares it against the
     * new activity.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Read once, together with the wrapper; when true, getContext keeps returning the wrapper
     * after detach.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super gives null and this flag is still false, so the result is null.
        // After detach with the flag set, the earlier wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.viewComponentManager;
        }
    }

    public final void initComponentManager() {
        // Both fields are set in this single branch, so repeated calls are no-ops.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so the fragment has its base context before initComponentManager reads
        // it.
        super.onAttach(context);
        this.initComponentManager();
        // The flag is set before the lookup, so a second attach callback on the same instance
        // skips the lookup.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            UserClockedInDialog_GeneratedInjector injector = (UserClockedInDialog_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.viewComponentManager;
        // Throws IllegalStateException if a wrapper left from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            UserClockedInDialog_GeneratedInjector injector = (UserClockedInDialog_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views inflated for this dialog can
        // reach the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: only the first caller to win the lock creates the manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
