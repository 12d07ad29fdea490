package com.brirotix.xbb.main.tab1_exercise;

import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ExamDetailsContract;
import com.brirotix.xbb.main.tab1_exercise.contract.ExerciseDetailsContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.ExamDetailsPresenter;

import java.util.List;

/**
 * 考试答题：an exam section's video pages and questions. It is the practice screen with the exam's
 * calls: the section ("id") of the exam ("idS") is loaded and submitted through
 * ExamDetailsPresenter, and a finished section posts RefreshParagraph like a finished lesson.
 */
public class ExamDetailsActivity extends ExerciseDetailsActivity implements ExamDetailsContract.View {
    private ExamDetailsPresenter mExamPresenter;

    @Override
    public ExerciseDetailsContract.Presenter createPresenter() {
        final int examId = getBundle().getInt("idS");
        mExamPresenter = new ExamDetailsPresenter(mContext);
        mExamPresenter.attachView(this);
        return new ExerciseDetailsContract.Presenter() {
            @Override
            public void getVideoAndQuestion(int id) {
                mExamPresenter.getExaminationDirectory(examId, id);
            }

            @Override
            public void submitResult(int id, List answers) {
                mExamPresenter.submitExaminationResult(id, answers);
            }

            @Override
            public void resultsInfo(int id) {
                mExamPresenter.getExaminationDirectory(examId, id);
            }
        };
    }

    @Override
    public void getExaminationDirectory(List<ExerciseBottomEntity> exerciseBottomEntities) {
        getVideoAndQuestion(exerciseBottomEntities);
    }

    @Override
    public void submitExaminationResult(SubmitResultEntity submitResultEntity) {
        submitResult(submitResultEntity);
    }

    @Override
    public void onDestroy() {
        mExamPresenter.detachView();
        super.onDestroy();
    }
}
