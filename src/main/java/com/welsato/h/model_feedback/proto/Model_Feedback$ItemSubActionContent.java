package com.welsato.h.model_feedback.proto;

import java.io.Serializable;

/**
 * Sub-action state of an item or formula; no field of it is read in the app.
 */
public final class Model_Feedback$ItemSubActionContent implements Serializable {

    public static final long serialVersionUID = 0;
}
