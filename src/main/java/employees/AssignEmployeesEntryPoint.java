package employees;

/**
 * The fragment component as Hilt_AssignEmployeesDialog sees it. The screen has no injected fields:
 * the base calls the argument-less inject() on it, which sets nothing.
 */
public interface AssignEmployeesEntryPoint {
    void inject();
}
