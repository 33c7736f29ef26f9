/*
 * Presenter for the reminder screen that makes no requests; when the view is destroyed it calls
 * cancel on the model if one is set.
 */
package app.alarm.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.alarm.model.ReminderModel;
import app.alarm.view.PlusListView;

@SuppressWarnings("unused")
public class ReminderPresenter extends BasePresenter<ReminderModel, PlusListView> {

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
