/*
 * Shows the home configuration items in a four-column grid that the user can reorder by dragging
 * and tap to open. The list comes from the shared HomeConfigBean instance and is handed by
 * reference to PlusConfigAdapter, so drag moves change that same list, and onPause writes it back
 * with saveConfig. A tap resolves the item's url: urls starting with http and empty urls end in a
 * "not available" toast, while other urls become a Router intent that starts only if
 * checkMemberPermission allows it.
 */
package com.welbefen.ajjyplusproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.welbefen.ajjyplusproject.adapter.PlusConfigAdapter;
import com.welbefen.ajjyplusproject.databinding.ActivityAjjyPlusMoreSelectBinding;
import com.welbefen.ajjyplusproject.utils.PlusItemDragHelperCallback;
import com.an.common.bean.HomeConfigBean;
import com.an.common.utils.PlusMemberUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import app.model.impl.SecondaryModelImpl;
import app.model.api.SecondaryModel;
import app.presenter.SecondaryPresenter;
import app.plus.mvp.view.SecondaryView;

import java.util.List;

@Route("home/AjjyPlusMoreSelectActivity")
public class AjjyPlusMoreSelectActivity extends BaseMvpActivity<SecondaryModel, SecondaryView, SecondaryPresenter> implements SecondaryView {

    /**
     * Set in initContentView; initTopBar and initConfigList dereference it, so they must run after
     * the layout has been inflated.
     */
    public ActivityAjjyPlusMoreSelectBinding binding;

    @Override
    public SecondaryModel createModel() {
        return new SecondaryModelImpl();
    }

    @Override
    public SecondaryView createView() {
        return this;
    }

    @Override
    public SecondaryPresenter createPresenter() {
        return new SecondaryPresenter();
    }

    @Override
    public void back() {

    }

    @Override
    public void init() {
        // The presenter is prepared before the header and grid are built, and the shared
        // PlusUpdateUtils.plusUpdateMenuItem flag is set to true each time this screen
        // initializes.
        presenter.prepare();
        initHelpers();
        initTopBar();
        initConfigList();
        PlusUpdateUtils.plusUpdateMenuItem = true;
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusMoreSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    /**
     * 功能：生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setData() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }



    private void initHelpers() {

    }

    /**
     * 功能描述: 初始化头部
     */
    private void initTopBar() {
        // The header is an included layout whose left image area acts as the back button.
        binding.plusMoreSelectHeadBinding.headTopCenterText.setText("更多");
        binding.plusMoreSelectHeadBinding.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
    }

    /**
     * 功能描述: 初始化首页的配置列表
     */
    private void initConfigList() {
        //获取首页配置集合
        List<HomeConfigBean.Item> collection = HomeConfigBean.getInstance(AjjyPlusMoreSelectActivity.this).collection;
        //创建一个Manager对象
        GridLayoutManager manager = new GridLayoutManager(AjjyPlusMoreSelectActivity.this, 4);
        //给RecyclerView设置这个Manager
        binding.plusHomeMoreSelect.setLayoutManager(manager);

        //创建一个Callback
        PlusItemDragHelperCallback callback = new PlusItemDragHelperCallback();
        //创建一个ItemTouchHelper
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        //将RecyclerView跟ItemTouchHelper绑定
        helper.attachToRecyclerView(binding.plusHomeMoreSelect);

        //创建一个Adapter
        PlusConfigAdapter adapter = new PlusConfigAdapter(AjjyPlusMoreSelectActivity.this, helper, collection);
        // 条目每项占一格，其余行占满整行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Hint rows span all 4 columns, while items and TYPE_OTHER rows take one cell.
                // Example with 10 items: positions 0–6 fill four plus three cells, hint position 7
                // does not fit in the spare cell and takes its own full row, and positions 8–10
                // follow.
                switch (adapter.getItemViewType(position)) {
                    case PlusConfigAdapter.TYPE_ITEM:
                    case PlusConfigAdapter.TYPE_OTHER:
                        return 1;
                    default:
                        return 4;
                }
            }
        });


        binding.plusHomeMoreSelect.setAdapter(adapter);


        //设置监听
        adapter.setOnItemClickListener(new PlusConfigAdapter.ConfigItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {


                // position is already an item index, because the adapter subtracts one for
                // positions after the hint row before calling back.
                PlusMyLogUtils.ShowMsg("位置:"+position);
                PlusMyLogUtils.ShowMsg("位置ItemView:"+adapter.getItemViewType(position));
                PlusMyLogUtils.ShowMsg("位置collection:"+HomeConfigBean.getInstance(getApplicationContext()).collection.get(position));


                // A null url counts as empty. The lookup uses the same list the adapter reorders,
                // so the index matches the dragged order.
                String url = (HomeConfigBean.getInstance(getApplicationContext()).collection.get(position).url == null ? "" : HomeConfigBean.getInstance(getApplicationContext()).collection.get(position).url);
                Intent intent = null;
                // Urls starting with http and empty urls both leave intent null and end at the
                // toast; anything else is treated as a Router path.
                if (url.startsWith("http")){
                    // 网页地址不在此打开
                }else if(!url.equals("")){
                    // 页面跳转
                    intent = Router.build(url).getIntent(getApplicationContext());
                }
                if (intent != null) {

                    // The route string itself is the permission key.
                    if (canOpen(AjjyPlusMoreSelectActivity.this, url)) {

                        startActivity(intent);
                    }

                } else {
                    PlusMyLogUtils.ToastMsg(getApplicationContext(), "此功能暂未开通");
                }


            }
        });






    }





    /**
     * 功能描述: 会员权限检测，返回是否可以继续操作
     */
    private boolean checkMemberPermission(String type) {
        // Only the face-registration and elevator-call routes show the member dialog and return
        // its result; every other route returns true.
        if ("home/AjjyPlusFaceActivity".equals(type)) {
            return PlusMemberUtils.getInstance(AjjyPlusMoreSelectActivity.this)
                    .showMemberDialog("人脸注册");
        }
        if ("home/AjjyPlusEleDevicesListActivity".equals(type)) {
            return PlusMemberUtils.getInstance(AjjyPlusMoreSelectActivity.this)
                    .showMemberDialog("呼叫电梯");
        }
        return true;
    }




    public void finishPage() {
        AjjyPlusMoreSelectActivity.this.finish();
    }


    /**
     * 功能：生命周期，保存配置
     */
    @Override
    public void onPause() {
        super.onPause();
        // Saving here stores the order produced by drag moves each time the screen leaves the
        // foreground, not only when it finishes.
        HomeConfigBean.getInstance(getApplication()).saveConfig(getApplication());
        PlusMyLogUtils.ShowMsg("home更多界面结束onPause");
    }

    /**
     * 功能：判断是否可以执行操作
     *
     * 参数说明： instance Activity的实例
     *         url 需要操作的url
     *
     * 返回参数： true 可以进行操作
     *         false 不可以进行操作
     */
    public static boolean canOpen(AjjyPlusMoreSelectActivity instance, String url) {
        // Static wrapper that calls the instance's private checkMemberPermission with the url as
        // the route key.
        return instance.checkMemberPermission(url);
    }


}
