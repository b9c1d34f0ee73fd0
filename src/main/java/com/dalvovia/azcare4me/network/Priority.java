package com.dalvovia.azcare4me.network;

/**
 * Package-private class with no fields and only an empty constructor. It holds no priority values.
 */
class Priority {

    public Priority() {
    }
}
