/*
 * Binds one string per popup menu item. onFindViews finds the text view and makes the whole item
 * show a long toast on tap, and onRefreshView writes the item's string into the text view.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;

public class PopupWindowHolder extends BaseHolderRV {
    public TextView tv_itempopu;

    public PopupWindowHolder(Context context, ViewGroup group, BaseAdapterRV rv,
                             int itemType) {
        super(context, group, rv, itemType, R.layout.popupwindow_item);
    }

    @Override
    public void onFindViews(View view) {
        tv_itempopu = view.findViewById(R.id.tv_itempopu);
        LinearLayout ll_pp_item = view.findViewById(R.id.ll_pp_item);
        ll_pp_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "---", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRefreshView(Object data, int position) {
        // Each item's data must be a String or the cast throws ClassCastException. Appending ""
        // turns a null item into the text "null".
        String text = (String) data;
        tv_itempopu.setText(text + "");
    }
}
