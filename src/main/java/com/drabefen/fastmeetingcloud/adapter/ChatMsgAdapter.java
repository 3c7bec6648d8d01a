/*
 * An adapter for meeting chat messages that keeps its own list and splits rows into received and
 * sent layouts. It relies on CustomAdapter's getAdapterData and getItem for storage and lookup.
 */
package com.drabefen.fastmeetingcloud.adapter;

import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.manager.adapter.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat messages of the meeting; view type 0 = received (left), 1 = sent (right).
 */
public class ChatMsgAdapter extends CustomAdapter<DetailMsg> {

    public ChatMsgAdapter(List<DetailMsg> msgs) {
        // Copies the given list, so later adds do not change the caller's list. A null list starts
        // it empty.
        super(msgs == null ? new ArrayList<>() : new ArrayList<>(msgs));
    }

    public void addData(DetailMsg msg) {
        getAdapterData().add(msg);
    }

    public void addDatas(List<DetailMsg> msgs) {
        getAdapterData().addAll(msgs);
    }

    @Override
    public int getItemViewType(int position) {
        // Only TYPE_MSG_OUT maps to 1; every other message type is shown as received.
        return getItem(position).msgType == DetailMsg.TYPE_MSG_OUT ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay 2 to match the two values that getItemViewType can return.
        return 2;
    }
}
