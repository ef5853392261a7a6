/*
 * A Serializable holder of a single boolean flag, needConfirmGrade, which carries e id 1.
 */
package com.welsato.h.user.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_User$UserExtraInfo implements Serializable {
    public static final long serialVersionUID = 0;

    @e(id = 1)
    public boolean needConfirmGrade;
}
