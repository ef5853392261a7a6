package com.welsato.h.model_feedback.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Sub-action state of an item or formula: the user's reaction to it (action), which the app keeps
 * as the item's action entity.
 */
public final class Model_Feedback$ItemSubActionContent implements Serializable {

    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int action;
}
