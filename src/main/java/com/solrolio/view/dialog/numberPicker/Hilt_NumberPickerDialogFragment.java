/*
 * Gives the number picker dialog, whose view binding comes from a passed-in factory, access to
 * Hilt's fragment component. When the fragment attaches, the host context is wrapped once and the
 * component is fetched once. After that, getContext and the layout inflater hand out the wrapper
 * in place of the raw context. A lock-guarded, lazily built component manager serves every
 * generatedComponent call. Nothing here works before attach, since the wrapper needs the base
 * context the fragment gets then.
 */
package com.solrolio.view.dialog.numberPicker;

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

import numberpickerinjector.NumberPickerDialogFragment_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NumberPickerDialogFragment<VB extends ViewBinding> extends BaseCustomDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built from the base context on the first initComponentManager call; also checked when the
     * fragment reattaches.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Captured once, alongside the wrapper. If true, getContext still returns the wrapper once
     * super reports no context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread skipping the lock never sees a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The factory takes an inflater, an optional parent and an attach-to-parent flag, and returns
     * the binding. It goes to the base class unchanged.
     */
    public Hilt_NumberPickerDialogFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and the flag is false, so the result is
        // null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentManager();
            return this.viewComponentManager;
        }
    }

    public final void initComponentManager() {
        // The first call sets both fields; every later call returns at once.
        if (this.viewComponentManager == null) {
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super must run first, or initComponentManager would wrap a null base context.
        super.onAttach(context);
        this.initComponentManager();
        // Marked before the lookup, so both attach callbacks together fetch the component at most
        // once.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            NumberPickerDialogFragment_GeneratedInjector injector = (NumberPickerDialogFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.viewComponentManager;
        // Fails with IllegalStateException when an existing wrapper resolves to an activity other
        // than the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the cast only requires the component to be this dialog's injector.
            NumberPickerDialogFragment_GeneratedInjector injector = (NumberPickerDialogFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the wrapper, which carries a reference to this
        // fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Lock taken only while the manager is unset; the inner check stops a second creation.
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
        // Wraps the default factory from the superclass, which serves as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
