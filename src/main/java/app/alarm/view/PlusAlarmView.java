/*
 * View callbacks for showing an alarm list bean, toggling a loading indicator and reporting error
 * text.
 */
package app.alarm.view;

import com.an.common.bean.PlusAlarmListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface PlusAlarmView extends BaseView {

    void showAlarmList(PlusAlarmListBean plusAlarmListBean);

    void showLoading();

    void showError(String errorInfo);

    void hideLoading();
}
