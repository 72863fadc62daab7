package com.solrolio.view.dialog.confirm;

import di.QuickBooksSyncedSuccessfullyDialogInjector;

import binding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseCustomDialogFragment;

import kotlin.jvm.functions.Function3;

import factories.DefaultViewModelFactories;

import managers.ComponentHolder;
import managers.ComponentManager;

import components.ComponentProvider;

import checks.Preconditions;

import utils.ContextUtils;

/**
 * Base for the QuickBooks synced dialog; the binding type parameter is passed through to the base
 * class.
 */
public abstract class Hilt_QuickBooksSyncedSuccessfullyDialog<VB extends ViewBinding> extends BaseCustomDialogFragment<VB> implements ComponentProvider {

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ComponentHolder.FragmentContextWrapper componentContext;

    public boolean hasHiltContext;
    public boolean injected = false;

    /**
     * The binding factory is handed to the base unchanged.
     */
    public Hilt_QuickBooksSyncedSuccessfullyDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
        super(function);
    }

    /**
     * Double-checked locking; the volatile field lets threads that skip the lock see a fully built
     * manager, one per instance.
     */
    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    /**
     * Null if the base has no context and isHiltContext was false; otherwise always the first
     * wrapper built.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // After super, so the wrapper captures the context just attached.
        initComponentContext();

        // The two attach overloads may both run; the flag limits this cast to once, and a
        // component of another type throws ClassCastException.
        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            QuickBooksSyncedSuccessfullyDialogInjector injector = (QuickBooksSyncedSuccessfullyDialogInjector) getComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // A new wrapper per call; views inflated from the clone get it as their context.
        ComponentHolder.FragmentContextWrapper fragmentContextWrapper = new ComponentHolder.FragmentContextWrapper(inflater, this);

        return inflater.cloneInContext(fragmentContextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Fragment is leaked.
        Preconditions.checkState(
                componentContext == null
                        || ComponentManager.unwrapActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Must come after the check: a wrapper built first would wrap this activity and always
        // pass.
        initComponentContext();

        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            QuickBooksSyncedSuccessfullyDialogInjector injector = (QuickBooksSyncedSuccessfullyDialogInjector) getComponent();
        }
    }

    /**
     * Only the first call builds the wrapper; later contexts are ignored.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentHolder.FragmentContextWrapper(context, this);
            hasHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }
}
