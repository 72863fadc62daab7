/*
 * Inserts a WorkName row linking a name to a work_spec_id and skips it on a constraint conflict.
 * name binds to placeholder 1 and workSpecId to placeholder 2, each with its own null branch,
 * matching the SQL column order.
 */
package app.work.dao;

public final class InsertWorkName extends B2.j_2 {
    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void d(H2.f_2 statement, Object obj) {
        WorkName workName = (WorkName) obj;
        String str = workName.name;
        if (str == null) {
            statement.t0(1);
        } else {
            statement.v(1, str);
        }
        String str2 = workName.workSpecId;
        if (str2 == null) {
            statement.t0(2);
        } else {
            statement.v(2, str2);
        }
    }

    public InsertWorkName(B2.r_2 database) {
        super(database);
    }
}
