package app.mvp.view2;

import com.an.common.bean.PlusMonitorResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface MonitorView extends BaseView {
    void onRefresh();
    void showError(int errorCode, String errorMessage);
    void onFinish();
    void showMessage(String message);
    /**
     * Receives the message of a failed camera-list request, separate from showError.
     */
    void showListError(String message);
    void showMonitorList(List<PlusMonitorResultBean> list);

}
