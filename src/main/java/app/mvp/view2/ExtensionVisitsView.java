/*
 * View callbacks for loading extension visits: refresh start and end, the visits list bean, or an
 * error code and message on failure.
 */
package app.mvp.view2;

import com.an.common.bean.PlusExtensionVisitsListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface ExtensionVisitsView extends BaseView {
    void onRefresh();
    void showVisitsList(PlusExtensionVisitsListBean bean);
    void showError(int errorCode, String errorMessage);
    void onFinish();
}
