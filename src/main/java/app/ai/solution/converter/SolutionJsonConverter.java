/*
 * Converts an ItemActionEntity to and from JSON with JsonUtils. A null entity serializes to null,
 * and null or blank text parses to null instead of reaching the parser.
 */
package app.ai.solution.converter;

import app.common.result.JsonUtils;
import app.item.data.ItemActionEntity;
import kotlin.text.StringsKt;

public final class SolutionJsonConverter {


    public final String toJsonString(ItemActionEntity solution) {
        return solution != null ? JsonUtils.toJson(solution) : null;
    }

    public final ItemActionEntity parseSolution(String jsonString) {
        if (jsonString != null && !StringsKt.isBlank(jsonString)) {
            return JsonUtils.fromJson(jsonString, ItemActionEntity.class);
        }
        return null;
    }


}
