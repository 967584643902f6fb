package dani.sol.urdu.meena;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
