/*
 * Links the background location permission dialog to Hilt's fragment component. Its binding is
 * built by a factory passed into the constructor. When the fragment attaches, the host context is
 * wrapped once and the component is fetched a single time. getContext and the layout inflater then
 * return the wrapper. One component manager, created lazily behind a lock, backs all
 * generatedComponent calls. The base context from attach is needed to build the wrapper, so attach
 * must come first.
 */
package com.solrolio.view.dialog.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.di.AppLogger;

import com.solrolio.view.dialog.base.BaseCustomDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import permissioninjector.BackgroundLocationPermissionDialog_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BackgroundLocationPermissionDialog<VB extends ViewBinding> extends BaseCustomDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created from the base context on the first init and reused afterwards. Its activity is
     * compared on reattach.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Fixed at the moment the wrapper is created. A true value keeps getContext returning the
     * wrapper after detach.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that reading it outside the lock never exposes a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Passes the binding factory (inflater, parent and attach flag in, binding out) to the base
     * class unchanged.
     */
    public Hilt_BackgroundLocationPermissionDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Context getContext() {
        // Example: before attach super gives null and the flag is false, so null is returned.
        // After detach with the flag true, the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.viewComponentManager;
        }
    }

    public final void initComponentManager() {
        // These fields are assigned only here and only once, while the wrapper is still null.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Attach on the superclass supplies the base context, so it must precede
        // initComponentManager.
        super.onAttach(context);
        this.initComponentManager();
        // The flag flips before the lookup, so the overlapping attach callbacks trigger at most
        // one lookup.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            BackgroundLocationPermissionDialog_GeneratedInjector injector = (BackgroundLocationPermissionDialog_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.viewComponentManager;
        // Produces an IllegalStateException if an existing wrapper resolves to another activity
        // than the one given.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            BackgroundLocationPermissionDialog_GeneratedInjector injector = (BackgroundLocationPermissionDialog_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone is built around a wrapper of the inflater, so inflated views can reach this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The lock is entered only while no manager exists; the inner recheck keeps creation
            // to one.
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
        // The superclass default factory is wrapped and acts as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
