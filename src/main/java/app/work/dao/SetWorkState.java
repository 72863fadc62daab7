/*
 * Writes the first bound value into state for the workspec row whose id is bound second.
 */
package app.work.dao;

public final class SetWorkState extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET state=? WHERE id=?";
    }

    public SetWorkState(B2.r_2 database) {
        super(database);
    }
}
