/*
 * Presenter for the status screen that makes no requests; when the view is destroyed it calls
 * cancel on the model if one is set.
 */
package app.alarm.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.alarm.model.StatusModel;
import app.alarm.view.PlusNoticeView;

@SuppressWarnings("unused")
public class StatusPresenter extends BasePresenter<StatusModel, PlusNoticeView> {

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
