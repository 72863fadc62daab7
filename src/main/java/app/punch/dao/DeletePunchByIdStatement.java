package app.punch.dao;

import androidx.annotation.NonNull;

public final class DeletePunchByIdStatement extends B2.v_2 {
    @Override
    @NonNull
    public final String b() {
        // The single placeholder binds one id, so only punches with that id are removed.
        return "DELETE FROM punch WHERE id IN (?)";
    }

    public DeletePunchByIdStatement(B2.r_2 roomDatabase) {
        super(roomDatabase);
    }
}
