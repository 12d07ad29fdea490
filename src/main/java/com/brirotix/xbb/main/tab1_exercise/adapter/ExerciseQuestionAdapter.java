/*
 * Binds each question page: a numbered title with a single- or multiple-choice suffix, and a
 * nested list of options. An option tap updates the options' select flags and marks the question's
 * entry in the shared number adapter as answered, which recolours the number strip.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExerciseAnswerEntity;
import com.brirotix.xbb.enties.ExerciseNumberEntity;
import com.brirotix.xbb.enties.ExerciseQuestionEntity;

import java.util.List;

public class ExerciseQuestionAdapter extends BaseQuickAdapter<ExerciseQuestionEntity, BaseViewHolder> {
    /**
     * Shared with the number strip, so its positions must line up one-to-one with this adapter's
     * questions.
     */
    private ExerciseNumberAdapter mNumberAdapter;

    public ExerciseQuestionAdapter(List<ExerciseQuestionEntity> data, ExerciseNumberAdapter number) {
        super(R.layout.item_tab1_exercise_question, data);
        this.mNumberAdapter = number;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ExerciseQuestionEntity item) {


        helper.setText(R.id.tvTitle,""+(helper.getAdapterPosition()+1)+"."+item.getQuestion()+(item.getIsMultiple()==1?"（多选）":"（单选）"));


        RecyclerView view = helper.getView(R.id.recyclerView);
        // With no item animator, toggling options redraws at once without change animations.
        view.setItemAnimator(null);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        final ExerciseAnswerAdapter mAdapter = new ExerciseAnswerAdapter(null);
        view.setAdapter(mAdapter);

        mAdapter.setNewData(item.getResultVoList());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.constraintLayout){
                    // Here item is still the question, since the option variable of the same name
                    // is declared only inside this branch.
                    if (item.getIsMultiple()==1){
                        ExerciseAnswerEntity item = mAdapter.getItem(position);
                        item.setSelect(!item.isSelect());
                        mAdapter.notifyItemChanged(position);
                    } else {
                        List<ExerciseAnswerEntity> list = mAdapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            // Single choice keeps one option selected: the tapped one becomes true
                            // and every other becomes false.
                            list.get(i).setSelect(i==position);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    // Looked up by this question's page position, so the number list needs an
                    // entry there. The number cell is redrawn only on the first answer.
                    ExerciseNumberEntity entity = mNumberAdapter.getItem(helper.getAdapterPosition());
                    if (!entity.isPastAnswer()){
                        entity.setPastAnswer(true);
                        mNumberAdapter.notifyItemChanged(helper.getAdapterPosition());
                    }
                }
            }
        });
    }
}
