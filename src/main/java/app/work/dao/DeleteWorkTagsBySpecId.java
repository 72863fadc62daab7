/*
 * Removes every worktag row attached to one work_spec_id, which is bound as the only parameter.
 */
package app.work.dao;

public final class DeleteWorkTagsBySpecId extends B2.v_2 {
    @Override
    public final String b() {
        return "DELETE FROM worktag WHERE work_spec_id=?";
    }

    public DeleteWorkTagsBySpecId(B2.r_2 database) {
        super(database);
    }
}
