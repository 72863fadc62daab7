package launchpoint;

import com.solrolio.view.fragment.launchPoint.LaunchPointFragment;

/**
 * Receives the LaunchPointFragment instance to be injected.
 */
public interface LaunchPointComponent {
    void inject(LaunchPointFragment fragment);
}
