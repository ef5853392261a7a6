/*
 * Groups an item's four text parts as Strings with e ids 1 to 4. Item reaches it through its
 * bundler field, which stays null until assigned.
 */
package com.welsato.h.model_item.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Item$ItemBundler implements Serializable{
    /**
     * 题目
     */
    @e(
        id = 1
    )
    public String content;
    /**
     * 题目答案
     */
    @e(
        id = 2
    )
    public String answer;
    /**
     * 提示
     */
    @e(
        id = 3
    )
    public String hint;
    /**
     * 评述/解析
     */
    @e(
        id = 4
    )
    public String remark;
    public static final long serialVersionUID = 0L;


}
