/*
 * Tests the practice screens: opening a lesson from the practice directory, answering it page by
 * page, a wrong answer, answering an earlier page again, and the results and review views.
 * practice launches the directory with a type and expands it, openLesson clicks a lesson row and
 * waits for its pages, submit taps the submit button and opens the result screen, and answer
 * presses a result button and hands the result back to the lesson. Points are read from the
 * server's user info, so a finished lesson and a wrong answer can be compared: 13 after finishing
 * and 12 after a wrong answer.
 */
package com.brirotix.xbb;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.main.tab1_exercise.AnswerResultActivity;
import com.brirotix.xbb.main.tab1_exercise.ExerciseActivity;
import com.brirotix.xbb.main.tab1_exercise.ExerciseDetailsActivity;
import com.brirotix.xbb.main.tab3_my.ExerciseResultActivity;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

import static com.brirotix.xbb.TrainingTest.expandFirstTwoLevels;
import static com.brirotix.xbb.TrainingTest.list;
import static com.brirotix.xbb.TrainingTest.pick;
import static com.brirotix.xbb.TrainingTest.waitForItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTestCase {

    /**
     * Reads a row's progress text, such as done over total.
     */
    private static String number(RecyclerView tree, int position) {
        return ((TextView) row(tree, position).findViewById(R.id.tvNumber)).getText().toString();
    }

    /**
     * Clicks the lesson row at the given position in the expanded directory and waits until its
     * top list has the given number of pages.
     */
    private ExerciseDetailsActivity openLesson(ExerciseActivity practice, int position, int pages) throws Exception {
        RecyclerView tree = list(practice, R.id.recyclerView);
        row(tree, position).performClick();
        ExerciseDetailsActivity details = (ExerciseDetailsActivity) follow(practice);
        waitForItems(list(details, R.id.recyclerViewTop), pages);
        return details;
    }

    /** Submits the current page and opens the answer result the app starts. */
    private AnswerResultActivity submit(ExerciseDetailsActivity details) throws Exception {
        click(details, R.id.tvRight);
        return (AnswerResultActivity) open(waitForStarted(details, AnswerResultActivity.class));
    }

    /**
     * Robolectric does not return a closing activity's result by itself, so the result code the
     * button set is passed back to the lesson for the intent that opened the result screen.
     */
    private void answer(ExerciseDetailsActivity details, AnswerResultActivity result, int button) throws Exception {
        click(result, button);
        shadowOf(details).receiveResult(result.getIntent(), shadowOf(result).getResultCode(), null);
        idle();
    }

    private ExerciseActivity practice(int type) throws Exception {
        Bundle bundle = new Bundle();
        // The "type" extra picks the practice kind; type 2's lesson at row 2 has three pages, type
        // 1's has two.
        bundle.putInt("type", type);
        ExerciseActivity practice = launch(ExerciseActivity.class, bundle);
        RecyclerView tree = list(practice, R.id.recyclerView);
        waitForItems(tree, 1);
        expandFirstTwoLevels(tree);
        return practice;
    }

    @Test
    public void aLessonIsAnsweredPageByPageAndFinishedWithPoints() throws Exception {
        String token = loginAs("13800000001");
        final List<Object> events = new ArrayList<>();
        // Records every bus event so the test can check the event sent after the practice screen
        // closes.
        RxBus.get().toFlowable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                events.add(o);
            }
        });
        ExerciseActivity practice = practice(1);
        final RecyclerView tree = list(practice, R.id.recyclerView);
        assertEquals("0/2", number(tree, 0));
        ExerciseDetailsActivity details = openLesson(practice, 2, 2);
        // The bottom list holds only the unlocked pages: one before the first answer, two after
        // it.
        assertEquals(1, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        pick(details, 1, 3, 4);
        AnswerResultActivity next = submit(details);
        // A right answer on a page that is not the last offers the next video; on the last page
        // that button is hidden and the point and completion tip are shown.
        assertEquals("下个视频", text(next, R.id.btnBack));
        answer(details, next, R.id.btnBack);
        assertEquals(2, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        pick(details, 6);
        AnswerResultActivity finished = submit(details);
        assertEquals(View.GONE, finished.findViewById(R.id.btnBack).getVisibility());
        assertEquals("积分+1分", text(finished, R.id.tvResult));
        assertEquals("恭喜您已完成本节练习", text(finished, R.id.tvTip));
        answer(details, finished, R.id.btnSave);
        assertTrue(details.isFinishing());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                expandFirstTwoLevels(tree);
                // Finishing one of the two lessons moves the first row from 0/2 to 1/2.
                return "1/2".equals(number(tree, 0));
            }
        });
        practice.finish();
        // Closing the practice screen must post ChangeMyFragment as the newest event.
        assertTrue(events.get(events.size() - 1) instanceof Event.ChangeMyFragment);
        // Finishing adds one point, so the score is 13 where a wrong answer leaves it at 12.
        assertEquals(13, get("user/info", token).getJSONObject("data").getInt("score"));
    }

    @Test
    public void aWrongAnswerKeepsThePageAndMarksTheQuestions() throws Exception {
        String token = loginAs("13800000001");
        ExerciseDetailsActivity details = openLesson(practice(1), 2, 2);
        // A wrong answer offers a back button, lists both answered questions, and keeps the second
        // page locked.
        pick(details, 2, 3);
        AnswerResultActivity retry = submit(details);
        assertEquals("返回继续", text(retry, R.id.btnBack));
        assertEquals(2, list(retry, R.id.recyclerView).getAdapter().getItemCount());
        answer(details, retry, R.id.btnBack);
        assertEquals(1, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        // The server stores the page as not passed, with its first question answered but marked
        // incorrect.
        JSONObject page = get("exercise/videoAndQuestion?documentId=111", token).getJSONArray("data").getJSONObject(0);
        assertEquals(0, page.getInt("state"));
        assertEquals(0, page.getJSONArray("questionVoList").getJSONObject(0).getInt("isCorrect"));
        assertEquals(1, page.getJSONArray("questionVoList").getJSONObject(0).getInt("state"));
        assertEquals(12, get("user/info", token).getJSONObject("data").getInt("score"));
    }

    @Test
    public void answeringAnEarlierPageAgainKeepsTheLaterPagesUnlocked() throws Exception {
        loginAs("13800000001");
        ExerciseDetailsActivity details = openLesson(practice(2), 2, 3);
        pick(details, 6);
        answer(details, submit(details), R.id.btnBack);
        pick(details, 8);
        answer(details, submit(details), R.id.btnBack);
        assertEquals(3, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        // Tapping the first top row returns to the first page, and answering it again must not
        // lock the pages after it.
        tap(row(list(details, R.id.recyclerViewTop), 0).findViewById(R.id.linearLayout));
        answer(details, submit(details), R.id.btnBack);
        assertEquals(3, list(details, R.id.recyclerViewBottom).getAdapter().getItemCount());
        // A page rebound after each answer keeps one snap and one page listener on its questions.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        RecyclerView questions = row(list(details, R.id.recyclerViewBottom), 1).findViewById(R.id.recyclerView);
        // Two listeners: one snap helper and one page listener.
        assertEquals(2, ((List<?>) listeners.get(questions)).size());
        // A set that comes back empty shows the tip, as one that comes back without data does.
        details.getVideoAndQuestion(new ArrayList<ExerciseBottomEntity>());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvTip).getVisibility());
    }

    @Test
    public void resultsShowTheScoreAndReviewAFinishedLessonWithoutSubmit() throws Exception {
        String token = loginAs("13800000001");
        // Row 3 is a one-page lesson; finishing it makes the results page show 100 points.
        ExerciseDetailsActivity details = openLesson(practice(1), 3, 1);
        pick(details, 8);
        AnswerResultActivity finished = submit(details);
        answer(details, finished, R.id.btnSave);
        final ExerciseResultActivity results = launch(ExerciseResultActivity.class, null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView score = (TextView) results.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tvScore);
                return score != null && "100分".equals(score.getText().toString());
            }
        });
        // The record group id is read from the second item of the third directory level, under the
        // first item of each level above.
        int recordGroupId = get("exercise/resultsList?examinationId=1", token).getJSONObject("data").getJSONObject("directoryVo")
                .getJSONArray("directoryVoList").getJSONObject(0).getJSONArray("directoryVoList").getJSONObject(0)
                .getJSONArray("directoryVoList").getJSONObject(1).getInt("recordGroupId");
        Bundle bundle = new Bundle();
        bundle.putInt("id", recordGroupId);
        // Opening with "result" set is a review, so the submit button is hidden and back closes
        // the screen.
        bundle.putBoolean("result", true);
        ExerciseDetailsActivity review = launch(ExerciseDetailsActivity.class, bundle);
        waitForItems(list(review, R.id.recyclerViewTop), 1);
        assertEquals(View.GONE, review.findViewById(R.id.tvRight).getVisibility());
        review.onBackPressed();
        assertTrue(review.isFinishing());
    }
}
