/*
 * Sets next_schedule_time_override to Long.MAX_VALUE, but only where both id and
 * next_schedule_time_override_generation match the two bound values.
 */
package app.work.dao;

public final class ClearScheduleTimeOverride extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
    }

    public ClearScheduleTimeOverride(B2.r_2 database) {
        super(database);
    }
}
