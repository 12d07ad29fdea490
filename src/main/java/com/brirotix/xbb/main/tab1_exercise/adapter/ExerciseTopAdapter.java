/*
 * Binds each ExerciseTopEntity to one cell of a strip whose cells split the screen width equally,
 * and colours each cell's bar by selection and completion; clicks on the cell's linearLayout go to
 * the adapter's child-click listener.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExerciseTopEntity;
import com.brirotix.xbb.utils.AppUtils;

import java.util.List;

public class ExerciseTopAdapter extends BaseQuickAdapter<ExerciseTopEntity, BaseViewHolder> {

    public ExerciseTopAdapter(List<ExerciseTopEntity> data) {
        super(R.layout.item_tab1_exercise_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseTopEntity item) {
        helper.addOnClickListener(R.id.linearLayout);
        View linearLayout = helper.getView(R.id.linearLayout);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Uses integer division: at 1080px wide, with 30dp as 90px and 10 items, (1080 - 90 - 1) /
        // 10 gives 98px per cell.
        layoutParams.width = (AppUtils.getScreenWidth() - AppUtils.dp2px(30) - 1) / getItemCount();
        linearLayout.setLayoutParams(layoutParams);
        // Selection wins over completion: a selected item always gets the select colour, and an
        // unselected one gets the complete colour or white.
        if (item.isComplete()) {
            helper.setBackgroundColor(R.id.view, mContext.getResources().getColor(
                    item.isSelect() ? R.color.exercise_top_select : R.color.exercise_top_complete));
        } else {
            helper.setBackgroundColor(R.id.view, mContext.getResources().getColor(
                    item.isSelect() ? R.color.exercise_top_select : R.color.white));
        }
    }
}
