package com.solrolio.view.dialog.confirm;

import di.ConfirmProjectDialogInjector;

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
 * Base for the project confirm dialog; the binding type parameter is passed through to the base
 * class.
 */
public abstract class Hilt_ConfirmProjectDialog<VB extends ViewBinding> extends BaseCustomDialogFragment<VB> implements ComponentProvider {

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ComponentHolder.FragmentContextWrapper componentContext;

    public boolean hasHiltContext;
    public boolean injected = false;

    /**
     * The binding factory goes to the base unchanged.
     */
    public Hilt_ConfirmProjectDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
        super(function);
    }

    /**
     * Double-checked locking; the volatile field lets threads that never take the lock see the
     * manager built under it.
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
        // Follows super so the wrapper captures the context just attached.
        initComponentContext();

        // Both attach overloads may run; the flag keeps the cast to one run, and a component of
        // another type throws ClassCastException.
        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            ConfirmProjectDialogInjector injector = (ConfirmProjectDialogInjector) getComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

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
        // After the check on purpose: building the wrapper first would make it wrap this activity
        // and always pass.
        initComponentContext();

        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            ConfirmProjectDialogInjector injector = (ConfirmProjectDialogInjector) getComponent();
        }
    }

    /**
     * Builds the wrapper once; later calls keep the first context.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentHolder.FragmentContextWrapper(context, this);
            hasHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }
}
