package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;
import B2.v_2;

public final class DeleteAllProjectsStatement extends v_2 {
    @Override
    @NonNull
    public final String b() {
        // Removes every project row, with no parameters to bind.
        return "DELETE FROM project";
    }

    public DeleteAllProjectsStatement(r_2 database) {
        super(database);
    }
}
