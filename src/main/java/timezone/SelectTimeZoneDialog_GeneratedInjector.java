package timezone;

import com.solrolio.view.dialog.timezone.SelectTimeZoneDialog;

/**
 * The fragment component as Hilt_SelectTimeZoneDialog sees it: it sets the injected fields of
 * SelectTimeZoneDialog.
 */
public interface SelectTimeZoneDialog_GeneratedInjector {
    void injectSelectTimeZoneDialog(SelectTimeZoneDialog dialog);
}
