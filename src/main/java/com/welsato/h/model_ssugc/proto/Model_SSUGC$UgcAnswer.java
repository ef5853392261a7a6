package com.welsato.h.model_ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * An answer to a square question: its id, author and review state.
 */
public final class Model_SSUGC$UgcAnswer implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public Model_SSUGC$UgcUser user;
    @e(id = 3)
    public int state;
}
