package com.google.android.gms.common.internal;

/**
 * Stand-in for the outside client base class that the library names; no registry serves it.
 * A client extends it and q() gives the connected service's proxy.
 */
public abstract class a_2 {
    public abstract Object q();
}
