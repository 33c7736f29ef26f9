/*
 * View callbacks for loading extensions: refresh start and end, the result bean on success, or a
 * numeric code and error text.
 */
package app.mvp.view2;

import com.an.common.bean.PlusExtensionListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface ExtensionListView extends BaseView {
    void onRefresh();                           // 刷新
    void showError(int code, String error);
    void showExtensionList(PlusExtensionListBean bean);
    void onFinish();
}
