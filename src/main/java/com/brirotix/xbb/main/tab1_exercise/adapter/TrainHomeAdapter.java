/*
 * Binds each TrainHomeEntity to a training card. Name, time span, work type, personnel category
 * and finished and total course counts are shown as labelled Chinese text, and a status icon is
 * picked from the state. Clicks on the card's constraintLayout go to the adapter's child-click
 * listener, not to an item listener.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.TrainHomeEntity;

import java.util.List;

public class TrainHomeAdapter extends BaseQuickAdapter<TrainHomeEntity, BaseViewHolder> {

    public TrainHomeAdapter(List<TrainHomeEntity> data) {
        super(R.layout.item_tab1_train, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainHomeEntity item) {
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvTime, "培训时间：" + item.getStartTime() + " -- " + item.getEndTime())
                .addOnClickListener(R.id.constraintLayout)
                .setText(R.id.tvWorkType, "工种：" + item.getWorkType())
                .setText(R.id.tvPeopleType, "人员类别：" + item.getPeopleType())
                .setText(R.id.tvFinishSum, "完成的课程数量：" + item.getFinishSum())
                .setText(R.id.tvCourseSum, "课程总数：" + item.getCourseSum());
        // Only states 1 to 3 show an icon; any other state clears the one a reused card holds.
        switch (item.getState()) {
            case 1:
                helper.setImageResource(R.id.ivFinish, R.mipmap.icon_train_1);
                break;
            case 2:
                helper.setImageResource(R.id.ivFinish, R.mipmap.icon_train_2);
                break;
            case 3:
                helper.setImageResource(R.id.ivFinish, R.mipmap.icon_train_3);
                break;
            default:
                helper.setImageResource(R.id.ivFinish, 0);
                break;
        }
    }
}
