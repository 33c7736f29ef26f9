/*
 * Shows one member bill passed in the Intent and lets the user bind it to their phone, unbind it,
 * or go on to pay. loadBillFromIntent reads the bill and fills the views by splitting its snapshot
 * text into lines. It also sets the main button's label and the unbind link's visibility from the
 * bill's bound phone and pay state. The main button's click handler branches on that label, so the
 * label also serves as the page's state. Bind and unbind go through showConfirmDialog to the
 * presenter, whose results come back through showResult, showSuccess, showWarning and showMessage.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.model.MemberOrderModel;
import app.mvp.view.MessageView;
import app.plus.data.PlusMemberOrderApiImpl;
import app.car.presenter.MemberOrderBindPresenter;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.databinding.ActivityPlusMemberPayDetailBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMemberBillResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会员账单详情页面Activity：绑定、支付账单操作
 */
@Route(value = {"pay/PlusMemberPayDetailActivity"})
public class PlusMemberPayDetailActivity extends BaseMvpActivity<MemberOrderModel, MessageView, MemberOrderBindPresenter> implements MessageView {
    public ActivityPlusMemberPayDetailBinding binding;
    // Bill id read from the Intent; while it is empty, the main button only shows an error toast.
    public String uuid = "";
    // Phone the bill is bound to, or empty if unbound; showResult sets it to the user's phone
    // after a successful bind.
    public String phone = "";
    // Backing list shared with adapter, filled from the fee line of the bill snapshot.
    public List<String> feeItems = null;
    public PlusMemberPayDetailAdapter adapter = null;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    // The click handler compares the button text with these two strings to choose bind or pay, so
    // editing them changes both the label and the branch.
    public String bindButtonText = "绑定账单";
    public String payButtonText = "立即缴费";

    @Override
    public MemberOrderModel createModel() {
        return new PlusMemberOrderApiImpl();
    }

    @Override
    public MessageView createView() {
        return this;
    }

    @Override
    public MemberOrderBindPresenter createPresenter() {
        return new MemberOrderBindPresenter();
    }

    public void close() {
        finish();
    }

