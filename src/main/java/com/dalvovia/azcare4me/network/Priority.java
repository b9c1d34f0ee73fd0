package com.dalvovia.azcare4me.network;

/**
 * Package-private class holding the job priority values.
 */
class Priority {

    public static final int MID = 500;

    public Priority() {
    }
}
