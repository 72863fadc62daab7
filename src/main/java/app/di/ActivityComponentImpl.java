package app.di;

import com.solrolio.view.activity.main.MainActivity;

/**
 * Activity-level component. Every builder it returns shares the same app component and the same
 * component this one was built from.
 */
public final class ActivityComponentImpl extends AuthViewModel {

    /**
     * Alias of this, handed to child builders as their link back to this activity component.
     */
    public final ActivityComponentImpl self = this;

    public final AppComponent parent;

    public final ClientComponentImpl viewModelComponent;

    public ActivityComponentImpl(AppComponent parent,
                                 ClientComponentImpl viewModelComponent) {

        this.parent = parent;
        this.viewModelComponent = viewModelComponent;

    }

    @Override
    public final nh.a_2.c_2 getHiltInternalFactoryFactory() {
        // A new map and a new builder are made on every call. Nothing is cached here.
        return new nh.a_2.c_2(createViewModelMap(), new ViewModelComponentBuilder(parent, viewModelComponent));
    }

    // Marks every view model key of this component as present.
    @Override
    public final sh.b_2 createViewModelMap() {
        Ca.d0_2.a(180, "expectedSize");
        // 180 matches the number of keys added below, as does the figure passed just above. Change
        // both when a key is added or removed.
        ye.L_2.a_2 builder = new ye.L_2.a_2<>(180);
        builder.b("Ea.a", true);
        builder.b("ga.a", true);
        builder.b("tb.c", true);
        builder.b("Na.a", true);
        builder.b("ya.a", true);
        builder.b("Lb.a", true);
        builder.b("La.b", true);
        builder.b("Na.b", true);
        builder.b("Pa.a", true);
        builder.b("za.a", true);
        builder.b("Da.a", true);
        builder.b("tb.d", true);
        builder.b("tb.f", true);
        builder.b("qa.e", true);
        builder.b("Aa.a", true);
        builder.b("Ba.d", true);
        builder.b("La.f", true);
        builder.b("ta.a", true);
        builder.b("zb.b", true);
        builder.b("va.b", true);
        builder.b("Ca.b", true);
        builder.b("Ca.f", true);
        builder.b("Ca.j", true);
        builder.b("Ca.n", true);
        builder.b("Ca.s", true);
        builder.b("Ca.x", true);
        builder.b("Ca.B", true);
        builder.b("Ca.F", true);
        builder.b("Ca.K", true);
        builder.b("Ca.O", true);
        builder.b("Ca.T", true);
        builder.b("Ca.X", true);
        builder.b("Ca.b0", true);
        builder.b("Ca.f0", true);
        builder.b("Ca.j0", true);
        builder.b("Ca.o0", true);
        builder.b("Ca.s0", true);
        builder.b("Ca.w0", true);
        builder.b("Ca.z0", true);
        builder.b("ia.c", true);
        builder.b("ia.i", true);
        builder.b("cb.a", true);
        builder.b("ga.r", true);
        builder.b("Hb.a", true);
        builder.b("Ra.a", true);
        builder.b("ja.d", true);
        builder.b("wa.a", true);
        builder.b("wa.l", true);
        builder.b("wa.x", true);
        builder.b("Fa.a", true);
        builder.b("Ga.a", true);
        builder.b("Ga.b", true);
        builder.b("Ga.c", true);
        builder.b("Ga.d", true);
        builder.b("Ga.e", true);
        builder.b("Ga.f", true);
        builder.b("yb.a", true);
        builder.b("Ga.g", true);
        builder.b("Ga.h", true);
        builder.b("Ga.i", true);
        builder.b("Ga.j", true);
        builder.b("Ga.k", true);
        builder.b("xa.g", true);
        builder.b("La.k", true);
        builder.b("zb.e", true);
        builder.b("lb.b", true);
        builder.b("Ha.a", true);
        builder.b("Wa.c", true);
        builder.b("Ha.e", true);
        builder.b("Xa.d", true);
        builder.b("Xa.i", true);
        builder.b("pb.a", true);
        builder.b("Xa.o", true);
        builder.b("Xa.r", true);
        builder.b("Xa.O", true);
        builder.b("Xa.d0", true);
        builder.b("ja.h", true);
        builder.b("lb.h", true);
        builder.b("zb.l", true);
        builder.b("ia.p", true);
        builder.b("ia.t", true);
        builder.b("ka.a", true);
        builder.b("ka.h", true);
        builder.b("La.n", true);
        builder.b("Gb.a", true);
        builder.b("Ja.a", true);
        builder.b("ab.g", true);
        builder.b("bb.a", true);
        builder.b("Ka.a", true);
        builder.b("db.u", true);
        builder.b("eb.b", true);
        builder.b("Ya.g", true);
        builder.b("Ya.i", true);
        builder.b("Ya.k", true);
        builder.b("Ya.m", true);
        builder.b("fb.a", true);
        builder.b("Pa.e", true);
        builder.b("ka.k", true);
        builder.b("gb.c", true);
        builder.b("Gb.c", true);
        builder.b("hb.e", true);
        builder.b("Va.a", true);
        builder.b("kb.a", true);
        builder.b("lb.p", true);
        builder.b("lb.s", true);
        builder.b("mb.d", true);
        builder.b("nb.b", true);
        builder.b("sa.d", true);
        builder.b("ra.b", true);
        builder.b("sb.a", true);
        builder.b("sb.b", true);
        builder.b("ob.a", true);
        builder.b("rb.a", true);
        builder.b("zb.o", true);
        builder.b("qb.a", true);
        builder.b("ub.a", true);
        builder.b("ub.b", true);
        builder.b("Na.c", true);
        builder.b("zb.q", true);
        builder.b("La.s", true);
        builder.b("fa.a", true);
        builder.b("pa.a", true);
        builder.b("vb.e", true);
        builder.b("wb.b", true);
        builder.b("xb.b", true);
        builder.b("xb.n", true);
        builder.b("xb.o", true);
        builder.b("xb.x", true);
        builder.b("xb.H", true);
        builder.b("xb.J", true);
        builder.b("xb.M", true);
        builder.b("xb.W", true);
        builder.b("xb.Y", true);
        builder.b("xb.o0", true);
        builder.b("Oa.a", true);
        builder.b("Cb.a", true);
        builder.b("Bb.a", true);
        builder.b("Ab.c", true);
        builder.b("Ab.z", true);
        builder.b("Ab.F", true);
        builder.b("Db.a", true);
        builder.b("ib.g", true);
        builder.b("Ma.f", true);
        builder.b("Ca.A0", true);
        builder.b("Eb.a", true);
        builder.b("lb.K", true);
        builder.b("Fb.a", true);
        builder.b("Ab.S", true);
        builder.b("Ia.a", true);
        builder.b("Qa.a", true);
        builder.b("Za.c", true);
        builder.b("Qa.f", true);
        builder.b("Za.f", true);
        builder.b("Ab.e0", true);
        builder.b("Ua.c", true);
        builder.b("Lb.b", true);
        builder.b("xb.p0", true);
        builder.b("ua.e", true);
        builder.b("tb.j", true);
        builder.b("la.a", true);
        builder.b("Gb.k", true);
        builder.b("Ib.b", true);
        builder.b("Ib.j", true);
        builder.b("La.w", true);
        builder.b("Ib.r", true);
        builder.b("La.x", true);
        builder.b("Ca.D0", true);
        builder.b("Jb.a", true);
        builder.b("Jb.l", true);
        builder.b("Kb.m", true);
        builder.b("Sa.a", true);
        builder.b("Ta.a", true);
        builder.b("La.A", true);
        builder.b("zb.w", true);
        builder.b("Mb.a", true);
        builder.b("sb.d", true);
        builder.b("sb.f", true);
        builder.b("Nb.b", true);
        builder.b("Ob.a", true);
        builder.b("Ob.k", true);
        // Every value is true, so each key only records presence.
        ye.k0_2 map = builder.a();
        return new sh.b_2<>(map);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // Each get happens at injection time. The activity receives whatever the app-level
        // providers return at that moment.
        mainActivity.permissionChecker = parent.permissionChecker.get();
        mainActivity.activityLauncher = parent.activityLauncher.get();
        mainActivity.splashScreenHelper = parent.splashScreenHelper.get();
        mainActivity.branchIoSessionManager = parent.branchIoSessionManager.get();
    }

    @Override
    public final DeletePunchHandler getFragmentComponentBuilder() {
        // Unlike the view model builder, this one also gets this component.
        return new DeletePunchHandler(parent, viewModelComponent, self);
    }

    @Override public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Only the app and client links are passed. No activity link reaches this builder.
        return new ViewModelComponentBuilder(parent, viewModelComponent);
    }

    @Override public final ComponentBundle getServiceComponentBuilder() {
        // Receives all three links, including this activity component.
        return new ComponentBundle(parent, viewModelComponent, self);
    }
}
