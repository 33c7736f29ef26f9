/*
 * Binds one endpoint row of a scene tip dialog to a click handler. The endpoint, its index, the
 * row's three text views, an icon view, a rectangle and a position are captured when the listener
 * is built, and each click hands them, plus the clicked view, to the dialog's applyFloorHeatMode
 * method. No state is changed here; the dialog method decides what the click does.
 */
package app.ui.scene;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneDialog$1;

public final class IntelSceneClickListener implements View.OnClickListener {
    private final TipIntelSceneDialog$1 dialog;
    private final SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpoint;
    private final int index;
    private final TextView titleView;
    private final Rect iconRect;
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView statusView;
    private final int position;

    /**
     * Every argument is stored as given, with no null checks, so a null reaches the dialog method
     * unchanged.
     */
    public IntelSceneClickListener(TipIntelSceneDialog$1 dialog,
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
        // The clicked view goes last, letting the dialog tell which control fired while reusing
        // the captured row data.
        dialog.applyFloorHeatMode(endpoint, index, titleView, iconRect, iconView, nameView, statusView, position, view);
    }
}
