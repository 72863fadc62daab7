package di;

import com.solrolio.view.fragment.profile.ProfileWorkScheduleSettings;

/**
 * The fragment component as Hilt_ProfileWorkScheduleSettings sees it: it sets the injected fields
 * of ProfileWorkScheduleSettings.
 */
public interface ProfileWorkScheduleSettings_GeneratedInjector {
    void injectProfileWorkScheduleSettings(ProfileWorkScheduleSettings fragment);
}
