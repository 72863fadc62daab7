package introvideoinjection;

import com.solrolio.view.fragment.introVideo.IntroVideoFragment;

/**
 * Receives the IntroVideoFragment instance to be injected.
 */
public interface IntroVideoFragment_GeneratedInjector {
    void inject(IntroVideoFragment fragment);
}
