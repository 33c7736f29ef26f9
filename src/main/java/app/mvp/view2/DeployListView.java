/*
 * View callbacks for loading a deploy list: marking refresh start and end, then either delivering
 * the result bean or an error code with its message.
 */
package app.mvp.view2;

import com.an.common.bean.PlusDeployListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface DeployListView extends BaseView {
    void onRefresh();
    void showError(int errorCode, String errorMessage);
    void showDeployList(PlusDeployListBean bean);
    void onFinish();
}
