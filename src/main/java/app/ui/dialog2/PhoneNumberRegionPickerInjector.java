package app.ui.dialog2;

import com.solrolio.view.dialog.phoneNumberRegion.PhoneNumberRegionPickerBottomSheetDialog;

/**
 * The fragment component as Hilt_PhoneNumberRegionPickerBottomSheetDialog sees it: it sets the
 * injected fields of PhoneNumberRegionPickerBottomSheetDialog.
 */
public interface PhoneNumberRegionPickerInjector {
    void inject(PhoneNumberRegionPickerBottomSheetDialog dialog);
}
