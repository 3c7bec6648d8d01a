// Stand-in for AndroidEventBus (org.simple:androideventbus): the thread a subscriber runs on.
package org.simple.eventbus;

/**
 * AndroidEventBus also offers POST and ASYNC; only MAIN exists here.
 */
public enum ThreadMode {
    /** Delivered on the main looper. */
    MAIN
}
