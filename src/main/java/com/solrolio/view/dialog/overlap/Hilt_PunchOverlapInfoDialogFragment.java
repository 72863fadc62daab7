/*
 * Hooks the punch overlap info dialog, a loading dialog whose binding comes from a factory, into
 * Hilt's fragment component. Attaching wraps the host context and fetches the component a single
 * time. After that, getContext and inflated views use the wrapper rather than the raw context. The
 * component manager is built lazily under a lock and shared by all callers. The wrapper depends on
 * the base context supplied at attach, so that has to happen before any of this.
 */
package com.solrolio.view.dialog.overlap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.di.AppLogger;

import com.solrolio.view.dialog.base.BaseLoadingDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import overlapinjector.PunchOverlapInfoDialogFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PunchOverlapInfoDialogFragment<VB extends ViewBinding> extends BaseLoadingDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapped base context after the first init and is reused from then on. Reattach
     * compares its activity with the new one.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Set in the same step as the wrapper. When true, getContext keeps handing back the wrapper
     * after detach.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, which makes the unsynchronized read in generatedComponent safe to publish.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Forwards the binding factory (inflater, parent, attach flag to binding) to the loading base
     * class as is.
     */
    public Hilt_PunchOverlapInfoDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Context getContext() {
        // Null base context with the flag false gives null, as before the first attach. With the
        // flag true, the earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.viewComponentManager;
        }
    }

    public final void initComponentManager() {
        // The wrapper and the flag are filled together only while the wrapper is unset.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass attach comes first so that super.getContext is non-null when the wrapper
        // is built.
        super.onAttach(context);
        this.initComponentManager();
        // Flag first, lookup second: a repeat attach on this instance does not fetch the component
        // again.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            PunchOverlapInfoDialogFragment_GeneratedInjector injector = (PunchOverlapInfoDialogFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.viewComponentManager;
        // An IllegalStateException results if an earlier wrapper resolves to an activity other
        // than the one passed in.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            PunchOverlapInfoDialogFragment_GeneratedInjector injector = (PunchOverlapInfoDialogFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper around the original, so inflated views can find this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Locking only on the unset path, with a recheck inside, keeps this to one manager per
            // instance.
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
        // The superclass default factory becomes the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
