/*
 * Sets stop_reason from the first placeholder on the workspec row whose id is bound second.
 */
package app.work.dao;

public final class SetStopReason extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET stop_reason=? WHERE id=?";
    }

    public SetStopReason(B2.r_2 database) {
        super(database);
    }
}
