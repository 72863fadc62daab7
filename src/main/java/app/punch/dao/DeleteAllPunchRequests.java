package app.punch.dao;

import androidx.annotation.NonNull;

public final class DeleteAllPunchRequests extends B2.v_2 {
    @Override
    @NonNull
    public final String b() {
        // No WHERE clause: every row of instantly_add_punch_request is removed.
        return "DELETE FROM instantly_add_punch_request";
    }

    public DeleteAllPunchRequests(B2.r_2 database) {
        super(database);
    }
}
