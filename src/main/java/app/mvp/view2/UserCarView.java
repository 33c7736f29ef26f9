package app.mvp.view2;

import com.an.common.bean.PlusUserCarBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface UserCarView extends BaseView {
    void onRefresh();
    void showCarList(List<PlusUserCarBean> list);
    void showMessage(String message);
    void onFinish();
    /**
     * Receives the message of a successful lock request.
     */
    void showCarLocked(String message);
}
