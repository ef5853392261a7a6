package com.welsato.h.model_ssugc.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * A user of the question square: id, nickname, avatar and level.
 */
public final class Model_SSUGC$UgcUser implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public long id;
    @e(id = 2)
    public String nickName;
    @e(id = 3)
    public String icon;
    @e(id = 4)
    public int level;
}
