/*
 * Writes one WorkProgress row, replacing any conflicting row. workSpecId is bound at placeholder 1
 * and the progress value, turned into bytes, at placeholder 2.
 */
package app.work.dao;

public final class InsertWorkProgress extends B2.j_2 {
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public final void d(H2.f_2 statement, Object obj) {
        WorkProgress workProgress = (WorkProgress) obj;
        // null check on the entity
        workProgress.getClass();
        String str = workProgress.workSpecId;
        if (str == null) {
            statement.t0(1);
        } else {
            statement.v(1, str);
        }
        // The progress object becomes a byte array before binding. A null result takes the t0
        // branch; otherwise the bytes go to d0 at position 2.
        byte[] progressBytes = androidx.work.c_2.d(workProgress.progress);
        if (progressBytes == null) {
            statement.t0(2);
        } else {
            statement.d0(2, progressBytes);
        }
    }

    public InsertWorkProgress(B2.r_2 database) {
        super(database);
    }
}
