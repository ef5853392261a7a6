/*
 * Opens solution screens by packing route parameters into a Bundle and parking it in an in-memory
 * map under a random UUID. Only that key goes into the intent. takeBundle reads the bundle back,
 * either removing it or leaving it for later reads, and bundle lists use a second map in the same
 * way. Entries stay until they are taken with isRemove true.
 */
package app.solution.route

import android.content.Context
import android.os.Bundle
import app.config.feature.FeatureFlags
import app.item.data.SolutionDetail
import app.router.RouteBuilder
import app.search2.SearchSubmission as SubmitItemSearch
import app.solution.SolutionDetailParams
import app.solution.data.AiSolutionEntity
import app.solution.data.SolutionEntity
import java.util.UUID

object SolutionRouter {
    /**
     * Lives for the whole process; nothing in this object clears it apart from the take calls.
     */
    private val bundles = mutableMapOf<String,Bundle?>()

    private val bundleLists = mutableMapOf<String,List<Bundle?>?>()

    /**
     * The entity's type picks the bundle key, and an entity of none of the four types stores
     * nothing. Each optional field is written only when it is non-null.
     */
    @JvmStatic fun openSolution(context: Context, params: SolutionDetailParams) {

        val bundle = Bundle()
        when (val entity = params.entity) {
            is SubmitItemSearch -> bundle.putParcelable("solution_search_result", entity)
            is AiSolutionEntity -> {
                bundle.putParcelable("solution_ai_search_result", entity)
                bundle.putString("solution_detail_original_image", params.originalLocalImagePath)
            }
            is SolutionEntity -> bundle.putParcelable("solution_detail", entity)
            is SolutionDetail -> bundle.putParcelable("solution_item_entity", entity)
        }

        params.bookId?.let {
            bundle.putLong("solution_book_id", it)
        }

        params.catalogId?.let {
            bundle.putLong("solution_catalog_id", it)
        }

        params.chapterId?.let {
            bundle.putLong("solution_chapter_id", it)
        }

        params.bookmarkSourceType?.let {
            bundle.putInt("key_solution_bookmark_source", it)
        }

        params.itemId?.let {
            bundle.putLong("solution_item_id", it)
        }

        params.videoFrameUri?.let {
            bundle.putString("solution_detail_video_frame_uri", it)
        }

        params.isDebug?.let {
            bundle.putBoolean("key_solution_is_debug", it)
        }

        params.hotRank?.let {
            bundle.putInt("hot_rank",it)
        }

        params.fromType?.let {
            bundle.putInt("key_solution_from_type", it)
        }

        params.searchId?.let {
            bundle.putLong("search_id",it)
        }

        val value = storeBundle(bundle)
        // Default route: a search result with several items goes to the multi-question screen;
        // otherwise the feature flag picks either the search result list or the plain detail
        // screen.
        var isMultiQ = when (params.entity) {
            is SubmitItemSearch -> {
                if ((params.entity as SubmitItemSearch).hasMultiItems()) {
                    "//solution/detail_multi_question"
                } else if (FeatureFlags.instance.firstSolutionListEnable) {
                    "//search/result"
                } else {
                    "//solution/detail"
                }
            }
            else -> "//solution/detail"
        }

        // When both searchId and isMultiQuestion are set, they override the choice above by the
        // same rule, so a SolutionEntity with isMultiQuestion true still opens the multi-question
        // screen.
        params.searchId?.let {
            params.isMultiQuestion?.let {
                isMultiQ = if (it){
                    "//solution/detail_multi_question"
                } else if (FeatureFlags.instance.firstSolutionListEnable) {
                    "//search/result"
                } else {
                    "//solution/detail"
                }
            }
        }

        val routeHolder = RouteBuilder.createHolder(context, isMultiQ)
        // Only the key travels in the intent; takeBundle turns it back into the bundle.
        routeHolder.intent.putExtra("bundle_key", value)
        routeHolder.intent.putExtra("key_from_source",params.fromSource)
        routeHolder.open()
    }

    /**
     * With isRemove false the entry remains for later reads. An unknown or null uuid returns null.
     */
    @JvmStatic fun takeBundle(uuid: String?,isRemove:Boolean): Bundle? {
        return if(uuid == null) null else if(isRemove)bundles.remove(uuid) else bundles[uuid]
    }

    /**
     * A random UUID key keeps one call's entry from overwriting another's.
     */
    @JvmStatic fun storeBundle(bundle: Bundle): String {
        val uuid = UUID.randomUUID().toString()
        bundles[uuid] = bundle
        return uuid
    }

    @JvmStatic fun storeBundleList(bundleList: List<Bundle?>): String {
        val uuid = UUID.randomUUID().toString()
        bundleLists[uuid] = bundleList
        return uuid
    }

    /**
     * Unlike takeBundle, this takes a key that cannot be null; an unknown key returns null.
     */
    @JvmStatic fun takeBundleList(uuid: String,isRemove:Boolean): List<Bundle?>? {
        return if(isRemove)bundleLists.remove(uuid) else bundleLists[uuid]
    }

}
