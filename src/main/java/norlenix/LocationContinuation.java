package norlenix;

import com.solrolio.view.dialog.project.DateRangeFilterDialog;

/**
 * The fragment component as Hilt_DateRangeFilterDialog sees it: it sets the injected fields of
 * DateRangeFilterDialog.
 */
public interface LocationContinuation {
    void inject(DateRangeFilterDialog dialog);
}
