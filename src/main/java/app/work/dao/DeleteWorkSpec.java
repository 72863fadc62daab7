/*
 * Deletes the workspec row whose id equals the single bound parameter.
 */
package app.work.dao;

public final class DeleteWorkSpec extends B2.v_2 {
    @Override
    public final String b() {
        return "DELETE FROM workspec WHERE id=?";
    }

    public DeleteWorkSpec(B2.r_2 database) {
        super(database);
    }
}