    @Override
    public void init() {
        presenter.onViewDetach();
        onPostInit();
        setupClickListeners();
        loadBillFromIntent();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusMemberPayDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void onPostInit() {
    }

    private void setupClickListeners() {
        binding.propertyHead.centerText.setText("缴费账单详情");
        binding.propertyHead.leftImgLay.setOnClickListener(view -> {
            close();
        });

        //解绑账单按钮:默认不显示
        binding.propertyHead.rightText.setVisibility(View.GONE);
        binding.propertyHead.rightText.setText("解绑");
        binding.propertyHead.rightText.setOnClickListener(view -> {
            showUnbindConfirm();
        });

        //支付与绑定账单按钮
        binding.surePayButton.setOnClickListener(view -> {
            if (!uuid.equals("")) {
                // Branches on the visible label; a label matching neither string does nothing.
                if (binding.surePayButton.getText().equals(bindButtonText)) {
                    PlusMyLogUtils.ShowMsg("不是11位的手机号和住户");
                    String message = "是否把房屋的账单信息绑定到手机号" + userInfo.getPhone() + "，绑定后由该账号直接支付会员费用？";
                    showConfirmDialog("绑定", "绑定账单", message, "立即绑定");
                } else {
                    if (binding.surePayButton.getText().equals(payButtonText)) {
                        // Only the phone the bill is bound to may pay; any other user gets a toast
                        // naming that number.
                        if (!phone.equals(userInfo.getPhone())) {
                            PlusMyLogUtils.ToastMsg(this, "当前手机号码与账单绑定手机号码不一致，可联系【" + phone + "】进行账单支付。");
                        } else {
                            //打开支付页面
                            Router.build("pay/PlusMemberPayModelActivity")
                                    .with("uuid", uuid)
                                    .go(PlusMemberPayDetailActivity.this.getApplicationContext());
                            // The detail page closes after handing the uuid to the pay page.
                            finish();
                        }
                    }
                }
            } else {
                PlusMyLogUtils.ToastMsg(this, "单号获取失败...");
            }
        });
    }

    private void showUnbindConfirm() {
        //解绑确认对话框
        String message = "是否确认解除绑定账单，解绑成功后将无法进行会员账单支付操作.";
        showConfirmDialog("解绑", "解绑账单", message, "立即解绑");
    }

    private void loadBillFromIntent() {
        //接收Intent传递的账单数据
        userInfo = UserInfoBean.getInstance(PlusMemberPayDetailActivity.this.getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(this.getApplicationContext());
        //账单缴费项目
        feeItems = new ArrayList<>();
        adapter = new PlusMemberPayDetailAdapter(this.getApplicationContext(), feeItems);
        // Fee items are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(PlusMemberPayDetailActivity.this, 4);
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);

        if (null != this.getIntent()) {
            PlusMemberBillResultBean item = (PlusMemberBillResultBean) this.getIntent().getSerializableExtra("PlusMemberBillResultBean");
            if (item != null) {
                PlusMemberBillResultBean memberBean = item;
                //记录账单ID
                uuid = memberBean.getUuid();
                if (null != memberBean.getPhone()) {
                    phone = memberBean.getPhone();
                }
                binding.title.setText(memberBean.getBillTitle());
                StringBuffer buffer = new StringBuffer();
                // The room code is read as four two-character parts (building, unit, floor, room),
                // so it must have at least 8 characters. For example, "01020304" gives
                // 01栋02单元03层04房.
                buffer.append(memberBean.getRoomCode().substring(0, 2)).append("栋").append(memberBean.getRoomCode().substring(2, 4)).append("单元").append(memberBean.getRoomCode().substring(4, 6)).append("层").append(memberBean.getRoomCode().substring(6, 8)).append("房");
                binding.create.setText(buffer.toString());
                //账单说明
                String summary = memberBean.getSnapshot();
                String[] array = summary.split("\n");
                PlusMyLogUtils.ShowMsg("数据:" + array.length);
                //判断是否显示绑定与解绑按钮
                //当前账单绑定的手机号
                String bindPhone = "";
                // A null or empty phone both count as unbound, marked with "未绑定".
                if (memberBean.getPhone() == null || memberBean.getPhone().equals("")) {
                    bindPhone = "未绑定";
                } else {
                    bindPhone = memberBean.getPhone();
                }
                if (!bindPhone.equals("未绑定")) {
                    // If the bill is bound to this user, the unbind link is offered; if it is
                    // bound to someone else, the bind label is set. Either way, the pay-state
                    // block below sets the final label unless the bill is paid.
                    if (phone.equals(userInfo.getPhone())) {
                        //显示解绑按钮
                        binding.propertyHead.rightText.setVisibility(View.VISIBLE);
                    } else {
                        binding.surePayButton.setText(bindButtonText);
                        //非绑定手机号应隐藏解绑按钮
                        binding.propertyHead.rightText.setVisibility(View.GONE);
                    }
                } else {
                    //显示绑定按钮
                    binding.surePayButton.setText(bindButtonText);
                    //非绑定账单应隐藏解绑按钮
                    binding.propertyHead.rightText.setVisibility(View.GONE);
                }
                binding.time.setText(array[0]);
                binding.room.setText(array[1]);
                binding.payDetailId.setText(array[2]);
                binding.rule.setText(array[3]);
                binding.sumMoney.setText(array[4]);
                binding.freeTip.setText(array[5]);
                if (array[6] != null) {
                    // The full-width colon is normalised, then the text after "收费功能:" is split on
                    // commas. For example, "收费功能：停车,门禁" gives two fee items. A line without that
                    // marker is shown whole in listTig instead.
                    String[] feeItem = array[6].replace("：", ":").split("收费功能:");
                    PlusMyLogUtils.ShowMsg("收费数据长度:" + feeItem.length);
                    if (feeItem.length > 1) {
                        String[] items = feeItem[1].split(",");
                        feeItems.addAll(Arrays.asList(items));
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.listTig.setText(array[6]);
                    }
                }
                //账单金额：显示以分为单位，需要转成元
                float money = Float.parseFloat(memberBean.getAmount()) / 100f;
                binding.allMoney.setText("¥" + money + "元");
                // Pay state "1" hides the button, so neither bind nor pay is offered.
                if (memberBean.getPayState().equals("1")) {
                    //既不绑定也不支付
                    binding.surePayButton.setVisibility(View.GONE);
                } else {
                    // The final label is bind when unbound and pay when bound to any phone,
                    // replacing the labels set above.
                    if (bindPhone.equals("未绑定")) {
                        PlusMyLogUtils.ShowMsg("不是11位的手机号和住户");
                        binding.surePayButton.setText(bindButtonText);
                    } else {
                        binding.surePayButton.setText(payButtonText);
                    }
                }
            }
        }
    }

    @Override
    public void showWarning(String warning) {
        //解绑账单失败
        PlusMyLogUtils.ShowMsg("解绑账单失败:" + warning);
        PlusMyLogUtils.ToastMsg(this, warning);
    }

    @Override
    public void showSuccess(String success) {
        //解绑账单成功
        PlusMyLogUtils.ShowMsg("解绑账单成功..." + success);
        PlusMyLogUtils.ToastMsg(this, "解绑账单成功...");
        finish();
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void showMessage(String info) {
        //绑定账单信息失败
        PlusMyLogUtils.ShowMsg("会员账单绑定失败:" + info);
        PlusMyLogUtils.ToastMsg(this, info);
    }

    /**
     * 绑定账单成功显示
     *
     * @param result result
     */
    @Override
    public void showResult(String result) {
        //绑定账单信息成功
        PlusMyLogUtils.ShowMsg("会员账单绑定成功" + result);
        PlusMyLogUtils.ToastMsg(this, "绑定账单成功，可以缴费...");
        //显示立即缴费按钮
        binding.surePayButton.setText(payButtonText);
        phone = userInfo.getPhone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 打开账单确认对话框
     *
     * @param type        点击按钮的操作：绑定、解绑
     * @param title       提示标题： 对话框提示标题
     * @param message     对话框提示内容
     * @param confirmBtn: 对话框确定按钮文本
     */
    private void showConfirmDialog(String type, String title, String message, String confirmBtn) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View root = View.inflate(this, R.layout.dialog_plus_order_pay_sure, null);
        dialog.setContentView(root);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体居中位置弹出
        dialogWindow.setGravity(Gravity.CENTER);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //设置窗口宽高为包裹内容
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialog.findViewById(R.id.plus_member_detail_title);
        txtTitle.setText(title);
        TextView txtMessage = dialog.findViewById(R.id.plus_member_detail_message);
        txtMessage.setText(message);
        TextView txtConfirmBtn = dialog.findViewById(R.id.plus_member_detail_sure);
        txtConfirmBtn.setText(confirmBtn);
        txtConfirmBtn.setOnClickListener(view -> {
            // "绑定" calls bindMemberOrder and "解绑" calls unbindOrder, both with the community code,
            // room code, user phone, bill uuid and token; any other type sends nothing.
            if (type.equals("绑定")) {
                //绑定账单
                presenter.bindMemberOrder(PlusMemberPayDetailActivity.this,
                        houseInfo.getCommunityCode(),
                        houseInfo.getCommunityCode(),
                        houseInfo.getRoomCode(),
                        userInfo.getPhone(),
                        uuid,
                        userInfo.getToken());
            } else {
                if (type.equals("解绑")) {
                    //解绑账单
                    presenter.unbindOrder(PlusMemberPayDetailActivity.this,
                            houseInfo.getCommunityCode(),
                            houseInfo.getCommunityCode(),
                            houseInfo.getRoomCode(),
                            userInfo.getPhone(),
                            uuid,
                            userInfo.getToken());
                }
            }
            // The dialog closes as soon as the request is sent; the outcome arrives later through
            // the view callbacks.
            dialog.dismiss();
        });
        View txtCancelBtn = dialog.findViewById(R.id.plus_member_detail_cancel);
        txtCancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // The dialog is shown only while the activity is not finishing.
        if (!PlusMemberPayDetailActivity.this.isFinishing()) {
            //显示Dialog
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public void onComplete() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoading() {
    }

    /**
     * 账单详情收费说明适配器
     */
    public class PlusMemberPayDetailAdapter extends RecyclerView.Adapter<PlusMemberPayDetailAdapter.PlusMemberPayDetailViewHolder> {
        /**
         * This is the activity's feeItems list, so notifyDataSetChanged after addAll shows the new
         * items.
         */
        public List<String> items;

        public PlusMemberPayDetailAdapter(Context context, List<String> items) {
            this.items = items;
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PlusMemberPayDetailViewHolder holder, int position) {
            // One fee name per grid cell.
            String item = items.get(position);
            holder.positionText.setText(item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public PlusMemberPayDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.adapter_plus_menber_detail, parent, false);
            PlusMemberPayDetailViewHolder viewHolder = new PlusMemberPayDetailViewHolder(view);
            return viewHolder;
        }

        public class PlusMemberPayDetailViewHolder extends RecyclerView.ViewHolder {
            public TextView positionText;

            public PlusMemberPayDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                positionText = itemView.findViewById(R.id.plus_member_detail_pos);
            }
        }
    }
}
