package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

import introvideoinjection.IntroVideoFragment_GeneratedInjector;
import launchpoint.LaunchPointComponent;

/**
 * The fragment component as the screens' Hilt bases see it: each base casts it to its own
 * injector.
 */
public interface FragmentInjector extends FragmentComponent, GeneratedComponent,
        LaunchPointComponent,
        IntroVideoFragment_GeneratedInjector {
}
