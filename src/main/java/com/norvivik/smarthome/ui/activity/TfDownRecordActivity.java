/*
 * Shows the signed-in user's saved camera recording downloads as a list and lets the user pause,
 * resume, play or delete each one. The activity is started with a JSON-encoded gateway record.
 * initView builds the views, adapter and presenter, and initData needs that adapter: it parses the
 * record, reads the token and loads rows through onRefresh. onRefresh reads rows from MyDbHelper,
 * drops rows without a usable create time, sorts downloading rows first and hands the list to the
 * adapter on the main thread. Progress, completion and error events arrive through EventBus and
 * either update one row through progress or reload the whole list, while download control goes
 * through the shared RTSPDownloadTask2 instance.
 */
package com.norvivik.smarthome.ui.activity;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.download.ProgressCallbackBean;
import com.norvivik.smarthome.download.RTSPDownloadTask;
import com.norvivik.smarthome.download.RTSPDownloadTask2;
import com.norvivik.smarthome.listbean.IpcDownloadBean;
import com.norvivik.smarthome.listener.OnDataCallback;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.PlayIPCRecoredBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.model.protocol.RetrofitManager;
import com.norvivik.smarthome.presenter.IpcManagePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Row status codes used here: 2 while downloading, 3 after a user stop, 4 when finished (only then
 * can a row be played), and 5 after a download error.
 */
public class TfDownRecordActivity extends BaseActivity {
    public List<String> retryUrl = new LinkedList<>();
    public TextView title_tv;
    public RVBaseAdapter<IpcDownloadBean> adapter;
    /**
     * Session token read in initData from the preference key "tocket" and sent with each stop
     * request to the server.
     */
    public String tocken;
    public String home_id;
    public QuryWanofHomeBean.DatasBean datasBean;
    public RecyclerView rv_device_list;
    public ImageView title_img_left;
    /**
     * Created when the activity is constructed, so it posts to the main thread; onRefresh uses it
     * so the adapter is updated on the main thread whatever thread the database callback uses.
     */
    public Handler mHandler = new Handler();
    /**
     * False only while refreshData runs inside the runnable posted by onRefresh.
     */
    public boolean canPro = true;
    public IpcManagePresenter ipcManagePresenter;

    /**
     * The record is passed as a JSON string under the key "datasBean" and decoded with Gson in
     * initData.
     */
    public static void start(Context context, String datasBean) {
        Intent starter = new Intent(context, TfDownRecordActivity.class);
        starter.putExtra("datasBean", datasBean);
        context.startActivity(starter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v, int tag) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tf_down_record;
    }

