/*
 * Binds one result row per question: a label built from the 1-based row position, plus either a
 * status icon or a not-filled marker.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.AnswerResultEntity;

import java.util.List;

public class AnswerResultAdapter extends BaseQuickAdapter<AnswerResultEntity, BaseViewHolder> {

    public AnswerResultAdapter(List<AnswerResultEntity> data) {
        super(R.layout.item_tab1_answer_result,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerResultEntity item) {
        // State 1 shows the success icon, -1 hides the icon and shows the not-filled text, and any
        // other value shows the fail icon.
        helper.setText(R.id.tvName,"第"+(helper.getAdapterPosition()+1)+"题")
        .setImageResource(R.id.ivStatus,item.getState()==1?R.mipmap.icon_answer_success:R.mipmap.icon_answer_fail)
        .setGone(R.id.tvNotFilled,item.getState()==-1)
        .setGone(R.id.ivStatus,item.getState()!=-1);
    }
}
