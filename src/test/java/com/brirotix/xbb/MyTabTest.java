/*
 * Tests the personal tab and the screens reached from it: ranking and system-message paging with a
 * failed page and a retry, avatar viewing, picking and uploading, camera cropping, the profile,
 * feedback with a picture, identity-card recognition, the agreement dialog and the update check.
 * picture writes a real JPEG and picked wraps its path in the picker's result intent, so screens
 * that decode files or read picker results get real input. failThenLoadTheNextPage stops the test
 * server and starts a replacement on the same port, which replaces the server field for the rest
 * of that test. The ImagePicker singleton's settings are set inside the tests that depend on them.
 */
package com.brirotix.xbb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirotix.xbb.main.tab3_my.FeedbackActivity;
import com.brirotix.xbb.main.tab3_my.MyFragment;
import com.brirotix.xbb.main.tab3_my.PersonalDetailsActivity;
import com.brirotix.xbb.main.tab3_my.SettingsActivity;
import com.brirotix.xbb.main.tab3_my.SystemMessageActivity;
import com.brirotix.xbb.ocr.FileUtil;
import com.brirotix.xbb.ocr.IDCardActivity;
import com.brirotix.xbb.ocr.OcrResultActivity;
import com.brirotix.xbb.utils.PreferencesManager;
import com.brirotix.xbb.web.WebViewActivity;
import com.brirotix.xbb.widget.AgreementDialog;
import com.brirotix.xbb.widget.imagePicker.GlideImageLoader;
import com.brirotix.xbb.widget.imagePicker.ImageGridActivity;
import com.brirotix.xbb.widget.imagePicker.ImageItem;
import com.brirotix.xbb.widget.imagePicker.ImagePicker;
import com.brirotix.xbb.widget.pictureView.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import server.ReplacementServer;

