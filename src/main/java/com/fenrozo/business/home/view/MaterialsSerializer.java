/*
 * Serializes a materials list to JSON when subscribed, emitting one string.
 * HomeBannerCard.storeMaterials runs it on the IO scheduler and writes the result to the cache.
 */
package com.fenrozo.business.home.view;

import app.common.result.JsonUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collection;
import java.util.List;

public final class MaterialsSerializer<T> implements ObservableOnSubscribe<String> {
    public final List materials;

    public MaterialsSerializer(List list) {
        this.materials = list;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        Collection collection = this.materials;
        // An empty list is stored as an empty string.
        String str = !(collection == null || collection.isEmpty()) ? JsonUtils.toJson(this.materials) : "";
        emitter.onNext(str);
    }
}
