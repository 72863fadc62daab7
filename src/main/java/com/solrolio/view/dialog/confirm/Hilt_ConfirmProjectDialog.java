/*
 * Gives a view-binding dialog access to Hilt's fragment component. The constructor passes a
 * binding factory to BaseCustomDialogFragment. Attaching wraps the host context once, after which
 * getContext, the cloned layout inflater and Hilt's view model factory all work from that wrapper.
 * The component manager is created on demand under double-checked locking, and onAttach forces it
 * once. The per-instance fields, componentContext and injected, are therefore set on the first
 * attach and never cleared here.
 */
package com.solrolio.view.dialog.confirm;

import di.ConfirmProjectDialogInjector;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.dialog.base.BaseCustomDialogFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;

public abstract class Hilt_ConfirmProjectDialog<VB extends ViewBinding> extends BaseCustomDialogFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily because the manager needs the fragment attached; the volatile write plus the
     * lock ensure only one manager is kept even if two threads race.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;

    public boolean hasHiltContext;
    /**
     * One attach to an activity host can pass through both onAttach overloads in AndroidX, and
     * this flag makes the component cast happen on the first of them only.
     */
    public boolean injected = false;

    /**
     * The function takes an inflater, an optional parent and an attach-to-parent flag, and returns
     * the binding; it is handed unchanged to the base class.
     */
    public Hilt_ConfirmProjectDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
        super(function);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returning the wrapper rather than the raw host context lets callers of getContext reach
        // this fragment's component; if the fix flag was disabled at attach, the wrapper stays
        // available after detach.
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
        initComponentContext();

        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            ConfirmProjectDialogInjector injector = (ConfirmProjectDialogInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);

        // cloneInContext leaves the original inflater alone, so only views inflated for this
        // fragment get the wrapped context.
        return inflater.cloneInContext(fragmentContextWrapper);
    }

    /**
     * A second attach with a different activity means a retained instance; the state check throws
     * rather than keep a wrapper bound to the old activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Fragment is leaked.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();

        if (!injected) {
            injected = true;
            // Nothing is injected; the component is only checked to be this dialog's injector.
            ConfirmProjectDialogInjector injector = (ConfirmProjectDialogInjector) generatedComponent();
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Computed only inside this null-check, so the flag reflects the context seen at the
            // first attach.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
