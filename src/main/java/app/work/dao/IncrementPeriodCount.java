/*
 * Adds one to period_count for the workspec row with the bound id, using the value currently
 * stored.
 */
package app.work.dao;

public final class IncrementPeriodCount extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
    }

    public IncrementPeriodCount(B2.r_2 database) {
        super(database);
    }
}
