package app.punch.dao;

import androidx.annotation.NonNull;

public final class DeletePunchByUserStatement extends B2.v_2 {
    @Override
    @NonNull
    public final String b() {
        // Only one user's open punches, those with no clockedOutAt, are deleted. Completed punches
        // stay.
        return "DELETE FROM punch WHERE userId IN (?) AND clockedOutAt IS null";
    }

    public DeletePunchByUserStatement(B2.r_2 roomDatabase) {
        super(roomDatabase);
    }
}
