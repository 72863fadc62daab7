/*
 * Writes one SystemIdInfo row, and INSERT OR REPLACE replaces any row it conflicts with on a
 * constraint. workSpecId binds at position 1 with a null branch, while generation and systemId are
 * bound at 2 and 3 without any null check.
 */
package app.work.dao;

public final class InsertSystemIdInfo extends B2.j_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    public final void d(H2.f_2 statement, Object obj) {
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        String str = systemIdInfo.workSpecId;
        if (str == null) {
            statement.t0(1);
        } else {
            statement.v(1, str);
        }
        statement.V(2, systemIdInfo.generation);
        statement.V(3, systemIdInfo.systemId);
    }

    public InsertSystemIdInfo(B2.r_2 database) {
        super(database);
    }
}
