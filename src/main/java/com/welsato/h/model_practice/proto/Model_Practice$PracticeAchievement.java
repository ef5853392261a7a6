package com.welsato.h.model_practice.proto;

import java.io.Serializable;

/**
 * Practice achievement of PB_Practice$GetKnowledgeTreeV3Resp; no field of it is read in the app.
 */
public final class Model_Practice$PracticeAchievement implements Serializable {

    public static final long serialVersionUID = 0;
}
