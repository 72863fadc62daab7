/*
 * Parameterless statement that removes every WorkProgress row, whatever its work_spec_id.
 */
package app.work.dao;

public final class DeleteAllWorkProgress extends B2.v_2 {
    @Override
    public final String b() {
        return "DELETE FROM WorkProgress";
    }

    public DeleteAllWorkProgress(B2.r_2 database) {
        super(database);
    }
}
