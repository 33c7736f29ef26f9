/*
 * Member payment-result screen contract: loading toggles, one PlusMemberPayResultBean to display,
 * or a plain text message.
 */
package app.mvp.view;

import com.an.common.bean.PlusMemberPayResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface MemberPayResultView extends BaseView {

    void showLoading();

    void showMemberPayResult(PlusMemberPayResultBean memberPayResultBean);

    void showMessage(String message);

    void hideLoading();
}