    @Override
    public void onHttpError(int what, String errorMsg) {
        super.onHttpError(what, errorMsg);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initData() {
        // Depends on initView having run first: the adapter is created there by initRecycler, and
        // the progress dialog shown there is dismissed when the query started by onRefresh
        // returns.
        String data = getIntent().getStringExtra("datasBean");
        datasBean = new Gson().fromJson(data, QuryWanofHomeBean.DatasBean.class);
        tocken = SharedPreUtil.getString(getContext(), "tocket", "");
        adapter.clear();
        onRefresh();

    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView() {
        rv_device_list = findView(R.id.rv_device_list);
        title_tv = findView(R.id.title_tv);
        title_img_left = findView(R.id.title_img_left);
        home_id = SharedPreUtil.getString(getContext(), "home_id", "");
        title_tv.setText("下载记录");
        showProgressDialog("");
        initRecycler();
        ipcManagePresenter = new IpcManagePresenter(this);
    }

    private void initRecycler() {
        adapter = new RVBaseAdapter<IpcDownloadBean>() {

            @Override
            public void onViewHolderBound(IpcDownloadBean itemData, final RVBaseViewHolder holder, final int position) {
                // A tap on the status text toggles the row: a status-2 row with a running download
                // is stopped, and otherwise the download is resumed from its saved position.
                holder.setOnClickListener(R.id.satusText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // notDoubleChick debounces repeated taps. The stop path needs the task to
                        // report an active download as well, so a status-2 row with no running
                        // task falls into the resume branch.
                        if (Config.notDoubleChick()) {
                            if (isNeedShow()) return;
                            if (itemData.getStatus() == 2 && RTSPDownloadTask2.getInstance().isDowning()) {
                                int retVal = RTSPDownloadTask2.getInstance().stopDown(itemData.getUrl(), true);
                                // stopDown returns 0 on success, and only then are the database
                                // row, the in-memory row and the server moved to status 3; after a
                                // failed stop the row keeps its status.
                                if (retVal == 0) {
                                    ToaskUtil.show(getContext(), "停止下载");
                                    MyDbHelper.updateIpcDownloadStatusByUrl(itemData.getUrl(), 3);
                                    itemData.setStatus(3);
                                    //暂停接口
                                    ipcManagePresenter.stopDownloadRecordFile(tocken, itemData.getGw_type(), itemData.getGwno(), home_id, itemData.getFile());
                                } else {
                                    ToaskUtil.show(getContext(), "停止下载失败");
                                }
                            } else {// 用户点击继续下载
                                Logger.d("Logger", "downloaAgaon: 从" + itemData.getBrokenly() + "继续下载");
                                // RTSPDownloadTask2 is one shared downloader, so only one file
                                // downloads at a time; a resume while it is busy only shows a
                                // toast.
                                if (!RTSPDownloadTask2.getInstance().isDowning()) {
                                    showProgressDialog("down");
                                    // Progress is kept in thousandths (1000 means complete, as
                                    // checked in progress), so the start offset is that fraction
                                    // of count: progress 250 with count 4000 gives 250 * 4000 /
                                    // 1000 = 1000.
                                    RTSPDownloadTask2.getInstance().downloadByFile(itemData.getFile(), (int) (itemData.getProgress() * itemData.getCount() / 1000L), TfDownRecordActivity.this.getApplicationContext());
                                } else {
                                    ToaskUtil.show(getContext(), "下载中，请稍后");
                                }
                            }
                            // Redraws the tapped row in both branches; the resume branch changes
                            // no row state here, and its row is updated later by progress events.
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        };
        rv_device_list.setLayoutManager(new LinearLayoutManager(this));
        rv_device_list.setAdapter(adapter);
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<IpcDownloadBean>() {
            @Override
            public void onItemClick(IpcDownloadBean itemData, RVBaseViewHolder holder, int position) {
                // Only a finished row (status 4) can be played; the path joins the row's local
                // folder and saved file name, the same path that a long-press deletes.
                if (itemData.getStatus() == 4) {
                    String filePath = itemData.getLocal_url() + File.separator + itemData.getSave_file_name();
                    PlayLocalVideoActivity2.start(getContext(), filePath, "2", datasBean.getGwno());
                }

            }

            @Override
            public void onItemLongClick(IpcDownloadBean itemData, RVBaseViewHolder holder, int position) {
                showDialog("", "是否删除选择?", new BaseActivity.OnDialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        // The database row is matched by the record's file value, not its url, and
                        // removed first; the returned count is only logged.
                        int deletedCount = MyDbHelper.deleteIpcRecordByUrl(itemData.getFile());
                        // If this row is downloading, it is stopped and the server notified before
                        // the local file is deleted and the list reloaded.
                        if (itemData.getStatus() == 2 && RTSPDownloadTask2.getInstance().isDowning()) {
                            RTSPDownloadTask2.getInstance().stopDown(itemData.getUrl(), false);
                            //暂停接口
                            ipcManagePresenter.stopDownloadRecordFile(tocken, itemData.getGw_type(), itemData.getGwno(), home_id, itemData.getFile());
                        }
                        Logger.d("Logger", "TfDownRecordActivity_log:onConfirm: " + deletedCount);

                        // A missing file is skipped and a failed delete is not reported; the list
                        // is reloaded from the database either way.
                        String fileStr = itemData.getLocal_url() + File.separator + itemData.getSave_file_name();
                        File file = new File(fileStr);
                        if (file.exists()) file.delete();
                        onRefresh();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
            }
        });
    }

    /**
     * Loads the rows for the user name stored under "useName"; the callback filters, sorts and
     * posts the list to the adapter, then dismisses any progress dialog.
     */
    private void onRefresh() {
        String user_id = SharedPreUtil.getString(this, "useName", "");
        MyDbHelper.getUserIpcDownloadListById(new OnDataCallback() {
            @Override
            public void onListCallback(List list) {
                try {
                    if (list.size() > 0) {
                        // Rows whose create time is null or shorter than five characters are
                        // removed in place, and i steps back after each removal so the element
                        // that shifts into slot i is checked too. Any exception ends the
                        // filtering, but the list is still sorted and shown.
                        for (int i = 0; i < list.size(); i++) {
                            IpcDownloadBean ipcDownloadBean = (IpcDownloadBean) list.get(i);
                            if (ipcDownloadBean.getCreate_time() == null || ipcDownloadBean.getCreate_time().length() < 5) {
                                list.remove(i);
                                i--;
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // sort reorders this same list object in place, so the list posted below is
                // already ordered.
                sort(list);

                Logger.d("Logger", "TfDownRecordActivity_log:onListCallback: " + new Gson().toJson(list));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        canPro = false;
                        adapter.refreshData(list);
                        canPro = true;
                    }
                });
                dismissProgressDialog();
            }


        }, user_id);


    }

    /**
     * Matches the event to a row by its file value, copies progress, total and status into that
     * row and redraws only that row; an event for a file not in the list changes no row.
     */
    private void progress(ProgressCallbackBean progressCallbackBean) {
        if (progressCallbackBean == null) return;
        List<IpcDownloadBean> data = adapter.getData();
        int pos = -1;
        for (int i = 0; i < data.size(); i++) {
            IpcDownloadBean row = data.get(i);
            // The row whose file equals the callback's file is updated.
            if (row.getFile().equals(progressCallbackBean.getFile())) {
                row.setProgress(progressCallbackBean.getProgress());
                row.setTotal(progressCallbackBean.getTotal());
                row.setStatus(progressCallbackBean.getStatus());
                pos = i;
                break;
            }
        }
        // 当下载完成，并且进度是100%的时候
        if (progressCallbackBean.getStatus() == 4 && progressCallbackBean.getProgress() >= 1000) {
            RTSPDownloadTask2.getInstance().stopDown(String.valueOf(progressCallbackBean.getUrl()), false);
            MyDbHelper.updateIpcDownloadStatusByUrl(progressCallbackBean.getUrl(), 4);
        }
        if (pos != -1) {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Asks the server to restart a recording download from index progress, and for an accepted
     * reply starts RTSPDownloadTask on filePath. The request runs on the io scheduler with a
     * blocking execute; the dialog shown here is dismissed on the first reply or on any error.
     */
    private void downloadAgain(final String file, final int progress, String filePath) {

        showProgressDialog("");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                int gap = 10;
                String tocket = SharedPreUtil.getString(getContext(), "tocket", "");
                // file must hold at least five '&'-separated fields: the name is the text before
                // the first '&', fields 1 and 2 are the start and end times and field 4 is the
                // frame number. For "a&b&c&d&e" that gives name a, times b and c, and frame e. A
                // shorter value throws inside subscribe, and the exception reaches the error
                // consumer.
                int endIndex = file.indexOf("&");
                String file_name = file.substring(0, endIndex);
                String startT = file.split("&")[1];
                String endT = file.split("&")[2];
                String filenumber = file.split("&")[4];

                String timeStamp = System.currentTimeMillis() + "";

                // The signature is computed over the same values sent in the request below,
                // including this timeStamp, so a change to one must be made to the other too.
                HashMap paramsA = new HashMap<>();
                paramsA.clear();
                paramsA.put("version", "v1");
                paramsA.put("timeStamp", timeStamp);
                paramsA.put("type", datasBean.getGwtype() + "");
                paramsA.put("gwno", datasBean.getGwno());
                paramsA.put("filename", file_name);
                paramsA.put("starttime", startT);
                paramsA.put("endtime", endT);
                paramsA.put("idx", progress);
                paramsA.put("gap", gap);
                paramsA.put("framenumber", filenumber);
                paramsA.put("homeid", home_id);
                String sig = StringUtil.getSign(paramsA);

                Call<JsonObject> call = RetrofitManager.getInstance().getHttpService().downloadRecordFile2(sig, timeStamp, tocket, datasBean.getGwtype() + "", datasBean.getGwno(), file_name, startT, endT, progress, gap, filenumber, home_id);
                retrofit2.Response<JsonObject> response = call.execute();

                // A non-2xx HTTP reply becomes an error, which skips the map and the subscriber
                // and reaches the error consumer.
                if (response.isSuccessful()) {
                    e.onNext(response.body().toString());
                } else {
                    e.onError(new NetworkErrorException());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                dismissProgressDialog();
            }
        }).map(new Function<String, PlayIPCRecoredBean>() {
            // Runs on the main thread because of the observeOn above, which lets it show toasts.
            // Only code 200 with data type 1 or 2 yields a record; type 3 and non-200 replies show
            // a toast instead.
            @Override
            public PlayIPCRecoredBean apply(String s) throws Exception {
                Logger.d("Logger", "TfDownRecordActivity_log:apply: " + s);
                if (new JSONObject(s).getInt("code") == 200) {
                    Gson gson = new Gson();
                    PlayIPCRecoredBean recordBean = gson.fromJson(s, PlayIPCRecoredBean.class);
                    String type = recordBean.getDatas().getType();
                    if (type.equals("1")) {
                        return recordBean;
                    } else if (type.equals("2")) {
                        return recordBean;
                    } else if (type.equals("3")) {
                        ToaskUtil.show(getContext(), "录像异常");
                        return null;
                    }
                } else {
                    ToaskUtil.show(getContext(), new JSONObject(s).getString("msg"));
                    return null;
                }
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PlayIPCRecoredBean>() {
            @Override
            public void accept(PlayIPCRecoredBean playIpcRecoredBean) throws Exception {
                // The record's fields are not read; a record only decides whether the download of
                // filePath starts.
                if (playIpcRecoredBean == null) return;
                RTSPDownloadTask.getInstance().download(filePath);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                dismissProgressDialog();
            }
        });

    }

    /**
     * Sticky subscription on the main thread, so the last posted event is also delivered when the
     * subscriber registers. The event's cmd picks the action, each listed command dismisses the
     * progress dialog, and other commands do nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType anyEventType) {

        if (anyEventType == null) return;
        // 下载回调
        String cmd = anyEventType.getCmd();
        switch (cmd) {
            case "Downloadservice_video_download_callback":
                dismissProgressDialog();
                onRefresh();
                break;

            // Progress events update one row in place rather than reloading from the database.
            case "downloadservice_video_download_progress_callback":
                dismissProgressDialog();
                ProgressCallbackBean progressCallbackBean = (ProgressCallbackBean) anyEventType.getObj();
                progress(progressCallbackBean);
                break;

            // The event object is the failed url: its row is set to status 5 in the database, the
            // task is stopped, and the list is reloaded to show the change.
            case "downloadservice_video_download_error_callback":
                dismissProgressDialog();
                ToaskUtil.show(getContext(), "下载异常");
                MyDbHelper.updateIpcDownloadStatusByUrl(String.valueOf(anyEventType.getObj()), 5);
                RTSPDownloadTask2.getInstance().stopDown(String.valueOf(anyEventType.getObj()), true);
                onRefresh();
                break;

            // A timeout only clears the dialog; no row status changes.
            case "DOWNLOADSERVICE_VIDEO_DOWNLOAD_OVERTIME_CALLBACK":
                dismissProgressDialog();
                break;

        }


    }

    /**
     * Returns true when first must come after second. Status 2 is mapped to -1 so downloading rows
     * rank ahead of all others; for example statuses 4, 2, 3 become keys 4, -1, 3 and sort to 2,
     * 3, 4.
     */
    private boolean compare(IpcDownloadBean first, IpcDownloadBean second) {
        int ta = first.getStatus();
        if (ta == 2) ta = -1;
        int tb = second.getStatus();
        if (tb == 2) tb = -1;
        return ta > tb;
    }

    /**
     * Insertion sort by compare; because compare is strict, rows with equal keys keep their
     * database order. The list is copied into an array, sorted there and written back into the
     * same list object, and a null or empty list is left as it is.
     */
    private void sort(List<IpcDownloadBean> arr) {
        if (ListUtil.isEmpty(arr)) return;
        int size = arr.size();
        IpcDownloadBean[] tmp = new IpcDownloadBean[size];

        for (int i = 0; i < arr.size(); i++) {
            tmp[i] = arr.get(i);
        }
        //从第二个数开始遍历
        for (int i = 1; i < size; i++) {
            //前一个数的位置
            int pre = i - 1;
            IpcDownloadBean current = tmp[i];
            //一直往前遍历，直到遍历到小于等于最大值的数，并把这个数放在最大值的后面
            while (pre >= 0 && compare(tmp[pre], current)) {
                //将前面大的值赋值给后面小的值
                tmp[pre + 1] = tmp[pre];
                //保证前后的顺序
                --pre;
            }
            tmp[pre + 1] = current;
        }
        arr.clear();
        for (int i = 0; i < size; i++) {
            arr.add(tmp[i]);
        }

        Logger.d("Logger", "TfDownRecordActivity_log_sort:" + new Gson().toJson(arr));

    }
}
