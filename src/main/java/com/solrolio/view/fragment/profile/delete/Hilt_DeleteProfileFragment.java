/*
 * Attaches a Dagger Hilt fragment component to DeleteProfileFragment. On attach it wraps the host
 * context, builds the component on demand and injects the fragment once. getContext and
 * onGetLayoutInflater hand out context wrappers tied to this fragment, and ViewModel creation goes
 * through Hilt's fragment factory. Attach must come first, since the wrapper is built from the
 * context the superclass holds by then.
 */
package com.solrolio.view.fragment.profile.delete;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solrolio.view.fragment.base.BaseFragment;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import profiledelete.DeleteProfileFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DeleteProfileFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Built once by ensureContextWrapper. Once it is non-null it also marks an earlier attach,
     * which the check in onAttach(Activity) relies on.
     */
    public ContextWrapper contextWrapper;
    public boolean contextResolved;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps inject to one call per instance, even if both onAttach overloads run.
     */
    public boolean injected = false;

    public Hilt_DeleteProfileFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        // The outer read skips the lock once the volatile field is set. The inner re-check keeps
        // two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With contextResolved false this
        // returns null; with it true, the old wrapper is still returned.
        if (super.getContext() == null && !contextResolved) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass runs first so that super.getContext() is set before ensureContextWrapper
        // reads it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement DeleteProfileFragmentInjector and this instance must be
            // a DeleteProfileFragment, or these casts throw ClassCastException.
            DeleteProfileFragmentInjector deleteProfileFragmentInjector = (DeleteProfileFragmentInjector) generatedComponent();
            deleteProfileFragmentInjector.inject((DeleteProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(requireContext, this);
            contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper runs, so the check below sees only a wrapper left by an
        // earlier attach.
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Passes on first attach, or when FragmentComponentManager.findActivity of the kept wrapper is this same activity; a
        // different activity fails the check.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DeleteProfileFragmentInjector injector = (DeleteProfileFragmentInjector) generatedComponent();
            injector.inject((DeleteProfileFragment) this);
        }
    }
}
