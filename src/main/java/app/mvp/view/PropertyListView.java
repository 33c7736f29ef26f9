/*
 * Property-list screen contract: loading toggles, one PlusPropertyListBean to display, or a text
 * message.
 */
package app.mvp.view;

import com.an.common.bean.PlusPropertyListBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface PropertyListView extends BaseView {

    void showLoading();

    void showPropertyList(PlusPropertyListBean propertyListGetBean);

    void showMessage(String message);

    void hideLoading();
}
