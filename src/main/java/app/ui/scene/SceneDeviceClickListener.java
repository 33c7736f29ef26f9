/*
 * Binds one device endpoint row of a scene tip dialog to a click handler. The endpoint, its index,
 * the row's text and icon views, a rectangle and a position are captured once at construction;
 * each click passes them, followed by the clicked view, to the dialog's setCurtainPaused method.
 * This class holds no mutable state and performs no logic of its own.
 */
package app.ui.scene;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.ui.dialog.TipSceneDialog$1;

public final class SceneDeviceClickListener implements View.OnClickListener {
    private final TipSceneDialog$1 dialog;
    private final SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpoint;
    private final int index;
    private final TextView titleView;
    private final Rect iconRect;
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView statusView;
    private final int position;

    /**
     * Arguments are stored without validation, so a null view or endpoint is passed through to the
     * dialog as is.
     */
    public SceneDeviceClickListener(TipSceneDialog$1 dialog,
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpoint,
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
        // Argument order must match setCurtainPaused exactly, since the two int values, index and
        // position, are positional.
        dialog.setCurtainPaused(endpoint, index, titleView, iconRect, iconView, nameView, statusView, position, view);
    }
}
