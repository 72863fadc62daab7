/*
 * Replaces output with the first bound value on the workspec row whose id is bound second.
 */
package app.work.dao;

public final class SetOutput extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET output=? WHERE id=?";
    }

    public SetOutput(B2.r_2 database) {
        super(database);
    }
}
