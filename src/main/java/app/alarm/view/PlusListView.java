package app.alarm.view;

import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * Detail screen: close it, or show that there is nothing to display; no data callback is declared here.
 */
public interface PlusListView extends BaseView {

    void closeView();

    void showEmpty();
}
