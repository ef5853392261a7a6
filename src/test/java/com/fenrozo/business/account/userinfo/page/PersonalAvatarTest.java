/*
 * Drives the avatar change on the personal page end to end: a camera result, the crop page, an
 * image upload and a user save, all served by one stub server that also acts as the upload domain.
 * The test fakes a logged-in session in the account store, points the upload settings at that
 * server and registers a camera app so the capture intent resolves. It writes the photo itself
 * where the page asked, then confirms the crop twice, since the server refuses the first upload.
 * The recorded requests show the accepted upload is square and the save carries its returned key.
 */
package com.fenrozo.business.account.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import account.session.AccountStore;
import app.account.personal.PersonalDetailFragment;
import app.account.personal.PersonalPhotoProcessFragment;
import app.homework.solve.R;
import app.homework.solve.RpcServer;
import app.homework.solve.Screen;
import app.router.RouteBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.cropper.GestureCropImageView;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.ops.proto.PB_Ops$CheckVersionResp;
import com.welsato.h.user.proto.PB_User$LoadUserResp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import java.io.FileOutputStream;
import java.util.function.Supplier;

import okhttp3.mockwebserver.MockResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * B08: on the personal page a taken photo becomes the avatar: it is cropped to the oval's square, uploaded to the
 * upload domain (a refused upload leaves the crop open to confirm again) and saved as the user's icon, which the
 * page then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalAvatarTest {

    /**
     * Started once for the class; its calls and requests lists are read by index to pick out
     * uploads and saves.
     */
    private static RpcServer rpc;

    @BeforeClass
    public static void startServer() {
        // The user the app loads as it starts (with its version check, which here has nothing new); the upload
        // domain (this server too) refuses the first upload and keeps the others.
        rpc = RpcServer.start().answer("loadUser", user("")).answer("checkVersion", new PB_Ops$CheckVersionResp())
                .answer("/upload", (Supplier<MockResponse>) () -> rpc.calls.indexOf("/upload") == rpc.calls.size() - 1
                        ? new MockResponse().setResponseCode(403).setBody("{\"code\":4031}")
                        : new MockResponse().setBody("{\"key\":\"avatar-7\"}"));
    }

    @Test
    public void takenPhotoBecomesTheAvatar() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        AccountStore.INSTANCE.setLoginSteps(100);
        AccountStore.INSTANCE.setLogin(true);
        AccountStore.INSTANCE.setSessionKey("session");
        AccountStore.INSTANCE.setUserId(9L);
        // Points image uploads at this server over plain http by storing its host and port in the
        // upload settings preference before anything is uploaded.
        application.getSharedPreferences("h_in_common_settings", 0).edit().putString("h_in_upload_settings",
                "{\"upload_enable_https\":false,\"upload_image_domain\":\"" + rpc.server.getHostName() + ":" + rpc.server.getPort() + "\"}")
                .commit();
        PB_Auth$AuthResp auth = new PB_Auth$AuthResp();
        auth.auth = "auth-1";
        // uploadAuth answers with a token and saveUser with success, so only the upload itself
        // fails the first time.
        rpc.answer("uploadAuth", auth).answer("saveUser", saved());
        assertTrue(rpc.awaitCall("loadUser"));
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        // Together with the granted camera permission, this fake camera app gives the capture
        // intent an activity to resolve to.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

        RouteBuilder.createHolder(application, "//account/personal").open();
        // Robolectric does not start activities by itself, so the personal page is built from the
        // intent the route open recorded.
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().visible().get();
        Screen.tap(personal.getWindow().getDecorView(), "Profile photo");
        RpcServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Take photo");

        // The camera app writes a landscape photo where it was asked to.
        Intent capture = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 60));
        // selectPhotoPath is where the capture was told to write; the 800x600 JPEG put there is
        // what the page reads back as the taken photo.
        try (FileOutputStream out = new FileOutputStream(personal.selectPhotoPath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(personal).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The crop page counts as ready only once its fragment has a view and the crop image view
        // under that id holds a bitmap.
        assertTrue(RpcServer.idleUntil(() -> crop(personal) != null && crop(personal).getView() != null
                && ((GestureCropImageView) crop(personal).getView().findViewById(R.id.fs)).getShowBitmap() != null));
        // The crop page's title says what it is for (nothing is uploaded yet).
        assertTrue(Screen.texts(crop(personal).getView()).toString(), Screen.texts(crop(personal).getView()).contains("Profile photo"));
        // Runs the main looper's pending tasks so the crop page has settled before its confirm
        // view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = crop(personal).getView().findViewById(R.id.mc);
        confirm.performClick();
        assertTrue(RpcServer.idleUntil(() -> toasted("Could not upload the photo. Please try again.")));
        // After the refused upload the crop page is still the current fragment, so the same
        // confirm view is clicked again.
        assertTrue(crop(personal) != null);

        String icon = rpc.server.url("/avatars/avatar-7.jpg").toString();
        // From here the reload returns the server URL for the saved key as icon, which the page
        // then shows.
        rpc.answer("loadUser", user(icon));
        confirm.performClick();
        assertTrue(RpcServer.idleUntil(() -> savedAvatar() != null));
        assertEquals(9L, savedAvatar().userId);
        // requests and calls are indexed alike, so the last /upload index picks the accepted
        // upload's body; the clone reads the bytes without consuming the recorded body.
        byte[] upload = rpc.requests.get(rpc.calls.lastIndexOf("/upload")).getBody().clone().readByteArray();
        Bitmap sent = BitmapFactory.decodeByteArray(upload, 0, upload.length);
        // The 800x600 photo reaches the server cropped to a square.
        assertEquals(sent.getWidth(), sent.getHeight());
        // Back on the personal page, the avatar shows the saved icon.
        assertTrue(RpcServer.idleUntil(() -> personal.getSupportFragmentManager().findFragmentById(R.id.vp) instanceof PersonalDetailFragment
                && ((SimpleDraweeView) personal.findViewById(R.id.gz)).getController().toString().contains(icon)));
    }

    private static PersonalPhotoProcessFragment crop(PersonalActivity personal) {
        // Null while the fragment under that id is any other page, which lets the waits poll it.
        return personal.getSupportFragmentManager().findFragmentById(R.id.vp) instanceof PersonalPhotoProcessFragment
                ? (PersonalPhotoProcessFragment) personal.getSupportFragmentManager().findFragmentById(R.id.vp) : null;
    }

    /** The user the app saved with the uploaded picture's key as icon, or null. */
    private static Model_User$UserInfo savedAvatar() {
        // Only a save whose icon is avatar-7, the key of the accepted upload, counts; other saves
        // are skipped.
        for (PB_User$SaveUserReq saved : rpc.requests("saveUser", PB_User$SaveUserReq.class)) {
            if ("avatar-7".equals(saved.userInfo.icon)) {
                return saved.userInfo;
            }
        }
        return null;
    }

    private static PB_User$LoadUserResp user(String icon) {
        PB_User$LoadUserResp resp = new PB_User$LoadUserResp();
        resp.baseResp = ok();
        resp.userInfo = new Model_User$UserInfo();
        resp.userInfo.userId = 9L;
        resp.userInfo.nickName = "Asha Rao";
        resp.userInfo.icon = icon;
        resp.userInfo.stuGrade = 10;
        resp.userInfo.board = 1;
        return resp;
    }

    private static PB_User$SaveUserResp saved() {
        PB_User$SaveUserResp resp = new PB_User$SaveUserResp();
        resp.baseResp = ok();
        return resp;
    }

    private static PB_Base$BaseResp ok() {
        PB_Base$BaseResp base = new PB_Base$BaseResp();
        base.error = new PB_Base$BaseError();
        return base;
    }

    /** Whether a toast that reads text was shown. */
    private static boolean toasted(String text) {
        // Toasts without a view are skipped, since the text is read from the view.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() != null && Screen.texts(toast.getView()).contains(text));
    }
}
