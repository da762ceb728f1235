package com.wordpress.soldelix.labtally;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
