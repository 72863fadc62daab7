package app.navigation2;

import com.solrolio.view.fragment.task.TaskFragment;

/**
 * The fragment component as Hilt_TaskFragment sees it: it sets the injected fields of
 * TaskFragment.
 */
public interface TaskFragment_GeneratedInjector {
    void inject(TaskFragment fragment);
}
