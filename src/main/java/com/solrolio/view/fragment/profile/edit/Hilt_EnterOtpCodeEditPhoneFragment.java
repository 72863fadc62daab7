/*
 * Wires EnterOtpCodeEditPhoneFragment into Dagger Hilt. Attach wraps the host context, the
 * fragment component is created on first request, and the fragment's members are injected once
 * through EnterOtpCodeEditPhoneFragmentInjector. Its context and layout inflater both hand out
 * wrappers bound to this fragment, and its default ViewModel factory comes from Hilt's fragment
 * factory.
 */
package com.solrolio.view.fragment.profile.edit;

import app.profile.edit.EnterOtpCodeEditPhoneFragmentInjector;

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

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EnterOtpCodeEditPhoneFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Cached wrapper around the host context. It stays null until the first ensureContextWrapper
     * call after attach.
     */
    public ContextWrapper contextWrapper;
    public boolean contextResolved;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock used only while creating componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EnterOtpCodeEditPhoneFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function3) {
        super(function3);
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object generatedComponent() {
        // Once componentManager is set, later calls just read the volatile field. The locked
        // re-check stops a racing thread from building a second manager.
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
        // Example: after detach, super.getContext() is null. contextResolved false gives null;
        // true gives the old wrapper.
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
        // super.onAttach runs first because ensureContextWrapper reads super.getContext(), which
        // is null before attach.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // EnterOtpCodeEditPhoneFragmentInjector or if this is not an
            // EnterOtpCodeEditPhoneFragment.
            EnterOtpCodeEditPhoneFragmentInjector enterOtpCodeEditPhoneFragmentInjector = (EnterOtpCodeEditPhoneFragmentInjector) generatedComponent();
            enterOtpCodeEditPhoneFragmentInjector.inject((EnterOtpCodeEditPhoneFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater itself rather than the cached contextWrapper, then clones the
        // inflater onto that new wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context requireContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(requireContext, this);
            // The flag is read only here, so getContext keeps the value seen on the first attach.
            contextResolved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // A wrapper from an earlier attach must lead back to this same activity; otherwise
        // checkState throws with the message.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            EnterOtpCodeEditPhoneFragmentInjector injector = (EnterOtpCodeEditPhoneFragmentInjector) generatedComponent();
            injector.inject((EnterOtpCodeEditPhoneFragment) this);
        }
    }
}
