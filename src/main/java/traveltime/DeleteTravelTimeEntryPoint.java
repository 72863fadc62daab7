package traveltime;

/**
 * The fragment component as Hilt_DeleteTravelTimeDialog sees it. The screen has no injected
 * fields: the base calls the argument-less inject() on it, which sets nothing.
 */
public interface DeleteTravelTimeEntryPoint {
    void inject();
}
