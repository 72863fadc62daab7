package clockinout;

/**
 * The fragment component as Hilt_AutoClockInOutBottomSheetDialog sees it. The screen has no
 * injected fields: the base calls the argument-less inject() on it, which sets nothing.
 */
public interface AutoClockInOutEntryPoint {
    void inject();
}
