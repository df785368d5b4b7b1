// Stands in for com.daimajia.swipe.util.Attributes of the AndroidSwipeLayout library (no registry here serves it).
package com.daimajia.swipe.util;

public class Attributes {

    /**
     * Single keeps at most one item of a list open; Multiple lets any number stay open.
     */
    public enum Mode {
        Single, Multiple
    }
}
