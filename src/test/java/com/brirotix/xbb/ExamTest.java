/*
 * Drives the exam screens end to end under Robolectric against the test server: scanning a code,
 * answering a section from the exam directory, ending or abandoning an exam, resuming an
 * unfinished one at start-up, and listing exam grades. Every test logs in first, then either scans
 * through the scanner view or opens ExamActivity directly with the entity parsed from EXAM_CODE.
 * Some tests set up server state through the get and post helpers before touching the UI. Dialogs
 * are found through Robolectric's latest-dialog record, so each wait checks both the dialog class
 * and that it is showing. The PreferencesManager singleton carries the unfinished exam between the
 * ending test and the start-up test.
 */
package com.brirotix.xbb;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brirotix.xbb.enties.ScanResultEntity;
import com.brirotix.xbb.main.tab1_exercise.AbandonExamDialog;
import com.brirotix.xbb.main.tab1_exercise.AnswerResultActivity;
import com.brirotix.xbb.main.tab1_exercise.EndExamResultActivity;
import com.brirotix.xbb.main.tab1_exercise.ExamActivity;
import com.brirotix.xbb.main.tab1_exercise.ExamDetailsActivity;
import com.brirotix.xbb.main.tab1_exercise.ExamResultDialog;
import com.brirotix.xbb.main.tab1_exercise.ScanActivity;
import com.brirotix.xbb.main.tab1_exercise.ScanExamResultActivity;
import com.brirotix.xbb.main.tab1_exercise.ScanResultActivity;
import com.brirotix.xbb.main.tab3_my.ExamResultActivity;
import com.brirotix.xbb.utils.PreferencesManager;
import com.brirotix.xbb.widget.InfoDialog;
import com.google.gson.Gson;
import com.mylhyl.zxing.scanner.ScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.brirotix.xbb.TrainingTest.expandFirstTwoLevels;
import static com.brirotix.xbb.TrainingTest.list;
import static com.brirotix.xbb.TrainingTest.pick;
import static com.brirotix.xbb.TrainingTest.qr;
import static com.brirotix.xbb.TrainingTest.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExamTest extends AppTestCase {
    /**
     * One JSON string serves as the QR payload, as the serialized entity passed under "entity",
     * and as the value stored as the unfinished exam, so its id of 1 must match the examId=1
     * requests below.
     */
    private static final String EXAM_CODE = "{\"id\":1,\"theme\":\"2026年度安全考试\",\"principal\":\"王老师\"}";

    /**
     * Launches the scanner, decodes a QR frame built from the given text, and returns the activity
     * the scanner starts; callers cast it to the screen they expect, so a wrong routing fails on
     * the cast.
     */
    private Activity scan(String code) throws Exception {
        ScanActivity scan = launch(ScanActivity.class, null);
        ((ScannerView) scan.findViewById(R.id.scannerView)).decodeFrame(qr(code));
        return follow(scan);
    }

    /**
     * Opens the exam without scanning by passing the same entity the scan screen would, waits for
     * the directory's first row, and expands two levels so section rows can be addressed by
     * position.
     */
    private ExamActivity exam() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", new Gson().fromJson(EXAM_CODE, ScanResultEntity.class));
        ExamActivity exam = launch(ExamActivity.class, bundle);
        RecyclerView tree = list(exam, R.id.recyclerView);
        waitForItems(tree, 1);
        expandFirstTwoLevels(tree);
        return exam;
    }

    /**
     * Polls until the newest dialog is of the requested class and still showing; checking
     * isShowing keeps a second wait from returning an earlier dialog of the same class that was
     * already dismissed.
     */
    private Dialog waitForDialog(final Class<? extends Dialog> cls) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return cls.isInstance(latest) && latest.isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void scanningAnExamOpensItsDirectoryAndAnsweredSectionsPass() throws Exception {
        loginAs("13800000001");
        ScanExamResultActivity info = (ScanExamResultActivity) scan(EXAM_CODE);
        assertTrue(text(info, R.id.tvContent).contains("2026年度安全考试"));
        click(info, R.id.btnSubmit);
        ExamActivity exam = (ExamActivity) follow(info);
        final RecyclerView tree = list(exam, R.id.recyclerView);
        waitForItems(tree, 1);
        expandFirstTwoLevels(tree);
        // Row 2 is a section after the expansion, and its score stays hidden until the section is
        // answered.
        assertEquals(View.GONE, row(tree, 2).findViewById(R.id.tvScore).getVisibility());
        row(tree, 2).performClick();
        ExamDetailsActivity section = (ExamDetailsActivity) follow(exam);
        waitForItems(list(section, R.id.recyclerViewTop), 1);
        pick(section, 10, 12, 13);
        click(section, R.id.tvRight);
        AnswerResultActivity result = (AnswerResultActivity) open(waitForStarted(section, AnswerResultActivity.class));
        click(result, R.id.btnSave);
        // Robolectric does not pass a finished activity's result back by itself, so result code
        // 1006 is handed to the section for the intent that opened the result screen; the section
        // must then finish.
        shadowOf(section).receiveResult(result.getIntent(), 1006, null);
        idle();
        assertTrue(section.isFinishing());
        // Each poll expands the tree again before checking, so the refreshed directory is read in
        // its expanded form; four rows and a visible score on row 2 mean the answered section now
        // shows its result.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                expandFirstTwoLevels(tree);
                return tree.getAdapter().getItemCount() == 4 && row(tree, 2).findViewById(R.id.tvScore).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void savingShowsTheCurrentResultAndEndingShowsTheGrade() throws Exception {
        // Builds the half-done exam on the server rather than in the UI: the section call yields
        // the videoRecordId, and the submit answers two of its three questions.
        String token = loginAs("13800000001");
        get("exam/directory?examId=1", token);
        int record = get("exam/section?examId=1&sectionId=30111", token).getJSONArray("data").getJSONObject(0).getInt("videoRecordId");
        post("exam/submit", "{\"videoRecordId\":" + record + ",\"list\":[[10],[12]]}", token);
        ExamActivity exam = exam();
        click(exam, R.id.tvRight);
        Dialog dialog = waitForDialog(ExamResultDialog.class);
        // With 3 questions, 2 answered and 1 correct, the grade is 1 of 3, or 33.3, shown as 33
        // points.
        assertEquals("总题数：3", text(dialog, R.id.tvSum));
        assertEquals("已答：2", text(dialog, R.id.tvComplete));
        assertEquals("答对：1", text(dialog, R.id.tvCorrect));
        assertEquals("未答：1", text(dialog, R.id.tvNoComplete));
        assertEquals("成绩：33分", text(dialog, R.id.tvResult));
        // Confirming without the tick only closes the dialog, so the exam must stay open.
        tap(dialog.findViewById(R.id.confirm_btn));
        assertTrue(!exam.isFinishing());
        click(exam, R.id.tvRight);
        dialog = waitForDialog(ExamResultDialog.class);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        tap(dialog.findViewById(R.id.confirm_btn));
        EndExamResultActivity end = (EndExamResultActivity) open(waitForStarted(exam, EndExamResultActivity.class));
        assertTrue(exam.isFinishing());
        // Ending the exam clears the stored unfinished exam, so a later start does not reopen it.
        assertEquals("", PreferencesManager.getInstance().getExam());
        assertEquals("答对：1", text(end, R.id.tvCorrect));
        // One of the two answered questions was right, so one is wrong, and the rate is again 1 of
        // the 3 questions, or 33%.
        assertEquals("答错：1", text(end, R.id.tvError));
        assertEquals("正确率：33%", text(end, R.id.tvRate));
        // Opening the ended exam again is refused with an info dialog, and its confirm button
        // closes the new screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", new Gson().fromJson(EXAM_CODE, ScanResultEntity.class));
        ExamActivity again = launch(ExamActivity.class, bundle);
        Dialog refused = waitForDialog(InfoDialog.class);
        assertEquals("该考试已结束，不能再次进入", text(refused, R.id.tvMessage));
        tap(refused.findViewById(R.id.tvConfirm));
        assertTrue(again.isFinishing());
    }

    @Test
    public void abandoningNeedsTheTickAndClosesTheExamForGood() throws Exception {
        String token = loginAs("13800000001");
        ExamActivity exam = exam();
        // Both the left title button and the back key open the abandon dialog; without the tick
        // the confirm leaves the exam open.
        click(exam, R.id.tvLeft);
        Dialog dialog = waitForDialog(AbandonExamDialog.class);
        tap(dialog.findViewById(R.id.confirm_btn));
        assertTrue(!exam.isFinishing());
        exam.onBackPressed();
        dialog = waitForDialog(AbandonExamDialog.class);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        tap(dialog.findViewById(R.id.confirm_btn));
        final ExamActivity closing = exam;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return closing.isFinishing();
            }
        });
        // The refusal is checked at the server, whose directory call answers with a message
        // instead of data once the exam is abandoned.
        assertEquals("您已放弃该考试，不能再次进入", get("exam/directory?examId=1", token).getString("message"));
    }

    @Test
    public void otherCodesShowAsText() throws Exception {
        loginAs("13800000001");
        // Text that is not exam JSON is shown as plain text; the second code holds the JSON key
        // words but is not JSON, so it is routed the same way.
        ScanResultActivity result = (ScanResultActivity) scan("hello 123");
        assertEquals("hello 123", text(result, R.id.tvContent));
        ScanResultActivity plain = (ScanResultActivity) scan("principal theme");
        assertEquals("principal theme", text(plain, R.id.tvContent));
    }

    @Test
    public void anUnfinishedExamReopensAtTheNextStart() throws Exception {
        loginAs("13800000001");
        // A stored unfinished exam makes MainActivity start ExamActivity on launch, titled with
        // the exam's theme.
        PreferencesManager.getInstance().setExam(EXAM_CODE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExamActivity exam = (ExamActivity) open(waitForStarted(main, ExamActivity.class));
        assertEquals("2026年度安全考试", text(exam, R.id.tvTitle));
    }

    @Test
    public void examResultsListTheGradesOfEachType() throws Exception {
        loginAs("13800000001");
        final ExamResultActivity results = launch(ExamResultActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grades page is the first fragment and may have no view yet, so a null view
                // or list keeps the poll going instead of failing it.
                View page = results.getSupportFragmentManager().getFragments().get(0).getView();
                RecyclerView grades = page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
                return grades != null && grades.getAdapter().getItemCount() > 0
                        && "85分".equals(((TextView) row(grades, 0).findViewById(R.id.tvScore)).getText().toString());
            }
        });
    }
}
