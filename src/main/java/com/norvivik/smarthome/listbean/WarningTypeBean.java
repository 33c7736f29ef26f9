/*
 * Binds one warning type as a selectable row showing its name and a selection marker. eventType
 * and id are stored alongside it and reachable through getters and setters, but they are never
 * shown. A caller either passes the name to the constructor or builds an empty instance and fills
 * it through the setters.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

public class WarningTypeBean extends Cell {

    public String name;
    public int eventType;
    public String id;
    public boolean isSelected = false;

    public WarningTypeBean(String name) {
        this.name = name;
    }

    public WarningTypeBean() {}

    public int getEventType() {
        return eventType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        // isSelected is set by the owner of the list and only read here, so a change reaches the
        // marker on the next bind.
        viewHolder.getImageView(R.id.selectedImg).setSelected(isSelected);
        viewHolder.setText(R.id.typeName, name);


    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_warning_type_layout, parent);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
