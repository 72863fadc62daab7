/*
 * Writes placeholder 1 into next_schedule_time_override for the row matching id, without checking
 * any override generation.
 */
package app.work.dao;

public final class SetScheduleTimeOverride extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
    }

    public SetScheduleTimeOverride(B2.r_2 database) {
        super(database);
    }
}
