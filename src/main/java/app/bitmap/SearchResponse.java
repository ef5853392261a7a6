package app.bitmap;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_formula.proto.Model_Formula$FormulaData;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import java.util.List;

/**
 * A finished item search as the solve screen consumes it: the base response, the search itself,
 * the formulas found on the picture, and whether the result came from the push path.
 */
public final class SearchResponse {
   public final PB_Base$BaseResp baseResp;
   public final Model_ItemSearch$ItemSearch itemSearch;
   public final List<Model_Formula$FormulaData> formulas;
   public final boolean fromCache;

   public SearchResponse(PB_Base$BaseResp baseResp, Model_ItemSearch$ItemSearch itemSearch, List<Model_Formula$FormulaData> formulas, boolean fromCache) {
      this.baseResp = baseResp;
      this.itemSearch = itemSearch;
      this.formulas = formulas;
      this.fromCache = fromCache;
   }
}
