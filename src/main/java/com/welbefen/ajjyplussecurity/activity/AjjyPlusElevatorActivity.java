/*
 * Runs a lift-call screen. init loads the stored user and house data, wires the buttons, fills the
 * floor list from the room code and, if the house allows it, shows the mode switch. Counts arrive
 * through setCallCount and setVisitsCount. The confirm button runs performCall, which checks the
 * inputs for the current mode and opens a bottom confirmation dialog. Agreeing in that dialog
 * sends either openElevator2 with device, floor and direction, or openVisitsElevator with two room
 * codes built from the edit boxes. Either success callback opens the success screen and closes
 * this one.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.elevator.model.ElevatorCountModel;
import app.mvp.model.ElevatorControlApiImpl;
import app.elevator.presenter.ElevatorPresenter;
import app.mvp.view2.UserView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusElevatorBinding;
import com.an.base.view.LoadingDialog;
import com.an.base.view.PlusNumberSelectView;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;

/**
 * Screen for calling a lift in two modes: standard (callMode 1, a floor and direction sent with
 * deviceCode) and visits (callMode 2, a start room and a target room). Both call counters start at
 * 0, so confirm is refused until setCallCount or setVisitsCount delivers a count.
 */
@Route("home/AjjyPlusElevatorActivity")
public class AjjyPlusElevatorActivity extends BaseMvpActivity<ElevatorCountModel, UserView, ElevatorPresenter> implements UserView {

    /**
     * Set in initContentView; every listener and presenter callback below reaches its views
     * through this binding.
     */
    public ActivityAjjyPlusElevatorBinding binding;
    /**
     * Read in init. Its room code is cut by position: characters 0–4 are a prefix, 4–6 the floor
     * and 6–8 the room. It must therefore hold at least eight characters, or substring throws.
     */
    public HouseInfoBean houseInfo = null;
    /**
     * Supplies the token and phone number sent with every presenter request. It is set in init
     * before any request is made.
     */
    public UserInfoBean userInfo = null;
    /**
     * Shown by onLoading, hidden by hideLoading and dismissed in onDestroy.
     */
    public LoadingDialog loadingDialog = null;
    //设备编号
    public String deviceCode = "";
    //选择的楼层
    public String floor = "";
    //方向 1:上行，0:下行
    public String direction = "";
    public int callTimes = 0; // 可呼叫电梯次数
    public int callMode = 1; // 当前模式，1 标准模式，2 互访模式

    public String roomFloor = "01"; // 当前楼层
    public String roomNumber = "01"; // 当前房号
    public String endFloor = "01"; // 目标楼层
    public String endRoom = "01"; // 目标房号
    public int visitscount = 0;  //互访可呼叫次数
    /**
     * Filled only by performCall, just before the confirmation dialog opens; callElevator refuses
     * to send while it or roomCode is still empty.
     */
    public String floorCode = ""; // 互访起始房间代码
    public String roomCode = ""; // 互访目标房间代码

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusElevatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Empty; init still calls it before the listeners are bound.
     */
    private void setupViews() {
    }


