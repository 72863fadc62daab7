/*
 * Sets schedule_requested_at from placeholder 1 on the workspec row whose id fills placeholder 2.
 */
package app.work.dao;

public final class SetScheduleRequestedAt extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }

    public SetScheduleRequestedAt(B2.r_2 database) {
        super(database);
    }
}
