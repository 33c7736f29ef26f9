/*
 * Binds a voice-selectable entry as a row with a name, a right-hand marker and, when hasChild is
 * true, a nested list of ItemDevice rows. Tapping the row flips the entry's selected flag, updates
 * the marker, and shows or hides the nested list. Tapping a child flips only that child's flag.
 * The flags live on the cell objects rather than on the views, so a rebind after scrolling
 * restores both the marker state and the nested list's visibility.
 */
package com.norvivik.smarthome.listbean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;

import java.util.List;

public class VoiceDevicesBean extends Cell {

    public String name;
    public boolean selected = false;
    public List<ItemDevice> list;
    public boolean hasChild = false;

    public List<ItemDevice> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {
        viewHolder.setText(R.id.name, name);

        ImageView rightImage = viewHolder.getImageView(R.id.rightImage);
        RecyclerView rv = viewHolder.getView(R.id.recyclerView);
        // The marker drawable depends on whether children exist, and its selected state mirrors
        // the selected field.
        rightImage.setImageResource(hasChild ? R.drawable.selector_voice_image2 : R.drawable.selector_voice_image1);
        rightImage.setSelected(selected);
        // Toggling the parent never changes any child's selected flag. On an entry without
        // children, a tap changes only the marker.
        viewHolder.setOnClickListener(R.id.item, v -> {
            selected = !selected;
            rightImage.setSelected(selected);
            if (hasChild) {
                rv.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        });

        // Combined with the later check, the nested list is gone when there are no children and is
        // otherwise visible only while the entry is selected; for example, hasChild true with
        // selected false leaves it gone.
        rv.setVisibility(hasChild ? View.VISIBLE : View.GONE);
        if (hasChild) {
            // A new adapter and layout manager are built on every bind and given the same list,
            // laid out as a single-column vertical grid.
            RVBaseAdapter adapter = new RVBaseAdapter();
            rv.setLayoutManager(new FullyGridLayoutManager(viewHolder.getContext(), 1, FullyGridLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);
            adapter.setData(list);
            rv.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_voice_devices_select_layout, parent);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public void setList(List<ItemDevice> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A child row whose selected flag changes only through its own tap or setSelected; the
     * parent's binding reads none of the children's flags.
     */
    public static class ItemDevice extends Cell {
        public String name;
        public boolean selected = false;

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {
            viewHolder.setText(R.id.name, name);
            ImageView rightImage = viewHolder.getImageView(R.id.rightImage);
            rightImage.setSelected(selected);
            viewHolder.setOnClickListener(R.id.item, v -> {
                selected = !selected;
                rightImage.setSelected(selected);
            });
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_voice_devices_select_child_layout, parent);
        }

        @Override
        public int getItemType() {
            return 0;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
