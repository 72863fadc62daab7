/*
 * Injects dependencies into a fragment with Hilt, using a fragment component created on demand, a
 * Context wrapper built once and a ViewModel factory aware of Hilt. At attach time,
 * initializeContext wraps the host context, and the fragment is injected once through the
 * component that generatedComponent returns. getContext and onGetLayoutInflater supply the
 * wrapper, so this fragment and its inflated views resolve against this fragment's component. The
 * concrete subclass must be TaskFragment, the type that injection casts this to.
 */
package com.solrolio.view.fragment.task;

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

import app.navigation2.TaskFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TaskFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean contextAvailable;
    /**
     * Volatile so the lock-free null check can only observe a fully initialised manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before inject, so only the first onAttach overload to run performs injection.
     */
    public boolean injected = false;

    public Hilt_TaskFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        // Passes the binding inflater function through to the base class.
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
        // Every call reuses the one manager, which supplies this fragment's component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null before the first attach. After detach it is null only if contextAvailable is false;
        // if true, the wrapper from earlier is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Creates Hilt-marked view models with injected dependencies and defers all others to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // super.onAttach(context) calls onAttach(Activity) for an activity host, which injects
        // first, so this check blocks a second inject.
        if (!this.injected) {
            this.injected = true;
            ((TaskFragment_GeneratedInjector) generatedComponent()).inject((TaskFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapper context lets injected views reach this fragment's
        // component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    public final void initializeContext() {
        // Runs only once; it needs super.getContext() to be non-null, which holds after
        // super.onAttach.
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
        // The first attach passes because the wrapper is still null. Attaching this instance to a
        // different activity later throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((TaskFragment_GeneratedInjector) generatedComponent()).inject((TaskFragment) this);
        }
    }
}
