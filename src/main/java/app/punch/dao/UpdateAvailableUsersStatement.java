package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;
import B2.v_2;

public final class UpdateAvailableUsersStatement extends v_2 {
    @Override
    @NonNull
    public final String b() {
        // There is no WHERE clause, so the single bound value is written to every project row.
        return "UPDATE project SET availableUsers=?";
    }

    public UpdateAvailableUsersStatement(r_2 database) {
        super(database);
    }
}
