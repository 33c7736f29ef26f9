/*
 * View callbacks for showing a protection list bean, toggling a loading indicator and reporting an
 * error message as text.
 */
package app.alarm.view;

import com.an.common.bean.PlusProtectionListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface PlusProtectionView extends BaseView {

    void showProtectionList(PlusProtectionListBean plusProtectionListBean);

    void showLoading();

    void showError(String errorInfo);

    void hideLoading();
}
