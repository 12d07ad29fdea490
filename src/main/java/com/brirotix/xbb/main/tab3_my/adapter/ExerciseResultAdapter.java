/*
 * Shows exercise results as a three-level expandable list, with one layout for each item type.
 * convert picks the level from the holder's view type and casts the item to that level's entity.
 * Tapping a row at level 0 or 1 expands or collapses its children, and tapping a level-2 row opens
 * ExerciseDetailsActivity. On every bind, the progress bar is sized from the length of tvNumber's
 * text, and one of two drawables is chosen at random.
 */
package com.brirotix.xbb.main.tab3_my.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExerciseResultLevel0Entity;
import com.brirotix.xbb.enties.ExerciseResultLevel1Entity;
import com.brirotix.xbb.enties.ExerciseResultLevel2Entity;
import com.brirotix.xbb.main.tab1_exercise.ExerciseDetailsActivity;
import com.brirotix.xbb.utils.AppUtils;

import java.util.List;
import java.util.Random;

public class ExerciseResultAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = ExerciseResultAdapter.class.getSimpleName();
    /**
     * Shared by all binds; index keeps the latest draw and is read only within the same bind.
     */
    private Random random = new Random();
    private int index;

    public ExerciseResultAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each entity's item type must be one of the TYPE_LEVEL constants for its row to get a
        // layout here.
        addItemType(TYPE_LEVEL_0, R.layout.item_tab1_exercise_result_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_tab1_exercise_result_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_tab1_exercise_result_lv2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0: {
                ProgressBar progressBar = holder.getView(R.id.progressBar);
                TextView tvNumber = holder.getView(R.id.tvNumber);
                ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
                // The width is the number of characters in tvNumber times 12 dp, converted by
                // AppUtils.dp2px. For example, 4 characters give 48 dp here, 40 dp at level 1 and
                // 32 dp at level 2.
                lp.width = AppUtils.dp2px(tvNumber.length() * 12);
                progressBar.setLayoutParams(lp);

                // nextInt(2) returns 0 or 1, and 1 selects the finished drawable. The draw is
                // repeated on each bind, so a row can change its look when it is bound again.
                index = random.nextInt(2);
                Drawable drawable = mContext.getResources().getDrawable(index == 1 ? R.drawable.progress_drawable_result_finish_lv0 : R.drawable.progress_drawable_result_unfinish);
                progressBar.setProgressDrawable(drawable);

                // A level-0 row holding anything other than ExerciseResultLevel0Entity throws
                // ClassCastException here.
                ExerciseResultLevel0Entity lv0 = (ExerciseResultLevel0Entity) item;
                holder.setImageResource(R.id.ivSelect, lv0.isExpanded() ? R.mipmap.icon_exercise_list_0_up : R.mipmap.icon_exercise_list_0_down);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not at bind time, because expanding or
                        // collapsing rows above can move this row after it was bound.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            // collapse removes the children of the row at pos, and expand inserts
                            // them below it.
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
            }
            break;
            case TYPE_LEVEL_1: {
                ProgressBar progressBar = holder.getView(R.id.progressBar);
                TextView tvNumber = holder.getView(R.id.tvNumber);
                ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
                // Same sizing rule as level 0, at 10 dp per character.
                lp.width = AppUtils.dp2px(tvNumber.length() * 10);
                progressBar.setLayoutParams(lp);

                index = random.nextInt(2);
                Drawable drawable = mContext.getResources().getDrawable(index == 1 ? R.drawable.progress_drawable_result_finish_lv1_2 :
                        R.drawable.progress_drawable_result_unfinish);
                progressBar.setProgressDrawable(drawable);

                // Level-1 rows must hold ExerciseResultLevel1Entity, and they expand or collapse
                // like level 0 with their own arrow icons.
                ExerciseResultLevel1Entity lv1 = (ExerciseResultLevel1Entity) item;
                holder.setImageResource(R.id.ivSelect, lv1.isExpanded() ? R.mipmap.icon_exercise_list_1_up : R.mipmap.icon_exercise_list_1_down);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
            }
            break;
            case TYPE_LEVEL_2: {
                ProgressBar progressBar = holder.getView(R.id.progressBar);
                TextView tvNumber = holder.getView(R.id.tvNumber);
                ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
                // Same sizing rule, at 8 dp per character.
                lp.width = AppUtils.dp2px(tvNumber.length() * 8);
                progressBar.setLayoutParams(lp);

                index = random.nextInt(2);
                Drawable drawable = mContext.getResources().getDrawable(index == 1 ? R.drawable.progress_drawable_result_finish_lv1_2 :
                        R.drawable.progress_drawable_result_unfinish);
                progressBar.setProgressDrawable(drawable);

                // Level-2 rows must hold ExerciseResultLevel2Entity; they have no children and no
                // arrow.
                ExerciseResultLevel2Entity lv2 = (ExerciseResultLevel2Entity) item;
                // The Intent carries no extras, so every level-2 row opens the same screen.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //章节详情
                        mContext.startActivity(new Intent(mContext, ExerciseDetailsActivity.class));
                    }
                });
            }
            break;

        }
    }

    /**
     * Used both as item types and as the view types that convert switches on.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
}
