/*
 * Decides what the router does with incoming scheme requests, using route keys built by
 * SmartRouterInit.toRouteKey. The one-argument a adds FLAG_ACTIVITY_CLEAR_TOP to home-main
 * requests. It returns true only when request.c has the scheme string that initRouter passes to
 * f.b.d0.g and its key is in ALLOWED_HOSTS. The two-argument a then routes the request: it
 * swallows browser links to two http hosts, loads popular books for the gallery through
 * PopularBooksMapper, PopularBooksConsumer and GalleryErrorLogger, and fills in a missing practice
 * grade. Otherwise it maps the uri host to a route whose intent it starts as a new task. It
 * returns false when nothing matched, a number failed to parse, or the help-center case ran.
 */
package app.integration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.service.account.IUserService;

import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.config2.LegendSettingsKt;
import app.user.dao.UserEntity;

import java.net.URLDecoder;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AppSchemeHandler implements f.b.d0.l.a {

    /**
     * Only request.c decides the result and only request.d decides the flag, so either one may be
     * absent without affecting the other. Example: request.c with the matching scheme, host
     * practice, path /entry and query x=1 gives key //practice/entry, which is listed, so this
     * returns true. The query never affects the key, and an unlisted key such as //web/other gives
     * false. A null request returns false.
     */
    @Override
    public boolean a(f.b.d0.b urlSchemeRequest) {
        Uri uri;
        boolean handled;
        if (urlSchemeRequest != null) {
            Uri parsed = Uri.parse(urlSchemeRequest.c);
            if (!(urlSchemeRequest == null || (uri = urlSchemeRequest.d) == null)) {
                // Keys compare exactly, so //home/home_main gets the flag whatever its query, but
                // a path of /home_main/ with a trailing slash does not; a key that does not match
                // sets uri to null, which skips the flag.
                if (!Intrinsics.areEqual("//home/home_main", SmartRouterInit.INSTANCE.toRouteKey(uri))) {
                    uri = null;
                }
                if (uri != null) {
                    // Intent.FLAG_ACTIVITY_CLEAR_TOP
                    urlSchemeRequest.b.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
            // Both comparisons are case-sensitive, so an upper-case scheme gives false; a uri
            // without a scheme has a null getScheme and fails too.
            if (Intrinsics.areEqual(parsed.getScheme(), "fullmarks2714") && SmartRouterInit.ALLOWED_HOSTS.contains(SmartRouterInit.INSTANCE.toRouteKey(parsed))) {
                handled = true;
                return handled;
            }
        }
        handled = false;
        return handled;
    }

    /**
     * The first three checks run only when request.a is non-null, in this order: browser link,
     * gallery, practice entry. The browser and gallery checks return when they match; the practice
     * check returns only when no grade is given. The browser check and the host switch read
     * request.c, while the gallery and practice checks read request.a. A null context or request
     * returns false before anything else runs.
     */
    @Override
    public boolean a(Context context, f.b.d0.b request) {
        try {
            if (context != null) {
                if (request != null) {
                    if (request.a != null) {
                        Uri uri = Uri.parse(request.c);
                        // Browser links whose query holds a plain http link to one of these hosts are consumed
                        boolean consumed;
                        check: {
                            if (Intrinsics.areEqual(SmartRouterInit.INSTANCE.toRouteKey(uri), "//common/browser_activity")) {
                                Iterator<String> iterator = uri.getQueryParameterNames().iterator();
                                while (iterator.hasNext()) {
                                    String queryParameter = uri.getQueryParameter(iterator.next());
                                    // A name without a value gives null here; the empty string
                                    // parses to a uri with no scheme, so that parameter is skipped
                                    // instead of throwing.
                                    if (queryParameter == null) {
                                        queryParameter = "";
                                    }
                                    Uri paramUri = Uri.parse(queryParameter);
                                    if (Intrinsics.areEqual(paramUri.getScheme(), "http")) {
                                        String host = paramUri.getHost();
                                        // endsWith with ignoreCase false is case-sensitive and
                                        // compares characters, not labels, so any host whose name
                                        // merely ends with either suffix counts.
                                        if (host == null || !StringsKt.endsWith(host, "tutor-one.example", false)) {
                                            String otherHost = paramUri.getHost();
                                            if (otherHost == null || !StringsKt.endsWith(otherHost, "tutor-two.example", false)) {
                                                continue;
                                            }
                                        }
                                        consumed = true;
                                        break check;
                                    }
                                }
                            }
                            consumed = false;
                        }
                        if (consumed) {
                            return true;
                        }
                        // Returns true at once, before the response arrives. PopularBooksConsumer
                        // builds the gallery route later on the main thread; on error
                        // GalleryErrorLogger only logs, so nothing is routed for the request here.
                        if (Intrinsics.areEqual("//library/gallery", SmartRouterInit.INSTANCE.toRouteKey(Uri.parse(request.a)))) {
                            PB_Library$GetIndexPopularBooksReq booksReq = new PB_Library$GetIndexPopularBooksReq();
                            booksReq.baseReq = new PB_Base$BaseReq();
                            // PopularBooksMapper converts and sorts the response; subscribeOn uses
                            // ExecutorHub's background scheduler and observeOn delivers the result
                            // to PopularBooksConsumer on the Android main thread.
                            Pb_In_Service.getIndexPopularBooksRxJava(booksReq).map(PopularBooksMapper.INSTANCE)
                                    .subscribeOn(ExecutorHub.INSTANCE.getBackgroundScheduler()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new PopularBooksConsumer(request), GalleryErrorLogger.INSTANCE);
                            return true;
                        }
                        Uri originalUri = Uri.parse(request.a);
                        if (Intrinsics.areEqual("//practice/entry", SmartRouterInit.INSTANCE.toRouteKey(originalUri))) {
                            // The grade can come from request.b's quiz_grade_id extra (0 when
                            // absent) or from request.a's query; a non-numeric query value throws
                            // NumberFormatException, which the catch below turns into false.
                            int gradeExtra = request.b.getIntExtra("quiz_grade_id", 0);
                            String gradeParam = originalUri.getQueryParameter("quiz_grade_id");
                            Integer gradeFromUri;
                            if (gradeParam != null) {
                                gradeFromUri = Integer.parseInt(gradeParam);
                            } else {
                                gradeFromUri = null;
                            }
                            // A grade is filled in only when neither source gives a non-zero
                            // value. Example: extra 0 and query quiz_grade_id=0 get a grade filled
                            // in, but extra 9 skips this branch and the request falls through to
                            // the host switch.
                            if (gradeExtra == 0 && (gradeFromUri == null || gradeFromUri.intValue() == 0)) {
                                UserEntity currentUser = f.b.p.a.b.c(IUserService.class).getCurrentUser();
                                Integer userGrade;
                                if (currentUser != null) {
                                    userGrade = currentUser.stuClass;
                                } else {
                                    userGrade = null;
                                }
                                // Fall back to grade 10 unless the user's grade lies in 6..12
                                int gradeId;
                                // Examples: stuClass 8 gives 8; stuClass 5 or 13 gives 10; no
                                // current user or a null stuClass gives 10.
                                if (userGrade != null) {
                                    int value = userGrade.intValue();
                                    if (value < 6 || value > 12) {
                                        userGrade = null;
                                    }
                                    if (userGrade != null) {
                                        gradeId = userGrade;
                                    } else {
                                        gradeId = 10;
                                    }
                                } else {
                                    gradeId = 10;
                                }
                                // The route is built on the application instance, not the given
                                // context; copied request extras go in first and quiz_grade_id
                                // after them, then route.c() is called and true returned.
                                f.b.d0.j route = f.b.o.r.e.a(BaseApplication.Companion.getInstance(), "//practice/entry");
                                Bundle extras = request.b.getExtras();
                                if ((extras != null ? extras.keySet() : null) != null) {
                                    Bundle requestExtras = request.b.getExtras();
                                    route.c.putExtras(requestExtras);
                                }
                                route.c.putExtra("quiz_grade_id", gradeId);
                                route.c();
                                return true;
                            }
                        }
                    }
                    // fromPush is read now and later copied onto whatever intent a case builds;
                    // the switch works on request.c, not request.a.
                    boolean fromPush = request.b.getBooleanExtra("key_from_push", false);
                    Uri schemeUri = Uri.parse(request.c);
                    Logger.i("SmartRouterHelper", "handleAppScheme, uri:" + schemeUri);
                    String host = schemeUri.getHost();
                    Intent intent = null;
                    // A switch on a null String throws NullPointerException, so a uri without a
                    // host goes straight to returning false.
                    if (host != null) {
                        // Every case except web also requires one exact path; an unknown host or
                        // other path leaves intent null, so the method returns false.
                        switch (host) {
                            case "h5_activity": {
                                Logger.i("SmartRouterHelper", "scheme host: h5_activity");
                                if (!"/msg_detail".equals(schemeUri.getPath())) {
                                    break;
                                }
                                Logger.i("SmartRouterHelper", "scheme path: " + schemeUri);
                                // msg_type and msg_id must both be present for an intent: a
                                // missing one stays null and nothing opens, and an unparsable one
                                // throws and ends the call with false.
                                String msgTypeParam = schemeUri.getQueryParameter("msg_type");
                                Integer msgType;
                                if (msgTypeParam != null) {
                                    msgType = Integer.parseInt(msgTypeParam);
                                } else {
                                    msgType = null;
                                }
                                String msgIdParam = schemeUri.getQueryParameter("msg_id");
                                Long msgId;
                                if (msgIdParam != null) {
                                    msgId = Long.parseLong(msgIdParam);
                                } else {
                                    msgId = null;
                                }
                                Logger.i("SmartRouterHelper",
                                        "handleH5ActivityScheme, msgType:" + msgType + ", msgId:" + msgId);
                                String urlParam = schemeUri.getQueryParameter("url");
                                String url;
                                if (urlParam != null) {
                                    Logger.i("SmartRouterHelper",
                                            "handleH5ActivityScheme, pre msgContent: " + urlParam);
                                    // getQueryParameter has already decoded once, so this is a
                                    // second pass: a value sent as %2520 arrives as %20 and ends
                                    // as a space, and a literal + also becomes a space.
                                    url = URLDecoder.decode(urlParam, "utf-8");
                                    if (url != null) {
                                        // Prefix https:// when the decoded url has no http scheme
                                        if (url.length() != 0 && !StringsKt.startsWith(url, "http", false)) {
                                            Logger.i("SmartRouterHelper", "handleH5ActivityScheme, no http");
                                            url = "https://" + url;
                                        } else {
                                            Logger.i("SmartRouterHelper", "handleH5ActivityScheme, has http");
                                        }
                                    }
                                } else {
                                    url = null;
                                }
                                Logger.i("SmartRouterHelper", "handleH5ActivityScheme, post msgContent: " + url);
                                // The url extra is put even when it is null, which happens when
                                // the url parameter is missing.
                                if (msgId != null && msgType != null) {
                                    f.b.d0.j route = f.b.o.r.e.a(context, "//common/browser_activity");
                                    route.c.putExtra("msg_type", msgType.intValue());
                                    route.c.putExtra("msg_id", msgId.longValue());
                                    route.c.putExtra("url", url);
                                    intent = route.a();
                                }
                                break;
                            }
                            // Same id rules as h5_activity, but with no url extra, routed to
                            // //msg_center/msg_detail.
                            case "msg_center": {
                                Logger.i("SmartRouterHelper", "scheme host: msg_center");
                                if (!"/msg_detail".equals(schemeUri.getPath())) {
                                    break;
                                }
                                Logger.i("SmartRouterHelper", "scheme path: msg_detail");
                                String msgTypeParam = schemeUri.getQueryParameter("msg_type");
                                Integer msgType;
                                if (msgTypeParam != null) {
                                    msgType = Integer.parseInt(msgTypeParam);
                                } else {
                                    msgType = null;
                                }
                                String msgIdParam = schemeUri.getQueryParameter("msg_id");
                                Long msgId;
                                if (msgIdParam != null) {
                                    msgId = Long.parseLong(msgIdParam);
                                } else {
                                    msgId = null;
                                }
                                if (msgId != null && msgType != null) {
                                    f.b.d0.j route = f.b.o.r.e.a(context, "//msg_center/msg_detail");
                                    route.c.putExtra("msg_type", msgType.intValue());
                                    route.c.putExtra("msg_id", msgId.longValue());
                                    intent = route.a();
                                }
                                break;
                            }
                            // question_id must parse and be positive; 0, a negative value or a
                            // missing parameter gives no intent and a false result.
                            case "online_answer": {
                                Logger.i("SmartRouterHelper", "scheme host: home");
                                if (!"/answer_main".equals(schemeUri.getPath())) {
                                    break;
                                }
                                String questionIdParam = schemeUri.getQueryParameter("question_id");
                                Long questionId;
                                if (questionIdParam != null) {
                                    questionId = Long.parseLong(questionIdParam);
                                } else {
                                    questionId = null;
                                }
                                Logger.i("SmartRouterHelper", "scheme path: " + schemeUri);
                                if (questionId != null && questionId.longValue() > 0L) {
                                    f.b.d0.j route = f.b.o.r.e.a(context, "//online_answer/answer_detail");
                                    route.c.putExtra("question_id", questionId.longValue());
                                    intent = route.a();
                                }
                                break;
                            }
                            // Any path is accepted, so //web/icon and //web/popup are treated
                            // alike; the url is used exactly as getQueryParameter returns it,
                            // without the second decode or https prefix applied for h5_activity.
                            case "web": {
                                Logger.i("SmartRouterHelper", "scheme host: web");
                                String urlParam = schemeUri.getQueryParameter("url");
                                if (urlParam != null) {
                                    f.b.d0.j route = f.b.o.r.e.a(context, "//common/browser_activity");
                                    route.c.putExtra("url", urlParam);
                                    intent = route.a();
                                }
                                break;
                            }
                            // Needs path /home_main and both ids, and routes to //home/home_main.
                            case "home": {
                                Logger.i("SmartRouterHelper", "scheme host: home");
                                if (!"/home_main".equals(schemeUri.getPath())) {
                                    break;
                                }
                                Logger.i("SmartRouterHelper", "scheme path: " + schemeUri);
                                String msgTypeParam = schemeUri.getQueryParameter("msg_type");
                                Integer msgType;
                                if (msgTypeParam != null) {
                                    msgType = Integer.parseInt(msgTypeParam);
                                } else {
                                    msgType = null;
                                }
                                String msgIdParam = schemeUri.getQueryParameter("msg_id");
                                Long msgId;
                                if (msgIdParam != null) {
                                    msgId = Long.parseLong(msgIdParam);
                                } else {
                                    msgId = null;
                                }
                                if (msgId != null && msgType != null) {
                                    f.b.d0.j route = f.b.o.r.e.a(context, "//home/home_main");
                                    route.c.putExtra("msg_type", msgType.intValue());
                                    route.c.putExtra("msg_id", msgId.longValue());
                                    intent = route.a();
                                }
                                break;
                            }
                            // Missing ids become 0 in both the built url and the extras; e.g. only
                            // msg_id=5 gives /helper/detail?msg_id=5&msg_type=0. from_push is true
                            // whatever key_from_push holds. route.c() is called directly and
                            // intent stays null, so this case still returns false.
                            case "help_center": {
                                Logger.d("SmartRouterHelper", "scheme host: help_center");
                                if (!"/msg_detail".equals(schemeUri.getPath())) {
                                    break;
                                }
                                Logger.d("SmartRouterHelper", "scheme path: msg_detail");
                                String msgTypeParam = schemeUri.getQueryParameter("msg_type");
                                Integer msgType;
                                if (msgTypeParam != null) {
                                    msgType = Integer.parseInt(msgTypeParam);
                                } else {
                                    msgType = null;
                                }
                                String msgIdParam = schemeUri.getQueryParameter("msg_id");
                                Long msgId;
                                if (msgIdParam != null) {
                                    msgId = Long.parseLong(msgIdParam);
                                } else {
                                    msgId = null;
                                }
                                long msgIdValue = msgId != null ? msgId.longValue() : 0L;
                                int msgTypeValue = msgType != null ? msgType.intValue() : 0;
                                String helpUrl = LegendSettingsKt.getWebviewSettings().getBaseUrl() + "/helper/detail?msg_id="
                                        + msgIdValue + "&msg_type=" + msgTypeValue;
                                // The help center page is opened directly; no intent is returned
                                if (helpUrl.length() > 0) {
                                    f.b.d0.j route = f.b.o.r.e.a(context, "//help_center/main");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", helpUrl);
                                    bundle.putBoolean("from_push", true);
                                    bundle.putInt("msg_type", msgType != null ? msgType.intValue() : 0);
                                    bundle.putLong("msg_id", msgId != null ? msgId.longValue() : 0L);
                                    route.c.putExtras(bundle);
                                    route.c();
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // Each built intent gets key_from_push and FLAG_ACTIVITY_NEW_TASK; Android
                    // needs the new-task flag to start an activity from a context that is not an
                    // Activity.
                    if (intent != null) {
                        intent.putExtra("key_from_push", fromPush);
                        // Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } catch (NumberFormatException numberFormatException) {
            return false;
        } catch (Throwable throwable) {
            // Catching Throwable also covers the checked exception URLDecoder.decode declares;
            // every throwable other than NumberFormatException is passed on unchanged, and the
            // throw keyword tells the compiler the method ends here.
            throw rethrowUnchecked(throwable);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there;
        // the unchecked cast is erased, so the original object is thrown as is.
        throw (T) thrown;
    }
}
