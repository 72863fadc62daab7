package app.punch.dao;

import androidx.annotation.NonNull;

import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertPunchRequestCall implements Callable {
    public final InstantlyPunchRequestDaoImpl dao;
    public final InstantlyAddPunchRequest request;

    public InsertPunchRequestCall(InstantlyPunchRequestDaoImpl dao, InstantlyAddPunchRequest request) {
        this.dao = dao;
        this.request = request;
    }

    @Override
    @NonNull
    public final Object call() {
        B2.r_2 _tmpDatabase = this.dao.database;
        _tmpDatabase.c();
        // k() sits in finally, so it runs whether the insert throws or not; p() is reached only
        // after the insert returns normally.
        try {
            this.dao.insertAdapter.f(this.request);
            _tmpDatabase.p();
            return Unit.INSTANCE;
        } finally {
            _tmpDatabase.k();
        }
    }
}
