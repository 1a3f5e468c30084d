package com.renvelix.tm.ui.mine;

import static com.renvelix.tm.AppTestSupport.assertTitleBar;
import static com.renvelix.tm.AppTestSupport.binding;
import static com.renvelix.tm.AppTestSupport.tap;
import static com.renvelix.tm.AppTestSupport.click;
import static com.renvelix.tm.AppTestSupport.field;
import static com.renvelix.tm.AppTestSupport.find;
import static com.renvelix.tm.AppTestSupport.screenshot;
import static com.renvelix.tm.AppTestSupport.waitForFragment;
import static com.renvelix.tm.AppTestSupport.idle;
import static com.renvelix.tm.AppTestSupport.layout;
import static com.renvelix.tm.AppTestSupport.next;
import static com.renvelix.tm.AppTestSupport.nextIntent;
import static com.renvelix.tm.AppTestSupport.register;
import static com.renvelix.tm.AppTestSupport.start;
import static com.renvelix.tm.AppTestSupport.waitFor;
import static com.renvelix.tm.AppTestSupport.x;
import static com.renvelix.tm.AppTestSupport.y;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import adapter.HelloAdapter;
import app.mine.MineFragment;
import app.chat.AuthStore;
import app.chat.UserResourceStore;
import app.json.ApiClient;
import app.json.ApiException;
import app.json.ApiService;
import app.task.list.TaskAdapter;
import app.ui.binding.ActionListBinding;
import app.ui.binding.DualListBinding;
import app.ui.binding.HeaderRecyclerBinding;
import app.ui.binding.HelloTextBinding;
import app.ui.binding.ListPageBinding;
import app.ui.binding.ListWithHeaderBinding;
import app.ui.binding.RecordAudioHelloBinding;
import app.ui.binding.RecyclerButtonBinding;

import com.google.gson.JsonObject;
import com.elrimex.picker.ImagePicker;
import com.renvelix.tm.R;
import com.renvelix.tm.entity.UserSession;
import com.renvelix.tm.entity.ValueRecord;
import com.renvelix.tm.ui.container.ContainerActivity;
import com.renvelix.tm.ui.mine.certification.CertificationCenterActivity;
import com.renvelix.tm.ui.mine.certification.head.CertificationPhotoActivity;
import com.renvelix.tm.ui.mine.certification.name.NameCertificationActivity;
import com.renvelix.tm.ui.mine.certification.name.NameCertificationFaceActivity;
import com.renvelix.tm.ui.mine.certification.head.CertificationResultActivity;
import com.renvelix.tm.ui.mine.coin.BuyCoinActivity;
import com.renvelix.tm.ui.mine.coin.detail.CoinDetailListActivity;
import com.renvelix.tm.ui.mine.hello.AddHelloActivity;
import com.renvelix.tm.ui.feed.photo.ImageContainActivity;
import com.renvelix.tm.ui.mine.health.HealthActivity;
import com.renvelix.tm.ui.mine.hello.AutoHelloActivity;
import com.renvelix.tm.ui.mine.invitation.InvitationActivity;
import com.renvelix.tm.ui.mine.point.ChangePointActivity;
import com.renvelix.tm.ui.mine.setting.feedback.FeedbackActivity;
import com.renvelix.tm.ui.mine.setting.report.ReportActivity;
import com.renvelix.tm.ui.mine.videoauth.VideoAuthActivity;
import com.renvelix.tm.ui.mine.point.deposit.DepositActivity;
import com.renvelix.tm.ui.mine.point.money.CashOutActivity;
import com.renvelix.tm.ui.mine.point.detail.PointDetailListActivity;
import com.renvelix.tm.ui.mine.task.TaskCenterActivity;
import com.renvelix.tm.view.HelloTextLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.renvelix.tm.AppTestSupport;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import databinding.HealthBinding;

import record.RecordListAdapter;
import server.ApiServer;

