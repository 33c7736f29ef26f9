/*
 * Payment-status screen contract with loading toggles and two result kinds, a PlusPayStatusPayBean
 * status and a WeChatPayResultBean. Text goes through two separate channels, showMessage and
 * showError.
 */
package app.mvp.view;

import com.an.common.bean.PlusPayStatusPayBean;
import com.an.common.bean.WeChatPayResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface PayStatusView extends BaseView {

    void showLoading();

    void showPayStatus(PlusPayStatusPayBean payStatusPayBean);

    void showMessage(String message);

    void showWeChatPayResult(WeChatPayResultBean weChatPayResultBean);

    void hideLoading();

    void showError(String message);
}
