/*
 * Uses one untyped module field in two roles. build reads it as an InflaterModule and assembles a
 * ProviderRegistry from it. onComplete reads it as a TaskContinuation and passes a finished task's
 * outcome on. The caller must store the matching type before each call, or the cast throws
 * ClassCastException.
 */
package app.inject;

import binding.CardBindingFactory;
import binding.HeaderBindingFactory;
import binding.ImageBindingFactory;
import binding.ViewBindingFactory;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import coroutine.TaskContinuation;

import kotlin.Result;
import kotlin.ResultKt;

import layout.InflaterFactory;
import layout.InflaterModule;
import layout.ModuleInflaterProvider;
import layout.ModuleLayoutConfigProvider;

import scope.DoubleCheck;

public final class ComponentBuilder implements OnCompleteListener {
  public Object module;

  public ProviderRegistry build() {
    InflaterModule module = (InflaterModule) this.module;
    if (module == null) {
      throw new IllegalStateException(InflaterModule.class.getCanonicalName() + " must be set");
    }

    ProviderRegistry providers = new ProviderRegistry();

    // The config provider, inflater provider and inflater factory are assigned first because each
    // of the four binding factories below takes all three as constructor arguments. The inflater
    // factory alone is passed unwrapped.
    providers.contextProvider = DoubleCheck.wrap(new ModuleLayoutConfigProvider(module, 0));
    providers.inflaterProvider = DoubleCheck.wrap(new ModuleInflaterProvider(module, 0));
    providers.inflaterFactory = new InflaterFactory(module, 0);
    providers.viewProvider = DoubleCheck.wrap(new ViewBindingFactory(
        providers.contextProvider,
        providers.inflaterProvider,
        providers.inflaterFactory));
    providers.headerProvider = DoubleCheck.wrap(new HeaderBindingFactory(
        providers.contextProvider,
        providers.inflaterProvider,
        providers.inflaterFactory));
    providers.cardProvider = DoubleCheck.wrap(new CardBindingFactory(
        providers.contextProvider,
        providers.inflaterProvider,
        providers.inflaterFactory));
    providers.imageProvider = DoubleCheck.wrap(new ImageBindingFactory(
        providers.contextProvider,
        providers.inflaterProvider,
        providers.inflaterFactory));
    return providers;
  }

  @Override public void onComplete(Task task) {
    Exception e = task.getException();
    TaskContinuation continuation = (TaskContinuation) module;
    // The exception is checked first, then cancellation, so the result is read only from a task
    // that neither failed nor was canceled.
    if (e == null) {
      if (task.isCanceled()) {
        continuation.cancel(null);
      } else {
        Result.Companion companion = Result.Companion;
        continuation.resumeWith((Object) task.getResult());
      }
    } else {
      Result.Companion companion2 = Result.Companion;
      // The exception is wrapped as a Kotlin Result failure, so the continuation receives a failed
      // result instead of a value.
      Object parsedObject = ResultKt.createFailure(e);
      continuation.resumeWith(parsedObject);
    }
  }
}
