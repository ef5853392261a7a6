/*
 * Builds and holds the startup dependency table. registerTasks clears taskMap and then registers
 * one TaskConfig per task or marker name, each with the names it requires, a start list, an end
 * list, a biz tag of "all" or "main", a flag, a float and a final string. getOrderedTasks builds a
 * list of ResultTask once, by letting each TaskCallback in taskCollectors append to it, and then
 * caches that list. All state is static and public, so every caller shares one map and one cached
 * list. Inside registerTasks each registration call returns the list that becomes the next entry's
 * requires list, so the order of the blocks is part of the data.
 */
package app.core.tasks;

import app.base.util.collections.ListHelper;
import app.core.tasks.model.PendingTask;
import app.core.tasks.model.ResultTask;
import app.core.tasks.model.TaskConfig;
import com.bytedance.lego.init.generate.FeedShowTaskCollector__main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Has only static members and is never instantiated in this code, so the map and lists below are
 * shared by every caller in the process.
 */
public class StartupTaskRegistry {
    // 任务列表
    public static final List<BatchCallback> taskList = new ArrayList<>();

    /**
     * The final modifier fixes only the reference, so callers may still add collectors. The list
     * is read only while orderedTasks is null, which means a collector added after the first
     * getOrderedTasks call is ignored until orderedTasks is set back to null.
     */
    public final static List<TaskCallback> taskCollectors = new ArrayList<>();
    public static List<PendingTask> pendingTasks = null;
    /**
     * Null means the ordered list has not been built yet. It is public and non-final, so assigning
     * null from outside forces the next getOrderedTasks call to run the collectors again.
     */
    public static List<ResultTask> orderedTasks = null;

    /**
     * Lazily builds the ordered task list and returns it. On the first call it creates an empty
     * list, adds a default collector if none was registered, and lets each collector append to
     * that one list. Later calls return the same cached object without consulting taskCollectors
     * again.
     */
    public static List<ResultTask> getOrderedTasks() {
        if (orderedTasks == null) {
            orderedTasks = new ArrayList<>();
            // The FeedShowTaskCollector__main fallback is installed only when no collector was
            // registered before the first build. If even one collector was added beforehand, that
            // collector alone fills the list.
            if (taskCollectors.isEmpty()) {
                taskCollectors.clear();
                taskCollectors.add(new FeedShowTaskCollector__main());
            }
            // Collectors run in list order and all receive the same list, so each collector sees
            // whatever earlier collectors appended. Reordering taskCollectors changes the order of
            // the result.
            for (TaskCallback task : taskCollectors
            ) {
                task.onTasks(orderedTasks);
            }
        }
        // Returns the cached instance itself, not a copy, so a caller that adds to or removes from
        // it changes what every later caller gets.
        return orderedTasks;
    }

    /**
     * Keyed by the same string that is passed as the first TaskConfig argument, for example
     * "init_ttnet_task" maps to the config named "init_ttnet_task". It is a HashMap, so iterating
     * it does not follow the registration order used in registerTasks.
     */
    public static final Map<String, TaskConfig> taskMap = new HashMap<>();

    static {
        // collections created at class initialization but never kept
        new ArrayList<>();
        new LinkedList<>();
        new LinkedList<>();
    }

