package app.navigation2;

import com.solrolio.view.fragment.task.TaskListFragment;

/**
 * The fragment component as Hilt_TaskListFragment sees it: it sets the injected fields of
 * TaskListFragment.
 */
public interface TaskListFragment_GeneratedInjector {
    void inject(TaskListFragment fragment);
}
