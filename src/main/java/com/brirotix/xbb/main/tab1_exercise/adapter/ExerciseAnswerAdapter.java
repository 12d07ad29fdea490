/*
 * Binds one answer option per row: its text, and a selected or unselected icon taken from the
 * entity's select flag.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExerciseAnswerEntity;

import java.util.List;

public class ExerciseAnswerAdapter extends BaseQuickAdapter<ExerciseAnswerEntity, BaseViewHolder> {

    public ExerciseAnswerAdapter(List<ExerciseAnswerEntity> data) {
        super(R.layout.item_tab1_exercise_answer,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseAnswerEntity item) {
        // The row container is registered as a child-click target, so the owning adapter's
        // item-child listener receives the tap and updates the selection.
        helper.setText(R.id.tvTitle,item.getResult())
        .setImageResource(R.id.ivSelect,item.isSelect()?R.mipmap.icon_select:R.mipmap.icon_unselect)
        .addOnClickListener(R.id.constraintLayout);
    }
}
