/*
 * Checks the JS bridge of the in-app browser page without running any script. Each test sends a
 * call to the JsCallEntry registered on the WebView and reads the answer from the last JavaScript
 * the page evaluated. openPage serves a local page from the stub server, opens it through the
 * browser route, passes the address notice with Retry, and keeps the page activity and its
 * WebView. call numbers each request with lastId, and answer accepts only a bridgeResult event
 * whose callbackId matches that id. Calls answered later, after a native screen or dialog returns,
 * are read with answer once that screen has been driven.
 */
package com.fenrozo.business.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;

import com.fenrozo.business.account.login.page.LoginActivity;
import com.fenrozo.business.bookcollection.ScanBookActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.bridge.core.call.JsCallEntry;

/**
 * A page in the in-app browser calls the app through the JS bridge: each call (method name, params, callback id)
 * reaches the method of a bridge module, and the answer comes back to the page as the bridgeResult event of its
 * callback id. Robolectric's WebView runs no script, so the calls go to the bridge's entry point as the page's
 * script sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /** The local page: its script sends a call to the app and resolves it with the answer of the same id. */
    private static final String PAGE = "<html><body><script>var seq = 0, pending = {};\n"
            + "function call(func, params) { return new Promise(function (resolve) {\n"
            + "  var id = String(++seq); pending[id] = resolve;\n"
            + "  NativeBridge.call(JSON.stringify({func: func, params: params, callbackId: id})); }); }\n"
            + "document.addEventListener('bridgeResult', function (e) { pending[e.detail.callbackId](e.detail); });\n"
            + "</script></body></html>";
    /**
     * The prefix of the script the app evaluates to deliver an answer. answer cuts off this prefix
     * and the closing "}));" to get the JSON detail.
     */
    private static final String ANSWER = "document.dispatchEvent(new CustomEvent(\"bridgeResult\", {detail: ";

    private static RpcServer rpc;
    private Application application;
    private WebViewPageActivity page;
    private WebView webView;
    /**
     * Callback id of the most recent call, counting up from 1 in each test instance.
     */
    private int lastId;

    @BeforeClass
    public static void startServer() {
        // Serves PAGE at /bridge.html for the whole class.
        rpc = RpcServer.start().answer("/bridge.html", PAGE);
    }

    @Before
    public void openPage() {
        application = RuntimeEnvironment.getApplication();
        // The start-up tasks that run late, the bridge's initialisation among them.
        shadowOf(Looper.getMainLooper()).idle();
        // The page address goes url-encoded into the url parameter of the browser route.
        String url = rpc.server.url("/bridge.html").toString();
        assertTrue(RouteBuilder.createHolder(application, "//common/browser_activity?url=" + Uri.encode(url)).open());
        page = Screen.next(WebViewPageActivity.class);
        // A host the app does not know shows its address first; Retry loads the page.
        assertEquals(url, ((TextView) page.findViewById(R.id.aat)).getText().toString());
        // Tapping a76 acts as Retry. Afterwards no Retry text remains and the WebView has loaded
        // the page address.
        Screen.tap(page.findViewById(R.id.a76));
        assertNull(Screen.find(page, "Retry"));
        webView = page.webFragment.webView;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void basicCallAnswersAppInfoAndUnknownNameFails() throws Exception {
        // A known method answers at once with code 1 and its data. The version must equal the
        // H_IN_VERSION_NAME entry in the app's manifest metadata.
        JSONObject info = call("app.getAppInfo", "{}");
        assertEquals(1, info.getInt("code"));
        assertEquals(2714, info.getJSONObject("data").getInt("aid"));
        assertEquals(application.getPackageManager().getApplicationInfo(application.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("H_IN_VERSION_NAME"),
                info.getJSONObject("data").getString("appVersion"));

        // An unregistered method name still gets an answer, with code 0.
        JSONObject unknown = call("app.noSuchMethod", "{}");
        assertEquals(0, unknown.getInt("code"));
    }

    @Test
    public void closeCallClosesThePage() throws Exception {
        assertEquals(1, call("view.close", "{}").getInt("code"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageSetsTheToolbarTitleAndClosesItself() throws Exception {
        // setTitle and close send no answer, so call returns null, yet each acts on the page: the
        // toolbar text changes and the activity finishes.
        assertNull(call("setTitle", "{\"title\":\"Weekly quiz\"}"));
        assertEquals("Weekly quiz", ((TextView) page.findViewById(R.id.aaj)).getText().toString());
        assertNull(call("close", "{}"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pushWindowOpensABrowserPageOfTheNewUrl() throws Exception {
        // The new browser page is the next started activity, and its WebView has loaded the pushed
        // address.
        call("pushWindow", "{\"url\":\"https://www.google.com/x\"}");
        WebViewPageActivity pushed = Screen.next(WebViewPageActivity.class);
        assertEquals("https://www.google.com/x", shadowOf(pushed.webFragment.webView).getLastLoadedUrl());
    }

    @Test
    public void nativePageOpensAndItsResultIsTheAnswer() throws Exception {
        // openNativePage sends no answer at once; the answer comes when the opened screen returns
        // a result.
        assertNull(call("view.openNativePage", "{\"url\":\"//practice/mock_similar\"}"));
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.practice.similar.testing.SimilarTestingActivity",
                opened.getComponent().getClassName());
        // key_from_source tells the opened screen that it came from a web page.
        assertEquals("{\"h5\":\"\"}", opened.getStringExtra("key_from_source"));

        // The web_data passed back becomes the data of the answer, so correct reads 3.
        JSONObject answer = nativePageAnswer(opened, "{\"correct\":3,\"total\":5}");
        assertEquals(1, answer.getInt("code"));
        assertEquals(3, answer.getJSONObject("data").getInt("correct"));
    }

    /** The page's answer once the opened native page finishes with the given web_data. */
    private JSONObject nativePageAnswer(Intent opened, String webData) throws Exception {
        // Delivers the native screen's result to the browser page as if that screen had finished,
        // then runs the main looper so the bridge can send its answer.
        shadowOf(page).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("web_data", webData));
        shadowOf(Looper.getMainLooper()).idle();
        return answer();
    }

    @Test
    public void nativePageLeftWithoutResultAnswersCancel() throws Exception {
        assertNull(call("view.openNativePage", "{\"url\":\"//practice/mock_similar\"}"));
        Intent opened = shadowOf(application).getNextStartedActivity();

        // A cancelled result with no data must produce an answer with code 0 and the message
        // cancel.
        shadowOf(page).receiveResult(opened, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject answer = answer();
        assertEquals(0, answer.getInt("code"));
        assertEquals("cancel", answer.getString("message"));
    }

    @Test
    public void photoFieldLeftEmptyStillLetsNativePageAnswer() throws Exception {
        // The page's file field asks for a photo; the person closes the picker without choosing one.
        Uri[][] chosen = {{Uri.EMPTY}};
        // Calls the chrome client's file chooser directly. The callback stores the choice in
        // chosen[0], which starts non-null, so a null afterwards proves the callback ran and got
        // null.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> chosen[0] = uris,
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("mode_select_dialog");
        // Tapping a6q in mode_select_dialog closes the picker without a choice, which must hand
        // null to the callback.
        Screen.tap(picker.getView().findViewById(R.id.a6q));
        assertNull(chosen[0]);

        // The abandoned file request must not block the bridge: a native page opened after it
        // still answers with its data.
        assertNull(call("view.openNativePage", "{\"url\":\"//practice/mock_similar\"}"));
        JSONObject answer = nativePageAnswer(shadowOf(application).getNextStartedActivity(), "{\"correct\":4,\"total\":5}");
        assertEquals(1, answer.getInt("code"));
        assertEquals(4, answer.getJSONObject("data").getInt("correct"));
    }

    @Test
    public void previewPicturesOpensTheFirstPicture() throws Exception {
        // images is a JSON list passed as a string, and start 0 opens the first image in the
        // viewer. A value that is not a list gets code 0.
        JSONObject answer = call("view.previewPictures",
                "{\"images\":\"[\\\"https://img.example/a.png\\\",\\\"https://img.example/b.png\\\"]\",\"start\":0}");
        assertEquals(1, answer.getInt("code"));
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity",
                opened.getComponent().getClassName());
        assertEquals("https://img.example/a.png", opened.getStringExtra("key_original_image_url"));

        assertEquals(0, call("view.previewPictures", "{\"images\":\"not a list\"}").getInt("code"));
    }

    @Test
    public void previewImageShowsTheImageOverADarkBackdropThatCloses() throws Exception {
        assertEquals(1, call("view.previewImage", "{\"imgOid\":\"tos-order-7\"}").getInt("code"));
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals("com.fenrozo.business.preview.ImagePreviewActivity", opened.getComponent().getClassName());
        Activity preview = Screen.show(opened);

        // The backdrop darkens the whole screen under the picture, and a tap on it closes the preview.
        View backdrop = preview.findViewById(R.id.z3);
        // The backdrop is black at alpha 204 of 255 and must span the full height of the content
        // view.
        assertEquals(Color.argb(204, 0, 0, 0), ((ColorDrawable) backdrop.getBackground()).getColor());
        assertEquals(preview.findViewById(android.R.id.content).getHeight(), backdrop.getHeight());
        Screen.tap(backdrop);
        // idleUntil gives the preview time to finish after the tap.
        assertTrue(RpcServer.idleUntil(preview::isFinishing));
    }

    @Test
    public void loginOpensLoginScreenAndLeavingItAnswersCancel() throws Exception {
        // login sends no answer at once; the answer comes when the login screen closes.
        assertNull(call("login", "{}"));
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());

        // The login screen closes without a sign-in.
        Robolectric.buildActivity(LoginActivity.class, opened).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject answer = answer();
        assertEquals(0, answer.getInt("code"));
        assertEquals("cancel", answer.getString("message"));
    }

    @Test
    public void takePhotoShowsPickerAndCancelAnswersError() throws Exception {
        // takePhoto shows the picker dialog tagged menu, whose album row qp starts with the
        // choose-album text.
        assertNull(call("core.takePhoto", "{}"));
        DialogFragment picker = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("menu");
        ViewGroup album = picker.getView().findViewById(R.id.qp);
        assertEquals(application.getString(R.string.layout_choose_album),
                ((TextView) album.getChildAt(0)).getText().toString());

        // Tapping a6q cancels the picker, which answers code 0 with error_key_take_photo set to 1.
        Screen.tap(picker.getView().findViewById(R.id.a6q));
        JSONObject answer = answer();
        assertEquals(0, answer.getInt("code"));
        assertEquals(1, answer.getJSONObject("data").getInt("error_key_take_photo"));
    }

    @Test
    public void scanIsbnOpensScannerAndManualEntryIsTheAnswer() throws Exception {
        assertNull(call("book.scanISBN", "{}"));
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(ScanBookActivity.class.getName(), opened.getComponent().getClassName());

        // The scanner's manual entry button shows the text passed in button_tex. Tapping it
        // answers code 1 with manualInput true.
        ScanBookActivity scanner = Robolectric.buildActivity(ScanBookActivity.class, opened).setup().get();
        TextView manual = scanner.findViewById(R.id.a02);
        assertEquals(opened.getStringExtra("button_tex"), manual.getText().toString());
        Screen.tap(manual);
        JSONObject answer = answer();
        assertEquals(1, answer.getInt("code"));
        assertTrue(answer.getJSONObject("data").getBoolean("manualInput"));
    }

    @Test
    public void configGrantsThePagesOfTheAppsOwnHost() throws Exception {
        // Replaces the local page with a page on the app's own host, where app.config must answer
        // code 1.
        String own = "https://solver-web.example/fe_page/feedback";
        assertTrue(RouteBuilder.createHolder(application, "//common/browser_activity?url=" + Uri.encode(own)).open());
        page = Screen.next(WebViewPageActivity.class);
        Screen.tap(page.findViewById(R.id.a76));
        // call reads the webView field, so the field must point at the new page's WebView.
        webView = page.webFragment.webView;
        assertEquals(1, call("app.config", "{\"client_id\":\"help\"}").getInt("code"));
    }

    /** Sends a call as the page's script does; returns its answer when it comes at once, else null. */
    private JSONObject call(String func, String params) throws Exception {
        // Each call gets the next id. The JSON is built by hand so that params goes in as raw JSON
        // rather than as a quoted string.
        lastId++;
        JsCallEntry entry = (JsCallEntry) shadowOf(webView).getJavascriptInterface(JsCallEntry.NAME);
        entry.call("{\"func\":\"" + func + "\",\"params\":" + params + ",\"callbackId\":\"" + lastId + "\"}");
        // Running the main looper lets a method that answers at once evaluate its answer before
        // answer looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return answer();
    }

    /** The answer to the last call that the page got, or null. */
    private JSONObject answer() throws Exception {
        // Only the last evaluated script is visible; any script other than a bridgeResult dispatch
        // means no answer.
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        if (script == null || !script.startsWith(ANSWER)) {
            return null;
        }
        // Strips the prefix and the trailing "}));" to leave the detail object. For example, the
        // prefix followed by {"code":1,"callbackId":"2"} and "}));" leaves
        // {"code":1,"callbackId":"2"}.
        JSONObject detail = new JSONObject(script.substring(ANSWER.length(), script.length() - "}));".length()));
        // A detail for another callback id reads as null, so an answer left over from an earlier
        // call is not taken for this one.
        return String.valueOf(lastId).equals(detail.getString("callbackId")) ? detail : null;
    }
}
