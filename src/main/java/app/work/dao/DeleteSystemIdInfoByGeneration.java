/*
 * Removes the SystemIdInfo rows for one work_spec_id and one generation; other generations of the
 * same spec stay.
 */
package app.work.dao;

public final class DeleteSystemIdInfoByGeneration extends B2.v_2 {
    @Override
    public final String b() {
        return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
    }

    public DeleteSystemIdInfoByGeneration(B2.r_2 database) {
        super(database);
    }
}
