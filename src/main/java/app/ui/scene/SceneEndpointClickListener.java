/*
 * Binds one endpoint row of the add-scene tip dialog to a click handler. The endpoint, its index,
 * the row's three text views, an icon view, a rectangle and a position are captured once at
 * construction; each click forwards them, with the clicked view appended, to the dialog's
 * setCurtainPaused method. The listener keeps no mutable state, so one instance can handle
 * repeated clicks on the same row.
 */
package app.ui.scene;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneAddDialog$1;

public final class SceneEndpointClickListener implements View.OnClickListener {
    private final TipIntelSceneAddDialog$1 dialog;
    private final SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpoint;
    private final int index;
    private final TextView titleView;
    private final Rect iconRect;
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView statusView;
    private final int position;

    /**
     * Values are stored as given; nothing is checked or copied, so the Rect is the same object the
     * caller holds.
     */
    public SceneEndpointClickListener(TipIntelSceneAddDialog$1 dialog,
                                      SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpoint,
                                      int index,
                                      TextView titleView,
                                      Rect iconRect,
                                      ImageView iconView,
                                      TextView nameView,
                                      TextView statusView,
                                      int position) {
        this.dialog = dialog;
        this.endpoint = endpoint;
        this.index = index;
        this.titleView = titleView;
        this.iconRect = iconRect;
        this.iconView = iconView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // index and position are both ints, so swapping them here would compile yet send wrong
        // values to the dialog.
        dialog.setCurtainPaused(endpoint, index, titleView, iconRect, iconView, nameView, statusView, position, view);
    }
}
