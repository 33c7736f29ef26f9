/*
 * BaseView plus callbacks for loading, hiding it, filling data and going back.
 */
package app.view;

import com.zallelin.libmvpbase.app.view.BaseView;

public interface CommonView extends BaseView {
    void onLoading();
    void hideLoading();
    void setData();
    void back();
}
