/*
 * Stores the first bound value as last_enqueue_time on the workspec row whose id is bound second.
 */
package app.work.dao;

public final class SetLastEnqueueTime extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
    }

    public SetLastEnqueueTime(B2.r_2 database) {
        super(database);
    }
}
