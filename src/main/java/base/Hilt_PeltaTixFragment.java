/*
 * Gives PeltaTixFragment its Hilt setup: a lazily created fragment component, a context wrapper
 * that carries it, and injection on first attach. onAttach builds the wrapper, then gets the
 * component from generatedComponent and injects. getContext and onGetLayoutInflater hand out the
 * wrapper, so lookups and views made through them reach the component.
 */
package base;

import com.solrolio.view.fragment.peltaTix.PeltaTixFragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.di.AppLogger;

import androidx.viewbinding.ViewBinding;

import com.solrolio.view.fragment.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * Abstract base that casts itself to PeltaTixFragment when injecting, so any other
 * subclass fails with a ClassCastException on attach.
 */
public abstract class Hilt_PeltaTixFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Set once by ensureContextWrapper and kept; getContext returns it in place of the host's
     * context.
     */
    public ContextWrapper componentContext;

    /**
     * Taken from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean hiltContextChecked;

    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts it, so both
     * overloads run on one attach. This flag keeps injection to a single run.
     */
    public boolean injected = false;

    @Override
    public final java.lang.Object generatedComponent() {
        // Double-checked creation of the component manager
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check, under the lock, keeps two threads from each building a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Before attach, and after detach unless the fix flag is set, there is no host context.
        // Null is returned then, rather than a wrapper of null.
        if (super.getContext() == null && !hiltContextChecked) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContext;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so Hilt can build injected view models through the
        // default ViewModelProvider.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(android.content.Context context) {
        // super.onAttach runs first, so super.getContext() is set when the wrapper is made from
        // it.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PeltaTixFragmentInjector) this.generatedComponent()).injectPeltaTixFragment((PeltaTixFragment) this);
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component wrapper, so views inflated for this fragment can
        // reach its component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper, and later attaches reuse it. That is why
        // onAttach(Activity) first checks that the wrapper's activity matches the new one.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PeltaTixFragmentInjector) this.generatedComponent()).injectPeltaTixFragment((PeltaTixFragment) this);
        }
    }

    /**
     * The function is BaseFragment's binding inflater, taking the inflater, a parent ViewGroup and
     * a Boolean.
     */
    public Hilt_PeltaTixFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> function) {
        super(function);
    }
}
