/*
 * Adds one to run_attempt_count in SQL from the stored value, so for example 2 becomes 3.
 */
package app.work.dao;

public final class IncrementRunAttemptCount extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }

    public IncrementRunAttemptCount(B2.r_2 database) {
        super(database);
    }
}
