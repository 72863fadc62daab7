/*
 * Attaches a fragment to Hilt dependency injection through a lazily created fragment component, a
 * cached wrapper around the host Context and a Hilt-aware ViewModel factory. During attach,
 * initializeContext wraps the host context once, and the fragment is then injected a single time
 * using the component from generatedComponent. getContext and onGetLayoutInflater expose that
 * wrapper, so the fragment and the views it inflates resolve dependencies against this fragment's
 * component. Injection casts this to SyncCompanyCamProjectListFragment, so that must be the
 * concrete subclass.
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

import ui.sync.SyncCompanyCamProjectListFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SyncCompanyCamProjectListFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextAvailable;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before inject runs, so only the first of the two onAttach overloads injects.
     */
    public boolean injected = false;

    public Hilt_SyncCompanyCamProjectListFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        // Passes the binding inflater function straight to the base class.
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
        // After the first call, the same manager is reused and returns this fragment's component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only before the first attach, or after detach while contextAvailable is false.
        // Example: after detach with contextAvailable true, the earlier wrapper is still returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware view models get injected dependencies from this factory; all others are
        // created by the wrapped default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // super.onAttach(context) calls onAttach(Activity) when an activity hosts the fragment, so
        // injection has usually already happened by this point and the flag stops a repeat.
        if (!this.injected) {
            this.injected = true;
            ((SyncCompanyCamProjectListFragment_GeneratedInjector) generatedComponent()).inject((SyncCompanyCamProjectListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the wrapper context so views it inflates can reach this
        // fragment's component for their own injection.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initializeContext() {
        // Builds the wrapper once; it depends on super.getContext() being non-null, which is true
        // once super.onAttach has run.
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
        // Passes on the first attach, when the wrapper is still null, and on re-attach to the same
        // activity. If the same instance is attached to a new activity, IllegalStateException is
        // thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((SyncCompanyCamProjectListFragment_GeneratedInjector) generatedComponent()).inject((SyncCompanyCamProjectListFragment) this);
        }
    }
}
