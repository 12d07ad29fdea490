/*
 * Drives the app's training screens under Robolectric, using helpers inherited from AppTestCase to
 * log in, launch activities, wait, tap and read views. Each test logs in as a seeded number and
 * opens a screen, with a Bundle where the screen needs one. It waits until a list's adapter holds
 * an expected number of items, then marks answers or taps views and checks toasts, started
 * activities and list sizes. Result screens are opened by hand, their result is fed back to the
 * caller with receiveResult, and idle lets the caller react. Some tests also query the server
 * through get with the login token to confirm what the UI recorded.
 */
package com.brirotix.xbb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.ExerciseQuestionEntity;
import com.brirotix.xbb.enties.TrainSubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.ScanActivity;
import com.brirotix.xbb.main.tab1_exercise.ScanTrainResultActivity;
import com.brirotix.xbb.main.tab1_exercise.TrainActivity;
import com.brirotix.xbb.main.tab1_exercise.TrainAnswerResultActivity;
import com.brirotix.xbb.main.tab1_exercise.TrainDetailsActivity;
import com.brirotix.xbb.main.tab1_exercise.adapter.ExerciseBottomAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.ScannerView;

import cn.jzvd.JzvdStd;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrainingTest extends AppTestCase {

    static RecyclerView list(Activity activity, int id) {
        // The cast throws ClassCastException if the id does not name a RecyclerView.
        return (RecyclerView) activity.findViewById(id);
    }

    static void waitForItems(final RecyclerView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition matches only an exact count, so a list that loads more than count
                // items never satisfies it. Every list passed here must use a BaseQuickAdapter.
                return list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == count;
            }
        });
    }

    private MainActivity main() throws Exception {
        // Logging in first gives MainActivity a session. setup drives the activity through create,
        // start and resume.
        loginAs("13800000001");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TrainDetailsActivity lesson(long training, long lesson) throws Exception {
        // Most lessons used here have two pages, so two is the default.
        return lesson(training, lesson, 2);
    }

    /**
     * The training id goes under "id" and the lesson under "idS". The method returns only after
     * the top list holds the expected number of pages, so callers can act on loaded pages.
     */
    private TrainDetailsActivity lesson(long training, long lesson, int pages) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putLong("id", training);
        bundle.putLong("idS", lesson);
        TrainDetailsActivity details = launch(TrainDetailsActivity.class, bundle);
        waitForItems(list(details, R.id.recyclerViewTop), pages);
        return details;
    }

    /** Expands the directory's first two levels while they are collapsed, as after a reload. */
    static void expandFirstTwoLevels(RecyclerView tree) {
        // A count of 1 means only the root row shows. Tapping row 0 opens the root, then row 1
        // opens its child, which gives 4 rows in the directory test. When the tree is already open
        // the method does nothing, so it can run repeatedly inside a waitFor poll.
        if (tree.getAdapter().getItemCount() == 1) {
            row(tree, 0).performClick();
            row(tree, 1).performClick();
        }
    }

    /** Picks these answer ids on the current page's questions, as tapping the options does. */
    static void pick(Activity details, int... answerIds) {
        // Every page in the bottom adapter is searched, not only the one on screen. Options are
        // only ever set, never cleared, so picks build up: pick(1) then pick(3) leaves both
        // selected.
        ExerciseBottomAdapter pages = (ExerciseBottomAdapter) list(details, R.id.recyclerViewBottom).getAdapter();
        for (ExerciseBottomEntity page : pages.getData()) {
            for (ExerciseQuestionEntity question : page.getQuestionVoList()) {
                for (int i = 0; i < question.getResultVoList().size(); i++) {
                    for (int id : answerIds) {
                        if (question.getResultVoList().get(i).getId() == id) question.getResultVoList().get(i).setSelect(true);
                    }
                }
            }
        }
    }

    @Test
    public void joinedTrainingsAndTheProfileHeaderShowOnTheFirstTab() throws Exception {
        MainActivity main = main();
        final Fragment tab = main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView trainings = tab.getView().findViewById(R.id.recyclerView);
        // The first fragment holds the joined trainings, and three rows are expected, matching the
        // server's joined list.
        waitForItems(trainings, 3);
        assertEquals("新员工安全培训", ((TextView) row(trainings, 0).findViewById(R.id.tvName)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "张三".equals(((TextView) tab.getView().findViewById(R.id.tvName)).getText().toString());
            }
        });
        // The score is read only after the name has appeared.
        assertEquals("12", ((TextView) tab.getView().findViewById(R.id.tvScore)).getText().toString());
    }

    @Test
    public void onlyARunningTrainingOpensItsDirectory() throws Exception {
        MainActivity main = main();
        RecyclerView trainings = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        waitForItems(trainings, 3);
        // Row 2 is a training outside its running time: tapping it shows the toast and opens
        // nothing. Row 0 then starts TrainActivity.
        row(trainings, 2).findViewById(R.id.constraintLayout).performClick();
        assertEquals("该培训未开始或已结束，不能进行培训", ShadowToast.getTextOfLatestToast());
        row(trainings, 0).findViewById(R.id.constraintLayout).performClick();
        waitForStarted(main, TrainActivity.class);
    }

    @Test
    public void directoryExpandsToLessonsThatOpenTheirPages() throws Exception {
        loginAs("13800000001");
        Bundle bundle = new Bundle();
        bundle.putLong("id", 1);
        bundle.putString("title", "新员工安全培训");
        TrainActivity train = launch(TrainActivity.class, bundle);
        RecyclerView tree = list(train, R.id.recyclerView);
        waitForItems(tree, 1);
        expandFirstTwoLevels(tree);
        // Opening the first two levels turns 1 row into 4. Row 2 is a lesson showing "0/2" pages
        // passed.
        assertEquals(4, tree.getAdapter().getItemCount());
        assertEquals("0/2", ((TextView) row(tree, 2).findViewById(R.id.tvNumber)).getText().toString());
        row(tree, 2).performClick();
        Activity details = follow(train);
        assertTrue(details instanceof TrainDetailsActivity);
        // Tapping the root again folds the tree back to a single row.
        row(tree, 0).performClick();
        assertEquals(1, tree.getAdapter().getItemCount());
    }

    @Test
    public void aPageIsSubmittedOnlyWhenEveryQuestionIsAnsweredAndPassesWhenAllAreRight() throws Exception {
        loginAs("13800000001");
        Bundle bundle = new Bundle();
        bundle.putLong("id", 1);
        TrainActivity train = launch(TrainActivity.class, bundle);
        TrainDetailsActivity details = lesson(1, 20111);
        // Before any pass only one page is reachable. The list grows to 2 after the first pass.
        assertEquals(1, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        pick(details, 1);
        click(details, R.id.tvRight);
        assertEquals("请回答所有的问题", ShadowToast.getTextOfLatestToast());
        // Together with the earlier pick, the page now has answers 1 and 3, which fails.
        pick(details, 3);
        click(details, R.id.tvRight);
        TrainAnswerResultActivity failed = (TrainAnswerResultActivity) open(waitForStarted(details, TrainAnswerResultActivity.class));
        assertEquals("未通过本节培训，请返回继续", text(failed, R.id.tvTip));
        click(failed, R.id.btnBack);
        // Robolectric does not deliver the result by itself, so it is passed back and idle runs
        // the caller's handling. A failed page leaves the details screen open.
        shadowOf(details).receiveResult(failed.getIntent(), shadowOf(failed).getResultCode(), null);
        idle();
        assertTrue(!details.isFinishing());
        // Adding 4 to the picks already made turns the second answer into 3 and 4, which passes.
        pick(details, 4);
        click(details, R.id.tvRight);
        TrainAnswerResultActivity passed = (TrainAnswerResultActivity) open(waitForStarted(details, TrainAnswerResultActivity.class));
        assertEquals("恭喜您已通过本节培训", text(passed, R.id.tvTip));
        click(passed, R.id.btnBack);
        // The passing screen returns 1009, and the details screen responds by unlocking the next
        // page.
        assertEquals(1009, shadowOf(passed).getResultCode());
        shadowOf(details).receiveResult(passed.getIntent(), 1009, null);
        idle();
        assertEquals(2, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        // Finishing details returns to the tree, which reloads folded. That is why the wait opens
        // the two levels again on every poll, until the progress reads 1/2.
        details.finish();
        final RecyclerView tree = list(train, R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                expandFirstTwoLevels(tree);
                return "1/2".equals(((TextView) row(tree, 2).findViewById(R.id.tvNumber)).getText().toString());
            }
        });
        TrainDetailsActivity again = lesson(1, 20111);
        // Opening the lesson again shows both pages, so the unlock was stored and not only shown.
        assertEquals(2, list(again, R.id.recyclerViewBottom).getAdapter().getItemCount());
    }

    /** Submits the current page and goes on from the result the app starts. */
    private void submit(TrainDetailsActivity details) throws Exception {
        click(details, R.id.tvRight);
        TrainAnswerResultActivity result = (TrainAnswerResultActivity) open(waitForStarted(details, TrainAnswerResultActivity.class));
        click(result, R.id.btnBack);
        shadowOf(details).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), null);
        idle();
    }

    @Test
    public void answeringAnEarlierPageAgainKeepsTheLaterPagesUnlocked() throws Exception {
        loginAs("13800000001");
        TrainDetailsActivity details = lesson(1, 20112, 3);
        pick(details, 6);
        submit(details);
        pick(details, 15);
        submit(details);
        assertEquals(3, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        // Goes back to page 0 and submits it again without new picks. The page count must stay at
        // 3.
        tap(row(list(details, R.id.recyclerViewTop), 0).findViewById(R.id.linearLayout));
        submit(details);
        assertEquals(3, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
    }

    @Test
    public void aVideoOnlyTrainingPassesAVideoWhenItEnds() throws Exception {
        String token = loginAs("13800000001");
        TrainDetailsActivity details = lesson(2, 20211);
        assertEquals("观看视频", text(details, R.id.tvTitle));
        // Calling the player's completion callback stands for the video ending. That passes page 0
        // and unlocks a second page.
        details.onStateAutoComplete(new JzvdStd(details));
        waitForItems(list(details, R.id.recyclerViewBottom), 2);
        JSONArray pages = get("train/data?id=2&videoId=20211", token).getJSONArray("data");
        // The server shows the first page passed (state 1) and the second not yet (state 0).
        assertEquals(1, pages.getJSONObject(0).getInt("state"));
        assertEquals(0, pages.getJSONObject(1).getInt("state"));
    }

    static Bitmap qr(String text) throws Exception {
        // The UTF-8 hint lets the Chinese text in the payload survive encoding. The 300x300 matrix
        // is copied pixel by pixel into a bitmap: black for set modules, white otherwise.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        return bitmap;
    }

    @Test
    public void scanningATrainingsCodeJoinsIt() throws Exception {
        String token = loginAs("13800000001");
        ScanActivity scan = launch(ScanActivity.class, null);
        ((ScannerView) scan.findViewById(R.id.scannerView)).decodeFrame(
                qr("{\"id\":3,\"name\":\"特种作业培训\",\"adminId\":9,\"peopleType\":\"特种作业人员\"}"));
        ScanTrainResultActivity join = (ScanTrainResultActivity) follow(scan);
        // Scanning replaces the scanner: it finishes and hands over to the join screen.
        assertTrue(scan.isFinishing());
        click(join, R.id.btnSubmit);
        waitForToast("加入成功");
        assertTrue(join.isFinishing());
        // The joined list grows from three to four.
        assertEquals(4, get("train/joined?page=1&size=10", token).getJSONObject("data").getJSONArray("records").length());
    }
}
