/*
 * Serializable text bundle for an item: content, answer, hint and remark strings, held by
 * Model_In_Web$WebItem as its bundler field.
 */
package com.welsato.h.model_in_web.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_In_Web$WebItemBundler implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 1
    )
    public String content;
    @e(
            id = 3
    )
    public String hint;
    @e(
            id = 2
    )
    public String answer;
    @e(
            id = 4
    )
    public String remark;
}