import static com.brirotix.xbb.TrainingTest.list;
import static com.brirotix.xbb.TrainingTest.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends AppTestCase {

    /**
     * Writes a solid 1200x900 JPEG at quality 95 into the app's files directory, giving code that
     * reads paths a decodable picture whose size differs from the crop test's focus and output
     * sizes.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Builds the picker's result: a list holding one ImageItem under the "extra_result_items" key,
     * the same key the crop test reads back.
     */
    private static Intent picked(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putExtra("extra_result_items", items);
    }

    /**
     * Returns the root view of the MainActivity fragment at the given index; these tests use index
     * 1 for the ranking and index 2 for the personal fragment.
     */
    private static View tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void rankingListsUsersByScoreWithTheUsersOwnRowOnTop() throws Exception {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView ranking = tab(main, 1).findViewById(R.id.recyclerView);
        waitForItems(ranking, 10);
        // Row 0 is the user's own entry, shown with rank 2 above the ranked rows, and row 3
        // carries a ranking icon.
        View mine = row(ranking, 0);
        assertEquals("张三", ((TextView) mine.findViewById(R.id.tvName)).getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("李四", ((TextView) row(ranking, 1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, row(ranking, 3).findViewById(R.id.ivRanking).getVisibility());
        // The footer sits at position 11, after the user's own row and the ten ranked rows of the
        // first page.
        failThenLoadTheNextPage(ranking, 11, 11);
    }

    /** The next page fails while the server is down; the rows stay and tapping the footer asks again. */
    private void failThenLoadTheNextPage(final RecyclerView list, final int footer, int rows) throws Exception {
        // The port is kept so the replacement server answers at the URL the app already uses;
        // while the server is stopped, the next-page request fails and the footer shows its retry
        // text.
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "加载失败，点击重试".equals(((TextView) row(list, footer)).getText().toString());
            }
        });
        server = new ReplacementServer().start(port);
        // Logs in again against the new server before the footer is tapped to ask for the page
        // again.
        loginAs("13800000001");
        tap(row(list, footer));
        waitForItems(list, rows);
    }

    @Test
    public void theAvatarIsViewedPickedCompressedUploadedAndSaved() throws Exception {
        final String token = loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The personal fragment is the third one; the test waits for the loaded name so the avatar
        // taps act on a filled profile.
        final MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().get(2);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "张三".equals(((TextView) my.getView().findViewById(R.id.tvName)).getText().toString());
            }
        });
        tap(my.getView().findViewById(R.id.ivCover));
        idle();
        Dialog select = ShadowDialog.getLatestDialog();
        ListView choices = select.findViewById(R.id.listView);
        // Choice 0 views the avatar, and with none set it only shows a toast; choice 2 opens the
        // album grid.
        choices.performItemClick(null, 0, 0);
        assertEquals("暂未设置头像，请设置后重试", ShadowToast.getTextOfLatestToast());
        tap(my.getView().findViewById(R.id.ivCover));
        idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 2, 2);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), album.getComponent().getClassName());
        // Feeds the album's result straight to the fragment with request code 100 and result code
        // 1004, then polls the profile until its image ends with the picked file's name, meaning
        // the upload was saved.
        my.onActivityResult(100, 1004, picked(picture("face.jpg").getPath()));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return get("user/info", token).getJSONObject("data").getString("image").endsWith("face.jpg");
            }
        });
        String image = get("user/info", token).getJSONObject("data").getString("image");
        // The saved image URL must also be served, not only stored.
        assertEquals(200, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(image).build()).execute().code());
        tap(my.getView().findViewById(R.id.ivCover));
        idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Intent large = shadowOf(main).getNextStartedActivity();
        ImagePagerActivity pager = (ImagePagerActivity) open(large);
        assertEquals("1/1", text(pager, R.id.tvNumber));
    }

    @Test
    public void aTakenPhotoIsCroppedToTheFocusBoxAndScaledToTheOutputSize() throws Exception {
        // A focus box of 800x600 and an output of 1000x500 differ from the 1200x900 photo and from
        // each other, so the final 1000x500 size proves the output size decides the saved picture.
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setFocusWidth(800);
        ImagePicker.getInstance().setFocusHeight(600);
        ImagePicker.getInstance().setOutPutX(1000);
        ImagePicker.getInstance().setOutPutY(500);
        // The "TAKE" extra makes the grid start the camera intent at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageGridActivity.class).putExtra("TAKE", true);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, intent).setup().get();
        Intent camera = shadowOf(grid).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // takeFile is private; the JPEG is moved onto its path so the camera result finds a photo
        // there, and renameTo is asserted so a failed move stops the test early.
        Field takeFile = ImageGridActivity.class.getDeclaredField("takeFile");
        takeFile.setAccessible(true);
        File photo = picture("shot.jpg");
        assertTrue(photo.renameTo((File) takeFile.get(grid)));
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertEquals(1004, shadowOf(grid).getResultCode());
        ImageItem item = ((ArrayList<ImageItem>) shadowOf(grid).getResultIntent().getSerializableExtra("extra_result_items")).get(0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the bounds are decoded, which is enough to read the saved width and height.
        BitmapFactory.decodeFile(item.path, bounds);
        assertEquals(1000, bounds.outWidth);
        assertEquals(500, bounds.outHeight);
    }

    @Test
    public void personalDetailsShowTheProfile() throws Exception {
        loginAs("13800000001");
        final PersonalDetailsActivity details = launch(PersonalDetailsActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The profile loads asynchronously, so the phone line is polled before the name is
                // checked.
                return text(details, R.id.tvPhone).equals("手机号：13800000001");
            }
        });
        assertEquals("姓名：张三", text(details, R.id.tvName));
    }

    @Test
    public void feedbackWithAPictureIsSentAndAnEmptyOneRefused() throws Exception {
        loginAs("13800000001");
        final FeedbackActivity feedback = launch(FeedbackActivity.class, null);
        // Empty content is refused with a toast before anything is sent.
        click(feedback, R.id.btnSubmit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.etContent, "视频加载有点慢");
        // Crop on and no loader are set first so the asserts prove that tapping add-picture turns
        // cropping off and installs a Glide loader.
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setImageLoader(null);
        click(feedback, R.id.tvAddPicture);
        assertFalse(ImagePicker.getInstance().isCrop());
        assertTrue(ImagePicker.getInstance().getImageLoader() instanceof GlideImageLoader);
        Intent album = shadowOf(feedback).getNextStartedActivity();
        // Delivers one picked picture with result code 1004; the label then counts one added
        // picture.
        shadowOf(feedback).receiveResult(album, 1004, picked(picture("bug.jpg").getPath()));
        idle();
        assertEquals("已添加1张图片", text(feedback, R.id.tvPictures));
        click(feedback, R.id.btnSubmit);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        });
        // The replacement server records feedback bodies; the first must carry both the typed text
        // and the picture's file name.
        String sent = server.feedbacks().get(0);
        assertTrue(sent.contains("视频加载有点慢") && sent.contains("bug.jpg"));
    }

    @Test
    public void systemMessagesArePaged() throws Exception {
        loginAs("13800000001");
        SystemMessageActivity messages = launch(SystemMessageActivity.class, null);
        final RecyclerView list = list(messages, R.id.recyclerView);
        waitForItems(list, 10);
        // Here the footer follows the ten message rows directly at position 10, and twelve rows
        // are expected after the retry.
        failThenLoadTheNextPage(list, 10, 12);
    }

    @Test
    public void withoutAnIdNumberTheIdCardIsReadConfirmedAndSaved() throws Exception {
        // This account has no ID number, so toScanIdCard returns false and starts the recognition
        // camera.
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(!main.toScanIdCard());
        Intent camera = waitForStarted(main, com.baidu.ocr.ui.camera.CameraActivity.class);
        // The camera's output path receives a JPEG plus a .txt of key=value lines beside it, and
        // the confirm screen below is expected to show these same fields.
        File card = new File(camera.getStringExtra("outputFilePath"));
        picture("card.jpg").renameTo(card);
        try (OutputStream out = new FileOutputStream(card.getPath() + ".txt")) {
            out.write("name=李四\ngender=女\nethnic=汉\naddress=北京市东城区\nidNumber=110101199207081229\n".getBytes("UTF-8"));
        }
        Activity cameraScreen = open(camera);
        // The camera screen's own result code and intent are handed back to main, as the system
        // would when it closes.
        shadowOf(main).receiveResult(camera, shadowOf(cameraScreen).getResultCode(), shadowOf(cameraScreen).getResultIntent());
        OcrResultActivity confirm = (OcrResultActivity) open(waitForStarted(main, OcrResultActivity.class));
        assertEquals("110101199207081229", text(confirm, R.id.etIdNumber));
        assertTrue(((RadioButton) confirm.findViewById(R.id.rbtnWomen)).isChecked());
        Field sex = OcrResultActivity.class.getDeclaredField("sex");
        sex.setAccessible(true);
        // The private sex field holds the gender text, which must match the checked women button.
        assertEquals("女", sex.get(confirm));
        // A blank name blocks submission with a toast; after the name is restored the card is
        // saved, the ID number is stored and toScanIdCard now returns true.
        type(confirm, R.id.etName, "");
        click(confirm, R.id.btnSubmit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.etName, "李四");
        click(confirm, R.id.btnSubmit);
        waitForToast("认证成功");
        assertEquals("110101199207081229", PreferencesManager.getInstance().getIdNumber());
        assertTrue(main.toScanIdCard());
    }

    @Test
    public void theIdCardScreenShowsWhatWasRecognised() throws Exception {
        IDCardActivity screen = launch(IDCardActivity.class, null);
        click(screen, R.id.id_card_back_button_native);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        while (camera.getComponent() == null) camera = shadowOf(screen).getNextStartedActivity();
        File card = FileUtil.getSaveFile(screen);
        picture("back.jpg").renameTo(card);
        try (OutputStream out = new FileOutputStream(card.getPath() + ".txt")) {
            out.write("issueAuthority=北京市公安局\n".getBytes("UTF-8"));
        }
        // The content type marks the back of the card, and the shown dialog must include the
        // issuing authority from the text file.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardBack"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof AlertDialog && dialog.isShowing();
            }
        });
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("北京市公安局"));
        // A gallery whose row has no file path is read from the Uri's own path, here no picture.
        click(screen, R.id.gallery_button_front);
        // The cursor has only an _id column, so no file path can be read from the row.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        RoboCursor noPath = new RoboCursor();
        noPath.setColumnNames(Collections.singletonList("_id"));
        shadowOf(screen.getContentResolver()).setCursor(picked, noPath);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
                return "no picture".equals(shown.getText().toString());
            }
        });
    }

    @Test
    public void theAgreementsLinksOpenTheirPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a login the app opens on the agreement dialog; its second link opens the
        // privacy-policy page, and cancelling the dialog finishes main.
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        TextView text = agreement.findViewById(R.id.mTvTitle);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(text);
        WebViewActivity page = (WebViewActivity) open(shadowOf(main).getNextStartedActivity());
        assertEquals("乐学通隐私政策声明", text(page, R.id.tvTitle));
        assertEquals("http://agreements.example/state/privacy_policy.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        tap(agreement.findViewById(R.id.mTvCancel));
        assertTrue(main.isFinishing());
    }

    @Test
    public void checkForUpdateDownloadsANewerVersionOrSaysThereIsNone() throws Exception {
        loginAs("13800000001");
        SettingsActivity settings = launch(SettingsActivity.class, null);
        click(settings, R.id.tvUpdate);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof AlertDialog && dialog.isShowing();
            }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final File apk = new File(Constants.savePath + "xbb.apk");
        // Installing needs permission for unknown sources, so the app shows a toast and starts
        // that settings screen; the downloaded file must match the served length.
        waitForToast("您需要允许乐学通安装未知应用");
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(settings).getNextStartedActivity().getAction());
        assertEquals(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "files/xbb.apk").build())
                .execute().body().contentLength(), apk.length());
        // Raising the installed versionCode to 2 makes the next check report that the app is
        // current.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 2;
        click(settings, R.id.tvUpdate);
        waitForToast("已是最新版本");
    }
}
