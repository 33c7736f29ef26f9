/*
 * Presenter for the device screen that makes no requests; when the view is destroyed it calls
 * cancel on the model if one is present.
 */
package app.alarm.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.alarm.model.DeviceModel;
import app.alarm.view.PlusCarView;

@SuppressWarnings("unused")
public class DevicePresenter extends BasePresenter<DeviceModel, PlusCarView> {

    /**
     * 结束
     */
    public void stop(){

    }


    @Override
    public void onViewDestroy() {
        if (null != model){
            model.cancel();
        }
    }
}
