/*
 * Adds a tag to a work spec and skips the row on a constraint conflict. tag binds to placeholder 1
 * and workSpecId to placeholder 2, each taking a separate branch when null.
 */
package app.work.dao;

public final class InsertWorkTag extends B2.j_2 {
    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }

    @Override
    public final void d(H2.f_2 statement, Object obj) {
        WorkTag workTag = (WorkTag) obj;
        String str = workTag.tag;
        if (str == null) {
            statement.t0(1);
        } else {
            statement.v(1, str);
        }
        String str2 = workTag.workSpecId;
        if (str2 == null) {
            statement.t0(2);
        } else {
            statement.v(2, str2);
        }
    }

    public InsertWorkTag(B2.r_2 database) {
        super(database);
    }
}
