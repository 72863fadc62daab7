package app.dialog;

import com.solrolio.view.dialog.dateRange.DateRangeFilterBottomSheetDialog;

/**
 * The fragment component as Hilt_DateRangeFilterBottomSheetDialog sees it: it sets the injected
 * fields of DateRangeFilterBottomSheetDialog.
 */
public interface DateRangeFilterEntryPoint {
    void inject(DateRangeFilterBottomSheetDialog dialog);
}
