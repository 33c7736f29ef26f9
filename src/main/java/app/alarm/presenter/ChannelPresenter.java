/*
 * Presenter for the channel screen that makes no requests; when the view is destroyed it calls
 * cancel on the model if one is set.
 */
package app.alarm.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.alarm.model.ChannelModel;
import app.alarm.view.PlusDetailView;

@SuppressWarnings("unused")
public class ChannelPresenter extends BasePresenter<ChannelModel, PlusDetailView> {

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
