/*
 * Removes the WorkProgress rows whose work_spec_id equals the single bound parameter.
 */
package app.work.dao;

public final class DeleteWorkProgressBySpecId extends B2.v_2 {
    @Override
    public final String b() {
        return "DELETE from WorkProgress where work_spec_id=?";
    }

    public DeleteWorkProgressBySpecId(B2.r_2 database) {
        super(database);
    }
}
