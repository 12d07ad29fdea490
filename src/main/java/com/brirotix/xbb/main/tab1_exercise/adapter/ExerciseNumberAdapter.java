/*
 * Draws the numbered question strip. Each cell shows its 1-based number, connector lines to its
 * neighbours, and a result icon once graded. Its colours separate graded or answered questions
 * from the rest, and the selected style overrides them.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExerciseNumberEntity;

import java.util.List;

public class ExerciseNumberAdapter extends BaseQuickAdapter<ExerciseNumberEntity, BaseViewHolder> {

    public ExerciseNumberAdapter(List<ExerciseNumberEntity> data) {
        super(R.layout.item_tab1_exercise_number,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseNumberEntity item) {
        // Connectors use INVISIBLE, so the cells keep their layout. With 5 cells, cell 0 hides its
        // left line and cell 4 its right. State 1 or a past answer picks the pass colour, and the
        // icon shows only for state 1.
        helper.setVisible(R.id.viewLeft,helper.getAdapterPosition()!=0)
                .setVisible(R.id.viewRight,helper.getAdapterPosition()!=(getItemCount()-1))
        .setText(R.id.tvNumber,""+(helper.getAdapterPosition()+1))
        .setBackgroundColor(R.id.viewLeft,mContext.getResources().getColor(item.getState()==1||item.isPastAnswer()?R.color.title_bg:R.color.exercise_details_number_fail))
        .setBackgroundColor(R.id.viewRight,mContext.getResources().getColor(item.getState()==1||item.isPastAnswer()?R.color.title_bg:R.color.exercise_details_number_fail))
        .setImageResource(R.id.ivSuccess,item.isOk()?R.mipmap.icon_exercise_success:R.mipmap.icon_exercise_fail)
        .setGone(R.id.ivSuccess,item.getState()==1?true:false).addOnClickListener(R.id.tvNumber);

        // A selected cell takes the select background and dark text regardless of state. Otherwise
        // state 1 or a past answer picks the pass style.
        if (item.isSelect()){
            helper.setBackgroundRes(R.id.tvNumber,R.drawable.exercise_details_number_select_bg)
            .setTextColor(R.id.tvNumber,mContext.getResources().getColor(R.color.c_333));
        }else {
            helper.setBackgroundRes(R.id.tvNumber,item.getState()==1||item.isPastAnswer()?R.drawable.exercise_details_number_pass_bg:R.drawable.exercise_details_number_future_bg)
            .setTextColor(R.id.tvNumber,mContext.getResources().getColor(item.getState()==1||item.isPastAnswer()?R.color.title_bg:R.color.exercise_details_number_fail));
        }

    }
}
