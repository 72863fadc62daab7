/*
 * Sets up Hilt for CompanyQrCodeFragment. On first attach it wraps the host context, builds the
 * fragment component once and injects the fragment's fields through it. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views the fragment inflates reach the same
 * component, and view models default to Hilt's factory.
 */
package com.solrolio.view.fragment.companyQrCode;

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
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base for CompanyQrCodeFragment: injects it once, on first attach, through the fragment component.
 */
public abstract class Hilt_CompanyQrCodeFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // Before attach and after detach this returns null, unless the fix was turned off at attach;
    // in that case it keeps returning the wrapper made then.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Built once; later attaches reuse the same wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach must be to the same activity, or the check throws, because the wrapper and
    // the component stay tied to the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();

    // Fragment's onAttach(Context) calls this overload when an activity hosts the fragment, so
    // injection usually happens here. The flag then turns the later check in onAttach(Context)
    // into a no-op.
    if (!injected) {
      injected = true;
      CompanyQrCodeFragment_GeneratedInjector companyQrCodeFragment_GeneratedInjector =
          ((CompanyQrCodeFragment_GeneratedInjector) (generatedComponent()));
      companyQrCodeFragment_GeneratedInjector.injectCompanyQrCodeFragment((CompanyQrCodeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      CompanyQrCodeFragment_GeneratedInjector companyQrCodeFragment_GeneratedInjector =
          ((CompanyQrCodeFragment_GeneratedInjector) (generatedComponent()));
      companyQrCodeFragment_GeneratedInjector.injectCompanyQrCodeFragment((CompanyQrCodeFragment) this);
    }
  }

  // Returns the generated component; the component manager is created once under the lock.
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the first read skip the lock once the
    // manager exists.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so by-viewModels lookups can build Hilt view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CompanyQrCodeFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
    // CompanyQrCodeFragmentInflater must be a Function3 at runtime or this cast throws; the cast to
    // VB is unchecked.
    super((Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB>) (Function3) bindingInflater);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layouts inflated through this inflater get the wrapped context, so their views can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
