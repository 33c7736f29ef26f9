/*
 * Shows a paged list of device alarm records for the home whose id is kept in shared preferences,
 * with a filter popup for time range and alarm type and a selection mode for deleting records.
 * Server pages arrive through onHttpSuccess, and live reports and gateway record replies arrive
 * through the EventBus handler; all of them are merged into the shared resultList field. Non-empty
 * lists reach the adapter through sortList, which annotates the beans on an io thread and shows
 * the list on the main thread. The popup writes beginTime, endTime and alarmType, which
 * getDeviceEventReport reads on every query together with the page cursor. isManager switches
 * between browsing and delete mode and is copied into each bean's isHandler flag.
 */
package com.norvivik.smarthome.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.enums.DeviceTypeEnum;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.download.ProgressCallbackBean;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.EquipmentAlarmBean;
import com.norvivik.smarthome.listbean.WarningTypeBean;
import com.norvivik.smarthome.listener.OnDataCallback;
import com.norvivik.smarthome.model.bean.AlarmTypeBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.DeviceAlarmRecoderBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.WarningMessageBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.MessageOtherHomeActivity;
import com.norvivik.smarthome.ui.wheel_adapter.BotherWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class EquipmentAlarmFragment extends BaseFragment {
  public RecyclerView recyclerView;
  /**
   * Rows on screen. deleteAlarmInfo, setBottomLayout and setSeletedNumber walk adapter.getData()
   * rather than resultList, so they act on whatever list was last handed to the adapter.
   */
  public RVBaseAdapter<EquipmentAlarmBean> adapter;
  public TextView homeName;
  public TextView homeAlarmCount, deleteText;
  public View empty_layout;
  public SmartRefreshLayout refreshLayout;
  public LinearLayout filterLayout, deleteLayout , myHomeTitleBtn ,bottomLayout1;
  /**
   * Read once in initData and passed with every presenter call. It falls back to an empty string
   * when nothing was stored.
   */
  public String tocken;
  /**
   * One-based page index sent with each alarm query. Refresh sets it to 1 and load-more adds 1
   * before the request. A failed query of a later page steps it back, so the next load-more asks
   * for the same page again.
   */
  public int page = 1;
  public MessageInfoPresenter presenter;
  public String home_id;
  /**
   * Gateways of the current home. It is filled from the server response in onHttpSuccess, or from
   * the local database when that response or the list is empty. It is used to address record
   * requests and to drop live reports from foreign gateways.
   */
  public ArrayList<QuryWanofHomeBean.DatasBean> mCompanylist;
  public int addType,msgId;
  /**
   * True while the user is selecting rows to delete. setBottomLayout and sortList copy it into
   * every bean's isHandler, and item clicks only toggle selection when that flag is set.
   */
  public boolean isManager = false;
  /**
   * Accumulated alarm list across pages and live events. It stays null until the first page
   * response or live event creates it. Page 1 replaces it, and later pages and events add to it.
   */
  public List<EquipmentAlarmBean> resultList;

  /**
   * Alarm types from the dictionary request. While it is still null, getData builds the filter
   * choices from DeviceTypeEnum instead.
   */
  public List<AlarmTypeBean.ItemBean> itemBean;
  @Override public int getLayoutRes() {
    return R.layout.fragment_equipment_alarm_layout;
  }

  /**
   * Arguments are an empty Bundle. The fragment reads its home id from shared preferences instead.
   */
  public static Fragment getInstance() {
    Fragment fragment = new EquipmentAlarmFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView() {
    // The guard keeps a second initView on the same instance from registering twice, which
    // EventBus rejects with an exception. onDestroy undoes this.
    if (!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }
    homeName = findView(R.id.homeName);
    deleteText = findView(R.id.deleteText);
    homeAlarmCount = findView(R.id.homeAlarmCount);
    refreshLayout = findView(R.id.refreshLayout);
    filterLayout = findView(R.id.filterLayout);
    recyclerView = findView(R.id.recyclerView);
    deleteLayout = findView(R.id.deleteLayout);
    myHomeTitleBtn = findView(R.id.myHomeTitleBtn);
    bottomLayout1 = findView(R.id.bottomLayout1);
    empty_layout = findView(R.id.empty_layout);
    mCompanylist = new ArrayList<QuryWanofHomeBean.DatasBean>();
    presenter = new MessageInfoPresenter(this);

    // initRecycler touches recyclerView, bottomLayout1, deleteText and refreshLayout, so it must
    // run after the findView calls above.
    initRecycler();
  }

  @Override
  public void initListener() {
    filterLayout.setOnClickListener(this);
    deleteText.setOnClickListener(this);
    deleteLayout.setOnClickListener(this);
    myHomeTitleBtn.setOnClickListener(this);

    adapter.setListener(new RVBaseAdapter.OnItemClickListener<EquipmentAlarmBean>() {
      @Override
      public void onItemClick(EquipmentAlarmBean item, RVBaseViewHolder holder, int position) {
        // isHandler is true only in delete mode, so outside that mode a tap changes nothing here.
        if (item.isHandler) {
          item.selected = !item.selected;
          adapter.notifyItemChanged(position);
          // Recount after every toggle so the delete button label always shows the current number
          // of selected rows.
          setSeletedNumber();
        }
      }
    });
  }

  @Override
  public void initData() {

    // Both values fall back to an empty string. They are kept in fields because every later
    // request reuses them.
    tocken = SharedPreUtil.getString(mActivity, "tocket", "");
    home_id = SharedPreUtil.getString(mActivity, "home_id", "");
    // Neither response is awaited. Until the answers arrive in onHttpSuccess, mCompanylist is
    // empty and the filter uses the enum fallback for alarm types.
    presenter.quryWanofHomeId(tocken, home_id);

    presenter.getDictItemByCode(tocken,"EVENT_TYPE");

    // Shows the locally stored home name at once. A home-list response handled in onHttpSuccess
    // can later overwrite it.
    HomeResultBean.DatasBean.ResultListBean homeByHomeid = MyDbHelper.getHomeByHomeid(home_id);
    if (homeByHomeid != null) {
      if (homeByHomeid.getHomename() != null) {
        homeName.setText(homeByHomeid.getHomename());
      }
    }

  }

  /**
   * Removes selected rows from the adapter's own list through the iterator; removing inside a
   * for-each loop would throw ConcurrentModificationException. The ids of the removed rows are
   * joined with commas, so rows with ids a1 and b2 give "a1,b2". The server call is made only when
   * at least one row was removed, but the local removal does not wait for its answer.
   */
  private void deleteAlarmInfo() {
    List<EquipmentAlarmBean> data = adapter.getData();
    Iterator<EquipmentAlarmBean> iterator = data.iterator();
    String delete_id = null;
    while (iterator.hasNext()) {
      EquipmentAlarmBean bean = iterator.next();
      if (bean.isHandler && bean.selected) {
        iterator.remove();
        if (delete_id == null) {
          delete_id = bean.getAlarmId();
        } else {
          delete_id = delete_id + "," + bean.getAlarmId();
        }
      }
    }
    if (delete_id != null) {
      presenter.AlarmRecordDelete(tocken, delete_id);
    }

    // A full refresh is needed because rows may have gone from several positions.
    adapter.notifyDataSetChanged();
  }

  private void initRecycler() {
    adapter = new RVBaseAdapter<>();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 15, false));
    recyclerView.setAdapter(adapter);

    // isManager is still false at this point, so the bottom bar shows and the delete button is
    // hidden.
    bottomLayout1.setVisibility(isManager?View.GONE:View.VISIBLE);
    deleteText.setVisibility(isManager?View.VISIBLE:View.GONE);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    // The first page is requested through the refresh listener below rather than directly from
    // initData.
    refreshLayout.autoRefresh();
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // With page at 1, onHttpSuccess replaces resultList instead of appending to it.
        page = 1;
        getDeviceEventReport();
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
        // The page is advanced before the request; onHttpError steps it back if the query fails.
        page += 1;
        getDeviceEventReport();

      }
    });
  }

  @Override
  public void onClick(View v, int id) {
    // Dispatch uses the view's own id; the id parameter is not read.
    int viewId = v.getId();
    if (viewId == R.id.filterLayout) {
      showMessageFilterWindow(v);
    } else if (viewId == R.id.deleteLayout) {
      isManager = true;
      setBottomLayout();
    } else if (viewId == R.id.deleteText) {
      // The delete must run before isManager is cleared. setBottomLayout resets isHandler on every
      // row, and deleteAlarmInfo only removes rows whose isHandler is still true.
      deleteAlarmInfo();
      isManager = false;
      // The selection is gone after the delete, so the count in the label is reset to zero.
      deleteText.setText("\u5220\u9664\u9009\u62e9(0)");
      setBottomLayout();
    } else if (viewId == R.id.myHomeTitleBtn) {
      MessageOtherHomeActivity.start(getContext());
    }
  }

  /**
   * Swaps the bottom bar for the delete button and stamps isManager into every row's isHandler.
   * The selected flags are left as they are, and only isHandler decides whether they count.
   */
  private void setBottomLayout() {
    bottomLayout1.setVisibility(isManager?View.GONE:View.VISIBLE);
    deleteText.setVisibility(isManager?View.VISIBLE:View.GONE);
    List<EquipmentAlarmBean> data = adapter.getData();
    Iterator<EquipmentAlarmBean> iterator = data.iterator();
    while (iterator.hasNext()) {
      EquipmentAlarmBean bean = iterator.next();
        bean.isHandler = isManager;
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Counts only rows that are both in delete mode and selected, then writes the number into the
   * delete button label.
   */
  private void setSeletedNumber() {
    List<EquipmentAlarmBean> data = adapter.getData();
    Iterator<EquipmentAlarmBean> iterator = data.iterator();
    int seleted_number = 0;
    while (iterator.hasNext()) {
      EquipmentAlarmBean bean = iterator.next();
      if (bean.isHandler && bean.selected) {
        seleted_number++;
      }
    }
    deleteText.setText("\u5220\u9664\u9009\u62e9(" + seleted_number + ")");
  }

  @Override
  public void onLazyLoad() {
    Logger.d("Logger", "EquipmentAlarmFragment_log:onLazyLoad: ???????????");

  }

  /**
   * Returns the given year and the one before it, newest first. For resultYear 10 the loop runs i
   * = 10, 9 and yields "10", "9".
   */
  private List<String> getYearDate(int resultYear) {
    List<String> resultList = new LinkedList<>();

    for (int i = resultYear; i > resultYear-2; i--) {
      resultList.add((i)+"");
    }
  return resultList;
  }

  /**
   * Builds two-digit month strings. For the current year the list stops at TimeUtil.getMonth()
   * inclusive, so a month value of 3 yields "01", "02", "03". Any other year gets all twelve.
   */
  private List<String> getMonths(boolean isCurrentYear) {
    List<String> resultList = new LinkedList<>();
    int month = TimeUtil.getMonth();
    Logger.d("Logger", "EquipmentAlarmFragment_log:getMonths: " + month);
    if(isCurrentYear) {
      for (int i = 1; i <= month; i++) {
        if (i < 10) {
          resultList.add("0" + i);
        } else {
          resultList.add(i + "");
        }
      }
    } else {
      resultList.add("01");
      resultList.add("02");
      resultList.add("03");
      resultList.add("04");
      resultList.add("05");
      resultList.add("06");
      resultList.add("07");
      resultList.add("08");
      resultList.add("09");
      resultList.add("10");
      resultList.add("11");
      resultList.add("12");
    }
    return resultList;
  }

  /**
   * Builds two-digit day strings. For the current year and month the list stops at today's day.
   * Otherwise it has getMonthOfDay entries, so month 2 of a leap year gives "01".."29". A month
   * outside 1..12 yields an empty list, because getMonthOfDay returns 0.
   */
  private List<String> getDays(int year, int month) {
    List<String> resultList = new LinkedList<>();
    int day = TimeUtil.getDay();
    int currentYear = TimeUtil.getYear();
    int currentMonth = TimeUtil.getMonth();
    if(year == currentYear && month == currentMonth) {
      for (int i = 1; i <= day; i++) {
        if (i < 10) {
          resultList.add("0" + i);
        } else {
          resultList.add(i + "");
        }
      }
    } else  {
      int daysInMonth = getMonthOfDay(year, month);
      for (int i = 1; i <= daysInMonth; i++) {
        if (i < 10) {
          resultList.add("0" + i);
        } else {
          resultList.add(i + "");
        }
      }
    }
    return resultList;
  }

  /**
   * Returns "00" through "23" for the hour wheel.
   */
  private List<String> getHours() {
    List<String> resultList = new LinkedList<>();
    for (int i = 0; i < 24; i++) {
      if (i < 10) {
        resultList.add("0" + i);
      } else {
        resultList.add(i + "");
      }
    }
    return resultList;
  }

  /**
   * Returns "00" through "59" for the minute wheel.
   */
  private List<String> getMinutes() {
    List<String> resultList = new LinkedList<>();
    for (int i = 0; i < 60; i++) {
      if (i < 10) {
        resultList.add("0" + i);
      } else {
        resultList.add(i + "");
      }
    }
    return resultList;
  }

  @Override
  public void onHttpSuccess(int whatSign, Message msg) {
    // Both finish calls are made because this response may answer either a pull-to-refresh or a
    // load-more.
    if (whatSign == 103) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      WarningMessageBean bean = (WarningMessageBean) msg.obj;
      if (bean.getCode() == 200) {
        // The header shows the server's total count, not the size of the loaded list.
        homeAlarmCount.setText(bean.getDatas().getCount() + "\u6761\u62a5\u8b66");
        List<EquipmentAlarmBean> list = bean.getDatas().getResultList();

        // An empty later page marks the end of the data and returns early, leaving resultList and
        // the adapter unchanged.
        if(page == 1) {
          resultList = list;
        } else {
          if (ListUtil.isEmpty(list)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
          }
          resultList.addAll(list);
        }
        // An empty result clears the adapter directly and skips sortList.
        if (ListUtil.isEmpty(resultList)) {
          empty_layout.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
          adapter.clear();
        } else {
          sortList(resultList);
        }
      } else {
        // For any code other than 200, the server's message is shown as a toast.
        ToaskUtil.show(getContext(), bean.getMsg());
      }
    } else if (whatSign == 9) {
      // Looks up the home currently stored in preferences and puts its name in the title, using an
      // empty string when the name is null.
      HomeResultBean homeResultBean = (HomeResultBean) msg.obj;
      if (homeResultBean != null && homeResultBean.getCode() == 200) {
        String homeId = SharedPreUtil.getString(getContext(), "home_id", "");
        List<HomeResultBean.DatasBean.ResultListBean> resultList =
            homeResultBean.getDatas().getResultList();
        for (HomeResultBean.DatasBean.ResultListBean item : resultList) {
          if (item.getId().equals(homeId)) {
            homeName.setText(item.getHomename() != null ? item.getHomename() : "");
            break;
          }
        }
      }
    } else if (whatSign == 18) {
      // Replaces the gateway list. When the server sends no datas, it rebuilds the list from the
      // local gateway table; each stored gwtype must then be a decimal string for
      // Integer.parseInt.
      QuryWanofHomeBean quryWanofHomeBean = (QuryWanofHomeBean) msg.obj;
      if (quryWanofHomeBean != null && quryWanofHomeBean.getCode() == 200) {
        List<QuryWanofHomeBean.DatasBean> datasBeans = quryWanofHomeBean.getDatas();
        mCompanylist.clear();
        if (datasBeans != null) {
          mCompanylist.addAll(datasBeans);
        } else {
          ArrayList<BindWanBean> bindWanBeans = MyDbHelper.qureyGatewayByid(home_id);
          if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
              QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
              datasBean.setGwno(bindWanBeans.get(i).getGwno());
              datasBean.setGwtype(Integer.parseInt(bindWanBeans.get(i).getGwtype()));
              datasBean.setGwname(bindWanBeans.get(i).getGwname());
              datasBean.setIpwlan0(bindWanBeans.get(i).getBssid());
              mCompanylist.add(datasBean);
            }
          }
        }
      }
    } else if (whatSign == 107) {
      // The stored items are read the next time the filter popup calls getData.
      AlarmTypeBean alarmTypeBean = (AlarmTypeBean) msg.obj;
      if(alarmTypeBean != null && alarmTypeBean.getCode() == 200) {
        itemBean = alarmTypeBean.getDatas();
      }
    } else if(whatSign == 108) {
      // Only a confirmation toast is shown here. The rows were already removed locally in
      // deleteAlarmInfo.
      CodeBean codeBean = (CodeBean) msg.obj;
      if(codeBean !=null && codeBean.getCode() == 200) {
        ToaskUtil.show(mActivity, "\u5220\u9664\u6210\u529f");
      }
    }
  }

  @Override
  public void onHttpError(int whatSign, String ex) {
    // refreshLayout stays null until initView has run.
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
     if (whatSign == 103) {
       // Page 1 is never decremented, so a failed first load is simply retried as page 1.
       if (page > 1) {
         page -= 1;
       }
       // This fragment is itself a subscriber, so the event reaches its own data_change branch,
       // which asks each gateway directly for its records.
       AnyEventType anyEventType = new AnyEventType("data_change", 0, mCompanylist);
       EventBus.getDefault().post(anyEventType);
    }
  }

  /**
   * Sends the current filter and page with a page size of 15. beginTime, endTime and alarmType
   * stay null until the filter popup is first committed.
   */
  private void getDeviceEventReport() {
    presenter.getAlarmInfo(tocken, home_id, "",  "", beginTime, endTime, alarmType, page, 15);
  }

  /**
   * No reordering happens here. The beans are annotated with showTime, isShowTimeTitle, type and
   * isHandler on an io thread, then the list is shown on the main thread. Because the snapshot
   * holds the same bean objects, these annotations are visible through the shown list.
   */
  private void sortList(final List<EquipmentAlarmBean> list) {
    // The beans are annotated through a copy of the list, so entries added meanwhile on the main
    // thread do not disturb the walk. The list itself is what gets shown.
    final List<EquipmentAlarmBean> snapshot = new ArrayList<>(list);
    final List<EquipmentAlarmBean> shown = list;
    Observable.create(new ObservableOnSubscribe<List<EquipmentAlarmBean>>() {
      @Override public void subscribe(ObservableEmitter<List<EquipmentAlarmBean>> e) throws Exception {
        e.onNext(snapshot);
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(new Function<List<EquipmentAlarmBean>, List<EquipmentAlarmBean>>() {
          @Override public List<EquipmentAlarmBean> apply(List<EquipmentAlarmBean> list)
              throws Exception {
            List<String> dateList = new LinkedList<>();
            // Only the day part is compared, so any time on the current date counts as today.
            String currentTime = TimeUtil.getCurrentTime("yyyy-MM-dd");
            for (EquipmentAlarmBean equipmentAlarmBean : list) {
              final String dtsFormatTime =
                  TimeUtil.getDtsFormatTime(equipmentAlarmBean.getTime(), "yyyy-MM-dd");

              // A bean dated today gets the fixed label; any other bean gets its formatted date.
              if (dtsFormatTime.equals(currentTime)) {
                equipmentAlarmBean.showTime = "\u4eca\u5929";
              } else {
                equipmentAlarmBean.showTime = dtsFormatTime;
              }

              // The first bean of each date in list order gets the date header. Dates D1, D1, D2
              // give true, false, true. A header shows once per day only while same-day entries
              // sit next to each other.
              if (dateList.contains(dtsFormatTime)) {
                equipmentAlarmBean.isShowTimeTitle = false;
              } else {
                equipmentAlarmBean.isShowTimeTitle = true;
                dateList.add(dtsFormatTime);
              }
              // Beans with dev_type 72 or 73 get type 0 and all others get type 1.
              if (equipmentAlarmBean.getDev_type() == 72 || equipmentAlarmBean.getDev_type() == 73) {
                equipmentAlarmBean.setType(0);
              } else {
                equipmentAlarmBean.setType(1);
              }
              // Rows that arrive while delete mode is on become selectable immediately.
              equipmentAlarmBean.isHandler = isManager;
            }
            return list;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<List<EquipmentAlarmBean>>() {
          @Override public void accept(List<EquipmentAlarmBean> list) throws Exception {
            // The list the caller passed in is shown, not the mapped result.
            setListUI(shown);
          }
        }, new Consumer<Throwable>() {
          // A failure in the mapping is logged and the list is still shown.
          @Override public void accept(Throwable throwable) throws Exception {
            Logger.d("Logger", "EquipmentAlarmFragment_log:sortList: " + throwable);
            setListUI(shown);
          }
        });
  }

  /**
   * An empty list only swaps to the empty layout; the adapter keeps its old rows.
   */
  private void setListUI(List<EquipmentAlarmBean> list) {
    if (!ListUtil.isEmpty(list)) {
      empty_layout.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      adapter.refreshData(list);
    } else {
      empty_layout.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * Pairs with the registration in initView, so no events reach the fragment after it is
   * destroyed.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Applies a shared look to every wheel: no cycling, grey outer text, blue centre text and a
   * transparent divider.
   */
  private void setWheelView(WheelView wheelView) {
    wheelView.setCyclic(false);
    wheelView.setTextColorOut(Color.parseColor("#D4D4D4"));
    wheelView.setTextColorCenter(Color.parseColor("#268CFF"));
    wheelView.setTextSize(24);
    wheelView.setDividerType(WheelView.DividerType.WRAP);
    wheelView.setDividerColor(Color.TRANSPARENT);
  }

  /**
   * Opens a six-column date-time picker dialog bounded by startDate and endDate. Calendar months
   * are zero-based, so 0 and 11 are the first and last month. Picking a time only shows it in a
   * toast.
   */
  private void showFilterTimeWindow2(View anchor) {

    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    startDate.set(2013,0,1);
    Calendar endDate = Calendar.getInstance();
    endDate.set(2020,11,31);

    TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        ToaskUtil.show(getContext(),date.toString());
      }
    })
        .setType(new boolean[]{true, true, true,true,true,true})
        .setCancelText("Cancel")
        .setSubmitText("Sure")
        .setContentTextSize(18)
        .setTitleSize(20)
        .setTitleText("Title")
        .setOutSideCancelable(false)
        .isCyclic(true)
        .setTitleColor(Color.BLACK)
        .setSubmitColor(Color.BLUE)
        .setCancelColor(Color.BLUE)
        .setTitleBgColor(0xFF666666)
        .setBgColor(0xFF333333)
        .setDate(selectedDate)
        .setRangDate(startDate,endDate)
        .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
        .isCenterLabel(false)
        .isDialog(true)
        .build();
    pvTime.show();
  }

  /**
   * Wires the five wheels: year, month, day, hour and minute. The month and day wheels start with
   * the current year's months and the days of month 1. The one-element arrays hold the chosen
   * year, month and day index, because lambdas can only capture effectively final variables.
   */
  private void handlerFilterView(View view, AlertDialog window, OnDataCallback<String> callback) {

    WheelView wheelView1 = view.findViewById(R.id.wheelview1);
    WheelView wheelView2 = view.findViewById(R.id.wheelview2);
    WheelView wheelView3 = view.findViewById(R.id.wheelview3);
    WheelView wheelView4 = view.findViewById(R.id.wheelview4);
    WheelView wheelView5 = view.findViewById(R.id.wheelview5);

    setWheelView(wheelView1);
    setWheelView(wheelView2);
    setWheelView(wheelView3);
    setWheelView(wheelView4);
    setWheelView(wheelView5);

    int resultYear = TimeUtil.getYear();
    List<String> yearDate = getYearDate(resultYear);
    List<String> monthList = getMonths(true);
    List<String> dayList = getDays(resultYear ,1);
    List<String> hourList = getHours();
    List<String> minuteList = getMinutes();

    BotherWheelAdapter adapter1 = new BotherWheelAdapter(yearDate);
    BotherWheelAdapter adapter2 = new BotherWheelAdapter(monthList);
    BotherWheelAdapter adapter3 = new BotherWheelAdapter(dayList);
    BotherWheelAdapter adapter4 = new BotherWheelAdapter(hourList);
    BotherWheelAdapter adapter5 = new BotherWheelAdapter(minuteList);

    wheelView1.setAdapter(adapter1);
    wheelView2.setAdapter(adapter2);
    wheelView3.setAdapter(adapter3);
    wheelView4.setAdapter(adapter4);
    wheelView5.setAdapter(adapter5);

    // The arrays start at the current year, month 1 and the first day.
    int[] currentYear = {resultYear};
    int[] currentMonth = {1};
    int[] day = {0};

    wheelView1.setOnItemSelectedListener(index -> onYearSelected(currentYear , yearDate, wheelView2, wheelView3, day, index));
    // A month change rebuilds the day list and keeps the previous day index when it still fits,
    // otherwise it clamps to the last day. Index 30 (day 31) moving to a 30-day month becomes
    // index 29.
    wheelView2.setOnItemSelectedListener(index -> {
      List data = ((BotherWheelAdapter) wheelView2.getAdapter()).getList();
      currentMonth[0] = Integer.parseInt((String) data.get(index));
      List<String> days = getDays(currentYear[0] , currentMonth[0]);
      wheelView3.setAdapter(new BotherWheelAdapter(days));
      if(day[0] < days.size()) {
        wheelView3.setCurrentItem(day[0]);
      } else {
        wheelView3.setCurrentItem(days.size()-1);
      }
    });
    // Remembers the chosen day index so month and year changes can try to keep it.
    wheelView3.setOnItemSelectedListener(index -> {
      day[0] = index;
    });
    view.findViewById(R.id.cancel).setOnClickListener((v -> {
      window.dismiss();
    }));
    view.findViewById(R.id.commit).setOnClickListener((v -> {
      wheelView1.getCurrentItem();
      String selectYear = ((BotherWheelAdapter) wheelView1.getAdapter()).getItem(wheelView1.getCurrentItem());
      String selectMonth = ((BotherWheelAdapter) wheelView2.getAdapter()).getItem(wheelView2.getCurrentItem());
      String selectDay = ((BotherWheelAdapter) wheelView3.getAdapter()).getItem(wheelView3.getCurrentItem());
      String selectHour = ((BotherWheelAdapter) wheelView4.getAdapter()).getItem(wheelView4.getCurrentItem());
      String selectMinute = ((BotherWheelAdapter) wheelView5.getAdapter()).getItem(wheelView5.getCurrentItem());

      // The pieces are joined as year-month-day hour:minute. A year Y with picks "03", "07", "09",
      // "05" gives "Y-03-07 09:05".
      String dateTimeStr = "" + selectYear + "-" + selectMonth + "-" + selectDay + " "
          + selectHour + ":" + selectMinute;

      if (callback != null) {
        callback.onEntityCallback(dateTimeStr);
      }
      window.dismiss();
    }));
  }

  /**
   * Shows the time wheels in a bottom-anchored dialog with a transparent background. The picked
   * string is passed to callback when the user commits.
   */
  private void showFilterTimeWindow(OnDataCallback<String> callback) {
    LayoutInflater inflate = LayoutInflater.from(getContext());
    View timeFilterLayout = inflate.inflate(R.layout.popup_time_filter_window_layout, null);
    AlertDialog window = new AlertDialog.Builder(getContext()).setView(timeFilterLayout).create();
    window.show();
    window.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    window.getWindow().setGravity(Gravity.BOTTOM);
    handlerFilterView(timeFilterLayout, window, callback);
  }

  /**
   * Opens the alarm filter as a bottom popup over a dimmed background. handleView then wires its
   * contents to the filter fields.
   */
  private void showMessageFilterWindow(View anchor) {
    LayoutInflater inflate = LayoutInflater.from(getContext());
    View inflateView = inflate.inflate(R.layout.popup_message_filter_window_layout, null);
    CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(getContext()).setView(
        inflateView).setFocusable(true).setOutsideTouchable(false).enableBackgroundDark(true)
        .size(0.94f, 0.7f)
        .setAnimationStyle(R.style.CustomPopWindowBottomStyle)
        .setBgDarkAlpha(0.7f)
        .create()
        .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

    handleView(inflateView, popupWindow);
  }

  /**
   * Leap years are those divisible by 4 but not by 100, or divisible by 400. So year 8 gives 29,
   * year 100 gives 28 and year 400 gives 29 for month 2. Months with 31 days return early, month 2
   * keeps the leap value, and months 4, 6, 9 and 11 give 30. Any other month returns 0.
   */
  public static int getMonthOfDay(int year, int month) {
    int days = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
    switch (month) {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12:
        return 31;
      case 2:
        break;
      case 4:
      case 6:
      case 9:
      case 11:
        days = 30;
        break;
      default:
        return 0;
    }
    return days;
  }

  /**
   * These views are re-bound each time handleView inflates a new popup.
   */
  public TextView noLimitTime, limitTime;
  public View limitTimeView, noLimitTimeView;
  public LinearLayout selecteTimeLayout;
  /**
   * Filter state that survives between popup openings. Empty or null means no limit, and
   * getDeviceEventReport sends these values as they stand.
   */
  public String beginTime, endTime, alarmType;

  /**
   * The popup opens on the no-limit tab only when both stored times are empty. Otherwise it opens
   * on the limit tab with the stored times filled in.
   */
  private void handleView(View view, CustomPopWindow popWindow) {
    boolean isNoLimit = TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime);
    noLimitTime = view.findViewById(R.id.noLimitTime);
    limitTime = view.findViewById(R.id.limitTime);
    noLimitTimeView = view.findViewById(R.id.noLimitTimeView);
    limitTimeView = view.findViewById(R.id.limitTimeView);
    selecteTimeLayout = view.findViewById(R.id.selecteTimeLayout);

    TextView reset = view.findViewById(R.id.reset);
    TextView commit = view.findViewById(R.id.commit);
    TextView selectStartTime = view.findViewById(R.id.selectStartTime);
    TextView selectEndTime = view.findViewById(R.id.selectEndTime);
    RecyclerView windowRecycler = view.findViewById(R.id.windowRecyclerView);

    // This local adapter shadows the field of the same name. Inside this method and its listeners,
    // adapter means the alarm-type list in the popup.
    RVBaseAdapter<WarningTypeBean> adapter = new RVBaseAdapter<>();
    windowRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    windowRecycler.setAdapter(adapter);

    List<WarningTypeBean> data = getData();
    adapter.setData(data);

    // Single choice: tapping the selected entry does nothing, and tapping another one clears all
    // flags before selecting it.
    adapter.setListener(new RVBaseAdapter.OnItemClickListener<WarningTypeBean>() {
      @Override
      public void onItemClick(WarningTypeBean item, RVBaseViewHolder holder, int position) {
        if (item.isSelected) {
          return;
        }
        List<WarningTypeBean> data = adapter.getData();
        for (WarningTypeBean bean : data) {
          bean.isSelected = false;
        }
        item.isSelected = true;
        adapter.notifyDataSetChanged();
      }
    });

    setIndex(isNoLimit);
    if (!isNoLimit) {
      selectStartTime.setText(beginTime);
      selectEndTime.setText(endTime);
    }

    noLimitTime.setOnClickListener((v) -> {
      setIndex(true);
    });
    limitTime.setOnClickListener((v) -> {
      setIndex(false);
    });

    // Reset clears the times, selects the first entry (the unrestricted type built first by
    // getData) and switches to the no-limit tab. Nothing is applied until commit is pressed.
    reset.setOnClickListener((v -> {
      selectStartTime.setText("");
      selectEndTime.setText("");
      List<WarningTypeBean> warningTypeBeans = data;
      for (WarningTypeBean warningTypeBean : warningTypeBeans) {
        warningTypeBean.isSelected = false;
      }
      warningTypeBeans.get(0).isSelected = true;
      adapter.notifyDataSetChanged();
      setIndex(true);
    }));

    // alarmType takes the id of the first selected entry. If no entry is selected, the previous
    // value is kept.
    commit.setOnClickListener((v -> {
      List<WarningTypeBean> warningTypeBeans = adapter.getData();
      for (WarningTypeBean warningTypeBean : warningTypeBeans) {
        if (warningTypeBean.isSelected) {
          alarmType = warningTypeBean.getId();
          break;
        }
      }

      beginTime = selectStartTime.getText().toString();
      endTime = selectEndTime.getText().toString();

      // A time range needs both ends; a single end shows a tip and keeps the popup open.
      if(!TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
        ToaskUtil.show(getContext(), getString(R.string.tip_select_end_time));
        return;
      }
      if(!TextUtils.isEmpty(endTime) && TextUtils.isEmpty(beginTime)) {
        ToaskUtil.show(getContext(), getString(R.string.tip_select_start_time));
        return;
      }

      // A new filter always starts again from the first page.
      page = 1;
      getDeviceEventReport();
      popWindow.dissmiss();

    }));

    // The picker only fills the text view. The value is read back from it when commit is pressed.
    selectStartTime.setOnClickListener((v) -> {
      showFilterTimeWindow(new OnDataCallback<String>() {
        @Override
        public void onEntityCallback(String entity) {
          selectStartTime.setText(entity);
        }
      });
    });
    selectEndTime.setOnClickListener((v) -> {
      showFilterTimeWindow(new OnDataCallback<String>() {
        @Override
        public void onEntityCallback(String entity) {
          selectEndTime.setText(entity);
        }
      });
    });
  }

  /**
   * Switches between the two tabs: the time layout shows only for the limit tab, and each tab's
   * underline view follows its selected state.
   */
  private void setIndex(boolean noLimit) {
    selecteTimeLayout.setVisibility(noLimit ? View.GONE : View.VISIBLE);
    noLimitTime.setSelected(noLimit);
    limitTime.setSelected(!noLimit);
    noLimitTimeView.setVisibility(noLimit ? View.VISIBLE : View.INVISIBLE);
    limitTimeView.setVisibility(noLimit ? View.INVISIBLE : View.VISIBLE);
  }

  /**
   * The first entry is the unrestricted choice and is preselected when alarmType is empty. The
   * rest come from the dictionary items when present, or else from DeviceTypeEnum. Any entry whose
   * id equals the stored alarmType is preselected, so reopening the popup shows the last choice.
   */
  private List<WarningTypeBean> getData() {
    List<WarningTypeBean> resultList = new LinkedList<>();
    WarningTypeBean warningTypeBean0 = new WarningTypeBean("\u4e0d\u9650\u7c7b\u578b");
    if(TextUtils.isEmpty(alarmType)) {
      warningTypeBean0.isSelected = true;
    }
    resultList.add(warningTypeBean0);

    if( itemBean == null) {
      DeviceTypeEnum[] values = DeviceTypeEnum.values();
      for (DeviceTypeEnum warningType : values) {
        WarningTypeBean warningTypeBean = new WarningTypeBean();
        warningTypeBean.setName(warningType.getName());
        warningTypeBean.setId(warningType.getId() + "");

        if (!TextUtils.isEmpty(alarmType) && alarmType.equals(warningType.getId()+"")) {
          warningTypeBean.isSelected = true;
        }

        resultList.add(warningTypeBean);
      }

    } else {
      for (AlarmTypeBean.ItemBean bean : itemBean) {
        WarningTypeBean warningTypeBean = new WarningTypeBean();
        warningTypeBean.setName(bean.getItemvalue());
        warningTypeBean.setId(bean.getItemcode() + "");

        if (!TextUtils.isEmpty(alarmType) && alarmType.equals(bean.getItemcode()+"")) {
          warningTypeBean.isSelected = true;
        }

        resultList.add(warningTypeBean);
      }
    }
    return resultList;
  }

  /**
   * Runs on the main thread, so it can touch views and resultList without handing off. A null cmd
   * would throw a NullPointerException in the string switch.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void EventBus(AnyEventType anyEventType) {
    String cmd = anyEventType.getCmd();
    switch (cmd) {
      case "data_change":
        // The local gateway table is used only when no gateway list has been loaded, so a server
        // list is never mixed with stored rows.
        ArrayList<BindWanBean> bindWanBeans = MyDbHelper.qureyGatewayByid(home_id);
        if (bindWanBeans != null) {
          if (mCompanylist.size() == 0) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
              QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
              datasBean.setGwno(bindWanBeans.get(i).getGwno());
              datasBean.setGwtype(Integer.parseInt(bindWanBeans.get(i).getGwtype()));
              datasBean.setGwname(bindWanBeans.get(i).getGwname());
              datasBean.setIpwlan0(bindWanBeans.get(i).getBssid());
              mCompanylist.add(datasBean);
            }
          }
        }
        // Each gateway is keyed by gwno followed by gwtype. The topic splits that key at index 8,
        // so the first 8 characters are treated as gwno. gwno "AB12CD34" with gwtype 5 gives key
        // "AB12CD345" and topic "/cloud/5/AB12CD34/". A key shorter than 8 characters would throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < mCompanylist.size(); i++) {
          String mks = mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype();
          int msgId = Utils.getReq();
          JSONObject jsonObject =
              ActionUtil.alarmRecoderGet(msgId, "alarm/recoder_get", 20);
          byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), mks,
              "alarm/recoder_get");
          TaskCenter.sharedCenter().send(bytes, mks);
          final String publishMsg =
              SocketSendMessageUtils.setConversionMqtt(jsonObject, msgId, "/cloud/"
                  + mks.substring(8) + "/" + mks.substring(0, 8) + "/");
          // The last published message is kept in preferences under the key "mqttmsg".
          SharedPreUtil.saveString(mActivity, "mqttmsg", publishMsg);
          if (Config.isWifiConnected(mActivity, mks)) {
            MqttUtil.getInstance().publish(publishMsg, true, 0);
          }
        }
        break;
      case "ipc/alarm":
      case "device/event_report":
        // Both live report commands share this branch. gjson is parsed into a single device entry.
        ReportBean reportBean = (ReportBean) anyEventType.getObj();
        String gjson = reportBean.getGjson();
        DeviceAlarmRecoderBean.DevicelistBean devicelistBean = new Gson().fromJson(gjson, DeviceAlarmRecoderBean.DevicelistBean.class);
        if (devicelistBean != null) {
          // ignore reports from gateways that do not belong to this home
          if (mCompanylist != null && mCompanylist.size() > 0 && reportBean.getGwno() != null) {
            boolean isNotFind = true;
            for (int i = 0; i < mCompanylist.size(); i++) {
              // Uses the same gwno+type concatenation as the keys built in the data_change branch.
              if ((mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype()).equals(reportBean.getGwno() + reportBean.getGtype())) {
                isNotFind = false;
              }
            }
            if (isNotFind) {
              return;
            }
          }
          // Reports involving dev or gateway type 72 or 73 are not inserted. The current page is
          // queried again from the server instead.
          if (devicelistBean.getDev_type() == 72 || devicelistBean.getDev_type() ==73
              || devicelistBean.getGwtype() == 72 || devicelistBean.getGwtype() ==73) {
            getDeviceEventReport();
          } else {
            // Event types of 128 and above are dropped.
            if(devicelistBean.getEvent_type() >= 128) {
              return;
            }

            EquipmentAlarmBean tempbean = new EquipmentAlarmBean();
            tempbean.setAlarmId(devicelistBean.getAlarmid());
            tempbean.setAlarmType(devicelistBean.getEvent_type());
            tempbean.setType(devicelistBean.getDev_type() == 72 ? 0 : 1);
            tempbean.setDev_type(devicelistBean.getDev_type());
            tempbean.setEvent_type(devicelistBean.getEvent_type());
            tempbean.setName(devicelistBean.getName());
            tempbean.setTime(devicelistBean.getTime());
            tempbean.setIndex(devicelistBean.getIndex());
            tempbean.setMac(devicelistBean.getMac());
            tempbean.setValue(devicelistBean.getValue() + "");

            // A live report can arrive before the first page response has set resultList.
            if (resultList == null) {
              resultList = new ArrayList<EquipmentAlarmBean>();
            }

            // skip a report that repeats the newest entry
            if (resultList.size() <= 0) {
              resultList.add(0, tempbean);
              sortList(resultList);
              return;
            }

            // Only the newest entry is compared, so an older repeat is not detected. The head
            // entry's time and mac must be non-null here.
            if (!(resultList.get(0).getTime().equals(tempbean.getTime())
                && resultList.get(0).getMac().equals(tempbean.getMac())
                && resultList.get(0).getEvent_type() == tempbean.getEvent_type())) {
              resultList.add(0, tempbean);
              sortList(resultList);
            }
          }
        }
        break;
      case "alarm/recoder_get_reply":
        // Records from a gateway reply are appended after the existing entries, and any whose
        // alarm id is already present are skipped.
        ReportBean recoderReply = (ReportBean) anyEventType.getObj();
        String recoderGjson = recoderReply.getGjson();
        DeviceAlarmRecoderBean recoderBean = new Gson().fromJson(recoderGjson, DeviceAlarmRecoderBean.class);
        if (recoderBean != null && recoderBean.getRecoderlist() != null) {
          if (resultList == null) {
            resultList = new ArrayList<EquipmentAlarmBean>();
          }
          for (int i = 0; i < recoderBean.getRecoderlist().size(); i++) {
            EquipmentAlarmBean tempbean = new EquipmentAlarmBean();
            tempbean.setAlarmId(recoderBean.getRecoderlist().get(i).getAlarmid());
            tempbean.setAlarmType(recoderBean.getRecoderlist().get(i).getEvent_type());
            tempbean.setType(1);
            tempbean.setDev_type(recoderBean.getRecoderlist().get(i).getDev_type());
            tempbean.setEvent_type(recoderBean.getRecoderlist().get(i).getEvent_type());
            tempbean.setName(recoderBean.getRecoderlist().get(i).getName());
            tempbean.setTime(recoderBean.getRecoderlist().get(i).getTime());
            tempbean.setIndex(recoderBean.getRecoderlist().get(i).getIndex());
            tempbean.setMac(recoderBean.getRecoderlist().get(i).getMac());
            tempbean.setValue(recoderBean.getRecoderlist().get(i).getValue() + "");
            if (!containsAlarmId(tempbean.getAlarmId())) {
              resultList.add(tempbean);
            }
          }
          sortList(resultList);
        }
        break;
      case "downloadservice_video_download_progress_callback":
        ProgressCallbackBean progress = (ProgressCallbackBean) anyEventType.getObj();
        int index = -1;
        // Finds the first row whose path ends the download URL and stores the percentage using
        // integer division. Progress 500 of total 2000 gives 500 / (2000 / 100) = 25.
        if(progress != null && progress.getUrl() != null && resultList != null) {
          for (int i = 0; i < resultList.size(); i++) {
            if(!StringUtils.isEmpty(resultList.get(i).getPath()) && progress.getUrl().endsWith(resultList.get(i).getPath())) {
              index = i;
              resultList.get(i).setProgress(""+(progress.getProgress()/(progress.getTotal() / 100 )));
              break;
            }
          }
          if(index != -1) {
            // The changed list goes straight to the adapter, skipping sortList, because only a
            // progress value changed.
            adapter.refreshData(resultList);
          }
        }
        break;
    }
  }

  /**
   * Linear scan of resultList, which the caller has already made non-null. A null id counts as
   * absent, so records without an id are always appended.
   */
  private boolean containsAlarmId(String alarmId) {
    if (alarmId == null) {
      return false;
    }
    for (EquipmentAlarmBean bean : resultList) {
      if (alarmId.equals(bean.getAlarmId())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Parses the picked year and rebuilds the month wheel, limited to the current month for the
   * current year, and resets it to its first entry. The day wheel is rebuilt for month 1 to match
   * that reset, and the remembered day index is clamped to the new list.
   */
  public void onYearSelected(int[] currentYear , List data ,WheelView wheelView2, WheelView wheelView3 , int[] day, int index) {
    BotherWheelAdapter adapter = new BotherWheelAdapter(getMonths(false));

    currentYear[0] = Integer.parseInt((String) data.get(index));
    List<String> monthList = getMonths(currentYear[0] == TimeUtil.getYear());
    wheelView2.setAdapter(new BotherWheelAdapter(monthList));
    wheelView2.setCurrentItem(0);

    List<String> dayList = getDays(currentYear[0] , 1);
    wheelView3.setAdapter(new BotherWheelAdapter(dayList));
    if(day[0] < dayList.size()) {
      wheelView3.setCurrentItem(day[0]);
    } else {
      wheelView3.setCurrentItem(dayList.size()-1);
    }
  }
}
