package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearAllPunchRequestsCall implements Callable {
    public final InstantlyPunchRequestDaoImpl dao;

    public ClearAllPunchRequestsCall(InstantlyPunchRequestDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Object call() {
        B2.v_2 sharedSqlStatement = this.dao.clearAllStatement;
        B2.r_2 _tmpDatabase = this.dao.database;
        // _stmt is obtained before the outer try, so if a() throws there is nothing to hand back.
        H2.f_2 _stmt = sharedSqlStatement.a();
        Unit result;
        try {
            _tmpDatabase.c();
            try {
                _stmt.B();
                _tmpDatabase.p();
                result = Unit.INSTANCE;
            } finally {
                _tmpDatabase.k();
            }
        } finally {
            // Runs even when execution throws, and always after the inner finally's k().
            sharedSqlStatement.c(_stmt);
        }
        return result;
    }
}
