package com.elvario.ZombieTerminator.yyh;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