/**
 * The wallet, tasks, invitations, greetings, certification and feedback after login, walked by their words from
 * the Me tab (whose entries get their words in its layout): buying coins shows the pay-type choice and ends
 * unpaid; points are exchanged and cashed out after binding Alipay, and the records show it; an invitee shows under
 * 我的邀请; greetings are added and deleted; the health certificate and real name are submitted; feedback is sent.
 * Then the rules under them: point records, a cash-out above the balance refused, the sign-in task claimed once,
 * real-person certification with its result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {
    @ClassRule
    public static final ExternalResource SERVER = AppTestSupport.apiServer();

    /** Closes the screens the test started: the main screens stay registered for the app's events otherwise, and a like posted in a later test is sent once by each. */
    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    /** From the Me tab: 300 coins, the pay-type choice, a server order per pay type; both end unpaid, no coins. */
    @Test
    public void buyCoinsEndsUnpaid() throws Exception {
        UserSession session = register(ApiClient.INSTANCE.getMessageApi(), "13700000011", "阿明", null, "男");
        click(meTab(), "我的钱包");
        BuyCoinActivity buy = next(BuyCoinActivity.class);
        View screen = buy.getWindow().getDecorView();
        waitFor(() -> find(screen, "300") != null && find(screen, "0") != null);
        click(screen, "300");
        screenshot(buy, BuyCoinActivity.class, "wallet_buy_coins");
        assertTitleBar(screen, "充值金币", "金币明细");
        click(screen, "立即充值");
        click(dialog(), "支付宝支付");
        waitFor(() -> "网络连接出错".equals(ShadowToast.getTextOfLatestToast()));
        click(screen, "立即充值");
        click(dialog(), "微信支付");
        waitFor(() -> "请检查是否安装微信或卸载重装APP".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = ApiServer.current().orders(session.getUserId());
        assertEquals(2, orders.size());
        assertEquals("ali_pay", orders.get(0).get("pay_type").getAsString());
        assertEquals("wx", orders.get(1).get("pay_type").getAsString());
        for (JsonObject order : orders) {
            assertEquals(2, order.get("product_id").getAsInt());
            assertFalse(order.get("paid").getAsBoolean());
        }
        assertEquals(0, ApiServer.current().state.accounts.get(session.getUserId()).resources.get("coin").getAsInt());
        assertNotNull(find(screen, "0"));
        click(screen, "金币明细");
        CoinDetailListActivity details = next(CoinDetailListActivity.class);
        assertTitleBar(details.getWindow().getDecorView(), "金币明细", null);
        screenshot(details, CoinDetailListActivity.class, "wallet_coin_details");
    }

    /** From the Me tab: points exchanged for coins; Alipay bound on screen, a cash-out; the records list shows it. */
    @Test
    public void pointsExchangeAndCashOut() throws Exception {
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        UserSession session = register(api, "13700000012", "小雪", null, "女");
        api.submitIdentity("林雪", "11010519491231002X").blockingFirst().requireData();
        JsonObject resources = ApiServer.current().state.accounts.get(session.getUserId()).resources;
        resources.addProperty("integration", 1500);
        click(meTab(), "积分兑换");
        ChangePointActivity points = next(ChangePointActivity.class);
        View screen = points.getWindow().getDecorView();
        waitFor(() -> find(screen, "100积分") != null && find(screen, "1500.00") != null);
        screenshot(points, ChangePointActivity.class, "wallet_points");
        assertTitleBar(screen, "积分收益", "积分明细");

        click((View) find(screen, "100积分").getParent(), "兑换");
        click(dialog(), "支付100积分");
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1400, resources.get("integration").getAsDouble(), 0);
        assertEquals(10, resources.get("coin").getAsInt());
        waitFor(() -> find(screen, "1400.00") != null);

        click((View) find(screen, "1000积分").getParent(), "兑换");
        CashOutActivity cash = next(CashOutActivity.class);
        View form = cash.getWindow().getDecorView();
        waitFor(() -> find(form, "去绑定支付宝账号") != null);
        click(form, "去绑定支付宝账号");
        type(form, "请输入支付宝账号", "xue@example.com");
        type(form, "请输入真实姓名", "林雪");
        click(form, "确认绑定");
        waitFor(() -> find(form, "xue@example.com") != null);
        screenshot(cash, CashOutActivity.class, "wallet_cash_out");
        assertTitleBar(form, "提现申请", null);
        click(form, "申请提现");
        waitFor(() -> "您的提现已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(400, resources.get("integration").getAsDouble(), 0);

        click(screen, "提现记录");
        DepositActivity records = next(DepositActivity.class);
        View list = records.getWindow().getDecorView();
        waitFor(() -> find(list, "消耗1000.0积分") != null);
        assertNotNull(find(list, "9.4元"));
        assertNotNull(find(list, "审核中"));
        screenshot(records, DepositActivity.class, "wallet_cash_records");
    }

    /** A second account registers with the first's invitation code; the first sees it under 我的邀请. */
    @Test
    public void invitedAccountShowsInMyInvitations() throws Exception {
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        UserSession inviter = register(api, "13700000013", "阿强", null, "男");
        String link = api.getInviteUrl().blockingFirst().requireData();
        String code = link.substring(link.indexOf("xcode=") + 6);
        api.sendSmsCode("13700000014", null, null, null).blockingFirst().requireData();
        UserSession invitee = api.loginByPhone("13700000014", ApiServer.smsCode("13700000014"), "", null, null, null).blockingFirst().requireData();
        AuthStore.INSTANCE.clearAuth();
        AuthStore.INSTANCE.saveAuth(invitee);
        api.registerUser("小红", "", null, "女", null, 0, code, null, null, null).blockingFirst().requireData();
        AuthStore.INSTANCE.clearAuth();
        AuthStore.INSTANCE.saveAuth(inviter);

        click(meTab(), "邀请好友");
        InvitationActivity invitation = next(InvitationActivity.class);
        View screen = invitation.getWindow().getDecorView();
        waitFor(() -> find(screen, code) != null);
        click(screen, "复制");
        assertEquals("复制成功快去分享吧！", ShadowToast.getTextOfLatestToast());
        ((View) find(screen, "我的邀请").getParent()).performClick(); // the tab (it selects itself on a tap, with no listener)
        View invitees = waitForFragment(invitation, app.user.list2.UserListFragment.class).getView();
        waitFor(() -> find(invitees, "小红") != null);
        screenshot(invitation, InvitationActivity.class, "wallet_invitations");
    }

    /**
     * From the certification centre: the health certificate with two pictures (the first taken by the album's 拍照)
     * is submitted; the centre shows it done while the real name stays undone, and cash-out still asks for it.
     */
    @Test
    public void healthCertificateSubmitsTwoPictures() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        UserSession session = register(ApiClient.INSTANCE.getMessageApi(), "13700000015", "阿亮", null, "男");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        View me = meTab();
        click(me, "认证中心");
        CertificationCenterActivity centre = next(CertificationCenterActivity.class);
        View rows = centre.getWindow().getDecorView();
        waitFor(() -> find(rows, "健康认证") != null);
        screenshot(centre, CertificationCenterActivity.class, "wallet_certification_centre");
        assertTitleBar(rows, "认证中心", null);
        click(rows, "健康认证");
        HealthActivity health = next(HealthActivity.class);
        HealthBinding form = binding(health);
        click(health.getWindow().getDecorView(), "提交");
        assertEquals(app.getString(R.string.supp_missing_first_picture), ShadowToast.getTextOfLatestToast());
        // The first slot's album (a picture slot has no word): 拍照 hands the camera a content uri of the app's file
        // provider; the camera writes its picture there and answers, and the picture returns to the slot.
        tap(form.firstImage);
        ShadowActivity.IntentForResult pick = shadowOf(health).getNextStartedActivityForResult();
        ImageContainActivity album = (ImageContainActivity) start(pick.intent);
        screenshot(album, ImageContainActivity.class, "wallet_album");
        click(album.getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.renvelix.tm.fileprovider", output.getScheme() + "://" + output.getAuthority());
        File taken = ImagePicker.getInstance().getTakeImageFile(); // the uri's file
        assertEquals(taken.getName(), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(taken)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(health).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertEquals(View.VISIBLE, form.firstClear.getVisibility());
        // The second slot: the picker's answer (the album's) with the picked picture under result 1004.
        tap(form.secondImage);
        ShadowActivity.IntentForResult request = shadowOf(health).getNextStartedActivityForResult();
        assertEquals(ImageContainActivity.class.getName(), request.intent.getComponent().getClassName());
        File picture = new File(app.getCacheDir(), "health" + request.requestCode + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(health).receiveResult(request.intent, 1004,
                new Intent().putStringArrayListExtra("extra_result_items", new ArrayList<>(List.of(picture.getPath()))));
        assertEquals(View.VISIBLE, form.secondClear.getVisibility());
        // A picture gone before the upload: the failure closes the progress, and the form is sent again.
        assertTrue(picture.delete());
        click(health.getWindow().getDecorView(), "提交");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(health.isFinishing());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        click(health.getWindow().getDecorView(), "提交");
        waitFor(health::isFinishing);
        assertEquals(2, ApiServer.current().state.accounts.get(session.getUserId()).user.getAsJsonArray("health_images").size());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(centre); // back on the centre
        waitFor(() -> "已认证".equals(((TextView) ((ViewGroup) find(rows, "健康认证").getParent()).getChildAt(2)).getText().toString()));
        assertEquals("去认证", ((TextView) ((ViewGroup) find(rows, "实名认证").getParent()).getChildAt(2)).getText().toString());

        // Cash-out still asks for the real name.
        ApiServer.current().state.accounts.get(session.getUserId()).resources.addProperty("integration", 1500);
        click(me, "积分兑换");
        View points = next(ChangePointActivity.class).getWindow().getDecorView();
        waitFor(() -> find(points, "1000积分") != null && find(points, "1500.00") != null);
        click((View) find(points, "1000积分").getParent(), "兑换");
        assertNotNull(find(dialog(), "需要实名认证"));
    }

    /**
     * From the Me tab: two greetings added by their words show in the list and on the server; both are deleted, the
     * second asked for before the first one's answer came, and each answer takes out its own row.
     */
    @Test
    public void greetingsAddedByTheirWords() throws Exception {
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        register(api, "13700000016", "阿伟", null, "男");
        click(meTab(), "打招呼设置");
        AutoHelloActivity hello = next(AutoHelloActivity.class);
        View list = hello.getWindow().getDecorView();
        waitFor(() -> find(list, "还没有招呼语") != null);
        for (String text : List.of("你好，交个朋友吧", "今天天气不错")) {
            click(list, "添加招呼语");
            ShadowActivity.IntentForResult request = shadowOf(hello).getNextStartedActivityForResult();
            AddHelloActivity add = Robolectric.buildActivity(AddHelloActivity.class, request.intent).setup().get();
            View form = add.getWindow().getDecorView();
            assertTitleBar(form, app().getString(R.string.hello_voice_subtitle), "保存");
            type(form, "输入你的招呼语", text);
            click(form, "保存");
            waitFor(add::isFinishing);
            shadowOf(hello).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            waitFor(() -> find(list, text) != null);
        }
        screenshot(hello, AutoHelloActivity.class, "wallet_greetings");
        assertEquals(2, api.getGreetHelloList().blockingFirst().requireData().size());
        synchronized (ApiServer.current().state) { // the server answers the first delete only once the second is asked
            click((View) find(list, "今天天气不错").getParent(), "删除"); // the newest, on top
            click(dialog(), app().getString(R.string.confirm));
            click((View) find(list, "你好，交个朋友吧").getParent(), "删除");
        }
        waitFor(() -> find(list, "今天天气不错") == null);
        click(dialog(), app().getString(R.string.confirm));
        waitFor(() -> find(list, "还没有招呼语") != null);
        assertTrue(api.getGreetHelloList().blockingFirst().requireData().isEmpty());
    }

    /** Real name from the centre: a wrong ID number is refused; a right one leads to the server's face-check page. */
    @Test
    public void realNameLeadsToTheFaceStep() throws Exception {
        UserSession session = register(ApiClient.INSTANCE.getMessageApi(), "13700000017", "阿文", null, "男");
        click(meTab(), "认证中心");
        CertificationCenterActivity centre = next(CertificationCenterActivity.class);
        View rows = centre.getWindow().getDecorView();
        waitFor(() -> find(rows, "实名认证") != null);
        click(rows, "实名认证");
        NameCertificationActivity name = next(NameCertificationActivity.class);
        View form = name.getWindow().getDecorView();
        assertTitleBar(form, "实名认证", null);
        screenshot(name, NameCertificationActivity.class, "wallet_real_name");
        type(form, "请输入真实姓名", "李文");
        type(form, "请输入身份证号", "110105194912310021");
        click(form, "下一步");
        waitFor(() -> "身份证号不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(form, "请输入身份证号", "11010519491231002X");
        click(form, "下一步");
        String page = nextIntent(NameCertificationFaceActivity.class).getStringExtra("url");
        assertTrue(page, page.startsWith(ApiServer.current().baseUrl()));
        JsonObject user = ApiServer.current().state.accounts.get(session.getUserId()).user;
        assertFalse(user.has("identity_status"));
        // The face page as its WebView opens it (Robolectric's WebView loads nothing): the check completes.
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("PickupHeart://callback/yindou"));
        }
        assertEquals(1, user.get("identity_status").getAsInt());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(centre); // back on the centre
        waitFor(() -> "已认证".equals(((TextView) ((ViewGroup) find(rows, "实名认证").getParent()).getChildAt(2)).getText().toString()));
    }

    /** Video authentication from the centre: a photo and a video are submitted; the server keeps it for review. */
    @Test
    public void videoAuthenticationWaitsForReview() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        UserSession session = register(ApiClient.INSTANCE.getMessageApi(), "13700000019", "小萌", null, "女");
        click(meTab(), "认证中心");
        CertificationCenterActivity centre = next(CertificationCenterActivity.class);
        View rows = centre.getWindow().getDecorView();
        waitFor(() -> find(rows, "视频认证") != null);
        click(rows, "视频认证");
        VideoAuthActivity video = next(VideoAuthActivity.class);
        File photo = new File(app.getCacheDir(), "me.jpg");
        File clip = new File(app.getCacheDir(), "me.mp4");
        for (File file : List.of(photo, clip)) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3, 4});
            }
        }
        video.onUrisSelected(List.of(Uri.fromFile(photo)), 1011); // the picker's answers
        video.onCoverSelected(Uri.fromFile(clip), 0, 1009);
        click(video.getWindow().getDecorView(), "提交");
        click(dialog(), "确定");
        waitFor(video::isFinishing);
        assertEquals(2, ApiServer.current().state.accounts.get(session.getUserId()).user.get("video_status").getAsInt());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(centre); // back on the centre
        waitFor(() -> "审核中".equals(((TextView) ((ViewGroup) find(rows, "视频认证").getParent()).getChildAt(2)).getText().toString()));
    }

    /** Feedback from the Me tab: too short is refused; a full text is submitted. */
    @Test
    public void feedbackSubmitsByItsWords() throws Exception {
        register(ApiClient.INSTANCE.getMessageApi(), "13700000018", "阿杰", null, "男");
        click(meTab(), "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        View form = feedback.getWindow().getDecorView();
        assertNotNull(find(form, "意见反馈"));
        type(form, "请描述你遇到的问题或建议", "卡");
        click(form, "提交");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("反馈内容不能少于"));
        type(form, "请描述你遇到的问题或建议", "视频通话时偶尔没有声音，希望尽快修复");
        click(form, "提交");
        waitFor(() -> "意见反馈提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Reporting a user (from the profile's report entry): a reason and a screenshot are required. */
    @Test
    public void reportNeedsReasonAndScreenshot() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        UserSession peer = register(api, "13700000020", "阿飞", null, "男");
        register(api, "13700000021", "小雨", null, "女");
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ContainerActivity main = next(ContainerActivity.class);
        ReportActivity.Companion.launch(main, peer.getUserId(), 0); // as the profile's report entry starts it
        ReportActivity report = next(ReportActivity.class);
        View form = report.getWindow().getDecorView();
        assertNotNull(find(form, "举报"));
        click(form, "提交");
        assertEquals("请选择理由", ShadowToast.getTextOfLatestToast());
        click(form, "欺诈");
        click(form, "提交");
        assertEquals(app.getString(R.string.report_need_image), ShadowToast.getTextOfLatestToast());
        File shot = new File(app.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        report.onUrisSelected(List.of(Uri.fromFile(shot)), 137463); // the picker's answer
        type(form, "请补充举报内容（选填）", "冒充客服要钱");
        click(form, "提交");
        waitFor(() -> app.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pointRecordsTasksAndRealPerson() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApiService api = ApiClient.INSTANCE.getMessageApi();
        UserSession session = register(api, "13700000001", "阿明", null, "男");
        JsonObject resources = ApiServer.current().state.accounts.get(session.getUserId()).resources;
        View me = meTab();

        // Points exchanged for coins on the server show in the point records.
        resources.addProperty("integration", 150);
        assertEquals(10, api.convertCoin(100).blockingFirst().requireData().getCoin_change());
        click(me, "积分兑换");
        ChangePointActivity points = next(ChangePointActivity.class);
        click(points.getWindow().getDecorView(), "积分明细");
        PointDetailListActivity pointDetails = next(PointDetailListActivity.class);
        ListWithHeaderBinding records = binding(pointDetails);
        RecordListAdapter pointRecords = (RecordListAdapter) records.recyclerView.getAdapter();
        waitFor(() -> pointRecords.getData().size() == 1);
        ValueRecord exchange = pointRecords.getData().get(0);
        assertEquals(-100, exchange.getNum(), 0);
        assertEquals("兑换金币", exchange.getSource());
        assertTitleBar(pointDetails.getWindow().getDecorView(), "积分明细", null);
        screenshot(pointDetails, PointDetailListActivity.class, "wallet_point_details");

        // A cash-out above the balance (1000 points for 10 yuan, 50 held) is refused as the screen says.
        ListPageBinding products = binding(points);
        waitFor(() -> products.recyclerList.getAdapter().getItemCount() == 4 && UserResourceStore.INSTANCE.getResources().getIntegration() == 50);
        while (shadowOf(points).getNextStartedActivityForResult() != null) ; // starts recorded so far (this screen's own included)
        click(row(products.recyclerList, 2), "兑换");
        assertEquals("您的积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(points).getNextStartedActivityForResult());
        api.bindAlipay("aming@example.com", "阿明").blockingFirst().requireData();
        refused(() -> api.cashOut(3, 0).blockingFirst().requireData(), "您的积分不足");
        assertEquals(50, resources.get("integration").getAsDouble(), 0);

        // The task centre: signing in makes the task claimable, its reward arrives once and not twice.
        click(me, "任务中心");
        TaskCenterActivity taskCentre = next(TaskCenterActivity.class);
        DualListBinding tasks = binding(taskCentre);
        TaskAdapter daily = (TaskAdapter) tasks.listView.getAdapter();
        waitFor(() -> daily.getData().size() == 1 && daily.getData().get(0).getStatus() == 0);
        assertTitleBar(taskCentre.getWindow().getDecorView(), "任务中心", null);
        screenshot(taskCentre, TaskCenterActivity.class, "wallet_task_centre");
        assertEquals("SignToday", daily.getData().get(0).getTask_id());
        // The task's button stands at the right of its row, beside the title.
        View title = find(row(tasks.listView, 0), "每日签到");
        View button = find(row(tasks.listView, 0), "签到");
        assertTrue(x(button) > x(title) + title.getWidth() && Math.abs(y(button) - y(title)) < 60);
        click(row(tasks.listView, 0), "签到");
        waitFor(() -> daily.getData().get(0).getStatus() == 1);
        tap(shownStarting(row(tasks.listView, 0), "完成 ")); // 完成 followed by the reward's icon
        waitFor(() -> daily.getData().get(0).getStatus() == 2 && resources.get("coin").getAsInt() == 20);
        click(row(tasks.listView, 0), "已完成");
        idle();
        assertEquals(20, resources.get("coin").getAsInt());
        refused(() -> api.signIn().blockingFirst().requireData(), "今天已经签到过了");
        refused(() -> api.completeTask("SignToday", 1).blockingFirst().requireData(), "奖励已经领取过了");
        assertEquals(1, api.getCoinFlow(0).blockingFirst().requireData().stream().filter(r -> r.getSource().equals("任务奖励：每日签到")).count());

        // Real-person certification from the certification centre: a photo, the face check, the result.
        click(me, "认证中心");
        HeaderRecyclerBinding centre = binding(next(CertificationCenterActivity.class));
        waitFor(() -> centre.recyclerView.getAdapter().getItemCount() >= 4);
        click(row(centre.recyclerView, 0), "真人认证");
        CertificationPhotoActivity photo = next(CertificationPhotoActivity.class);
        File face = new File(app.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(face)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        photo.onUrisSelected(List.of(Uri.fromFile(face)), 387233); // the picker's answer
        waitFor(() -> !photo.getPhotoPath().isEmpty());
        click(photo.getWindow().getDecorView(), "开始认证");
        CertificationResultActivity result = next(CertificationResultActivity.class);
        click(result.getWindow().getDecorView(), "开始人脸核验");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "认证成功") != null);
        assertEquals(1, ApiServer.current().state.accounts.get(session.getUserId()).user.get("real").getAsInt());
    }

    /** The health form's 取消 asks first; the dialog's 确定 closes the form. */
    @Test
    public void healthFormClosesOnConfirmedExit() throws Exception {
        register(ApiClient.INSTANCE.getMessageApi(), "13700000022", "阿康", null, "男");
        click(meTab(), "认证中心");
        View rows = next(CertificationCenterActivity.class).getWindow().getDecorView();
        waitFor(() -> find(rows, "健康认证") != null);
        click(rows, "健康认证");
        HealthActivity health = next(HealthActivity.class);
        click(health.getWindow().getDecorView(), "取消");
        assertFalse(health.isFinishing());
        click(dialog(), "确定");
        assertTrue(health.isFinishing());
    }

    /** From the launcher to the main screen's Me tab, by its word; answers the main screen. */
    private static View meTab() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ContainerActivity main = next(ContainerActivity.class);
        View screen = main.getWindow().getDecorView();
        click(screen, "我的");
        waitForFragment(main, MineFragment.class);
        return screen;
    }

    /** The shown text view under root whose text starts with the word (a word followed by an icon). */
    private static View shownStarting(View root, String word) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(word)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownStarting(((ViewGroup) root).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }


    /** Types the text into the shown input with the hint. */
    private static void type(View root, String hint, String text) {
        EditText input = findInput(root, hint);
        if (input == null) fail("no input hints " + hint);
        input.setText(text);
    }

    private static EditText findInput(View view, String hint) {
        if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findInput(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void refused(Callable<?> call, String message) throws Exception {
        try {
            call.call();
            fail("not refused: " + message);
        } catch (ApiException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /** The list's row at position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
