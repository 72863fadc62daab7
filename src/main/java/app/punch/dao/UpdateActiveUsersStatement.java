package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;
import B2.v_2;

public final class UpdateActiveUsersStatement extends v_2 {
    @Override
    @NonNull
    public final String b() {
        // Placeholder 1 is the new activeUsers value, and placeholder 2 is the project id.
        return "UPDATE project SET activeUsers=? WHERE _id=?";
    }

    public UpdateActiveUsersStatement(r_2 database) {
        super(database);
    }
}
