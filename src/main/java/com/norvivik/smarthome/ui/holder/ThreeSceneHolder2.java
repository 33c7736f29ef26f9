/*
 * Shows a scene device row built on BaseDeviceHolder. After the base view lookup it hides the line
 * and arrow_two views, indents the row for room type "0", and while attached listens on EventBus
 * for the device/simplecfg_reply command. A static last-event reference shared by all instances
 * means only the first attached holder that receives a given reply shows the success or failure
 * toast.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreeSceneHolder2 extends BaseDeviceHolder {
    public Context mContent;
    public DevicePropertyBean.DevicelistBean devicelistBean;

    public String roomType;

    /**
     * Shared by every instance and compared by reference, so each event object shows one toast
     * however many holders are registered; it also keeps the last event reachable.
     */
    private static AnyEventType sLastShownEvent;

    public ThreeSceneHolder2(Context context, ViewGroup parent, BaseAdapterRV adapter, int itemViewType,String roomType) {
        super(context, parent, adapter, itemViewType, R.layout.item_three_scene2);
        mContent = context;
        // roomType is fixed for the holder's lifetime, so the padding set in onOwnRefreshView
        // never has to be undone on rebind; a null roomType would throw there.
        this.roomType=roomType;
    }

    @Override
    public void onFindViews(View view) {
        super.onFindViews(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!EventBus.getDefault().isRegistered(ThreeSceneHolder2.this)){
                    EventBus.getDefault().register(ThreeSceneHolder2.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(ThreeSceneHolder2.this)){
                    EventBus.getDefault().unregister(ThreeSceneHolder2.this);
                }
            }
        });
        // line and arrow_two are inherited fields, hidden only after super.onFindViews has run.
        line.setVisibility(View.GONE);
        arrow_two.setVisibility(View.GONE);


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "":
                break;
            case "device/simplecfg_reply":
                // The identity check lets only the first holder that handles a given event object
                // show its toast; later holders skip it.
                if (event == sLastShownEvent) {
                    break;
                }
                sLastShownEvent = event;
                if (event.getCode() == 0) {
                    ToaskUtil.show(mContent, "修改成功");
                } else {
                    ToaskUtil.show(mContent, "修改失败");
                }
                break;
        }
    }


    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean devicelistBean) {
        //根据房间类型调整间距
        if(roomType.equals("0")){
            // Only room type "0" gets a start padding of dp_35; any other type keeps whatever
            // padding the view already has.
            itemView.setPaddingRelative((int)context.getResources().getDimension(R.dimen.dp_35),0,0,0);
        }
    }
}
