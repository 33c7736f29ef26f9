/*
 * Exposes a list of strings to a wheel picker through the WheelAdapter interface, reading the held
 * list directly on every call.
 */
package com.norvivik.smarthome.ui.wheel_adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class BotherWheelAdapter implements WheelAdapter<String> {
    public List<String> list;

    public BotherWheelAdapter(List<String> list) {
        this.list = list;
    }


    @Override
    public int getItemsCount() {
        // A null list counts as zero items, while getItem and indexOf read the list without a null
        // check.
        return list==null ? 0 : list.size();
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public String getItem(int index) {
        return list.get(index);
    }

    @Override
    public int indexOf(String o) {
        return list.indexOf(o);
    }
}
