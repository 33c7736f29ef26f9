/*
 * Member-bill screen contract: it toggles loading and shows either a list of
 * PlusMemberBillResultBean or a plain text message.
 */
package app.mvp.view;

import com.an.common.bean.PlusMemberBillResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface MemberBillView extends BaseView {

    void showLoading();

    void showMemberBills(List<PlusMemberBillResultBean> memberBillResultBeans);

    void showMessage(String message);

    void hideLoading();
}
