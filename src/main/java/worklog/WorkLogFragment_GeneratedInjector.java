package worklog;

import com.solrolio.view.fragment.workLog.WorkLogFragment;

/**
 * The fragment component as Hilt_WorkLogFragment sees it: it sets the injected fields of
 * WorkLogFragment.
 */
public interface WorkLogFragment_GeneratedInjector {
    void inject(WorkLogFragment fragment);
}
