/*
 * Shows each system message as a row with its content and its update time.
 */
package com.brirotix.xbb.main.tab3_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.SystemMessageEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<SystemMessageEntity, BaseViewHolder> {
    public MessageAdapter(List<SystemMessageEntity> data) {
        super(R.layout.item_tab5_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageEntity item) {
        // The message content goes into the view with id tvTitle, and the update time into tvTime.
        helper
                .setText(R.id.tvTitle, item.getContent())
                .setText(R.id.tvTime, item.getUpdateTime());
    }
}
