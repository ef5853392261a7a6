/*
 * Wraps one homework model object at id 1; the field stays null until set, so readers need to
 * check it before use.
 */
package com.welsato.h.lamp_homework.proto;

import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework$LampHomework;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Lamp_Homework$LampHomeworkResponseExtra implements Serializable {
   public static final long serialVersionUID = 0L;
   @e(
      id = 1
   )
   public Model_Lamp_Homework$LampHomework homework;
}
