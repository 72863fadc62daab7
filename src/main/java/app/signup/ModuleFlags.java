package app.signup;

public final class ModuleFlags {
    /**
     * The only member here, and it is always zero.
     */
    public static final int defaultValue = 0;
}
