package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;
import B2.v_2;

public final class DeleteProjectStatement extends v_2 {
    @Override
    @NonNull
    public final String b() {
        // There is one placeholder, bound at index 1 to the project id.
        return "DELETE FROM project WHERE _id =?";
    }

    public DeleteProjectStatement(r_2 database) {
        super(database);
    }
}