    /**
     * Runs last in init, after loadIntentData, so the standard-mode floor list is already filled.
     * If the house flag equals 1 it shows the mode radios and loads the visits count; otherwise
     * the screen stays in mode 1.
     */
    private void setupModeSwitch() {
        if(houseInfo.getEnableElevatorInteract() == 1){ // 有互访呼叫电梯权限，可以切换标准模式与互访模式
            binding.hasVisitsGroup.setVisibility(View.VISIBLE);
            initRoomInfo();
            // Called before the listener is attached, so setting the initial radios does not run
            // the listener.
            setCallMode(1); // 默认标准模式
            getCallElevatorData();
            // Inside the listener, setCallMode sets the radios to the states they already hold, so
            // setChecked changes nothing and the listener is not called again.
            binding.hasVisitsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    if (checkedId == binding.standardRadio.getId()) {
                        setCallMode(1);  // 切换到 标准模式
                    } else if (checkedId == binding.visitsRadio.getId()) {
                        setCallMode(2); // 切换到 互访模式
                    }
                }
            });
        } else { // 没有互访呼叫电梯权限，只能标准模式，隐藏模式切换按钮
            // callMode keeps its initial value 1, and getCallElevatorData is never called, so
            // visitscount stays 0.
            binding.hasVisitsGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the presenter for the standard-mode count, keyed by token, community code, phone and
     * room code.
     */
    private void getElevatorData(){
        presenter.loadElevatorCount(this, userInfo.getToken(), houseInfo.getCommunityCode(), userInfo.getPhone(), houseInfo.getRoomCode());
    }

    /**
     * Same keys as getElevatorData, but asks for the visits-mode count; only setupModeSwitch calls
     * it.
     */
    private void getCallElevatorData() {
        presenter.loadVisitsCount(this, userInfo.getToken(), houseInfo.getCommunityCode(), userInfo.getPhone(), houseInfo.getRoomCode());
    }

    /**
     * Only the dialog's agree button calls this, and only in mode 2. performCall has already
     * filled both codes by then, so the empty check guards only against that step never having
     * run.
     */
    private void callElevator(){
        // 验证输入
        if (floorCode.isEmpty() || roomCode.isEmpty()) {
            PlusMyLogUtils.ToastMsg(this, "层号或者房号,不能为空...");
            return;
        }
        presenter.openVisitsElevator(this, userInfo.getToken(), houseInfo.getCommunityCode(), floorCode, roomCode, userInfo.getPhone(), houseInfo.getRoomCode());
    }

    private void loadIntentData() {
        if (getIntent() != null) {
            // A missing extra becomes "", which later makes performCall stop with the device
            // toast.
            String extraCode = getIntent().getStringExtra("deviceCode");
            deviceCode = extraCode != null ? extraCode : "";
            PlusMyLogUtils.ShowMsg("设备编号:"+deviceCode);
            // With room code "12340305" this gives "03". The floor is taken straight from the code
            // with no padding or parsing.
            floor = houseInfo.getRoomCode().substring(4, 6);
            PlusMyLogUtils.ShowMsg("层号:"+floor);
            PlusMyLogUtils.ShowMsg("方向:"+direction);
            ArrayList<String> datas = new ArrayList<>();
            datas.add(floor);
            // "05" gives the list ["05", "01"]; "01" or "1" gives just ["01"], so the ground floor
            // is never listed twice.
            if (!floor.equals("1") && !floor.equals("01")) {
                // 当前楼层不是1楼时，追加1楼选项
                datas.add("01");
            }
            binding.floorSelectView.setData(datas);
            // floor was already set directly to the first item, so it holds that value whether or
            // not this selection notifies the listener.
            binding.floorSelectView.setSelected(0);
            getElevatorData();
        }

    }


    private void bindClickListeners() {
        binding.headBinding.topCenterText.setText("呼叫电梯");
        binding.headBinding.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishPage();
            }
        });

        binding.headBinding.topRightText.setVisibility(View.VISIBLE);
        binding.headBinding.topRightText.setText("确定");
        // The header's right-hand text acts as the confirm button; every call goes through
        // performCall's checks.
        binding.headBinding.topRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performCall();
            }
        });


        // direction uses "0" for down and "1" for up. It stays "" until an arrow is pressed, and
        // performCall refuses a call while it is empty.
        binding.downImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下行键
                direction = "0";
                binding.downImage.setBackgroundResource(R.drawable.plus_elevator_down_true);
                binding.upImage.setBackgroundResource(R.drawable.plus_elevator_up_off);
            }
        });

        binding.upImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上行键
                direction = "1";
                binding.downImage.setBackgroundResource(R.drawable.plus_elevator_down_off);
                binding.upImage.setBackgroundResource(R.drawable.plus_elevator_up_true);
            }
        });

        // Replaces the floor taken from the room code with the item the user picks. This floor is
        // only used in mode 1.
        binding.floorSelectView.setOnSelectListener(new PlusNumberSelectView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                PlusMyLogUtils.ShowMsg("选择层数:"+text);
                floor = text;
            }
        });

        // callMode at click time decides which record list opens; the "type" extra tells it to
        // list by phone.
        binding.phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 手机号呼叫电梯记录
                PlusMyLogUtils.ShowMsg("选择手机号呼叫电梯记录:");
                if (callMode == 1) {
                    PlusMyLogUtils.ShowMsg("标准呼叫记录:");
                    Router.build("home/AjjyPlusElevatorListActivity")
                            .with("type", "phone")
                            .go(AjjyPlusElevatorActivity.this);
                } else if (callMode == 2) {
                    PlusMyLogUtils.ShowMsg("互访呼叫记录:");
                    Router.build("security/PlusElevatorVisitsListActivity")
                            .with("type", "phone")
                            .go(AjjyPlusElevatorActivity.this);
                }
            }
        });

        // Same routing as the phone button, but with type "house".
        binding.houseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 房号呼叫电梯记录
                PlusMyLogUtils.ShowMsg("选择房号呼叫电梯记录:");
                if (callMode == 1) {
                    PlusMyLogUtils.ShowMsg("标准呼叫记录:");
                    Router.build("home/AjjyPlusElevatorListActivity")
                            .with("type", "house")
                            .go(AjjyPlusElevatorActivity.this);
                } else if (callMode == 2) {
                    PlusMyLogUtils.ShowMsg("互访呼叫记录:");
                    Router.build("security/PlusElevatorVisitsListActivity")
                            .with("type", "house")
                            .go(AjjyPlusElevatorActivity.this);
                }
            }
        });
    }

    // 互访模式输入框失去焦点时格式化为两位数
    private void bindFocusListeners() {
        // Called each time mode 2 is chosen. setOnFocusChangeListener replaces the previous
        // listener, so repeated calls still leave one per box.
        binding.startLayerEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The box is padded only when focus leaves it, e.g. "7" becomes "07" and "" or
                    // "x" becomes "01". A box that is still focused when confirm is pressed keeps
                    // its raw text.
                    String input = binding.startLayerEdit.getText().toString();
                    String formatted = formatFloorNumber(input);
                    binding.startLayerEdit.setText(formatted);
                }
            }
        });

        binding.startRoomEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String input = binding.startRoomEdit.getText().toString();
                    String formatted = formatFloorNumber(input);
                    binding.startRoomEdit.setText(formatted);
                }
            }
        });

        binding.endLayerEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String input = binding.endLayerEdit.getText().toString();
                    String formatted = formatFloorNumber(input);
                    binding.endLayerEdit.setText(formatted);
                }
            }
        });

        binding.endRoomEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String input = binding.endRoomEdit.getText().toString();
                    String formatted = formatFloorNumber(input);
                    binding.endRoomEdit.setText(formatted);
                }
            }
        });
    }


    // 格式化为两位数，空输入或非数字时返回 "01"
    private String formatFloorNumber(String input) {
        // Null, empty or blank input all give "01".
        if (input == null || input.trim().isEmpty()) {
            return "01"; // 默认值
        }
        try {
            // The input is trimmed before parsing, so " 3 " gives "03". Values are not clamped:
            // "150" gives "150" and "-5" gives "-5"; performCall then rejects these with its 1–99
            // check.
            int number = Integer.parseInt(input.trim());
            return String.format("%02d", number); // 格式化为两位数，例如 1 -> 01
        } catch (NumberFormatException e) {
            // Any non-integer text, e.g. "3a", prints a stack trace and falls back to "01".
            e.printStackTrace();
            return "01"; // 输入非数字，返回默认值
        }
    }

    /**
     * Each check stops at its first failure with a toast. Only when all pass does the dialog open;
     * nothing is sent until the user agrees there.
     */
    private void performCall() {
        if (callMode == 1) { // 标准模式
            // A count of 0 or less blocks the call. The count comes only from setCallCount, so calls
            // are also blocked before that request returns.
            if (callTimes <= 0) {
                PlusMyLogUtils.ToastMsg(this, "当天呼叫电梯次数已超过最大限制...");
                return;
            }
            // deviceCode is never null here because loadIntentData replaces a missing extra with
            // "".
            if (deviceCode.equals("")) {
                PlusMyLogUtils.ToastMsg(this, "主机设备ID未选择...");
                return;
            }
            // floor starts as "", but loadIntentData fills it from the room code.
            if (floor.equals("")) {
                PlusMyLogUtils.ToastMsg(this, "请输入要达到的楼层...");
                return;
            }
            if (direction.equals("")) {
                PlusMyLogUtils.ToastMsg(this, "请选择楼梯的上下...");
                return;
            }
            // The dialog captures these values now; changes to the fields after it opens do not
            // reach the request.
            showConfirmDialog("呼叫电梯", deviceCode, floor, direction);
        } else if (callMode == 2) { // 互访模式
            // visitscount changes only in setVisitsCount, so a count of 0 blocks the call until
            // that callback delivers a positive number.
            if (visitscount <= 0) {
                PlusMyLogUtils.ToastMsg(this, "当天互访呼叫电梯次数已超过最大限制...");
                return;
            }

            // These texts are parsed untrimmed, so " 3" fails here even though formatFloorNumber
            // would accept it.
            String startLayer = binding.startLayerEdit.getText().toString();
            String startRoom = binding.startRoomEdit.getText().toString();
            String endLayer = binding.endLayerEdit.getText().toString();
            String endRoom = binding.endRoomEdit.getText().toString();

            int startLayernum;
            int startRoomnum;
            int endLayernum;
            int endRoomnum;
            // If any one of the four values is not an integer, the whole call is refused with a
            // single shared message.
            try {
                startLayernum = Integer.parseInt(startLayer);
                startRoomnum = Integer.parseInt(startRoom);
                endLayernum = Integer.parseInt(endLayer);
                endRoomnum = Integer.parseInt(endRoom);
            } catch (NumberFormatException e) {
                PlusMyLogUtils.ToastMsg(this, "层号或者房号,取值范围1~99");
                return;
            }


            // Start and end are each checked for 1–99 on both floor and room. Any value out of
            // range stops the call with the same toast.
            if (startLayernum >= 1 && startLayernum <= 99 ) {
                if (startRoomnum >= 1 && startRoomnum <= 99) {

                } else {
                    PlusMyLogUtils.ToastMsg(this, "层号或者房号,取值范围1~99");
                    return;
                }
            } else {
                PlusMyLogUtils.ToastMsg(this, "层号或者房号,取值范围1~99");
                return;
            }

            if (endLayernum >= 1 && endLayernum <= 99 ) {
                if (endRoomnum >= 1 && endRoomnum <= 99) {

                } else {
                    PlusMyLogUtils.ToastMsg(this, "层号或者房号,取值范围1~99");
                    return;
                }
            } else {
                PlusMyLogUtils.ToastMsg(this, "层号或者房号,取值范围1~99");
                return;
            }


            // 整合层号和房号
            String tempfloorCode = houseInfo.getRoomCode().substring(0, 4);
            // Each part is padded to two digits. With prefix "1234", start "3"/"12" and end
            // "1"/"1", floorCode becomes "12340312" and roomCode becomes "12340101".
            String tempstartLayer = formatFloorNumber(startLayer);
            String tempstartRoomnum = formatFloorNumber(startRoom);
            String tempendLayer = formatFloorNumber(endLayer);
            String tempendRoomnum = formatFloorNumber(endRoom);

            floorCode = tempfloorCode + tempstartLayer + tempstartRoomnum;
            // Both codes share the current house's prefix, so a visit can only target a room with
            // the same first four characters.
            roomCode = tempfloorCode + tempendLayer + tempendRoomnum;

            // 显示确认框，触发网络请求
            showConfirmDialog("互访呼叫电梯", "", "", "");
        }
    }

    @Override
    public UserView createView() {
        return this;
    }

    @Override
    public ElevatorCountModel createModel() {
        // The model handed to the base class is an ElevatorControlApiImpl under the
        // ElevatorCountModel type.
        return new ElevatorControlApiImpl();
    }

    @Override
    public ElevatorPresenter createPresenter() {
        return new ElevatorPresenter();
    }

    public void finishPage() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing the loading dialog here keeps its window from outliving the activity.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void init() {
        presenter.releaseModel();

        // Both beans must be loaded before loadIntentData and setupModeSwitch read them.
        // bindClickListeners runs first, so the floor listener exists before the list is filled.
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);
        loadingDialog = new LoadingDialog(this).setMessage("努力加载中...");
        setupViews();
        bindClickListeners();
        loadIntentData();
        setupModeSwitch();
    }

    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("加载...");
        // Skips showing when the activity is closing or the dialog is already up, so repeated
        // requests do not stack dialogs.
        if (loadingDialog != null && !isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("取消加载...");
        // hide keeps the dialog for the next onLoading; onDestroy dismisses it for good.
        if (loadingDialog != null && !isFinishing()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    @Override
    public void showTip(String str) {
        // The str argument is ignored and a fixed success message is shown. The success screen
        // opens, then this screen finishes so back does not return to it.
        PlusMyLogUtils.ToastMsg(this, "呼叫电梯成功...");
        PlusMyLogUtils.ShowMsg("跳转呼叫电梯成功界面");
       Router.build("home/AjjyPlusElevatorSuccessActivity").go(this);
       finish();
    }

    @Override
    public void showVisitsCallResult(String str) {
        // Handles the visits-mode success the same way as showTip, including ignoring str.
        PlusMyLogUtils.ToastMsg(this, "呼叫电梯成功...");
        PlusMyLogUtils.ShowMsg("跳转呼叫电梯成功界面");
      Router.build("home/AjjyPlusElevatorSuccessActivity").go(this);

      finish();
    }

    @Override
    public void onRefresh() {
        // A refresh request just closes the screen.
        finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showError(int httpErrorCode, String errorContent) {
        // Logs the message with the HTTP code appended and toasts only the message.
        PlusMyLogUtils.ShowMsg("失败："+errorContent+httpErrorCode);
        PlusMyLogUtils.ToastMsg(this,errorContent);
    }


    @Override
    public void setVisitsCount(int count) {
        PlusMyLogUtils.ShowMsg("获取互访电梯可呼叫次数成功*****成功"+count);
        // This updates the visits-mode counter; setCallCount below updates the standard-mode counter.
        this.visitscount = count;
        // "" + visitscount turns the int into text, since setText(int) would treat it as a
        // resource id.
        binding.visitsTimesText.setText("" + visitscount); // 更新UI
    }

    @Override
    public void setCallCount(int count) {
        PlusMyLogUtils.ShowMsg("可呼叫电梯次数*****成功"+count);
        this.callTimes = count;
        // Sets the standard-mode counter that performCall checks in mode 1.
        binding.callTimesText.setText(""+callTimes);
    }

    /**
     * The last three parameters hide the fields of the same names. The agree button picks its
     * branch from callMode when clicked, not when the dialog opens.
     */
    private void showConfirmDialog(String title,String deviceCode,String floor,String direction) {
        Dialog bottomToTopDialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        bottomToTopDialog.setContentView(View.inflate(this, R.layout.dialog_plus_car_lock_show, null));
        Window window = bottomToTopDialog.getWindow();
        // Anchors the dialog to the bottom edge and sizes it to its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txt_Title = bottomToTopDialog.findViewById(R.id.plus_car_lock_title);
        TextView txt_message = bottomToTopDialog.findViewById(R.id.plus_car_lock_message);
        TextView txt_cancel = bottomToTopDialog.findViewById(R.id.plus_car_lock_cancel);
        TextView txt_agree = bottomToTopDialog.findViewById(R.id.plus_car_lock_sure);

        String message = "您是否现在进行【"+title+"】操作?";
        txt_Title.setText(title);
        txt_message.setText(message);
        txt_cancel.setText("取消");
        txt_agree.setText("确定");
        txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callMode == 1) { // 标准呼叫电梯
                    // Uses the values captured when the dialog was built, not the fields' current
                    // values.
                    sendStandardCall(deviceCode, floor, direction);
                } else if (callMode == 2) {  // 互访呼叫电梯
                    callElevator();
                }
                // Dismissed after the request starts, whichever branch ran.
                bottomToTopDialog.dismiss();

            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomToTopDialog.dismiss();
            }
        });

        // Avoids attaching a window to an activity that is finishing.
        if (!this.isFinishing()) {
            if (!bottomToTopDialog.isShowing()) {
                bottomToTopDialog.show();
            }
        }
    }

    private void sendStandardCall(String deviceCode,String floor,String direction){
        // Sends the fixed community, phone and room keys plus the chosen device, floor and
        // direction; the last argument is always "".
        presenter.openElevator2(
                this,
                userInfo.getToken(),
                houseInfo.getCommunityCode(),
                deviceCode,
                floor,
                direction,
                userInfo.getPhone(),
                houseInfo.getRoomCode(),
                "");
    }

    /**
     * With room code "12340305" the start boxes get "03" and "05", and the end boxes get the "01"
     * defaults.
     */
    public void initRoomInfo() {
        // 从 houseInfo 的房间编码中截取当前楼层和房号
        roomFloor = houseInfo.getRoomCode().substring(4, 6);
        roomNumber = houseInfo.getRoomCode().substring(6, 8);

        // 设置互访模式起始楼层和房号
        binding.startLayerEdit.setText(roomFloor);
        binding.startRoomEdit.setText(roomNumber);
        binding.endLayerEdit.setText(endFloor); // 默认目标楼层
        binding.endRoomEdit.setText(endRoom); // 默认目标房号

        // 添加切换按钮监听
        binding.changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startLayer = binding.startLayerEdit.getText().toString();
                String startRoom = binding.startRoomEdit.getText().toString();
                String endLayer = binding.endLayerEdit.getText().toString();
                String endRoom = binding.endRoomEdit.getText().toString();
                // 交换起始楼层、房间号与目标楼层、房间号
                binding.endLayerEdit.setText(startLayer);
                binding.endRoomEdit.setText(startRoom);
                binding.startLayerEdit.setText(endLayer);
                binding.startRoomEdit.setText(endRoom);
            }
        });
    }
    // 模式切换方法
    public void setCallMode(int mode) {
        // Any mode other than 2 falls into the standard branch and sets callMode to 1.
        if (mode == 2) { // 切换到互访模式
            PlusMyLogUtils.ShowMsg("互访");
            callMode = 2;
            binding.standardRadio.setChecked(false);
            binding.visitsRadio.setChecked(true);
            // Only one input area is visible at a time: the floor picker for mode 1, the four edit
            // boxes for mode 2.
            binding.selectNumFrame.setVisibility(View.GONE); // 隐藏标准模式输入
            binding.visitsSelectLayout.setVisibility(View.VISIBLE); // 显示互访模式输入
            binding.phoneOperaText.setText("手机互访操作记录");
            binding.roomOperaText.setText("房号互访操作记录");
            // Binds the padding listeners only once mode 2 is entered; in mode 1 the boxes are
            // hidden.
            bindFocusListeners();
        } else {
            PlusMyLogUtils.ShowMsg("标准");
            callMode = 1;
            binding.standardRadio.setChecked(true);
            binding.visitsRadio.setChecked(false);
            binding.selectNumFrame.setVisibility(View.VISIBLE); // 显示标准模式输入
            binding.visitsSelectLayout.setVisibility(View.GONE); // 隐藏互访模式输入
            binding.phoneOperaText.setText("手机操作记录");
            binding.roomOperaText.setText("房号操作记录");
        }
    }
}
