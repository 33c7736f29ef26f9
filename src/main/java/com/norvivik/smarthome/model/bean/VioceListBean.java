/*
 * A voice-list row that is both data and its own RecyclerView cell: it builds a holder from
 * item_voice_order_layout and binds name into item_name.
 */
package com.norvivik.smarthome.model.bean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

import java.io.Serializable;

/**
 * 一条语音指令（超级面板的语音列表），显示指令文字。
 */
public class VioceListBean extends Cell implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        // Always 0, so every instance shares one view type.
        return 0;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_voice_order_layout, parent);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // A null name is shown as an empty string instead of being passed to setText.
        holder.setText(R.id.item_name, name == null ? "" : name);
    }
}
