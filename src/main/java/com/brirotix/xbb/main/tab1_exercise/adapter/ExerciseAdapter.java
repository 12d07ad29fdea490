/*
 * Renders a three-level expandable exercise tree with two displays chosen by setResult. When the
 * flag is false, directory rows show the progress block and leaves hide their time. When it is
 * true, the progress block is removed and leaves show their update time. Every leaf shows its
 * score as a whole-number percentage, and tapping it opens ExerciseDetailsActivity with an id and
 * the flag. The flag is read during each bind and click, so it should be set before the data is
 * displayed.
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
import com.brirotix.xbb.main.tab1_exercise.ExerciseDetailsActivity;

import java.text.DecimalFormat;
import java.util.List;

public class ExerciseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    private static final String TAG = ExerciseAdapter.class.getSimpleName();

    /**
     * Switches directory rows and leaves between the two displays and decides which id a leaf
     * click sends. Changing it affects only rows bound or clicked afterwards.
     */
    private boolean isResult;
    private Bundle mBundle;
    /**
     * The "0" pattern keeps no decimals and rounds half to even, which is the DecimalFormat
     * default.
     */
    private DecimalFormat df1 = new DecimalFormat("0");

    public ExerciseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_tab1_exercise_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_tab1_exercise_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_tab1_exercise_lv2);
    }

    public void setResult(boolean result) {
        isResult = result;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ExerciseLevel0Entity lv0 = (ExerciseLevel0Entity) item;
                // The progress block is visible only when not in result mode, since setGone shows
                // a view when its flag is true. The bar is a whole-number percentage: 5 of 12
                // gives 500/12 = 41, and either count being 0 yields 0 instead of a division.
                holder.setText(R.id.tvTitle, lv0.getDirectoryName())
                        .setGone(R.id.frameLayout, !isResult)
                        .setProgress(R.id.progressBar, (lv0.getAchieveSum()!=0&&lv0.getSum()!=0)?100*lv0.getAchieveSum()/lv0.getSum():0)
                        .setText(R.id.tvNumber,lv0.getAchieveSum()+"/"+lv0.getSum())
                        .setImageResource(R.id.ivSelect, lv0.isExpanded() ? R.mipmap.icon_exercise_list_0_up : R.mipmap.icon_exercise_list_0_down);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is taken when tapped because expanding rows above moves
                        // this one.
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
                        .setGone(R.id.frameLayout, !isResult)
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
                // The time is visible only in result mode. Score is treated as a fraction: 0.856
                // becomes 85.6 and formats as 86 before the unit suffix.
                holder.setText(R.id.tvTitle, lv2.getDirectoryName())
                        .setGone(R.id.tvTime,isResult)
                        .setText(R.id.tvTime, lv2.getUpdateTime())
                        .setText(R.id.tvScore, df1.format(lv2.getScore() * 100.0) + "分");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mBundle = new Bundle();
                        // Result mode sends the record group id instead of the item id, and the
                        // same flag is added under "result" so the id's meaning travels with it.
                        mBundle.putInt("id", isResult?lv2.getRecordGroupId():lv2.getId());
                        mBundle.putBoolean("result", isResult);

                        mContext.startActivity(new Intent(mContext, ExerciseDetailsActivity.class)
                                .putExtra("bundle", mBundle));
                    }
                });
                break;
        }
    }
}
