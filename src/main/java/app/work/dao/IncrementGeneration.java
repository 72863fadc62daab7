/*
 * Adds one to generation in SQL for the workspec row with the bound id, so a stored 3 becomes 4.
 */
package app.work.dao;

public final class IncrementGeneration extends B2.v_2 {
    @Override
    public final String b() {
        return "UPDATE workspec SET generation=generation+1 WHERE id=?";
    }

    public IncrementGeneration(B2.r_2 database) {
        super(database);
    }
}
