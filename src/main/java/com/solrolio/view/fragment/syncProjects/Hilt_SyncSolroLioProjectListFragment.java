/*
 * Makes a fragment injectable with Hilt by providing a lazily built fragment component, a wrapper
 * around the host Context cached on attach, and a Hilt-aware ViewModel factory. On attach,
 * initializeContext creates the wrapper once, and the fragment is then injected a single time via
 * the component from generatedComponent. getContext and onGetLayoutInflater return the wrapper, so
 * dependency lookups from the fragment and its inflated views go to this fragment's component.
 * Injection casts this to SyncSolroLioProjectListFragment, so the concrete subclass has to be that
 * type.
 */
package com.solrolio.view.fragment.syncProjects;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.AppLogger;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ui.sync.SyncSolroLioProjectListFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SyncSolroLioProjectListFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextAvailable;
    /**
     * Volatile so that a non-null value read outside the lock refers to a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Becomes true before the inject call, so the second onAttach overload to run skips injection.
     */
    public boolean injected = false;

    public Hilt_SyncSolroLioProjectListFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        // Forwards the binding inflater function to the base class without change.
        super(inflater);
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The one manager created on first use is reused and returns this fragment's component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null. After detach it returns null only if
        // contextAvailable is false; with true, the wrapper cached earlier is still handed out.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models known to Hilt get their dependencies from this factory; others go through
        // the default factory it wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // With an activity host, super.onAttach(context) has already called onAttach(Activity),
        // which injected, so this branch normally finds the flag set.
        if (!this.injected) {
            this.injected = true;
            ((SyncSolroLioProjectListFragment_GeneratedInjector) generatedComponent()).inject((SyncSolroLioProjectListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views created by the cloned inflater carry the wrapper context, so their injection
        // reaches this fragment's component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initializeContext() {
        // Runs once, after super.onAttach, when super.getContext() is non-null.
        if (this.componentContext == null) {
            Context wrappedContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(wrappedContext, this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when it wraps the same activity. Attaching this
        // instance to another activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((SyncSolroLioProjectListFragment_GeneratedInjector) generatedComponent()).inject((SyncSolroLioProjectListFragment) this);
        }
    }
}