    // Rebuilds the map of startup tasks and lifecycle markers
    public static void registerTasks() {
        // Clearing first makes a repeat call rebuild the table instead of mixing old configs with
        // new ones. Because taskMap is shared, a reader that iterates the map on another thread
        // during this rebuild sees a partly filled table.
        taskMap.clear();


        // Each entry uses four lists: names it requires, a start list, an end list and biz tags.
        // Only this first requires list is created here; each later requires list is the value
        // returned by the previous registration call.
        List<String> requires0 = new ArrayList<>();
        List<String> starts0 = new ArrayList<>();
        List<String> ends0 = new ArrayList<>();
        List<String> bizs0 = new ArrayList<>();

        // Entry 0, init_monitor_sync_task, requires one task and one marker. Its start and end
        // lists each hold just APP_SUPER2ATTACHBASEEND_START, and its biz tag is "all".
        requires0.add("init_monitor_async_task");
        requires0.add("APP_ONCREATE2SUPER_END");
        starts0.add("APP_SUPER2ATTACHBASEEND_START");
        ends0.add("APP_SUPER2ATTACHBASEEND_START");
        bizs0.add("all");

        // The flag is true here, which makes this one of only three class-name entries that pass
        // true. Every entry whose last argument is "init_shceduler_internal_task" passes true. The
        // list this call returns is filled next as the requires list of init_tt_webview_task.
        List<String> requires1 = ListHelper.putAndCreateList(taskMap, "init_monitor_sync_task", new TaskConfig("init_monitor_sync_task", true, 80.49751F, bizs0, requires0, starts0, ends0, "com.fenrozo.business.main.init.InitMonitorSyncTask"));
        List<String> starts1 = new ArrayList<>();
        List<String> ends1 = new ArrayList<>();
        List<String> bizs1 = new ArrayList<>();

        // Worked trace for entry 1: the names added here, inti_webview_task and
        // APP_SUPER2ONCREATEEND_END, go into requires1. starts1 and ends1 both get
        // APP_ONCREATE2SUPER_START followed by init_sp_task, and bizs1 gets "main".
        requires1.add("inti_webview_task");
        requires1.add("APP_SUPER2ONCREATEEND_END");
        starts1.add("APP_ONCREATE2SUPER_START");
        starts1.add("init_sp_task");
        ends1.add("APP_ONCREATE2SUPER_START");
        ends1.add("init_sp_task");
        bizs1.add("main");

        // Registers init_tt_webview_task with flag false and the lists traced above. The ArrayList
        // it returns becomes requires2, which is handed straight to the pair helper below.
        ArrayList<String> requires2 = ListHelper.putAndCreateList(taskMap, "init_tt_webview_task", new TaskConfig("init_tt_webview_task", false, 54.497513F, bizs1, requires1, starts1, ends1, "com.fenrozo.business.main.init.InitTTWebViewTask"));
        ArrayList<String> starts2 = new ArrayList<>();
        List<String> ends2 = new ArrayList<>();

        // The helper receives requires2, a marker name, starts2 and a second marker name, and its
        // return value becomes bizs2. The second marker name is the same string added to ends2 on
        // the next line, which keeps the start and end lists in step as in the fully written
        // entries.
        List<String> bizs2 = ListHelper.addPairAndCreateList(requires2, "MAIN_ONRESUME2SUPER_END", starts2, "MAIN_SUPER2ONCREATEEND_END");
        ends2.add("MAIN_SUPER2ONCREATEEND_END");
        bizs2.add("main");

        // A marker entry: the key is an upper-case name and the last argument is
        // "init_shceduler_internal_task" instead of a class name. Its return value becomes
        // requires3.
        ArrayList<String> requires3 = ListHelper.putAndCreateList(taskMap, "MAIN_ONRESUME2SUPER_START", new TaskConfig("MAIN_ONRESUME2SUPER_START", true, 4.4975123F, bizs2, requires2, starts2, ends2, "init_shceduler_internal_task"));
        List<String> starts3 = new ArrayList<>();
        List<String> ends3 = new ArrayList<>();
        List<String> bizs3 = new ArrayList<>();

        // starts3 and ends3 receive the same three names in the same order. Every entry built out
        // in full in this method keeps its start and end lists identical.
        starts3.add("APP_ATTACHBASE2SUPER_START");
        starts3.add("init_event_trace_task");
        starts3.add("init_lifecycle_callback_task");
        ends3.add("APP_ATTACHBASE2SUPER_START");
        ends3.add("init_event_trace_task");
        ends3.add("init_lifecycle_callback_task");
        bizs3.add("main");

        // Nothing is added to requires3 between the previous call and this one. As a result,
        // init_permission_track is registered with exactly the list the previous call returned,
        // without any names added in this method.
        List<String> requires4 = ListHelper.putAndCreateList(taskMap, "init_permission_track", new TaskConfig("init_permission_track", false, 1.4975125F, bizs3, requires3, starts3, ends3, "com.fenrozo.business.main.init.InitPermissionTrack"));
        List<String> starts4 = new ArrayList<>();
        List<String> ends4 = new ArrayList<>();
        List<String> bizs4 = new ArrayList<>();

        // For init_rpc_task, the requires list gets init_config_request_task and the marker
        // APP_SUPER2ONCREATEEND_END. Its start and end lists pair APP_ONCREATE2SUPER_START with
        // init_ttnet_task.
        requires4.add("init_config_request_task");
        requires4.add("APP_SUPER2ONCREATEEND_END");
        starts4.add("APP_ONCREATE2SUPER_START");
        starts4.add("init_ttnet_task");
        ends4.add("APP_ONCREATE2SUPER_START");
        ends4.add("init_ttnet_task");
        bizs4.add("main");

        ArrayList<String> requires5 = ListHelper.putAndCreateList(taskMap, "init_rpc_task", new TaskConfig("init_rpc_task", false, 36.497513F, bizs4, requires4, starts4, ends4, "com.fenrozo.business.main.init.InitRpcTask"));
        ArrayList<String> starts5 = new ArrayList<>();
        List<String> ends5 = new ArrayList<>();

        // These helper arguments, APP_ONCREATE2SUPER_END and APP_SUPER2ATTACHBASEEND_START, recur
        // for init_metasecsdk_task, init_rxjava_error_handler_task and init_by_channel_task. Those
        // entries then differ only in their biz tag, float and class string.
        List<String> bizs5 = ListHelper.addPairAndCreateList(requires5, "APP_ONCREATE2SUPER_END", starts5, "APP_SUPER2ATTACHBASEEND_START");
        ends5.add("APP_SUPER2ATTACHBASEEND_START");
        bizs5.add("main");

        ArrayList<String> requires6 = ListHelper.putAndCreateList(taskMap, "init_global_thread_task", new TaskConfig("init_global_thread_task", false, 39.497513F, bizs5, requires5, starts5, ends5, "com.fenrozo.business.main.init.InitGlobalThreadTask"));
        ArrayList<String> starts6 = new ArrayList<>();
        List<String> ends6 = new ArrayList<>();

        // This pair feeds the marker MAIN_SUPER2ONCREATEEND_END. The lists passed to it carry
        // MAIN_SUPER2ONCREATEEND_START in its start and end lists.
        List<String> bizs6 = ListHelper.addPairAndCreateList(requires6, "MAIN_ONRESUME2SUPER_START", starts6, "MAIN_SUPER2ONCREATEEND_START");
        ends6.add("MAIN_SUPER2ONCREATEEND_START");
        bizs6.add("main");

        ArrayList<String> requires7 = ListHelper.putAndCreateList(taskMap, "MAIN_SUPER2ONCREATEEND_END", new TaskConfig("MAIN_SUPER2ONCREATEEND_END", true, 5.4975123F, bizs6, requires6, starts6, ends6, "init_shceduler_internal_task"));
        ArrayList<String> starts7 = new ArrayList<>();
        List<String> ends7 = new ArrayList<>();

        // Links the marker SPLASH_ONCREATE2SUPER_START to its END counterpart and to
        // APP_SUPER2ONCREATEEND_END. Several upper-case markers below are wired the same way, one
        // helper call per marker.
        List<String> bizs7 = ListHelper.addPairAndCreateList(requires7, "SPLASH_ONCREATE2SUPER_END", starts7, "APP_SUPER2ONCREATEEND_END");
        ends7.add("APP_SUPER2ONCREATEEND_END");
        bizs7.add("main");

        ArrayList<String> requires8 = ListHelper.putAndCreateList(taskMap, "SPLASH_ONCREATE2SUPER_START", new TaskConfig("SPLASH_ONCREATE2SUPER_START", true, 16.497513F, bizs7, requires7, starts7, ends7, "init_shceduler_internal_task"));
        ArrayList<String> starts8 = new ArrayList<>();
        List<String> ends8 = new ArrayList<>();

        List<String> bizs8 = ListHelper.addPairAndCreateList(requires8, "APP_ONCREATE2SUPER_END", starts8, "APP_SUPER2ATTACHBASEEND_START");
        ends8.add("APP_SUPER2ATTACHBASEEND_START");
        bizs8.add("main");

        // Receives the lists prepared through the same helper arguments as init_global_thread_task
        // above. Both entries also pass the same float, 39.497513F, so they differ only in their
        // class string.
        List<String> requires9 = ListHelper.putAndCreateList(taskMap, "init_metasecsdk_task", new TaskConfig("init_metasecsdk_task", false, 39.497513F, bizs8, requires8, starts8, ends8, "com.fenrozo.business.main.init.InitMetaSecSdkTask"));
        List<String> starts9 = new ArrayList<>();
        List<String> ends9 = new ArrayList<>();
        List<String> bizs9 = new ArrayList<>();

        // init_applog_task carries five required names, the most among the class-name entries so
        // far, mixing four tasks with the marker APP_SUPER2ONCREATEEND_END.
        requires9.add("init_event_trace_task");
        requires9.add("init_firebase_task");
        requires9.add("init_setting_task");
        requires9.add("APP_SUPER2ONCREATEEND_END");
        requires9.add("init_dynamic_task");
        starts9.add("APP_SUPER2ATTACHBASEEND_START");
        starts9.add("init_ttnet_task");
        ends9.add("APP_SUPER2ATTACHBASEEND_START");
        ends9.add("init_ttnet_task");
        bizs9.add("main");

        List<String> requires10 = ListHelper.putAndCreateList(taskMap, "init_applog_task", new TaskConfig("init_applog_task", false, 75.49751F, bizs9, requires9, starts9, ends9, "com.fenrozo.business.main.init.InitApplogTask"));
        List<String> starts10 = new ArrayList<>();
        List<String> ends10 = new ArrayList<>();
        List<String> bizs10 = new ArrayList<>();

        // The marker APP_SUPER2ATTACHBASEEND_END requires only APP_ONCREATE2SUPER_START, but lists
        // init_alog_task and init_sp_task after its start marker in both its start and end lists.
        requires10.add("APP_ONCREATE2SUPER_START");
        starts10.add("APP_SUPER2ATTACHBASEEND_START");
        starts10.add("init_alog_task");
        starts10.add("init_sp_task");
        ends10.add("APP_SUPER2ATTACHBASEEND_START");
        ends10.add("init_alog_task");
        ends10.add("init_sp_task");
        bizs10.add("all");

        List<String> requires11 = ListHelper.putAndCreateList(taskMap, "APP_SUPER2ATTACHBASEEND_END", new TaskConfig("APP_SUPER2ATTACHBASEEND_END", true, 564.4975F, bizs10, requires10, starts10, ends10, "init_shceduler_internal_task"));
        ArrayList<String> starts11 = new ArrayList<>();
        ArrayList<String> ends11 = new ArrayList<>();
        List<String> bizs11 = new ArrayList<>();

        // These three names go into the requires list of APP_ATTACHBASE2SUPER_START, the entry
        // registered next.
        requires11.add("init_fix_proxy_crash_task");
        requires11.add("APP_ATTACHBASE2SUPER_END");
        requires11.add("init_permission_track");
        bizs11.add("all");

        // starts11 and ends11 are passed with nothing added to them, which makes this the only
        // entry here whose start and end lists are created empty and left empty.
        List<String> requires12 = ListHelper.putAndCreateList(taskMap, "APP_ATTACHBASE2SUPER_START", new TaskConfig("APP_ATTACHBASE2SUPER_START", true, 5615.4976F, bizs11, requires11, starts11, ends11, "init_shceduler_internal_task"));
        List<String> starts12 = new ArrayList<>();
        List<String> ends12 = new ArrayList<>();
        List<String> bizs12 = new ArrayList<>();

        // init_config_request_task requires only APP_SUPER2ONCREATEEND_END. Its start and end
        // lists name init_rpc_task after the APP_SUPER2ONCREATEEND_START marker.
        requires12.add("APP_SUPER2ONCREATEEND_END");
        starts12.add("APP_SUPER2ONCREATEEND_START");
        starts12.add("init_rpc_task");
        ends12.add("APP_SUPER2ONCREATEEND_START");
        ends12.add("init_rpc_task");
        bizs12.add("main");

        ArrayList<String> requires13 = ListHelper.putAndCreateList(taskMap, "init_config_request_task", new TaskConfig("init_config_request_task", false, 18.497513F, bizs12, requires12, starts12, ends12, "com.fenrozo.business.main.init.InitConfigRequestConfig"));
        ArrayList<String> starts13 = new ArrayList<>();
        List<String> ends13 = new ArrayList<>();

        // Chains the SPLASH create markers: SPLASH_ONCREATE2SUPER_END gets lists that mention
        // SPLASH_SUPER2ONCREATEEND_START and SPLASH_ONCREATE2SUPER_START.
        List<String> bizs13 = ListHelper.addPairAndCreateList(requires13, "SPLASH_SUPER2ONCREATEEND_START", starts13, "SPLASH_ONCREATE2SUPER_START");
        ends13.add("SPLASH_ONCREATE2SUPER_START");
        bizs13.add("main");

        ArrayList<String> requires14 = ListHelper.putAndCreateList(taskMap, "SPLASH_ONCREATE2SUPER_END", new TaskConfig("SPLASH_ONCREATE2SUPER_END", true, 15.497513F, bizs13, requires13, starts13, ends13, "init_shceduler_internal_task"));
        ArrayList<String> starts14 = new ArrayList<>();
        List<String> ends14 = new ArrayList<>();

        // These helper arguments, APP_SUPER2ONCREATEEND_END and APP_ONCREATE2SUPER_START, also
        // appear for init_language_task, init_smart_router_task and init_file_manager_task. Each
        // of those entries tags "main" and passes 18.497513F, so only its class string differs.
        List<String> bizs14 = ListHelper.addPairAndCreateList(requires14, "APP_SUPER2ONCREATEEND_END", starts14, "APP_ONCREATE2SUPER_START");
        ends14.add("APP_ONCREATE2SUPER_START");
        bizs14.add("main");

        ArrayList<String> requires15 = ListHelper.putAndCreateList(taskMap, "init_load_task", new TaskConfig("init_load_task", false, 18.497513F, bizs14, requires14, starts14, ends14, "com.fenrozo.business.main.init.InitLoadTask"));
        ArrayList<String> starts15 = new ArrayList<>();
        List<String> ends15 = new ArrayList<>();

        List<String> bizs15 = ListHelper.addPairAndCreateList(requires15, "SPLASH_SUPER2ONCREATEEND_END", starts15, "SPLASH_ONCREATE2SUPER_END");
        ends15.add("SPLASH_ONCREATE2SUPER_END");
        bizs15.add("main");

        ArrayList<String> requires16 = ListHelper.putAndCreateList(taskMap, "SPLASH_SUPER2ONCREATEEND_START", new TaskConfig("SPLASH_SUPER2ONCREATEEND_START", true, 14.497513F, bizs15, requires15, starts15, ends15, "init_shceduler_internal_task"));
        List<String> starts16 = new ArrayList<>();
        List<String> ends16 = new ArrayList<>();
        List<String> bizs16 = new ArrayList<>();

        // init_preload_df_task gets start and end lists pairing APP_ONCREATE2SUPER_START with
        // init_dynamic_task. Its requires list, requires16, receives no names in this method.
        starts16.add("APP_ONCREATE2SUPER_START");
        starts16.add("init_dynamic_task");
        ends16.add("APP_ONCREATE2SUPER_START");
        ends16.add("init_dynamic_task");
        bizs16.add("main");

        ArrayList<String> requires17 = ListHelper.putAndCreateList(taskMap, "init_preload_df_task", new TaskConfig("init_preload_df_task", false, 1.4975125F, bizs16, requires16, starts16, ends16, "com.fenrozo.business.main.init.InitPreloadDFTask"));
        ArrayList<String> starts17 = new ArrayList<>();
        List<String> ends17 = new ArrayList<>();

        // Feeds the MAIN resume markers: MAIN_SUPER2ONRESUMEEND_START is registered with lists
        // that mention MAIN_SUPER2ONRESUMEEND_END and MAIN_ONRESUME2SUPER_END.
        List<String> bizs17 = ListHelper.addPairAndCreateList(requires17, "MAIN_SUPER2ONRESUMEEND_END", starts17, "MAIN_ONRESUME2SUPER_END");
        ends17.add("MAIN_ONRESUME2SUPER_END");
        bizs17.add("main");

        List<String> requires18 = ListHelper.putAndCreateList(taskMap, "MAIN_SUPER2ONRESUMEEND_START", new TaskConfig("MAIN_SUPER2ONRESUMEEND_START", true, 2.4975123F, bizs17, requires17, starts17, ends17, "init_shceduler_internal_task"));
        List<String> starts18 = new ArrayList<>();
        List<String> ends18 = new ArrayList<>();
        List<String> bizs18 = new ArrayList<>();

        // init_account_task requires init_dynamic_task. Its start and end lists each hold three
        // names, APP_ONCREATE2SUPER_START, init_ttnet_task and init_account_pre_task, in that
        // order.
        requires18.add("init_dynamic_task");
        starts18.add("APP_ONCREATE2SUPER_START");
        starts18.add("init_ttnet_task");
        starts18.add("init_account_pre_task");
        ends18.add("APP_ONCREATE2SUPER_START");
        ends18.add("init_ttnet_task");
        ends18.add("init_account_pre_task");
        bizs18.add("main");

        ArrayList<String> requires19 = ListHelper.putAndCreateList(taskMap, "init_account_task", new TaskConfig("init_account_task", false, 3.4975123F, bizs18, requires18, starts18, ends18, "com.fenrozo.business.main.init.InitAccountTask"));
        ArrayList<String> starts19 = new ArrayList<>();
        List<String> ends19 = new ArrayList<>();

        List<String> bizs19 = ListHelper.addPairAndCreateList(requires19, "MAIN_SUPER2ONRESUMEEND_START", starts19, "MAIN_ONRESUME2SUPER_START");
        ends19.add("MAIN_ONRESUME2SUPER_START");
        bizs19.add("main");

        ArrayList<String> requires20 = ListHelper.putAndCreateList(taskMap, "MAIN_ONRESUME2SUPER_END", new TaskConfig("MAIN_ONRESUME2SUPER_END", true, 3.4975123F, bizs19, requires19, starts19, ends19, "init_shceduler_internal_task"));
        ArrayList<String> starts20 = new ArrayList<>();
        List<String> ends20 = new ArrayList<>();

        // Uses the same helper arguments as init_global_thread_task, but the next-but-one line
        // tags this entry "all" rather than "main". init_rxjava_error_handler_task is the only
        // entry of that helper group with an "all" tag.
        List<String> bizs20 = ListHelper.addPairAndCreateList(requires20, "APP_ONCREATE2SUPER_END", starts20, "APP_SUPER2ATTACHBASEEND_START");
        ends20.add("APP_SUPER2ATTACHBASEEND_START");
        bizs20.add("all");

        List<String> requires21 = ListHelper.putAndCreateList(taskMap, "init_rxjava_error_handler_task", new TaskConfig("init_rxjava_error_handler_task", false, 39.497513F, bizs20, requires20, starts20, ends20, "com.fenrozo.business.main.init.InitRxJavaErrorHandlerTask"));
        List<String> starts21 = new ArrayList<>();
        List<String> ends21 = new ArrayList<>();
        List<String> bizs21 = new ArrayList<>();

        // init_setting_task and init_firebase_task, below, are given the same required name, start
        // and end lists, tag and float, so they are distinguished only by key and class string.
        requires21.add("APP_SUPER2ONCREATEEND_END");
        starts21.add("APP_ONCREATE2SUPER_START");
        starts21.add("init_applog_task");
        ends21.add("APP_ONCREATE2SUPER_START");
        ends21.add("init_applog_task");
        bizs21.add("main");

        List<String> requires22 = ListHelper.putAndCreateList(taskMap, "init_setting_task", new TaskConfig("init_setting_task", false, 18.497513F, bizs21, requires21, starts21, ends21, "com.fenrozo.business.main.init.InitSettingTask"));
        List<String> starts22 = new ArrayList<>();
        List<String> ends22 = new ArrayList<>();
        List<String> bizs22 = new ArrayList<>();

        // The marker APP_SUPER2ONCREATEEND_START requires two tasks and one marker, and its start
        // and end lists hold only APP_ONCREATE2SUPER_END.
        requires22.add("init_config_request_task");
        requires22.add("APP_SUPER2ONCREATEEND_END");
        requires22.add("init_debug_task");
        starts22.add("APP_ONCREATE2SUPER_END");
        ends22.add("APP_ONCREATE2SUPER_END");
        bizs22.add("all");

        List<String> requires23 = ListHelper.putAndCreateList(taskMap, "APP_SUPER2ONCREATEEND_START", new TaskConfig("APP_SUPER2ONCREATEEND_START", true, 37.497513F, bizs22, requires22, starts22, ends22, "init_shceduler_internal_task"));
        List<String> starts23 = new ArrayList<>();
        List<String> ends23 = new ArrayList<>();
        List<String> bizs23 = new ArrayList<>();

        // The init_async_inflate_task and init_question_render_task entries receive matching
        // lists: each requires APP_SUPER2ONCREATEEND_END and pairs APP_SUPER2ATTACHBASEEND_START
        // with init_fresco_task.
        requires23.add("APP_SUPER2ONCREATEEND_END");
        starts23.add("APP_SUPER2ATTACHBASEEND_START");
        starts23.add("init_fresco_task");
        ends23.add("APP_SUPER2ATTACHBASEEND_START");
        ends23.add("init_fresco_task");
        bizs23.add("main");

        List<String> requires24 = ListHelper.putAndCreateList(taskMap, "init_async_inflate_task", new TaskConfig("init_async_inflate_task", false, 18.497513F, bizs23, requires23, starts23, ends23, "com.fenrozo.business.main.init.InitAsyncInflateTask"));
        List<String> starts24 = new ArrayList<>();
        List<String> ends24 = new ArrayList<>();
        List<String> bizs24 = new ArrayList<>();

        requires24.add("APP_SUPER2ONCREATEEND_END");
        starts24.add("APP_ONCREATE2SUPER_START");
        starts24.add("init_applog_task");
        ends24.add("APP_ONCREATE2SUPER_START");
        ends24.add("init_applog_task");
        bizs24.add("main");

        List<String> requires25 = ListHelper.putAndCreateList(taskMap, "init_firebase_task", new TaskConfig("init_firebase_task", false, 18.497513F, bizs24, requires24, starts24, ends24, "com.fenrozo.business.main.init.InitFireBaseTask"));
        List<String> starts25 = new ArrayList<>();
        List<String> ends25 = new ArrayList<>();
        List<String> bizs25 = new ArrayList<>();

        // These names form the requires list of init_fresco_task. That entry is one of the three
        // class-name entries with flag true, and its start and end lists hold only
        // APP_SUPER2ATTACHBASEEND_START.
        requires25.add("init_async_inflate_task");
        requires25.add("init_question_render_task");
        requires25.add("APP_SUPER2ONCREATEEND_END");
        starts25.add("APP_SUPER2ATTACHBASEEND_START");
        ends25.add("APP_SUPER2ATTACHBASEEND_START");
        bizs25.add("main");

        List<String> requires26 = ListHelper.putAndCreateList(taskMap, "init_fresco_task", new TaskConfig("init_fresco_task", true, 54.497513F, bizs25, requires25, starts25, ends25, "com.fenrozo.business.main.init.InitFrescoTask"));
        List<String> starts26 = new ArrayList<>();
        List<String> ends26 = new ArrayList<>();
        List<String> bizs26 = new ArrayList<>();

        // init_account_pre_task requires init_account_task, while init_account_task above lists
        // init_account_pre_task in its own start and end lists. The two entries therefore point at
        // each other through different lists.
        requires26.add("APP_SUPER2ONCREATEEND_END");
        requires26.add("init_account_task");
        starts26.add("APP_ONCREATE2SUPER_START");
        ends26.add("APP_ONCREATE2SUPER_START");
        bizs26.add("main");

        ArrayList<String> requires27 = ListHelper.putAndCreateList(taskMap, "init_account_pre_task", new TaskConfig("init_account_pre_task", false, 21.497513F, bizs26, requires26, starts26, ends26, "com.fenrozo.business.main.init.InitAccountPreTask"));
        List<String> starts27 = new ArrayList<>();
        List<String> ends27 = new ArrayList<>();
        List<String> bizs27 = new ArrayList<>();

        // init_debug_task takes its requires list unchanged from the previous call, with nothing
        // added. Only its start and end lists are filled here.
        starts27.add("APP_SUPER2ONCREATEEND_START");
        starts27.add("init_alog_task");
        starts27.add("init_ttnet_task");
        ends27.add("APP_SUPER2ONCREATEEND_START");
        ends27.add("init_alog_task");
        ends27.add("init_ttnet_task");
        bizs27.add("main");

        List<String> requires28 = ListHelper.putAndCreateList(taskMap, "init_debug_task", new TaskConfig("init_debug_task", false, 1.4975125F, bizs27, requires27, starts27, ends27, "com.fenrozo.business.main.init.InitDebugTask"));
        List<String> starts28 = new ArrayList<>();
        List<String> ends28 = new ArrayList<>();
        List<String> bizs28 = new ArrayList<>();

        requires28.add("APP_SUPER2ONCREATEEND_END");
        starts28.add("APP_ONCREATE2SUPER_START");
        starts28.add("inti_webview_task");
        ends28.add("APP_ONCREATE2SUPER_START");
        ends28.add("inti_webview_task");
        bizs28.add("main");

        ArrayList<String> requires29 = ListHelper.putAndCreateList(taskMap, "init_gecko_task", new TaskConfig("init_gecko_task", false, 18.497513F, bizs28, requires28, starts28, ends28, "com.fenrozo.business.main.init.InitGeckoTask"));
        ArrayList<String> starts29 = new ArrayList<>();
        List<String> ends29 = new ArrayList<>();

        // Prepares the lists for init_fix_proxy_crash_task, which pairs the
        // APP_ATTACHBASE2SUPER_END and APP_ATTACHBASE2SUPER_START markers through the helper.
        List<String> bizs29 = ListHelper.addPairAndCreateList(requires29, "APP_ATTACHBASE2SUPER_END", starts29, "APP_ATTACHBASE2SUPER_START");
        ends29.add("APP_ATTACHBASE2SUPER_START");
        bizs29.add("main");

        List<String> requires30 = ListHelper.putAndCreateList(taskMap, "init_fix_proxy_crash_task", new TaskConfig("init_fix_proxy_crash_task", true, 2807.4976F, bizs29, requires29, starts29, ends29, "com.fenrozo.business.main.init.InitFixProxyCrashTask"));
        List<String> starts30 = new ArrayList<>();
        List<String> ends30 = new ArrayList<>();
        List<String> bizs30 = new ArrayList<>();

        // init_sp_task requires four names, led by the marker APP_SUPER2ATTACHBASEEND_END, and has
        // the biz tag "all".
        requires30.add("APP_SUPER2ATTACHBASEEND_END");
        requires30.add("init_network_interceptor_task");
        requires30.add("init_tt_webview_task");
        requires30.add("init_common_properties_task");
        starts30.add("APP_SUPER2ATTACHBASEEND_START");
        ends30.add("APP_SUPER2ATTACHBASEEND_START");
        bizs30.add("all");

        ArrayList<String> requires31 = ListHelper.putAndCreateList(taskMap, "init_sp_task", new TaskConfig("init_sp_task", false, 847.4975F, bizs30, requires30, starts30, ends30, "com.fenrozo.business.main.init.InitSpTask"));
        ArrayList<String> starts31 = new ArrayList<>();
        List<String> ends31 = new ArrayList<>();

        List<String> bizs31 = ListHelper.addPairAndCreateList(requires31, "MAIN_ONCREATE2SUPER_START", starts31, "SPLASH_SUPER2ONRESUMEEND_START");
        ends31.add("SPLASH_SUPER2ONRESUMEEND_START");
        bizs31.add("main");

        List<String> requires32 = ListHelper.putAndCreateList(taskMap, "SPLASH_SUPER2ONRESUMEEND_END", new TaskConfig("SPLASH_SUPER2ONRESUMEEND_END", true, 9.497513F, bizs31, requires31, starts31, ends31, "init_shceduler_internal_task"));
        ArrayList<String> starts32 = new ArrayList<>();
        ArrayList<String> ends32 = new ArrayList<>();
        List<String> bizs32 = new ArrayList<>();

        // APP_SUPER2ONCREATEEND_END requires one SPLASH marker, but its start and end lists each
        // hold 22 names: APP_SUPER2ONCREATEEND_START, init_account_pre_task and 20 task names
        // added four at a time.
        requires32.add("SPLASH_ONCREATE2SUPER_START");
        starts32.add("APP_SUPER2ONCREATEEND_START");
        starts32.add("init_account_pre_task");
        // The names passed for starts32 here mirror, in the same order, those passed for ends32
        // below. Adding a task to one list without adding it to the other would break the start
        // and end pairing kept elsewhere.
        ListHelper.addStrings(starts32, "init_applog_task", "init_async_inflate_task", "init_common_properties_task",
                "init_config_request_task");
        ListHelper.addStrings(starts32, "init_event_trace_task", "init_file_manager_task", "init_firebase_task",
                "init_fresco_task");
        ListHelper.addStrings(starts32, "init_gecko_task", "init_language_task", "init_load_task", "init_master_learner_task");
        ListHelper.addStrings(starts32, "init_pushsdk_task", "init_question_render_task", "init_rpc_task", "init_setting_task");
        ListHelper.addStrings(starts32, "init_smart_router_task", "init_ttnet_task", "init_tt_webview_task", "inti_webview_task");
        ListHelper.addStrings(ends32, "APP_SUPER2ONCREATEEND_START", "init_account_pre_task", "init_applog_task",
                "init_async_inflate_task");
        ListHelper.addStrings(ends32, "init_common_properties_task", "init_config_request_task", "init_event_trace_task",
                "init_file_manager_task");
        ListHelper.addStrings(ends32, "init_firebase_task", "init_fresco_task", "init_gecko_task", "init_language_task");
        ListHelper.addStrings(ends32, "init_load_task", "init_master_learner_task", "init_pushsdk_task",
                "init_question_render_task");
        ListHelper.addStrings(ends32, "init_rpc_task", "init_setting_task", "init_smart_router_task", "init_ttnet_task");
        ends32.add("init_tt_webview_task");
        ends32.add("inti_webview_task");
        bizs32.add("all");

        List<String> requires33 = ListHelper.putAndCreateList(taskMap, "APP_SUPER2ONCREATEEND_END", new TaskConfig("APP_SUPER2ONCREATEEND_END", true, 17.497513F, bizs32, requires32, starts32, ends32, "init_shceduler_internal_task"));
        List<String> starts33 = new ArrayList<>();
        List<String> ends33 = new ArrayList<>();
        List<String> bizs33 = new ArrayList<>();

        // The init_godzilla_task entry requires init_npth_task, and init_npth_task further down
        // lists init_godzilla_task in its own start and end lists.
        requires33.add("init_npth_task");
        requires33.add("APP_ONCREATE2SUPER_END");
        starts33.add("APP_SUPER2ATTACHBASEEND_START");
        ends33.add("APP_SUPER2ATTACHBASEEND_START");
        bizs33.add("all");

        List<String> requires34 = ListHelper.putAndCreateList(taskMap, "init_godzilla_task", new TaskConfig("init_godzilla_task", false, 78.49751F, bizs33, requires33, starts33, ends33, "com.fenrozo.business.main.init.InitGodzillaTask"));
        List<String> starts34 = new ArrayList<>();
        List<String> ends34 = new ArrayList<>();
        List<String> bizs34 = new ArrayList<>();

        requires34.add("APP_SUPER2ONCREATEEND_END");
        starts34.add("APP_ONCREATE2SUPER_START");
        starts34.add("init_pushsdk_task");
        ends34.add("APP_ONCREATE2SUPER_START");
        ends34.add("init_pushsdk_task");
        bizs34.add("main");

        ArrayList<String> requires35 = ListHelper.putAndCreateList(taskMap, "init_master_learner_task", new TaskConfig("init_master_learner_task", false, 18.497513F, bizs34, requires34, starts34, ends34, "com.fenrozo.business.main.init.InitMasterLearnerTask"));
        ArrayList<String> starts35 = new ArrayList<>();
        List<String> ends35 = new ArrayList<>();

        // Connects MAIN_ONCREATE2SUPER_START with MAIN_ONCREATE2SUPER_END and
        // SPLASH_SUPER2ONRESUMEEND_END, linking the MAIN create markers to the SPLASH resume
        // markers.
        List<String> bizs35 = ListHelper.addPairAndCreateList(requires35, "MAIN_ONCREATE2SUPER_END", starts35, "SPLASH_SUPER2ONRESUMEEND_END");
        ends35.add("SPLASH_SUPER2ONRESUMEEND_END");
        bizs35.add("main");

        List<String> requires36 = ListHelper.putAndCreateList(taskMap, "MAIN_ONCREATE2SUPER_START", new TaskConfig("MAIN_ONCREATE2SUPER_START", true, 8.497513F, bizs35, requires35, starts35, ends35, "init_shceduler_internal_task"));
        List<String> starts36 = new ArrayList<>();
        List<String> ends36 = new ArrayList<>();
        List<String> bizs36 = new ArrayList<>();

        requires36.add("APP_SUPER2ONCREATEEND_END");
        starts36.add("APP_SUPER2ATTACHBASEEND_START");
        starts36.add("init_sp_task");
        ends36.add("APP_SUPER2ATTACHBASEEND_START");
        ends36.add("init_sp_task");
        bizs36.add("main");

        List<String> requires37 = ListHelper.putAndCreateList(taskMap, "init_common_properties_task", new TaskConfig("init_common_properties_task", false, 18.497513F, bizs36, requires36, starts36, ends36, "com.fenrozo.business.main.init.InitCommonPropertiesTask"));
        List<String> starts37 = new ArrayList<>();
        List<String> ends37 = new ArrayList<>();
        List<String> bizs37 = new ArrayList<>();

        // APP_ATTACHBASE2SUPER_END requires APP_SUPER2ATTACHBASEEND_START and pairs
        // APP_ATTACHBASE2SUPER_START with init_fix_proxy_crash_task. Its float, 2806.4976F, sits
        // next to those of the APP_ATTACHBASE2SUPER_START and init_fix_proxy_crash_task entries.
        requires37.add("APP_SUPER2ATTACHBASEEND_START");
        starts37.add("APP_ATTACHBASE2SUPER_START");
        starts37.add("init_fix_proxy_crash_task");
        ends37.add("APP_ATTACHBASE2SUPER_START");
        ends37.add("init_fix_proxy_crash_task");
        bizs37.add("all");

        List<String> requires38 = ListHelper.putAndCreateList(taskMap, "APP_ATTACHBASE2SUPER_END", new TaskConfig("APP_ATTACHBASE2SUPER_END", true, 2806.4976F, bizs37, requires37, starts37, ends37, "init_shceduler_internal_task"));
        List<String> starts38 = new ArrayList<>();
        ArrayList<String> ends38 = new ArrayList<>();
        List<String> bizs38 = new ArrayList<>();

        requires38.add("init_preload_df_task");
        starts38.add("APP_ONCREATE2SUPER_START");
        starts38.add("init_ttnet_task");
        starts38.add("init_applog_task");
        starts38.add("init_monitor_async_task");
        starts38.add("init_account_task");
        // ends38 is filled through addStrings and one add, while starts38 uses five adds. Both end
        // up listing the same five names in the same order.
        ListHelper.addStrings(ends38, "APP_ONCREATE2SUPER_START", "init_ttnet_task", "init_applog_task",
                "init_monitor_async_task");
        ends38.add("init_account_task");
        bizs38.add("main");

        ArrayList<String> requires39 = ListHelper.putAndCreateList(taskMap, "init_dynamic_task", new TaskConfig("init_dynamic_task", false, 2.4975123F, bizs38, requires38, starts38, ends38, "com.fenrozo.business.main.init.InitDynamicTask"));
        List<String> starts39 = new ArrayList<>();
        List<String> ends39 = new ArrayList<>();
        List<String> bizs39 = new ArrayList<>();

        // init_apps_flyer_task is registered with requires39, which receives no names in this
        // method, and with a lone APP_ONCREATE2SUPER_START in its start and end lists.
        starts39.add("APP_ONCREATE2SUPER_START");
        ends39.add("APP_ONCREATE2SUPER_START");
        bizs39.add("main");

        List<String> requires40 = ListHelper.putAndCreateList(taskMap, "init_apps_flyer_task", new TaskConfig("init_apps_flyer_task", false, 1.4975125F, bizs39, requires39, starts39, ends39, "com.fenrozo.business.main.init.InitAppsFlyerTask"));
        List<String> starts40 = new ArrayList<>();
        List<String> ends40 = new ArrayList<>();
        List<String> bizs40 = new ArrayList<>();

        // init_network_interceptor_task requires init_ttnet_task, and init_ttnet_task in turn
        // lists init_network_interceptor_task in its start and end lists.
        requires40.add("init_ttnet_task");
        requires40.add("APP_ONCREATE2SUPER_END");
        starts40.add("APP_SUPER2ATTACHBASEEND_START");
        starts40.add("init_sp_task");
        ends40.add("APP_SUPER2ATTACHBASEEND_START");
        ends40.add("init_sp_task");
        bizs40.add("all");

        List<String> requires41 = ListHelper.putAndCreateList(taskMap, "init_network_interceptor_task", new TaskConfig("init_network_interceptor_task", false, 210.49751F, bizs40, requires40, starts40, ends40, "com.fenrozo.business.main.init.InitNetworkInterceptorTask"));
        List<String> starts41 = new ArrayList<>();
        List<String> ends41 = new ArrayList<>();
        List<String> bizs41 = new ArrayList<>();

        requires41.add("init_master_learner_task");
        requires41.add("APP_SUPER2ONCREATEEND_END");
        starts41.add("APP_ONCREATE2SUPER_START");
        starts41.add("init_ttnet_task");
        ends41.add("APP_ONCREATE2SUPER_START");
        ends41.add("init_ttnet_task");
        bizs41.add("all");

        List<String> requires42 = ListHelper.putAndCreateList(taskMap, "init_pushsdk_task", new TaskConfig("init_pushsdk_task", false, 36.497513F, bizs41, requires41, starts41, ends41, "com.fenrozo.business.main.init.InitPushSDKTask"));
        ArrayList<String> starts42 = new ArrayList<>();
        ArrayList<String> ends42 = new ArrayList<>();
        List<String> bizs42 = new ArrayList<>();

        // The APP_ONCREATE2SUPER_END marker requires APP_SUPER2ONCREATEEND_START. Its start and
        // end lists each name 11 entries: the APP_ONCREATE2SUPER_START marker followed by ten
        // tasks.
        requires42.add("APP_SUPER2ONCREATEEND_START");
        starts42.add("APP_ONCREATE2SUPER_START");
        starts42.add("init_by_channel_task");
        ListHelper.addStrings(starts42, "init_global_thread_task", "init_godzilla_task", "init_lifecycle_callback_task",
                "init_metasecsdk_task");
        ListHelper.addStrings(starts42, "init_monitor_async_task", "init_monitor_sync_task", "init_network_interceptor_task",
                "init_npth_task");
        starts42.add("init_rxjava_error_handler_task");
        ends42.add("APP_ONCREATE2SUPER_START");
        ends42.add("init_by_channel_task");
        ListHelper.addStrings(ends42, "init_global_thread_task", "init_godzilla_task", "init_lifecycle_callback_task",
                "init_metasecsdk_task");
        ListHelper.addStrings(ends42, "init_monitor_async_task", "init_monitor_sync_task", "init_network_interceptor_task",
                "init_npth_task");
        ends42.add("init_rxjava_error_handler_task");
        bizs42.add("all");

        List<String> requires43 = ListHelper.putAndCreateList(taskMap, "APP_ONCREATE2SUPER_END", new TaskConfig("APP_ONCREATE2SUPER_END", true, 38.497513F, bizs42, requires42, starts42, ends42, "init_shceduler_internal_task"));
        List<String> starts43 = new ArrayList<>();
        List<String> ends43 = new ArrayList<>();
        List<String> bizs43 = new ArrayList<>();

        // init_lifecycle_callback_task requires the marker APP_ONCREATE2SUPER_END, which was
        // registered on the line just above with this same list returned as requires43.
        requires43.add("APP_ONCREATE2SUPER_END");
        requires43.add("init_permission_track");
        starts43.add("APP_SUPER2ATTACHBASEEND_START");
        ends43.add("APP_SUPER2ATTACHBASEEND_START");
        bizs43.add("main");

        ArrayList<String> requires44 = ListHelper.putAndCreateList(taskMap, "init_lifecycle_callback_task", new TaskConfig("init_lifecycle_callback_task", false, 40.497513F, bizs43, requires43, starts43, ends43, "com.fenrozo.business.main.init.InitLifecycleCallbackTask"));
        ArrayList<String> starts44 = new ArrayList<>();
        List<String> ends44 = new ArrayList<>();

        List<String> bizs44 = ListHelper.addPairAndCreateList(requires44, "APP_SUPER2ONCREATEEND_END", starts44, "APP_ONCREATE2SUPER_START");
        ends44.add("APP_ONCREATE2SUPER_START");
        bizs44.add("main");

        ArrayList<String> requires45 = ListHelper.putAndCreateList(taskMap, "init_language_task", new TaskConfig("init_language_task", false, 18.497513F, bizs44, requires44, starts44, ends44, "com.fenrozo.business.main.init.InitLanguageTask"));
        List<String> starts45 = new ArrayList<>();
        List<String> ends45 = new ArrayList<>();
        List<String> bizs45 = new ArrayList<>();

        // MAIN_SUPER2ONRESUMEEND_END takes the lists prepared here together with requires45, which
        // receives no names in this method.
        starts45.add("MAIN_SUPER2ONRESUMEEND_START");
        ends45.add("MAIN_SUPER2ONRESUMEEND_START");
        bizs45.add("main");

        List<String> requires46 = ListHelper.putAndCreateList(taskMap, "MAIN_SUPER2ONRESUMEEND_END", new TaskConfig("MAIN_SUPER2ONRESUMEEND_END", true, 1.4975125F, bizs45, requires45, starts45, ends45, "init_shceduler_internal_task"));
        List<String> starts46 = new ArrayList<>();
        List<String> ends46 = new ArrayList<>();
        List<String> bizs46 = new ArrayList<>();

        requires46.add("APP_ONCREATE2SUPER_END");
        starts46.add("APP_SUPER2ATTACHBASEEND_START");
        starts46.add("init_godzilla_task");
        ends46.add("APP_SUPER2ATTACHBASEEND_START");
        ends46.add("init_godzilla_task");
        bizs46.add("all");

        List<String> requires47 = ListHelper.putAndCreateList(taskMap, "init_npth_task", new TaskConfig("init_npth_task", false, 39.497513F, bizs46, requires46, starts46, ends46, "com.fenrozo.business.main.init.InitNpthTask"));
        List<String> starts47 = new ArrayList<>();
        List<String> ends47 = new ArrayList<>();
        List<String> bizs47 = new ArrayList<>();

        requires47.add("APP_SUPER2ONCREATEEND_END");
        starts47.add("APP_SUPER2ATTACHBASEEND_START");
        starts47.add("init_fresco_task");
        ends47.add("APP_SUPER2ATTACHBASEEND_START");
        ends47.add("init_fresco_task");
        bizs47.add("main");

        List<String> requires48 = ListHelper.putAndCreateList(taskMap, "init_question_render_task", new TaskConfig("init_question_render_task", false, 18.497513F, bizs47, requires47, starts47, ends47, "com.fenrozo.business.main.init.InitQuestionRenderTask"));
        List<String> starts48 = new ArrayList<>();
        List<String> ends48 = new ArrayList<>();
        List<String> bizs48 = new ArrayList<>();

        // inti_webview_task is used exactly as spelled across this table, here and in the start,
        // end and requires lists above. A lookup by a different spelling would not match this key.
        requires48.add("init_gecko_task");
        requires48.add("APP_SUPER2ONCREATEEND_END");
        starts48.add("APP_ONCREATE2SUPER_START");
        starts48.add("init_tt_webview_task");
        ends48.add("APP_ONCREATE2SUPER_START");
        ends48.add("init_tt_webview_task");
        bizs48.add("main");

        ArrayList<String> requires49 = ListHelper.putAndCreateList(taskMap, "inti_webview_task", new TaskConfig("inti_webview_task", false, 36.497513F, bizs48, requires48, starts48, ends48, "com.fenrozo.business.main.init.InitWebViewTask"));
        ArrayList<String> starts49 = new ArrayList<>();
        List<String> ends49 = new ArrayList<>();

        List<String> bizs49 = ListHelper.addPairAndCreateList(requires49, "APP_ONCREATE2SUPER_END", starts49, "APP_SUPER2ATTACHBASEEND_START");
        ends49.add("APP_SUPER2ATTACHBASEEND_START");
        bizs49.add("main");

        List<String> requires50 = ListHelper.putAndCreateList(taskMap, "init_by_channel_task", new TaskConfig("init_by_channel_task", false, 39.497513F, bizs49, requires49, starts49, ends49, "com.fenrozo.business.main.init.InitByChannelTask"));
        List<String> starts50 = new ArrayList<>();
        List<String> ends50 = new ArrayList<>();
        List<String> bizs50 = new ArrayList<>();

        // init_monitor_async_task requires init_dynamic_task, and init_dynamic_task lists
        // init_monitor_async_task in its start and end lists. init_monitor_sync_task, entry 0,
        // requires init_monitor_async_task.
        requires50.add("APP_ONCREATE2SUPER_END");
        requires50.add("init_dynamic_task");
        starts50.add("APP_SUPER2ATTACHBASEEND_START");
        starts50.add("init_monitor_sync_task");
        ends50.add("APP_SUPER2ATTACHBASEEND_START");
        ends50.add("init_monitor_sync_task");
        bizs50.add("all");

        List<String> requires51 = ListHelper.putAndCreateList(taskMap, "init_monitor_async_task", new TaskConfig("init_monitor_async_task", false, 41.497513F, bizs50, requires50, starts50, ends50, "com.fenrozo.business.main.init.InitMonitorAsyncTask"));
        List<String> starts51 = new ArrayList<>();
        List<String> ends51 = new ArrayList<>();
        List<String> bizs51 = new ArrayList<>();

        requires51.add("APP_SUPER2ONCREATEEND_END");
        requires51.add("init_permission_track");
        starts51.add("APP_ONCREATE2SUPER_START");
        starts51.add("init_applog_task");
        ends51.add("APP_ONCREATE2SUPER_START");
        ends51.add("init_applog_task");
        bizs51.add("main");

        List<String> requires52 = ListHelper.putAndCreateList(taskMap, "init_event_trace_task", new TaskConfig("init_event_trace_task", false, 19.497513F, bizs51, requires51, starts51, ends51, "com.fenrozo.business.main.init.InitEventTraceTask"));
        List<String> starts52 = new ArrayList<>();
        List<String> ends52 = new ArrayList<>();
        List<String> bizs52 = new ArrayList<>();

        // init_ttnet_task has seven required names, more than any other class-name entry. Its
        // start and end lists pair APP_ONCREATE2SUPER_START with init_network_interceptor_task.
        requires52.add("init_applog_task");
        requires52.add("init_pushsdk_task");
        requires52.add("init_rpc_task");
        requires52.add("APP_SUPER2ONCREATEEND_END");
        requires52.add("init_account_task");
        requires52.add("init_dynamic_task");
        requires52.add("init_debug_task");
        starts52.add("APP_ONCREATE2SUPER_START");
        starts52.add("init_network_interceptor_task");
        ends52.add("APP_ONCREATE2SUPER_START");
        ends52.add("init_network_interceptor_task");
        bizs52.add("all");

        ArrayList<String> requires53 = ListHelper.putAndCreateList(taskMap, "init_ttnet_task", new TaskConfig("init_ttnet_task", false, 171.49751F, bizs52, requires52, starts52, ends52, "com.fenrozo.business.main.init.InitTTNetTask"));
        ArrayList<String> starts53 = new ArrayList<>();
        List<String> ends53 = new ArrayList<>();

        List<String> bizs53 = ListHelper.addPairAndCreateList(requires53, "SPLASH_ONRESUME2SUPER_END", starts53, "SPLASH_SUPER2ONCREATEEND_END");
        ends53.add("SPLASH_SUPER2ONCREATEEND_END");
        bizs53.add("main");

        ArrayList<String> requires54 = ListHelper.putAndCreateList(taskMap, "SPLASH_ONRESUME2SUPER_START", new TaskConfig("SPLASH_ONRESUME2SUPER_START", true, 12.497513F, bizs53, requires53, starts53, ends53, "init_shceduler_internal_task"));
        List<String> starts54 = new ArrayList<>();
        List<String> ends54 = new ArrayList<>();
        List<String> bizs54 = new ArrayList<>();

        // APP_ONCREATE2SUPER_START requires 20 names, 4 added one by one and 16 through
        // addStrings. Its start and end lists hold only APP_SUPER2ATTACHBASEEND_END.
        requires54.add("init_ttnet_task");
        requires54.add("init_tt_webview_task");
        requires54.add("APP_ONCREATE2SUPER_END");
        requires54.add("init_pushsdk_task");
        ListHelper.addStrings(requires54, "init_rpc_task", "inti_webview_task", "init_account_pre_task", "init_event_trace_task");
        ListHelper.addStrings(requires54, "init_file_manager_task", "init_firebase_task", "init_gecko_task", "init_language_task");
        ListHelper.addStrings(requires54, "init_load_task", "init_master_learner_task", "init_setting_task",
                "init_smart_router_task");
        ListHelper.addStrings(requires54, "init_account_task", "init_dynamic_task", "init_apps_flyer_task", "init_preload_df_task");
        starts54.add("APP_SUPER2ATTACHBASEEND_END");
        ends54.add("APP_SUPER2ATTACHBASEEND_END");
        bizs54.add("all");

        ArrayList<String> requires55 = ListHelper.putAndCreateList(taskMap, "APP_ONCREATE2SUPER_START", new TaskConfig("APP_ONCREATE2SUPER_START", true, 563.4975F, bizs54, requires54, starts54, ends54, "init_shceduler_internal_task"));
        ArrayList<String> starts55 = new ArrayList<>();
        List<String> ends55 = new ArrayList<>();

        List<String> bizs55 = ListHelper.addPairAndCreateList(requires55, "APP_SUPER2ONCREATEEND_END", starts55, "APP_ONCREATE2SUPER_START");
        ends55.add("APP_ONCREATE2SUPER_START");
        bizs55.add("main");

        ArrayList<String> requires56 = ListHelper.putAndCreateList(taskMap, "init_smart_router_task", new TaskConfig("init_smart_router_task", false, 18.497513F, bizs55, requires55, starts55, ends55, "com.fenrozo.business.main.init.InitSmartRouterTask"));
        ArrayList<String> starts56 = new ArrayList<>();
        List<String> ends56 = new ArrayList<>();

        List<String> bizs56 = ListHelper.addPairAndCreateList(requires56, "APP_SUPER2ONCREATEEND_END", starts56, "APP_ONCREATE2SUPER_START");
        ends56.add("APP_ONCREATE2SUPER_START");
        bizs56.add("main");

        List<String> requires57 = ListHelper.putAndCreateList(taskMap, "init_file_manager_task", new TaskConfig("init_file_manager_task", false, 18.497513F, bizs56, requires56, starts56, ends56, "com.fenrozo.business.main.init.InitFileManagerTask"));
        List<String> starts57 = new ArrayList<>();
        List<String> ends57 = new ArrayList<>();
        List<String> bizs57 = new ArrayList<>();

        requires57.add("APP_SUPER2ATTACHBASEEND_END");
        requires57.add("init_debug_task");
        starts57.add("APP_SUPER2ATTACHBASEEND_START");
        ends57.add("APP_SUPER2ATTACHBASEEND_START");
        bizs57.add("all");

        ArrayList<String> requires58 = ListHelper.putAndCreateList(taskMap, "init_alog_task", new TaskConfig("init_alog_task", false, 566.4975F, bizs57, requires57, starts57, ends57, "com.fenrozo.business.main.init.InitAlogTask"));
        List<String> starts58 = new ArrayList<>();
        List<String> ends58 = new ArrayList<>();
        List<String> bizs58 = new ArrayList<>();

        // APP_SUPER2ATTACHBASEEND_START requires 18 names: 4 added singly, 12 through addStrings
        // and 2 more singly. Its start and end lists hold only APP_ATTACHBASE2SUPER_END.
        requires58.add("init_sp_task");
        requires58.add("init_alog_task");
        requires58.add("APP_SUPER2ATTACHBASEEND_END");
        requires58.add("init_network_interceptor_task");
        ListHelper.addStrings(requires58, "init_monitor_sync_task", "init_godzilla_task", "init_applog_task", "init_fresco_task");
        ListHelper.addStrings(requires58, "init_monitor_async_task", "init_lifecycle_callback_task", "init_by_channel_task",
                "init_global_thread_task");
        ListHelper.addStrings(requires58, "init_metasecsdk_task", "init_npth_task", "init_rxjava_error_handler_task",
                "init_async_inflate_task");
        requires58.add("init_common_properties_task");
        requires58.add("init_question_render_task");
        starts58.add("APP_ATTACHBASE2SUPER_END");
        ends58.add("APP_ATTACHBASE2SUPER_END");
        bizs58.add("all");

        ArrayList<String> requires59 = ListHelper.putAndCreateList(taskMap, "APP_SUPER2ATTACHBASEEND_START", new TaskConfig("APP_SUPER2ATTACHBASEEND_START", true, 2805.4976F, bizs58, requires58, starts58, ends58, "init_shceduler_internal_task"));
        ArrayList<String> starts59 = new ArrayList<>();
        List<String> ends59 = new ArrayList<>();

        // From here to the end, each block registers one MAIN or SPLASH marker through a single
        // helper call. Each marker's returned list feeds the next marker, so the last six entries
        // form an unbroken chain.
        List<String> bizs59 = ListHelper.addPairAndCreateList(requires59, "MAIN_SUPER2ONCREATEEND_START", starts59, "MAIN_ONCREATE2SUPER_START");
        ends59.add("MAIN_ONCREATE2SUPER_START");
        bizs59.add("main");

        ArrayList<String> requires60 = ListHelper.putAndCreateList(taskMap, "MAIN_ONCREATE2SUPER_END", new TaskConfig("MAIN_ONCREATE2SUPER_END", true, 7.4975123F, bizs59, requires59, starts59, ends59, "init_shceduler_internal_task"));
        ArrayList<String> starts60 = new ArrayList<>();
        List<String> ends60 = new ArrayList<>();

        List<String> bizs60 = ListHelper.addPairAndCreateList(requires60, "SPLASH_SUPER2ONRESUMEEND_END", starts60, "SPLASH_ONRESUME2SUPER_END");
        ends60.add("SPLASH_ONRESUME2SUPER_END");
        bizs60.add("main");

        ArrayList<String> requires61 = ListHelper.putAndCreateList(taskMap, "SPLASH_SUPER2ONRESUMEEND_START", new TaskConfig("SPLASH_SUPER2ONRESUMEEND_START", true, 10.497513F, bizs60, requires60, starts60, ends60, "init_shceduler_internal_task"));
        ArrayList<String> starts61 = new ArrayList<>();
        List<String> ends61 = new ArrayList<>();

        List<String> bizs61 = ListHelper.addPairAndCreateList(requires61, "SPLASH_ONRESUME2SUPER_START", starts61, "SPLASH_SUPER2ONCREATEEND_START");
        ends61.add("SPLASH_SUPER2ONCREATEEND_START");
        bizs61.add("main");

        ArrayList<String> requires62 = ListHelper.putAndCreateList(taskMap, "SPLASH_SUPER2ONCREATEEND_END", new TaskConfig("SPLASH_SUPER2ONCREATEEND_END", true, 13.497513F, bizs61, requires61, starts61, ends61, "init_shceduler_internal_task"));
        ArrayList<String> starts62 = new ArrayList<>();
        List<String> ends62 = new ArrayList<>();

        // Prepares MAIN_SUPER2ONCREATEEND_START, linking MAIN_SUPER2ONCREATEEND_END and
        // MAIN_ONCREATE2SUPER_END, which were registered earlier in the method.
        List<String> bizs62 = ListHelper.addPairAndCreateList(requires62, "MAIN_SUPER2ONCREATEEND_END", starts62, "MAIN_ONCREATE2SUPER_END");
        ends62.add("MAIN_ONCREATE2SUPER_END");
        bizs62.add("main");

        ArrayList<String> requires63 = ListHelper.putAndCreateList(taskMap, "MAIN_SUPER2ONCREATEEND_START", new TaskConfig("MAIN_SUPER2ONCREATEEND_START", true, 6.4975123F, bizs62, requires62, starts62, ends62, "init_shceduler_internal_task"));
        ArrayList<String> starts63 = new ArrayList<>();
        List<String> ends63 = new ArrayList<>();

        List<String> bizs63 = ListHelper.addPairAndCreateList(requires63, "SPLASH_SUPER2ONRESUMEEND_START", starts63, "SPLASH_ONRESUME2SUPER_START");
        ends63.add("SPLASH_ONRESUME2SUPER_START");
        bizs63.add("main");

        // The last of the 64 entries is put into the map directly. No entry follows it, so no
        // requires list has to be returned for a next entry.
        taskMap.put("SPLASH_ONRESUME2SUPER_END", new TaskConfig("SPLASH_ONRESUME2SUPER_END", true, 11.497513F, bizs63, requires63, starts63, ends63, "init_shceduler_internal_task"));
    }
}
