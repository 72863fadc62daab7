package com.solrolio.view.dialog.confirm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.dialog.args.ConfirmChangeUserRoleDialogInjector;

import com.solrolio.view.dialog.base.BaseConfirmDialogFragment;

import app.onboarding3.d_2;

import nh.a_2;

import oh.e_2;
import oh.h_2;

import org.jetbrains.annotations.NotNull;

import rh.b_2;

public abstract class Hilt_ConfirmChangeUserRoleDialog extends BaseConfirmDialogFragment
        implements b_2 {
    public h_2.a_2 fragmentContextWrapper;
    public boolean disableGetContextFix;
    public volatile e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object b() {
        // Double-checked creation. The volatile field plus the lock mean at most one e_2 is made,
        // and other threads see it fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    @NotNull
    public d_2 c() {
        return super.p_4();
    }

    @Override
    public final Context getContext() {
        // Until initializeComponentContext runs, disableGetContextFix is false, so a detached
        // fragment returns null. Once the flag is true, the wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get an h_2.a_2 built from the base inflater.
        return baseLayoutInflater.cloneInContext(
                new h_2.a_2(baseLayoutInflater, this));
    }

    @Override
    public final q0_2 getDefaultViewModelProviderFactory() {
        return a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs once. Later calls keep the first wrapper and flag, even after the host changes.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper =
                    new h_2.a_2(super.getContext(), this);
            disableGetContextFix = kh.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // super.onAttach(context) may call onAttach(Activity) itself. The flag keeps the component
        // check to one run across both overloads, and a wrong component type fails with
        // ClassCastException.
        if (!injected) {
            injected = true;
            // No members are injected here; only the component's type is checked.
            ConfirmChangeUserRoleDialogInjector injector =
                    (ConfirmChangeUserRoleDialogInjector) this.b();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet, or when it was built for this same
        // activity.
        c4.a_2.a(
                fragmentContextWrapper == null
                        || e_2.c(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfirmChangeUserRoleDialogInjector injector =
                    (ConfirmChangeUserRoleDialogInjector) this.b();
        }
    }
}
