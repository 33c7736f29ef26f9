/*
 * Lets the user choose the two device endpoints of one duplex (paired-control) entry on a single
 * gateway, then sends the result to that gateway. initData builds the flat endpointsBeans list
 * from the local device database. It marks the endpoints already in the edited entry, drops those
 * used by other entries and sorts checked ones first. When initData leaves the list empty, a
 * devicelist/get_reply event can fill it instead. Adapter clicks toggle checks, refuse a third
 * pick and set each entry's choice flag from the checked type. The confirm button sends a delete
 * request (none checked) or a cfg request (exactly two) over TCP, and also over MQTT when
 * Config.isWifiConnected returns true; a reply with code 0 closes the screen with RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DeviceListGetBean;
import com.norvivik.smarthome.model.bean.DeviceListGetWnoBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DuplexListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.DuplexListAddAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LinkageDuplexDeviceListActivity extends BaseActivity {
    /**
     * Flat list of selectable endpoints, one entry per device endpoint, shared by initData, the
     * click handler, the confirm button and the event handler. Entries are identified by mac plus
     * index. The list is filtered and reordered in place, so the adapter is always handed this
     * same list object.
     */
    public List<DevicePropertyBean.EndpointsBean> endpointsBeans=new ArrayList<>();
    public ListView rv_device_list;
    public DuplexListAddAdapter duplexListAddAdapter;
    public RelativeLayout title_left_bg,title_right_bg;
    public TextView title_tv_right;
    /**
     * Gateway key from the intent: the first 8 characters are the gateway number and the rest is
     * the gateway type, e.g. "ABCDEFGH3" gives number "ABCDEFGH" and type 3. It must hold at least
     * 8 characters, and initData parses the remainder as an int.
     */
    public String udpGwon;
    /**
     * Its duplex id selects the delete or cfg target and is skipped when removing other entries'
     * endpoints; on confirm with two checks its info is replaced by them.
     */
    public DuplexListGetBean.DuplexlistBean duplexListBean;//双控列表数据及回传数据
    public DuplexListGetBean allDuplexes;//获取到的双控列表数据
    @Override
    public int getLayoutRes() {
        return R.layout.activity_linkage_duplex_device_list;
    }

    @Override
    public void initView() {
        rv_device_list= findView(R.id.rv_device_list);
        TextView title_tv= findView(R.id.title_tv);
        title_left_bg= findView(R.id.title_left_bg);
        title_tv_right= findView(R.id.title_tv_right);
        title_right_bg= findView(R.id.title_right_bg);

        title_tv.setText(R.string.lan_set_check_device);
        title_tv_right.setText(R.string.sure);
        title_right_bg.setVisibility(View.VISIBLE);

        // Created with no data; initData or the device list reply supplies the list later through
        // setDatas.
        duplexListAddAdapter=new DuplexListAddAdapter(this,null);
        rv_device_list.setAdapter(duplexListAddAdapter);
    }

    @Override
    public void initData() {
        SharedPreUtil.getString(this,"tocket", "");
        // The three extras come from the caller: the gateway key, the duplex entry being edited
        // and the full duplex list.
        udpGwon= getIntent().getStringExtra("udpGwon");
        duplexListBean= (DuplexListGetBean.DuplexlistBean) getIntent().getSerializableExtra("duplexListBean");
        allDuplexes= (DuplexListGetBean) getIntent().getSerializableExtra("udpReceiveBeanList");
        // If this returns null, the rest of initData is skipped and setDatas is never called, so
        // the list stays empty and a later devicelist/get_reply can fill it.
        ArrayList<DevicePropertyBean.DevicelistBean> deviceList = MyDbHelper.qureyAllDevicebyHomeid(Config.getRealHomeId());
        if(deviceList!=null){
            // Cleared first so a repeated initData does not add entries twice.
            endpointsBeans.clear();
        // Only devices whose gwtype equals the parsed tail of udpGwon and whose gwno equals its
        // first 8 characters are used. Two groups follow: listed types already carry an endpoint
        // list and are added endpoint by endpoint, while types 102 and 44 with an '&' in the mac,
        // and type 106, are turned into a single endpoint here.
        for (int i=0;i<deviceList.size();i++){
            //筛选出属于该网关的设备
            if(deviceList.get(i).getGwtype()==Integer.parseInt(udpGwon.substring(8))&&
                    deviceList.get(i).getGwno().equals(udpGwon.substring(0, 8))){
                //按端点列出的设备类型
            if(deviceList.get(i).getDev_type() ==7||deviceList.get(i).getDev_type()==11
                    ||deviceList.get(i).getDev_type() ==15||deviceList.get(i).getDev_type()==34
                    ||deviceList.get(i).getDev_type() ==48||deviceList.get(i).getDev_type()==31
                    ||deviceList.get(i).getDev_type()==51||deviceList.get(i).getDev_type()==10
                    ||deviceList.get(i).getDev_type()==88||deviceList.get(i).getDev_type()==89
                    ||deviceList.get(i).getDev_type()==90||deviceList.get(i).getDev_type()==91
                    ||deviceList.get(i).getDev_type()==93
                    ){
               // Each endpoint is stamped with its device's type and mac, since the flat list
               // later matches and groups entries by these alone.
               for (int k=0;k<deviceList.get(i).getEndpoints().size();k++){
                   deviceList.get(i).getEndpoints().get(k).setDev_type(deviceList.get(i).getDev_type());
                   deviceList.get(i).getEndpoints().get(k).setMac(deviceList.get(i).getMac());
               }
                // Endpoints named in the edited entry are pre-checked: a duplex item with the
                // device's mac checks the endpoint whose index equals the item's index, e.g. item
                // (mac M, index 2) checks endpoint 2 of device M.
                if(duplexListBean!=null&&duplexListBean.getInfo()!=null){
                    for (int j=0;j<duplexListBean.getInfo().getDuplex().size();j++){
                        if(duplexListBean.getInfo().getDuplex().get(j).getMac().equals(deviceList.get(i).getMac())){
                            for (int k=0;k<deviceList.get(i).getEndpoints().size();k++){
                                if(deviceList.get(i).getEndpoints().get(k).getIndex()==duplexListBean.getInfo().getDuplex().get(j).getIndex()){
                                    deviceList.get(i).getEndpoints().get(k).setCheck(true);
                                }
                            }
                        }
                    }
                }
                // The device's own endpoint objects are added, so the flags and fields set above
                // travel with them.
                endpointsBeans.addAll(deviceList.get(i).getEndpoints());
                }
            //多控开关，mac 中 & 后为端点序号
            else if(deviceList.get(i).getDev_type() == 102 && deviceList.get(i).getMac().indexOf("&") > 0 || deviceList.get(i).getDev_type() == 44 && deviceList.get(i).getMac().indexOf("&") > 0
                        || deviceList.get(i).getDev_type() ==106){
                    // By operator precedence the condition reads (102 with '&') or (44 with '&')
                    // or 106; indexOf above 0 means the '&' exists and is not the first character.
                    DevicePropertyBean.EndpointsBean endpointsBean=new DevicePropertyBean.EndpointsBean();
                    endpointsBean.setMac(deviceList.get(i).getMac());
                    endpointsBean.setDevname(deviceList.get(i).getName());
                   // Type 106 keeps its full mac and gets index 1. For the others the mac is split
                   // at '&', e.g. "A1B2&3" gives mac "A1B2" and index 3. The device's mac is cut
                   // down too, so the duplex match below compares the short form. A non-numeric
                   // tail after '&' throws NumberFormatException.
                   if(deviceList.get(i).getDev_type()==106){
                       endpointsBean.setIndex(1);
                   }else {
                       int index = deviceList.get(i).getMac().indexOf("&");
                       endpointsBean.setMac(deviceList.get(i).getMac().substring(0, index));
                       endpointsBean.setIndex(Integer.parseInt(deviceList.get(i).getMac().substring(index + 1)));
                       deviceList.get(i).setMac(deviceList.get(i).getMac().substring(0, index));
                   }
                    endpointsBean.setDev_type(deviceList.get(i).getDev_type());
                    // The device's endpoints are replaced by a one-element list holding the new
                    // entry, so the matching loop below sees only that entry.
                    deviceList.get(i).setEndpoints(Collections.singletonList(endpointsBean));
                    if (duplexListBean != null && duplexListBean.getInfo() != null) {
                        for (int j = 0; j < duplexListBean.getInfo().getDuplex().size(); j++) {
                            if (duplexListBean.getInfo().getDuplex().get(j).getMac().equals(deviceList.get(i).getMac())) {
                                for (int k = 0; k < deviceList.get(i).getEndpoints().size(); k++) {
                                    if (deviceList.get(i).getEndpoints().get(k).getIndex() == duplexListBean.getInfo().getDuplex().get(j).getIndex()) {
                                        deviceList.get(i).getEndpoints().get(k).setCheck(true);
                                    }
                                }
                            }
                        }
                    }
                    endpointsBeans.addAll(deviceList.get(i).getEndpoints());
                }
            }
        }
            // Endpoints already used by any other duplex entry are removed. i is stepped back
            // after each removal because the next element shifts into slot i, e.g. [M/1, M/2, N/1]
            // with another entry holding M/2 becomes [M/1, N/1].
            if(allDuplexes!=null&&allDuplexes.getDuplex_list()!=null){
                for (DuplexListGetBean.DuplexlistBean duplexlistBean : allDuplexes.getDuplex_list()) {
                    if(duplexlistBean.getInfo()!=null&&duplexlistBean.getDuplex_id()!=duplexListBean.getDuplex_id()){//跳过当前编辑的双控
                        for (DuplexListGetBean.DuplexlistBean.DuplexInfoBean.DuplexBean duplexBean : duplexlistBean.getInfo().getDuplex()) {
                            for (int i = 0; i < endpointsBeans.size(); i++) {
                                if (endpointsBeans.get(i).getMac().equals(duplexBean.getMac())&&endpointsBeans.get(i).getIndex()==duplexBean.getIndex()) {
                                    endpointsBeans.remove(i);//已添加的控制去掉
                                    i--;
                                }
                            }
                        }
                    }
                }
            }

            // Checked endpoints are moved to the front before the adapter is fed.
            sort(endpointsBeans);
        duplexListAddAdapter.setDatas(endpointsBeans);
    }
    }

    @Override
    public void initListener() {
        // Back closes the screen without setting a result or sending anything.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each click recounts the checked entries from the list rather than keeping a counter,
        // then toggles the clicked endpoint, found by mac and index.
        duplexListAddAdapter.setListener(new DuplexListAddAdapter.OnClickListener() {
            @Override
            public void onClick(DevicePropertyBean.EndpointsBean endpointsBean) {
                int  duplexCheckInt=0;
                for (int i=0;i<endpointsBeans.size();i++){
                    if(endpointsBeans.get(i).isCheck()){
                        duplexCheckInt=duplexCheckInt+1;
                    }
                }
                if(duplexCheckInt==0){//没有选中的
                    for (int i=0;i<endpointsBeans.size();i++){
                        // With nothing checked, the clicked endpoint becomes checked and the count
                        // is set to 1 so the choice flags below are computed.
                        if(endpointsBeans.get(i).getMac().equals(endpointsBean.getMac())&&endpointsBeans.get(i).getIndex()==endpointsBean.getIndex()){
                            endpointsBeans.get(i).setCheck(true);
                            duplexCheckInt=1;
                        }
                    }
                }else if(duplexCheckInt==1){//还可再选中一个的
                    // With one checked, clicking it unchecks it (count 0) and clicking another
                    // checks it (count 2). Every entry's choice flag is reset to 0 on the way, so
                    // with zero or two checks no type split is left.
                    for (int i=0;i<endpointsBeans.size();i++){
                        if(endpointsBeans.get(i).getMac().equals(endpointsBean.getMac())&&endpointsBeans.get(i).getIndex()==endpointsBean.getIndex()){
                            if(endpointsBeans.get(i).isCheck()){
                                endpointsBeans.get(i).setCheck(false);
                                duplexCheckInt=0;
                            }else {
                                endpointsBeans.get(i).setCheck(true);
                                duplexCheckInt=2;
                            }
                        }
                        endpointsBeans.get(i).setChoice(0);
                    }
                }else {//已选两个
                    // With two or more checked, clicking a checked entry unchecks it and sets the
                    // count to 1. Clicking an unchecked entry while the count is 2 shows a toast
                    // and returns before the adapter is refreshed.
                    for (int i=0;i<endpointsBeans.size();i++){
                        if(endpointsBeans.get(i).getMac().equals(endpointsBean.getMac())&&endpointsBeans.get(i).getIndex()==endpointsBean.getIndex()){
                            if(endpointsBeans.get(i).isCheck()){
                                endpointsBeans.get(i).setCheck(false);
                                duplexCheckInt=1;
                            }else {
                                if(duplexCheckInt==2){
                                    Toast.makeText(getActivity(), R.string.intelligence_three_4, Toast.LENGTH_SHORT).show();
                                    return;
                                }else {
                                    endpointsBeans.get(i).setCheck(true);
                                }
                            }
                        }
                    }
                }
                //选中一个时，按已选设备的类型设置其余设备是否可选
                if(duplexCheckInt==1){
                    // Takes the type of the checked entry; if more than one is checked, the last
                    // in list order wins.
                    int devType=0;
                    for (int i=0;i<endpointsBeans.size();i++){
                        if(endpointsBeans.get(i).isCheck()){
                           devType=endpointsBeans.get(i).getDev_type();
                        }
                    }
                    //具体灯和 中控屏
                    if(devType==31||devType==10){
                        // Across these branches the flag splits the list in two: 0 for the types
                        // paired with the checked type, 1 for all the rest. The checked entry
                        // itself gets 1 unless its own type is in the 0 group. Here type 51 gets 0
                        // when a type 31 or 10 entry is checked, and the type 51 branch mirrors
                        // it.
                        for (int i=0;i<endpointsBeans.size();i++){
                            if(endpointsBeans.get(i).getDev_type()==51){
                                endpointsBeans.get(i).setChoice(0);
                            }else {
                                endpointsBeans.get(i).setChoice(1);
                            }
                        }
                    }
                    //4键面板
                    else if(devType==51){
                        for (int i=0;i<endpointsBeans.size();i++){
                            if(endpointsBeans.get(i).getDev_type()==31||endpointsBeans.get(i).getDev_type()==10){
                                endpointsBeans.get(i).setChoice(0);
                            }else {
                                endpointsBeans.get(i).setChoice(1);
                            }
                        }
                    }
                    //多控
                    else if(devType==88||devType==89||devType==90||devType==91){
                        // For checked types 88 to 91, entries of types 7, 11, 15, 48, 93 and 34
                        // get 0.
                        for (int i=0;i<endpointsBeans.size();i++){
                            if(endpointsBeans.get(i).getDev_type()==7||endpointsBeans.get(i).getDev_type()==11
                             ||endpointsBeans.get(i).getDev_type()==15||endpointsBeans.get(i).getDev_type()==48||endpointsBeans.get(i).getDev_type()==93||endpointsBeans.get(i).getDev_type()==34){
                                endpointsBeans.get(i).setChoice(0);
                            }else {
                                endpointsBeans.get(i).setChoice(1);
                            }
                        }
                    }
                    //开关面板
                    else if(devType==44||devType==102){
                        // Types 44 and 102 pair with 106, and the next branch pairs 106 with 44
                        // and 102.
                        for (int i=0;i<endpointsBeans.size();i++){
                            if(endpointsBeans.get(i).getDev_type()==106){
                                endpointsBeans.get(i).setChoice(0);
                            }else {
                                endpointsBeans.get(i).setChoice(1);
                            }
                        }
                    }//格栅屏
                    else if(devType==106){
                        for (int i=0;i<endpointsBeans.size();i++){
                            if(endpointsBeans.get(i).getDev_type()==44||endpointsBeans.get(i).getDev_type()==102){
                                endpointsBeans.get(i).setChoice(0);
                            }else {
                                endpointsBeans.get(i).setChoice(1);
                            }
                        }
                    }
                    //其它设备
                    else {
                        // For any other checked type the split is reversed: types 31, 10, 51, 44,
                        // 102 and 106 get 1 and every remaining type gets 0, e.g. a checked type 7
                        // leaves types 11 and 88 at 0.
                        for (int i=0;i<endpointsBeans.size();i++){
                            if(endpointsBeans.get(i).getDev_type()==31||endpointsBeans.get(i).getDev_type()==10
                                    ||endpointsBeans.get(i).getDev_type()==51 || endpointsBeans.get(i).getDev_type() == 44 || endpointsBeans.get(i).getDev_type() == 102
                                    || endpointsBeans.get(i).getDev_type() == 106){
                                endpointsBeans.get(i).setChoice(1);
                            }else {
                                endpointsBeans.get(i).setChoice(0);
                            }
                        }
                    }
                }
                // Refreshes the adapter from the shared list on every path except the third-pick
                // toast.
                duplexListAddAdapter.setDatas(endpointsBeans);
            }
        });
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts checked entries again at confirm time: zero leads to delete, exactly two
                // to cfg, and any other count to a toast with nothing sent.
                int  duplexCheckInt=0;
                for (int i=0;i<endpointsBeans.size();i++){
                    if(endpointsBeans.get(i).isCheck()){
                        duplexCheckInt=duplexCheckInt+1;
                    }
                }
                // One request id from Utils.getReq is used for both the payload and the MQTT
                // message.
                int req= Utils.getReq();
                JSONObject jsonObject=new JSONObject();
                if(duplexCheckInt==0){//没选中 删除逻辑关系
                    // Delete targets the id of the edited entry, so clearing both checks removes
                    // that entry.
                    jsonObject = ActionUtil.duplexDelete(req,"duplex/delete",duplexListBean.getDuplex_id());
                }else if(duplexCheckInt==2){
                    //设置值
                    if(duplexListBean!=null){
                        // The checked entries, in list order, become duplex items (type, mac,
                        // index). These replace the edited entry's info before it goes to
                        // ActionUtil.duplexCfg with its id and 1.
                        DuplexListGetBean.DuplexlistBean.DuplexInfoBean duplexInfoBean=new DuplexListGetBean.DuplexlistBean.DuplexInfoBean();
                        List<DuplexListGetBean.DuplexlistBean.DuplexInfoBean.DuplexBean> duplex_list=new ArrayList<>();
                        for (int i=0;i<endpointsBeans.size();i++){
                            if(endpointsBeans.get(i).isCheck()){
                                DuplexListGetBean.DuplexlistBean.DuplexInfoBean.DuplexBean duplexBean=new DuplexListGetBean.DuplexlistBean.DuplexInfoBean.DuplexBean();
                                duplexBean.setDev_type(endpointsBeans.get(i).getDev_type());
                                duplexBean.setMac(endpointsBeans.get(i).getMac());
                                duplexBean.setIndex(endpointsBeans.get(i).getIndex());
                                duplex_list.add(duplexBean);
                            }
                        }
                        duplexInfoBean.setDuplex(duplex_list);
                        duplexListBean.setInfo(duplexInfoBean);
                        jsonObject = ActionUtil.duplexCfg(req,"duplex/cfg",duplexListBean.getDuplex_id(),1,duplexListBean);
                    }
                }else {
                    // Shown when exactly one, or more than two, endpoints are checked; nothing is
                    // sent.
                    Toast.makeText(LinkageDuplexDeviceListActivity.this.getActivity(), R.string.intelligence_three_3, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The JSON is framed for the gateway and sent over TCP through TaskCenter; the
                // outcome comes back as a reply event handled in EventBus.
                byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(),  udpGwon, "duplex/cfg");
                TaskCenter.sharedCenter().send(bytes,udpGwon );
                // The MQTT message uses the topic /cloud/<type>/<number>/, e.g.
                // "/cloud/3/ABCDEFGH/" for gateway key "ABCDEFGH3". It is stored under "mqttmsg"
                // before any publish.
                String msg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req,  "/cloud/"+ udpGwon.substring(8) + "/"+ udpGwon.substring(0, 8) + "/");
                SharedPreUtil.saveString(LinkageDuplexDeviceListActivity.this, "mqttmsg", msg);
                //判断电话是否是wifi网络  是wifi就下发至mqtt
                if (Config.isWifiConnected(LinkageDuplexDeviceListActivity.this,udpGwon)) {
                    MqttUtil.getInstance().publish(msg, true, 0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v, int position) {

    }
    /**
     * 比较
     * @param first 前一元素
     * @param second 当前元素
     * @return first 未选中且 second 已选中时返回 true
     */
    private boolean compare(DevicePropertyBean.EndpointsBean first,DevicePropertyBean.EndpointsBean second){
        // Checked maps to -1 and unchecked to 0, so equal ranks give false and entries in the same
        // state never swap, which keeps the sort stable.
        int firstRank=first.isCheck()?-1:0;
        int secondRank=second.isCheck()?-1:0;
        return  firstRank>secondRank;
    }
    /**
     * 排序，选中项排在前面
     */
    private void sort(List<DevicePropertyBean.EndpointsBean> arrays){
        // Returns early when ListUtil.isEmpty reports the list empty.
        if(ListUtil.isEmpty(arrays)){
            return;
        }
        //插入排序
        int length=arrays.size();
        // Works on an array copy, then refills the same list object so callers holding the
        // reference see the new order.
        DevicePropertyBean.EndpointsBean[] brother = new DevicePropertyBean.EndpointsBean[length];
        for(int index=0;index<arrays.size();index++){
            brother[index]= arrays.get(index);
        }
        // Each element shifts left past unchecked predecessors only while it is checked, e.g. [A,
        // B*, C, D*] (* checked) ends as [B*, D*, A, C].
        for(int index=1;index<length;index++){
            //前一节点 逐个向前移动
            int pre=index-1;
            DevicePropertyBean.EndpointsBean temp = brother[index];
            DevicePropertyBean.EndpointsBean parent = brother[pre];
            while(pre>=0&&compare(parent,temp)){
                brother[pre+1]=brother[pre];
                pre=pre-1;
                // When pre drops below 0, parent is left unchanged; the pre>=0 test ends the loop
                // before it is used.
                parent=pre>=0?brother[pre]:parent;
            }
            brother[pre+1]=temp;
        }
        arrays.clear();
        for(int index=0;index<length;index++){
            arrays.add(brother[index]);
        }
    }
    /**
     * Runs on the main thread; the cmd string chooses the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(final AnyEventType event) {
        switch (event.getCmd()) {//解析接受的自定义消息类型
            case "devicelist/get_reply":
                final DeviceListGetWnoBean deviceListGetBeanWn = (DeviceListGetWnoBean) event.getObj();
                List<DeviceListGetBean.DevlistBean> deviceList=deviceListGetBeanWn.getDeviceListGetBean().getDevlist();
                // A device list reply is used only if it has a devlist, comes from this gateway
                // and finds the list still empty, so entries built by initData are never replaced.
                if(deviceList==null){
                    return;
                }
                // The gateway type is compared here as a string with udpGwon's tail, not parsed to
                // an int as in initData.
                if(!deviceListGetBeanWn.getGwtype().equals(udpGwon.substring(8))||
                        !deviceListGetBeanWn.getGwno().equals(udpGwon.substring(0, 8))){
                    return;
                }
                if(endpointsBeans.size()!=0){
                    return;
                }
                // Types 102, 44 and 106 are handled like the other types here, taking endpoints
                // straight from the reply without splitting the mac at '&'.
                for (int i=0;i<deviceList.size();i++){
                    if(deviceList.get(i).getDev_type()==7||deviceList.get(i).getDev_type()==11
                            ||deviceList.get(i).getDev_type()==15||deviceList.get(i).getDev_type()==34
                            ||deviceList.get(i).getDev_type()==48||deviceList.get(i).getDev_type()==31
                            ||deviceList.get(i).getDev_type()==51||deviceList.get(i).getDev_type()==10
                            ||deviceList.get(i).getDev_type()==88||deviceList.get(i).getDev_type()==89
                            ||deviceList.get(i).getDev_type()==90||deviceList.get(i).getDev_type()==91
                            ||deviceList.get(i).getDev_type()==93||deviceList.get(i).getDev_type()==102
                            ||deviceList.get(i).getDev_type()==44
                            ||deviceList.get(i).getDev_type()==106){
                        // Endpoints of the edited entry are checked on the reply's own endpoint
                        // objects by mac and index. The flag is then copied into the new entries
                        // below.
                        if(duplexListBean!=null&&duplexListBean.getInfo()!=null){
                            for (int j=0;j<duplexListBean.getInfo().getDuplex().size();j++){
                                if(duplexListBean.getInfo().getDuplex().get(j).getMac().equals(deviceList.get(i).getMac())){
                                    for (int k=0;k<deviceList.get(i).getEndpoints().size();k++){
                                        if(deviceList.get(i).getEndpoints().get(k).getIndex()==duplexListBean.getInfo().getDuplex().get(j).getIndex()){
                                            deviceList.get(i).getEndpoints().get(k).setCheck(true);
                                        }
                                    }
                                }
                            }
                        }
                        //为每个端点新建条目
                        for (int k=0;k<deviceList.get(i).getEndpoints().size();k++){
                            // Each new entry takes the device's mac and type, plus the endpoint's
                            // index, name and check state.
                            DevicePropertyBean.EndpointsBean endpointsBean=new DevicePropertyBean.EndpointsBean();
                            endpointsBean.setCheck(deviceList.get(i).getEndpoints().get(k).isCheck());
                            endpointsBean.setIndex(deviceList.get(i).getEndpoints().get(k).getIndex());
                            endpointsBean.setMac(deviceList.get(i).getMac());
                            endpointsBean.setDev_type(deviceList.get(i).getDev_type());
                            endpointsBean.setDevname(deviceList.get(i).getEndpoints().get(k).getDevname());
                            endpointsBeans.add(endpointsBean);
                        }
                    }
                }
                if(allDuplexes!=null){// 剔除已有互控选项
                    for (DuplexListGetBean.DuplexlistBean duplexlistBean : allDuplexes.getDuplex_list()) {
                        // Same removal of endpoints held by other duplex entries as in initData.
                        if(duplexlistBean.getInfo()!=null&&duplexlistBean.getDuplex_id()!=duplexListBean.getDuplex_id()){//跳过当前编辑的双控
                        for (DuplexListGetBean.DuplexlistBean.DuplexInfoBean.DuplexBean duplexBean : duplexlistBean.getInfo().getDuplex()) {
                            for (int i = 0; i < endpointsBeans.size(); i++) {
                                if (endpointsBeans.get(i).getMac().equals(duplexBean.getMac())&&endpointsBeans.get(i).getIndex()==duplexBean.getIndex()) {
                                    endpointsBeans.remove(i);//已添加的控制去掉
                                    i--;
                                }
                            }
                        }
                        }
                    }
                }
                sort(endpointsBeans);
               duplexListAddAdapter.setDatas(endpointsBeans);
                break;
            case "duplex/cfg_reply":
            case "duplex/delete_reply":
                // A cfg or delete reply with code 0 sets RESULT_OK and closes the screen; any
                // other code only shows a failure toast and leaves the selection open for another
                // try.
                if(event.getCode()==0){
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK,new Intent());
                    finish();
                }else {
                    Toast.makeText(this, "配置失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
