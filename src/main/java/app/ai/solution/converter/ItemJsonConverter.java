/*
 * Serializes a BookEntity to JSON with JsonUtils, and gives an empty string for a null entity.
 */
package app.ai.solution.converter;

import app.common.result.JsonUtils;
import app.bookcatalog.BookEntity;

public final class ItemJsonConverter {
    public final String toJsonString(BookEntity itemEntity) {
        return itemEntity == null ? "" : JsonUtils.toJson(itemEntity);
    }


}
