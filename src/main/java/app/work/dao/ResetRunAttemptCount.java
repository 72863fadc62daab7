/*
 * Sets run_attempt_count back to 0 for the workspec row whose id is bound.
 */
package app.work.dao;

public final class ResetRunAttemptCount extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
    }

    public ResetRunAttemptCount(B2.r_2 database) {
        super(database);
    }
}
