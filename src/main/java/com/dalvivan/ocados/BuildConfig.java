package com.dalvivan.ocados;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
