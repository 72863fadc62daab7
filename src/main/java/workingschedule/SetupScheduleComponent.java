package workingschedule;

import com.solrolio.view.fragment.company.SetupCompanyWorkingScheduleFragment;

/**
 * The fragment component as Hilt_SetupCompanyWorkingScheduleFragment sees it: it sets the injected
 * fields of SetupCompanyWorkingScheduleFragment.
 */
public interface SetupScheduleComponent {
    void injectSetupSchedule(SetupCompanyWorkingScheduleFragment fragment);
}
