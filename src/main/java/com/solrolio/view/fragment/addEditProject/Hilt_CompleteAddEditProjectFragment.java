/*
 * Connects a full-screen add/edit-project fragment built on BaseFragment to a fragment-scoped
 * dependency component. A FragmentComponentManager is created once behind a lock and serves
 * generatedComponent. On attach, the base context is wrapped once, the component is cast to
 * CompleteAddEditProjectEntryPoint, and inject receives this fragment at most once. The context,
 * inflater and default view-model factory handed out afterwards are built from that manager and
 * wrapper.
 */
package com.solrolio.view.fragment.addEditProject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function3;

import com.solrolio.view.fragment.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import project.CompleteAddEditProjectEntryPoint;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CompleteAddEditProjectFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so other threads passing the unsynchronized check in generatedComponent see a
     * complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Only generatedComponent synchronizes on this.
     */
    public final Object componentLock = new Object();
    /**
     * Built lazily once and kept. The Activity overload of onAttach uses it to detect a different
     * host.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Shared guard that stops both onAttach overloads from injecting twice.
     */
    public boolean componentInjected = false;
    /**
     * Becomes true only after the wrapper is assigned, so true means the wrapper is non-null.
     */
    public boolean isHiltContext;
    public Hilt_CompleteAddEditProjectFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        // Forwards a three-argument function taking a LayoutInflater, a ViewGroup and a Boolean to
        // BaseFragment.
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the component manager only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // One manager backs every component request.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the base context is null and the flag is false. Otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        } else {
            this.ensureFragmentContext();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets DefaultViewModelFactories.getFragmentFactory wrap the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureFragmentContext() {
        // Later calls see a non-null wrapper and do nothing, so the first base context wins.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base context must be attached before it is wrapped, hence super first.
        super.onAttach(context);
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            // Set before injection, so an exception from the cast or inject is not followed by
            // another attempt.
            this.componentInjected = true;
            CompleteAddEditProjectEntryPoint entryPoint = (CompleteAddEditProjectEntryPoint)this.generatedComponent();
            // The cast throws ClassCastException unless this instance is a
            // CompleteAddEditProjectFragment. inject then receives that typed reference.
            CompleteAddEditProjectFragment frg = ((CompleteAddEditProjectFragment)this);
            entryPoint.inject(frg);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater with a wrapper context built from it; the base
        // inflater is not changed.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // A null wrapper or the same activity passes. If the wrapper already exists and its
        // activity differs from the one attaching, the check fails with the given message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureFragmentContext();
        if (!this.componentInjected) {
            this.componentInjected = true;
            CompleteAddEditProjectEntryPoint entryPoint = (CompleteAddEditProjectEntryPoint)this.generatedComponent();
            CompleteAddEditProjectFragment frg = ((CompleteAddEditProjectFragment)this);
            entryPoint.inject(frg);
        }

    }
}
