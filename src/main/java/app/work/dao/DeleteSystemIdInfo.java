/*
 * Removes all SystemIdInfo rows for one work_spec_id, whatever their generation.
 */
package app.work.dao;

public final class DeleteSystemIdInfo extends B2.v_2 {
    @Override
    public final String b() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }

    public DeleteSystemIdInfo(B2.r_2 database) {
        super(database);
    }
}
