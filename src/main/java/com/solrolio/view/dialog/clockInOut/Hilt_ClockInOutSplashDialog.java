/*
 * Adds Hilt injection to a bottom-sheet dialog fragment. On first attach it builds a context
 * wrapper and a lazily made FragmentComponentManager, then injects the ClockInOutSplashDialog
 * subclass once through that component. Contexts from getContext and the layout inflater are
 * wrapped, and ViewModels come from Hilt's factory over the inherited one. Until a host context
 * exists, getContext returns null.
 */
package com.solrolio.view.dialog.clockInOut;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.layout.ClockInOutSplashDialogInjector;

import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ClockInOutSplashDialog<VB extends ViewBinding>
        extends BaseBottomSheetDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context on the first initializeComponentContext call, then returned
     * by getContext.
     */
    public ContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    /**
     * Passes the function that builds the view binding from a LayoutInflater up to the base
     * fragment.
     */
    public Hilt_ClockInOutSplashDialog(
            Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field plus the lock mean at most one FragmentComponentManager is made,
        // and other threads see it fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The component returned here is cast to ClockInOutSplashDialogInjector in onAttach.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix active, callers get null. With the fix disabled, the
        // stored wrapper outlives the host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the inflater's own context anew rather than reusing
        // fragmentContextWrapper.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get an ContextWrapper built from the base inflater.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate inside Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Only the first host context decides this flag, since this block runs once.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The cast to ClockInOutSplashDialog throws unless this object is that subclass.
        if (!injected) {
            injected = true;
            ((ClockInOutSplashDialogInjector) this.generatedComponent())
                    .inject((ClockInOutSplashDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must wrap this same activity, or checkState throws.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ClockInOutSplashDialogInjector) this.generatedComponent())
                    .inject((ClockInOutSplashDialog) this);
        }
    }
}
