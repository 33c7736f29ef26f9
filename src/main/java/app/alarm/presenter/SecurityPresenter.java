/*
 * Presenter for the security screen that makes no requests; when the view is destroyed it calls
 * cancel on the model if one is set.
 */
package app.alarm.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.alarm.model.SecurityModel;
import app.alarm.view.PlusRoomView;

@SuppressWarnings("unused")
public class SecurityPresenter extends BasePresenter<SecurityModel, PlusRoomView> {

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
