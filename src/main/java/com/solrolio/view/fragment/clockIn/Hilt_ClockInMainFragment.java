package com.solrolio.view.fragment.clockIn;

import BindingContracts.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppLogger;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import managers.ComponentHolder;
import managers.ComponentManager;

import clockinmain.ClockInMainComponent;

import providers.ComponentProvider;

import contexts.ContextUtils;

import viewmodels.ViewModelFactories;

/**
 * Base for ClockInMainFragment only. Both onAttach methods cast this to that class and throw
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_ClockInMainFragment<VB extends ViewBinding> extends BaseFragment<VB> implements ComponentProvider {

    public ComponentHolder.FragmentContextWrapper componentContext;
    /**
     * Volatile so that threads skipping the lock see a fully built manager.
     */
    public volatile ComponentManager componentManagerCache;

    public boolean disableGetContext;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_ClockInMainFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    // Second null check under the lock stops two racing threads from each creating
                    // a manager.
                    componentManagerCache = new ComponentManager(this);
                }
            }
        }
        return componentManagerCache.componentManager();
    }

    @Override
    public final Context getContext() {
        // Null while detached, unless the first attached context asked to keep returning the
        // wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Built before injection so getContext() already returns the wrapper while fields are
        // injected.
        initComponentContext();
        if (!injected) {
            // Set before injecting, so a second attach callback skips injection. If injection
            // throws, it is not retried.
            injected = true;
            ((ClockInMainComponent) componentManager()).injectClockInMain(
                    (ClockInMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ComponentHolder.FragmentContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() calls back into this
            // method.
            componentContext = new ComponentHolder.FragmentContextWrapper(super.getContext(), this);
            // Read once, from the first attached context. Later attaches keep this value.
            disableGetContext = ContextUtils.shouldDisableGetContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be re-attached to a different activity.
        AppLogger.requireState(
                componentContext == null || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs after the check. A first attach has no wrapper yet and passes; later ones compare
        // the kept wrapper.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ClockInMainComponent) componentManager()).injectClockInMain(
                    (ClockInMainFragment) this);
        }
    }
}
