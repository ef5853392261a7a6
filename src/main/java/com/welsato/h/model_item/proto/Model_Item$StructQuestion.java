/*
 * Models a structured question as a tree. Each node has content, a hint, a remark, and lists of
 * answers, options and child questions of the same class. Answer and Option are nested classes and
 * both carry an int optionId, while an Option holds OptionValue key/value string pairs. Every
 * field carries an e id, and every list is tagged REPEATED.
 */
package com.welsato.h.model_item.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

/**
 * The questions list nests this same class, so code that walks a question has to recurse. It also
 * has to handle a null list at each level, because nothing here initialises one.
 */
public final class Model_Item$StructQuestion implements Serializable{
    /**
     * 题干内容
     */
    @e(
        id = 1
    )
    public String content;
    /**
     * 答案
     */
    @e(
        id = 2,
        tag = e.a.REPEATED
    )
    public List<Answer> answers;
    /**
     * 思考提示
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
    /**
     * 选项列表
     */
    @e(
        id = 5,
        tag = e.a.REPEATED
    )
    public List<Option> options;
    /**
     * 子题目列表
     */
    @e(
        id = 6,
        tag = e.a.REPEATED
    )
    public List<Model_Item$StructQuestion> questions;
    public static final long serialVersionUID = 0L;


/**
 * One answer to a question. It holds an id, a type, a list of resource strings, an optionId with
 * the same name and type as Option's, and its own hint and remark, kept apart from the
 * question-level ones.
 */
public static final class Answer implements Serializable{
        @e(
            id = 1
        )
        public int answerId;
        @e(
            id = 2
        )
        public int answerType;
        /**
         * 答案的资源列表
         */
        @e(
            id = 3,
            tag = e.a.REPEATED
        )
        public List<String> answerRes;
        /**
         * 选项id
         */
        @e(
            id = 4
        )
        public int optionId;
        /**
         * The uid is a long, while the other ids in this class are ints.
         */
        @e(
            id = 5
        )
        public long uid;
        /**
         * 思考提示
         */
        @e(
            id = 6
        )
        public String hint;
        /**
         * 评述/解析
         */
        @e(
            id = 7
        )
        public String remark;
        /**
         * Each nested class keeps its own serialVersionUID of 0L, so changing one affects only the
         * stored instances of that class.
         */
        public static final long serialVersionUID = 0L;


    }

    /**
     * A key/value pair of strings. An Option holds a list of these in its values field.
     */
    public static final class OptionValue implements Serializable{
        /**
         * 内容key
         */
        @e(
            id = 1
        )
        public String key;
        /**
         * 内容val
         */
        @e(
            id = 2
        )
        public String value;
        public static final long serialVersionUID = 0L;


    }

    /**
     * One option of a question, identified by an int optionId, with a list of OptionValue pairs
     * that is null until assigned.
     */
    public static final class Option implements Serializable{
        @e(
            id = 1
        )
        public int optionId;
        /**
         * 选项值列表
         */
        @e(
            id = 2,
            tag = e.a.REPEATED
        )
        public List<OptionValue> values;
        public static final long serialVersionUID = 0L;


    }
}
