/*
 * Presenter with no requests of its own; when the view is destroyed it releases the model, if one
 * is set.
 */
package app.car.presenter;

import app.contract.model.BlankModel;
import app.mvp.view.LoadingView;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class BlankPresenter extends BasePresenter<BlankModel, LoadingView>
{
    public void release()
    {

    }

    @Override
    public void onViewDestroy()
    {
        if (model != null)
            model.release();
    }
}
