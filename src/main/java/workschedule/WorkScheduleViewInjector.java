package workschedule;

import com.solrolio.view.customView.workSchedule.WorkScheduleView;

/**
 * Sets the injected fields of a work schedule view.
 */
public interface WorkScheduleViewInjector {

    void inject(WorkScheduleView view);
}
