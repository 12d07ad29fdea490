/*
 * Renders a three-level expandable exam tree in one list, picking a layout per item view type.
 * Level 0 and level 1 rows show a title, a completed/total count with a percentage bar, and an
 * arrow that reflects expansion. Tapping one of them expands or collapses its children in place
 * through the base adapter. Level 2 rows are leaves that show a passed label when their state is
 * 1, and tapping one opens ExamDetailsActivity for that item. The examine id sent with every leaf
 * click comes from setExamineId, so it must be set before the user taps a leaf.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExerciseLevel0Entity;
import com.brirotix.xbb.enties.ExerciseLevel1Entity;
import com.brirotix.xbb.enties.ExerciseLevel2Entity;
import com.brirotix.xbb.main.tab1_exercise.ExamDetailsActivity;

import java.util.List;

public class ExamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    private static final String TAG =ExamAdapter.class.getSimpleName();

    private Bundle mBundle;
    /**
     * Sent as "idS" with each leaf click; it stays 0 until setExamineId is called.
     */
    private int examineId;

    public void setExamineId(int examineId) {
        this.examineId = examineId;
    }


    public ExamAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each view type constant maps to its own row layout, and convert casts the item by the
        // same type, so an entity's item type must match its class.
        addItemType(TYPE_LEVEL_0, R.layout.item_tab1_exercise_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_tab1_exercise_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_tab1_exercise_lv2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ExerciseLevel0Entity lv0 = (ExerciseLevel0Entity) item;
                // The progress block is always shown. The bar is an integer percentage: 3 of 8
                // gives 300/8 = 37, and a zero count on either side yields 0, so an empty
                // directory never divides by zero.
                holder.setText(R.id.tvTitle, lv0.getDirectoryName())
                        .setGone(R.id.frameLayout,true)
                        .setProgress(R.id.progressBar, (lv0.getAchieveSum()!=0&&lv0.getSum()!=0)?100*lv0.getAchieveSum()/lv0.getSum():0)
                        .setText(R.id.tvNumber,lv0.getAchieveSum()+"/"+lv0.getSum())
                        .setImageResource(R.id.ivSelect, lv0.isExpanded() ? R.mipmap.icon_exercise_list_0_up : R.mipmap.icon_exercise_list_0_down);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing rows above shifts this row after it was bound.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                ExerciseLevel1Entity lv1 = (ExerciseLevel1Entity) item;
                holder.setText(R.id.tvTitle, lv1.getDirectoryName())
                        .setGone(R.id.frameLayout,true)
                        .setProgress(R.id.progressBar, (lv1.getAchieveSum()!=0&&lv1.getSum()!=0)?100*lv1.getAchieveSum()/lv1.getSum():0)
                        .setText(R.id.tvNumber,lv1.getAchieveSum()+"/"+lv1.getSum())
                        .setImageResource(R.id.ivSelect, lv1.isExpanded() ? R.mipmap.icon_exercise_list_1_up : R.mipmap.icon_exercise_list_1_down);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                ExerciseLevel2Entity lv2 = (ExerciseLevel2Entity) item;
                // The time field is always hidden here. The score field shows the fixed passed
                // text only for state 1 and is removed otherwise.
                holder.setText(R.id.tvTitle, lv2.getDirectoryName())
                        .setGone(R.id.tvTime,false)
                        .setGone(R.id.tvScore,lv2.getState()==1?true:false)
                        .setText(R.id.tvScore,"已通过");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both ids travel inside one Bundle stored under the "bundle" extra rather
                        // than as separate extras.
                        mBundle = new Bundle();
                        mBundle.putInt("id", lv2.getId());
                        mBundle.putInt("idS", examineId);

                        mContext.startActivity(new Intent(mContext, ExamDetailsActivity.class)
                                .putExtra("bundle", mBundle));
                    }
                });
                break;
        }
    }
}
