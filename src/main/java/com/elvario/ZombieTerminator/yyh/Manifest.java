/*
 * Declares this package's JPush message permission name as a constant.
 */
package com.elvario.ZombieTerminator.yyh;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.elvario.ZombieTerminator.yyh.permission.JPUSH_MESSAGE";
    }
}
