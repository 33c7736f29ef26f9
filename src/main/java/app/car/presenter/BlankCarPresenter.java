/*
 * Presenter with no requests of its own; when the view is destroyed it releases the model, if one
 * is set.
 */
package app.car.presenter;

import app.contract.model.BlankCarModel;
import app.mvp.view.RefreshView;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class BlankCarPresenter extends BasePresenter<BlankCarModel, RefreshView>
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
