package com.welsato.h.model_activity_in.proto;

import java.io.Serializable;

/**
 * Multi-task activity of PB_Activity_In$GetMultiTasksActivityResp; no field of it is read in the
 * app.
 */
public final class Model_Activity_In$MultiTasksActivity implements Serializable {

    public static final long serialVersionUID = 0;
}
