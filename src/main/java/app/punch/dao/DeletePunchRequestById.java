package app.punch.dao;

import androidx.annotation.NonNull;

public final class DeletePunchRequestById extends B2.v_2 {
    @Override
    @NonNull
    public final String b() {
        // The single placeholder is the instantlyAddPunchRequestID of the row to delete.
        return "DELETE FROM instantly_add_punch_request WHERE instantlyAddPunchRequestID =?";
    }

    public DeletePunchRequestById(B2.r_2 database) {
        super(database);
    }
}
