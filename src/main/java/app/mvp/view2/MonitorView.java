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
     * Delivers one stream address, separate from showMonitorList, so picking a monitor does not
     * resend the list.
     */
    void showUrl(String rtsp);
    void showMonitorList(List<PlusMonitorResultBean> list);

}
