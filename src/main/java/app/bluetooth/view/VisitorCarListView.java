/*
 * Receives a list of PlusVisitorCarListBean items, a plain message, an error reason, or an
 * empty-state signal.
 */
package app.bluetooth.view;

import com.an.common.bean.PlusVisitorCarListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface VisitorCarListView extends BaseView{
    void showError(String reason);

    void showVisitorCars(List<PlusVisitorCarListBean> bean);

    void showMessage(String msg);

    void showEmpty();
}
