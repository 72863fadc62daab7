/*
 * Wires the dialog that asks to enable location permission into Hilt's fragment component. Its
 * view binding is produced by a factory given to the constructor. On attach, the host context is
 * wrapped once and the component is looked up once. From then on, getContext and the layout
 * inflater expose the wrapper. A lazily created, lock-guarded component manager answers every
 * generatedComponent call. Attach must happen first, since the wrapper is made from the base
 * context the fragment receives then.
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

import permissioninjector.AskEnableLocationPermissionDialog_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AskEnableLocationPermissionDialog<VB extends ViewBinding> extends BaseCustomDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Wraps the base context seen at first init and is kept for the fragment's life. A reattach is
     * checked against it.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Determined once with the wrapper. If true, getContext returns the wrapper even after super
     * loses its context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the lock-free first check reads a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Hands the binding factory, which maps an inflater, a parent and an attach flag to a binding,
     * straight to the base class.
     */
    public Hilt_AskEnableLocationPermissionDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Context getContext() {
        // Before attach this yields null: super's context is null and the flag is still false.
        // After detach with the flag true, the kept wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.viewComponentManager;
        }
    }

    public final void initComponentManager() {
        // The sole branch that writes these fields runs only while the wrapper is null.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach sets the base context that the wrapper is built from, so it runs
        // first.
        super.onAttach(context);
        this.initComponentManager();
        // Because the flag is set before the lookup, a second attach path on the same instance
        // finds it already true.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            AskEnableLocationPermissionDialog_GeneratedInjector injector = (AskEnableLocationPermissionDialog_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.viewComponentManager;
        // An IllegalStateException is thrown when a wrapper kept from before points at a different
        // activity than the one attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            AskEnableLocationPermissionDialog_GeneratedInjector injector = (AskEnableLocationPermissionDialog_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning around a wrapper of the inflater lets views inflated here reach the fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The unset manager is created under the lock and checked again inside it, so only one
            // is built.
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
        // Passes the superclass default factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
