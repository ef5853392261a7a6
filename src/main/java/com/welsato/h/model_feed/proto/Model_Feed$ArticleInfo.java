/*
 * Serializable article record built from nested feed objects: author, counts, relation and share
 * details each live in their own class. Title, content, group id and publish time sit directly on
 * it.
 */
package com.welsato.h.model_feed.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class Model_Feed$ArticleInfo implements Serializable {

    public static final long serialVersionUID = 0;
    @e(
            id = 3
    )
    public String title;
    @e(
            id = 5
    )
    public Model_Feed$MediaAccountInfo author;
    @e(
            id = 7
    )
    public Model_Feed$CountInfo countInfo;
    @e(
            id = 1
    )
    public long groupId;
    @e(
            id = 8
    )
    public Model_Feed$RelationInfo relation;
    @e(
            id = 2
    )
    public String content;
    @e(
            id = 4
    )
    public long publishTime;
    @e(
            id = 6
    )
    public Model_Feed$SharelInfo shareInfo;
}
