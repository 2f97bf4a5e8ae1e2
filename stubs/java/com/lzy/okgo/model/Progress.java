// Small replacement for OkGo (com.lzy.okgo), which isn't served: how far a download is.
package com.lzy.okgo.model;

public class Progress {
    /** From 0 to 1. */
    public float fraction;
}
