package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;
import B2.v_2;

public final class UpdateLastPunchDateStatement extends v_2 {
    @Override
    @NonNull
    public final String b() {
        // Placeholder 1 is the date value, and placeholder 2 selects the row by _id.
        return "UPDATE project SET projectLastPunchDate=? WHERE _id=?";
    }

    public UpdateLastPunchDateStatement(r_2 database) {
        super(database);
    }
}
