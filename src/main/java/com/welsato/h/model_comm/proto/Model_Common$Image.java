package com.welsato.h.model_comm.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * An image by its storage uri with its size.
 */
public final class Model_Common$Image implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public String uri;
    @e(id = 2)
    public int width;
    @e(id = 3)
    public int height;
}
