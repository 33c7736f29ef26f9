package app.mvp.view2;

import com.an.common.bean.PlusFaceRegisterItemBean;
import com.an.common.bean.PlusFaceRegisterResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

/**
 * Registration, deletion and face list each have their own result and error callbacks, so a failure
 * in one step is reported without disturbing the others.
 */
public interface FaceRegisterView extends BaseView {
    void onRefresh();
    void showRegisterResult(PlusFaceRegisterResultBean bean);
    void onFinish();
    void showRegisterError(int errorCode, String errorMessage);
    void showDeleteMessage(String message);
    void showDeleteError(int errorCode, String errorMessage);
    void showFaceList(List<PlusFaceRegisterItemBean> list);
    void showFaceMessage(String message);
}
