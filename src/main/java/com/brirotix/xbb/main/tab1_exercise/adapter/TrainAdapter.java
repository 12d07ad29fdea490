/*
 * Renders a four-level training directory in one list, with one view type per level. Levels 0 and
 * 1 are headers: a click expands or collapses the children under them through the library's expand
 * and collapse. Levels 2 and 3 are leaves: a click starts TrainDetailsActivity with a bundle that
 * holds the leaf's id under "idS" and the current trainId under "id". setTrainId must therefore be
 * called before such clicks, or the id sent is 0.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.TrainLevel0Entity;
import com.brirotix.xbb.enties.TrainLevel1Entity;
import com.brirotix.xbb.enties.TrainLevel2Entity;
import com.brirotix.xbb.enties.TrainLevel3Entity;
import com.brirotix.xbb.main.tab1_exercise.TrainDetailsActivity;
import com.brirotix.xbb.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.List;

public class TrainAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    public static final int TYPE_LEVEL_3 = 3;
    private final static String TAG = TrainAdapter.class.getSimpleName();
    /**
     * Rebuilt on every leaf click, so it only ever holds the values of the last launch.
     */
    private Bundle mBundle;
    /**
     * Defaults to 0 until setTrainId is called; it is read at click time, not bind time, so a
     * later setTrainId also affects rows already shown.
     */
    private long trainId;
    private DecimalFormat df1 = new DecimalFormat("0");

    public TrainAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_tab1_exercise_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_tab1_train_lv1);
        // Levels 2 and 3 inflate the same layout but stay separate view types, so a holder bound
        // as one is never reused for the other.
        addItemType(TYPE_LEVEL_2, R.layout.item_tab1_train_lv2_play);
        addItemType(TYPE_LEVEL_3, R.layout.item_tab1_train_lv2_play);
    }

    public void setTrainId(long trainId) {
        this.trainId = trainId;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity multiItemEntity) {
        // The view type registered with addItemType picks the branch, so each cast relies on the
        // entity's item type matching its class.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final TrainLevel0Entity lv0 = (TrainLevel0Entity) multiItemEntity;
                // Progress is an integer percentage, and it is 0 when either count is 0 so the
                // division cannot fail; 2 of 3 gives 200 / 3 = 66.
                helper.setText(R.id.tvTitle, lv0.getDirectoryName())
                        .setGone(R.id.frameLayout, false)
                        .setProgress(R.id.progressBar, lv0.getAchieveSum() != 0 && lv0.getSum() != 0 ? lv0.getAchieveSum() * 100 / lv0.getSum() : 0)
                        .setText(R.id.tvNumber, lv0.getAchieveSum() + "/" + lv0.getSum())
                        .setImageResource(R.id.ivSelect, lv0.isExpanded() ? R.mipmap.icon_exercise_list_0_up : R.mipmap.icon_exercise_list_0_down);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because expanding or collapsing rows
                        // above shifts this row after it was bound.
                        int pos = helper.getAdapterPosition();
                        // The expanded flag lives on the entity, so the choice follows the item
                        // and not the recycled view.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final TrainLevel1Entity lv1 = (TrainLevel1Entity) multiItemEntity;
                ProgressBar progressBar = helper.getView(R.id.progressBar);
                String count = lv1.getAchieveSum() + "/" + lv1.getSum();
                ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
                // Bar width is 10dp per character of the count that tvNumber shows, so "3/12"
                // gives 40dp.
                layoutParams.width = AppUtils.dp2px(count.length() * 10);
                progressBar.setLayoutParams(layoutParams);
                helper.setText(R.id.tvTitle, lv1.getDirectoryName())
                        .setGone(R.id.frameLayout, false)
                        .setGone(R.id.tvFinish, TextUtils.equals("1", lv1.getFinish()))
                        .setProgress(R.id.progressBar, lv1.getAchieveSum() != 0 && lv1.getSum() != 0 ? lv1.getAchieveSum() * 100 / lv1.getSum() : 0)
                        .setText(R.id.tvNumber, count)
                        .setImageResource(R.id.ivSelect, lv1.isExpanded() ? R.mipmap.icon_exercise_list_1_up : R.mipmap.icon_exercise_list_1_down);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final TrainLevel2Entity lv2 = (TrainLevel2Entity) multiItemEntity;
                helper.setText(R.id.tvTitle, lv2.getDirectoryName())
                        .setGone(R.id.frameLayout, false)
                        .setGone(R.id.tvFinish, TextUtils.equals("1", lv2.getFinish()))
                        .setProgress(R.id.progressBar, lv2.getAchieveSum() != 0 && lv2.getSum() != 0 ? lv2.getAchieveSum() * 100 / lv2.getSum() : 0)
                        .setText(R.id.tvNumber, lv2.getAchieveSum() + "/" + lv2.getSum())
                        .setImageResource(R.id.ivSelect, lv2.isExpanded() ? R.mipmap.icon_exercise_list_1_up : R.mipmap.icon_exercise_list_1_down);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The bundle travels as the "bundle" extra, and level 3 builds the
                        // identical intent.
                        mBundle = new Bundle();
                        mBundle.putLong("idS", lv2.getId());
                        mBundle.putLong("id", trainId);
                        mContext.startActivity(new Intent(mContext, TrainDetailsActivity.class).putExtra("bundle", mBundle));

                    }
                });
                break;
            case TYPE_LEVEL_3:
                final TrainLevel3Entity lv3 = (TrainLevel3Entity) multiItemEntity;
                // Only the title and the finish tag are bound; frameLayout, progress and count
                // stay as the shared layout inflates them.
                helper.setText(R.id.tvTitle, lv3.getDirectoryName())
                        .setGone(R.id.tvFinish, TextUtils.equals("1", lv3.getFinish()));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBundle = new Bundle();
                        mBundle.putLong("idS", lv3.getId());
                        mBundle.putLong("id", trainId);
                        mContext.startActivity(new Intent(mContext, TrainDetailsActivity.class).putExtra("bundle", mBundle));
                    }
                });
                break;
        }
    }

}
