/*
 * Insert statement for Dependency rows. INSERT OR IGNORE skips a row that would break a table
 * constraint instead of failing. A Dependency's workSpecId and prerequisiteId are bound to
 * placeholders 1 and 2, matching the column order in the SQL.
 */
package app.work.dao;

public final class InsertDependency extends B2.j_2 {
    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    public final void d(H2.f_2 statement, Object obj) {
        Dependency dependency = (Dependency) obj;
        String str = dependency.workSpecId;
        // Each field takes its own branch: a null value goes through t0 at its position, and a
        // non-null value goes through v.
        if (str == null) {
            statement.t0(1);
        } else {
            statement.v(1, str);
        }
        String str2 = dependency.prerequisiteId;
        if (str2 == null) {
            statement.t0(2);
        } else {
            statement.v(2, str2);
        }
    }

    public InsertDependency(B2.r_2 database) {
        super(database);
    }
}
