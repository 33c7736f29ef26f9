/*
 * Lists one day's recordings from a camera gateway's memory card and lets the user play them or
 * queue them for download. initRecord sends a paged GetDayRecordFileInfo request over TCP and,
 * when Config.isWifiConnected allows, over MQTT, then starts a one-second countdown in MyHandler.
 * The reply arrives as an AnyEventType on EventBus. handlerRecored drops files already in the
 * local download table and fills or extends the adapter. page, fetchedCount, isLoading and preTime
 * are shared by the refresh, load-more, date-navigation and reply paths. initView must run before
 * any request, because it binds refreshLayout, the adapter and the download task.
 */
package com.norvivik.smarthome.ui.activity;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.base.MediaSDK;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.DateUtils;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.download.RTSPDownloadTask2;
import com.norvivik.smarthome.listbean.IPCRecordBean;
import com.norvivik.smarthome.listbean.IpcDownloadBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.IpcRecordBean;
import com.norvivik.smarthome.model.bean.IpcVoiceBean;
import com.norvivik.smarthome.model.bean.PlayIPCRecoredBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.model.protocol.RetrofitManager;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.IpcManagePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.TfRecordListAdapter;
import com.norvivik.smarthome.ui.dialog.TipRecordDateDialog;
import com.norvivik.smarthome.ui.widgets.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class TfRecordListActivity extends BaseActivity {


	public RecyclerView rv_device_list;


	public TextView title_tv;
	public RelativeLayout empty_layout;
	public ImageView title_img_left;
	public RoundTextView title_tv_right;
	public RelativeLayout title_right_bg;
	public RelativeLayout title_img_min_left;
	public RelativeLayout title_img_min_right;

	/**
	 * Parsed in initData from the JSON extra that start writes; it supplies the gateway number,
	 * type and names for every request and row label.
	 */
	public QuryWanofHomeBean.DatasBean datasBean;
	public IpcVoiceBean ipcVoiceBean;
	public PlayIPCRecoredBean playIPCRecoredBean;
	public String json;
	/**
	 * Read from SharedPreferences in initData; each is an empty string when the key is absent.
	 */
	public String tocken,home_id;


	public IpcManagePresenter ipcManagePresenter;
	public MediaSDK mediaSDK;
	/**
	 * The '&'-separated descriptor of the last tapped row, kept so onHttpSuccess can hand the same
	 * string to the player.
	 */
	public String mTempFile;

	/**
	 * Gateway number followed by gateway type; runRecord cuts it at index 8 for the MQTT topic, so
	 * it must be at least 8 characters long.
	 */
	public String udpGwon;
	public SmartRefreshLayout refreshLayout;

	/**
	 * The day being viewed, changed only by the arrow buttons and the date dialog; runRecord's
	 * resend rebuilds the date string from these.
	 */
	public int year, month, day;
	/**
	 * Last date string passed to initRecord; refresh and load-more reuse it, and each row built
	 * from a reply is stamped with it.
	 */
	public String preTime;
	public static final int REQUEST_TIMEOUT = 0;
	public static final int REQUEST_TIMEOUT_CLOSE = 1;
	public static final int REQUEST_TIMEOUT_COUNT = 15;//请求超时时长
	/**
	 * Holds the activity weakly, so pending countdown messages don't keep a finished activity
	 * alive.
	 */
	public MyHandler mH = new MyHandler(this);//超时handler
	/**
	 * Set by initRecord and cleared by a reply or by the countdown expiring; while true, new
	 * requests and date changes are ignored.
	 */
	public boolean isLoading = false;

	/**
	 * Zero means the next reply replaces the list and the request offset is 0; any other value
	 * means append.
	 */
	public int page = 0;
	/**
	 * Running total of raw file names received for the current date, used as the next request's
	 * offset. Example: the first reply has 15 files, so this becomes 15 and load-more asks from
	 * offset 15. It counts files that were filtered out as already downloaded, so the offset does
	 * not drift.
	 */
	public int fetchedCount = 0;


	/**
	 * A countdown that ticks once per second through REQUEST_TIMEOUT messages it sends to itself,
	 * with REQUEST_TIMEOUT_CLOSE as the reset.
	 */
	public static class MyHandler extends Handler {

		/**
		 * Shared by consecutive requests; only CLOSE or expiry resets it to 15, and initRecord
		 * does not.
		 */
		public int count = REQUEST_TIMEOUT_COUNT;
		public WeakReference<TfRecordListActivity> weakReference;

		public MyHandler(TfRecordListActivity activity) {
			weakReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(@NonNull Message msg) {
			TfRecordListActivity activity = weakReference.get();
			if (activity == null) return;
			switch (msg.what) {
				// Sent when a reply arrives, so the next request starts from a full 15 with no
				// stale tick pending.
				case REQUEST_TIMEOUT_CLOSE:
					count = REQUEST_TIMEOUT_COUNT;
					if (hasMessages(REQUEST_TIMEOUT)) {
						removeMessages(REQUEST_TIMEOUT);
					}
					break;
				case REQUEST_TIMEOUT:
					// Expiry ends the spinners and clears isLoading, so the user can retry; the
					// reply, if it still comes later, is handled normally.
					if (count <= 0) {
						//请求超时
						count = REQUEST_TIMEOUT_COUNT;

						activity.isLoading = false;
						activity.refreshLayout.finishRefresh();
						activity.refreshLayout.finishLoadMore();
					} else {
						// Starting from 15, the tick that sees 8 is the eighth, about seven
						// seconds in; the posted event makes the EventBus handler resend once if
						// still loading.
						if (count == 8) {
							EventBus.getDefault().post(new AnyEventType("ipc_update_bitrate", 0, 25, ""));
						}

						Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
						count--;
						sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
					}
					break;
			}
		}
	}


	public TfRecordListAdapter tfRecordListAdapter;
	public List<IPCRecordBean> datas;

	/**
	 * The bean travels as Gson JSON because the extra is read back and parsed in initData; the
	 * result comes back under request code 171.
	 */
	public static void start(Activity activity, QuryWanofHomeBean.DatasBean datasBean) {
		Intent intent = new Intent(activity, TfRecordListActivity.class);
		intent.putExtra("datasBean", new Gson().toJson(datasBean));
		activity.startActivityForResult(intent, 171);
	}

	/**
	 * Sticky, main-thread subscriber, so it also gets the last sticky AnyEventType posted before
	 * it was registered; only the two command strings below are acted on.
	 */
	@Override
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void EventBus(AnyEventType eventType) {
		switch (eventType.getCmd()) {
			case "GetDayRecordFileInfo_reply":

				// A reply stops the countdown twice over: the pending tick is removed here, and
				// CLOSE resets the counter.
				if (mH.hasMessages(REQUEST_TIMEOUT)) {
					mH.removeMessages(REQUEST_TIMEOUT);
				}
				mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);

				isLoading = false;

				handlerRecored(eventType);
				break;
			case "ipc_update_bitrate":
				if (eventType.getCode() == 25) {
					// Resends with the current page and fetchedCount but does not restart or reset
					// the countdown, so expiry still comes at the original time.
					if (isLoading) {
						runRecord(year + "-" + month + "-" + day);
					}
				}
				break;
		}

	}

	/**
	 * Handles a GetDayRecordFileInfo reply: code 0 carries a ReportBean whose gjson holds the file
	 * names, a few known error codes show a toast, and any other code is silent. The progress
	 * dialog is closed in every case.
	 */
	private void handlerRecored(AnyEventType eventType) {

		// Both spinners are closed, because the same reply path serves pull-to-refresh and
		// load-more.
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();

		if (eventType.getCode() == 0) {

			ReportBean reportBean = (ReportBean) eventType.getObj();
			LogUtil.d("TfRecordListActivity_log", "EventBus: " + new Gson().toJson(reportBean));

			String gjson = reportBean.getGjson();
			IpcRecordBean ipcRecordBean = new Gson().fromJson(gjson, IpcRecordBean.class);
			// The page-0 reset matters: after a date change, 12 new files make this 12, not the
			// old total plus 12.
			fetchedCount = (page == 0 ? 0 : fetchedCount) + (ipcRecordBean.getFiles() != null ? ipcRecordBean.getFiles().length : 0);
			if (ipcRecordBean.getFiles() != null) {
				String[] files = ipcRecordBean.getFiles();
				// The database lookups run on the IO scheduler, and only the adapter update comes
				// back to the main thread.
				Observable.create(new ObservableOnSubscribe<String[]>() {
					@Override
					public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
						emitter.onNext(files);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.map(new Function<String[], List<IPCRecordBean>>() {
					@Override
					public List<IPCRecordBean> apply(String[] strings) throws Exception {
						Logger.d("Logger", "TfRecordListActivity_log:apply:" + new Gson().toJson(strings));
						List<IPCRecordBean> datas = new LinkedList<>();
						for (String string : strings) {
							// A file with any row in the download table, whether queued or
							// finished, is left out of the list.
							IpcDownloadBean ipcDownloadByFile = MyDbHelper.getIpcDownloadByFile(string);
							if (ipcDownloadByFile == null) {

								// The row label is ipc_name when it is non-empty, otherwise
								// gwname.
								String gwname = datasBean.getGwname();
								String ipc_name = datasBean.getIpc_name();
								if (!TextUtils.isEmpty(ipc_name)) {
									gwname = ipc_name;
								}

								datas.add(new IPCRecordBean(string, preTime, gwname));
							}
						}
						Logger.d("Logger", "TfRecordListActivity_log:apply:" + new Gson().toJson(datas));

						return datas;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<IPCRecordBean>>() {
					@Override
					public void accept(List<IPCRecordBean> datas) throws Exception {

						// Sorts by IPCRecordBean's own ordering, and only within this batch;
						// appended pages are not merged with earlier rows.
						Collections.sort(datas);

						// Page 0 replaces the list and toggles the empty view. Later pages append,
						// and an empty later batch goes to refreshLayout.finishLoadMoreWithNoMoreData().
						if (page == 0) {
							adapter.refreshData(datas);
						} else {
							adapter.addAll(datas);
						}

						if (page == 0) {

							showEmpty(rv_device_list, empty_layout, ListUtil.isEmpty(datas));

						} else {
							if (ListUtil.isEmpty(datas)) {
								refreshLayout.finishLoadMoreWithNoMoreData();
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {

					}
				});
			} else {

				// A null files array behaves like an empty batch: later pages stop load-more, and
				// page 0 shows the empty view.
				if (page != 0) {
					refreshLayout.finishLoadMoreWithNoMoreData();
				} else {
					showEmpty(rv_device_list, empty_layout, true);
				}
			}


		} else if (eventType.getCode() == 30) {
			ToaskUtil.show(getContext(), "网关不在线");
		} else if (eventType.getCode() == 50014) {
			ToaskUtil.show(getContext(), "tf卡文件不存在");
		} else if (eventType.getCode() == 50016) {
			ToaskUtil.show(getContext(), "tf卡不存在");
		} else if (eventType.getCode() == 50017) {
			ToaskUtil.show(getContext(), "tf卡异常，请插拔tf卡");
		} else if (eventType.getCode() == 50018) {
			ToaskUtil.show(getContext(), "tf卡需要格式化");
		} else if (eventType.getCode() == 50019) {
			ToaskUtil.show(getContext(), "tf卡格式化失败");
		}


		dismissProgressDialog();
	}

	public RVBaseAdapter<IPCRecordBean> adapter;

	private void initRecyclerView() {
		adapter = new RVBaseAdapter<IPCRecordBean>() {
			@Override
			public void onViewHolderBound(IPCRecordBean cell, RVBaseViewHolder holder, int position) {
				// The row's download button queues the file. Config.notDoubleChick throttles
				// repeated taps, and isNeedShow returning true cancels the action.
				holder.setOnClickListener(R.id.tv_record_update_show, view -> {
					if (Config.notDoubleChick()) {

						if (isNeedShow()) return;

						addSqlite(cell.getFile(), cell);

					}
				});
			}
		};

		rv_device_list.setLayoutManager(new LinearLayoutManager(getContext()));
		rv_device_list.setAdapter(adapter);


		// Tapping the row itself asks the server for a playback address rather than downloading.
		adapter.setListener(new RVBaseAdapter.OnItemClickListener<IPCRecordBean>() {
			@Override
			public void onItemClick(IPCRecordBean data, RVBaseViewHolder holder, int position) {
				if (Config.notDoubleChick()) {

					initDown(data.getFile());
				}
			}
		});


		//刷新
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {


				// Refresh restarts at offset 0 for the same date, and the reply replaces the whole
				// list.
				page = 0;
				initRecord(preTime);
			}
		});

		//加载
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

				// page only signals append versus replace here; the actual offset sent is
				// fetchedCount.
				page += 1;
				initRecord(preTime);
			}
		});

	}



	/**
	 * Starts a request for date unless one is pending. It arms the countdown, remembers the date
	 * for refresh and load-more, shows it in the title, and sends.
	 */
	private void initRecord(String date) {

		if (isLoading) return;
		isLoading = true;

		// A leftover tick is removed first, so only one countdown chain runs at a time.
		if (mH.hasMessages(REQUEST_TIMEOUT)) {
			mH.removeMessages(REQUEST_TIMEOUT);
		}
		mH.sendEmptyMessage(REQUEST_TIMEOUT);

		preTime = date;
		Logger.d("Logger", "TfRecordListActivity_log:initRecord: " + date);
		showProgressDialog("");
		title_tv.setText(date);
		runRecord(date);
	}

	/**
	 * Each call takes a new request number from Utils.getReq and asks for up to 15 entries. The
	 * TCP send to udpGwon always happens, and the MQTT copy is saved under "mqttmsg" and published
	 * only when Config.isWifiConnected returns true.
	 */
	private void runRecord(String date) {

		int req = Utils.getReq();

		// Requests 15 entries. The offset is 0 on a refresh and the number of entries already
		// fetched when loading more.
		JSONObject jsonObject = ActionUtil.GetDayRecordFileInfo(home_id, req, "GetDayRecordFileInfo", date, 15, page == 0 ? 0 : fetchedCount);
		Logger.d("Logger", "TfRecordListActivity_log:initRecord:" + new Gson().toJson(jsonObject));
		byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "GetDayRecordFileInfo");
		TaskCenter.sharedCenter().send(bytes, udpGwon);
		// Example: gateway number AB12CD34 and type 5 give udpGwon "AB12CD345", so the topic is
		// "/cloud/5/AB12CD34/".
		String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
		String stringMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
		SharedPreUtil.saveString(this,"mqttmsg" ,stringMqtt);
		if(Config.isWifiConnected(this ,udpGwon))
			MqttUtil.getInstance().publish(stringMqtt,true,0);
	}

	/**
	 * Splits the descriptor on '&': the text before the first '&' is the file name, then index 1
	 * is start, index 2 is end and index 4 is the frame field. Example: "n&s&e&x&f" yields n, s, e
	 * and f. It needs at least five parts.
	 */
	private void initDown(String file) {

		mTempFile = file;

		showProgressDialog("");

		Utils.getReq();

		int nameEnd = file.indexOf("&");
		String[] split = file.split("&");

		ipcManagePresenter.playRecordFile(tocken, datasBean.getGwtype() + "", datasBean.getGwno(),
				file.substring(0, nameEnd), split[1], split[2], split[4], home_id);
	}


	/**
	 * Queues a file for download. The IO thread checks the download table, and a file already
	 * present only shows a toast and completes. Otherwise a row is inserted, and the emitted flag
	 * says whether addIpcVideo returned something other than -1.
	 */
	private void addSqlite(String file, IPCRecordBean record) {

		// 本地查找文件
		showProgressDialog("");

		Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

				IpcDownloadBean ipcDownloadByFile = MyDbHelper.getIpcDownloadByFile(file);
				if (ipcDownloadByFile != null) {
					Logger.d("Logger", "RTSPDownloadTask_downloadByFile:apply:" + new Gson().toJson(ipcDownloadByFile));
					// Status 4 means already downloaded, and any other stored status means queued.
					// Both paths complete without emitting, so only the completion action below
					// runs for them.
					if (ipcDownloadByFile.getStatus() == 4) {
						ToaskUtil.show(getContext(), "已下载");
						emitter.onComplete();
					} else {
						ToaskUtil.show(getContext(), "已在队列中");
						emitter.onComplete();
					}
				} else {
					emitter.onNext(MyDbHelper.addIpcVideo(datasBean, "", file, datasBean.getGwtype() + "", datasBean.getGwno()) != -1);
				}

			}
		})
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(new Consumer<Boolean>() {
			// Runs only after an insert attempt. The row is removed and the toast shown whatever
			// the flag, but a download starts here only if the insert succeeded and
			// RTSPDownloadTask2 is idle.
			@Override
			public void accept(Boolean aBoolean) throws Exception {

				dismissProgressDialog();
				adapter.remove(record);

				ToaskUtil.show(getContext(), "已加入队列中");

				if (aBoolean) {
					if (!RTSPDownloadTask2.getInstance().isDowning()) {
						RTSPDownloadTask2.getInstance().downloadByFile(file, 0, getApplicationContext());
					}
				}

			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				throwable.printStackTrace();
			}
		}, () -> dismissProgressDialog());

	}

	/**
	 * Asks the HTTP API for a record's download address using the same descriptor split as
	 * initDown. The call runs synchronously with execute() on the IO thread. The download table is
	 * then checked by URL, and the row is removed only if the URL is new.
	 */
	private void addSqlite2(String file, IPCRecordBean record) {

		showLoading();

		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {

				int nameEnd = file.indexOf("&");
				String[] split = file.split("&");

				String srttime = split[1];
				String endtime = split[2];
				String timeStamp = "" + System.currentTimeMillis();

				// Each value here matches an argument of downloadRecordFile2, including idx 0 and
				// gap 10, so the signature from StringUtil.getSign covers exactly what is sent.
				HashMap<String, Object> params = new HashMap<>();
				params.clear();
				params.put("version", "v1");
				params.put("timeStamp", timeStamp);
				params.put("type", "" + datasBean.getGwtype());
				params.put("gwno", datasBean.getGwno());
				params.put("filename", file.substring(0, nameEnd));
				params.put("starttime", srttime);
				params.put("endtime", endtime);
				params.put("idx", 0);
				params.put("gap", 10);
				params.put("framenumber", split[4]);
				params.put("homeid", home_id);

				String sign = StringUtil.getSign(params);

				Response<JsonObject> response = RetrofitManager.getInstance()
						.getHttpService()
						.downloadRecordFile2(sign, timeStamp, tocken, datasBean.getGwtype() + "", datasBean.getGwno(),
								file.substring(0, nameEnd), srttime, endtime, 0, 10, split[4], home_id)
						.execute();

				// A non-2xx HTTP status becomes a NetworkErrorException that reaches the error
				// consumer; a 2xx response is then judged by its JSON code field.
				if (response.isSuccessful()) {
					emitter.onNext(response.body().toString());
				} else {
					emitter.onError(new NetworkErrorException());
				}

			}
		})
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.doOnNext(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				hideLoading();
			}
		})
		.observeOn(AndroidSchedulers.mainThread())
		.map(new Function<String, PlayIPCRecoredBean>() {
			@Override
			public PlayIPCRecoredBean apply(String s) throws Exception {
				Logger.d("Logger", "PlayIPCRecoredBean:subscribe: " + s);
				JSONObject jsonObject = new JSONObject(s);
				// Only body code 200 with datas type "1" or "2" passes a bean on. Type "3" and any
				// other code show a toast.
				if (jsonObject.getInt("code") == 200) {
					PlayIPCRecoredBean playIPCRecoredBean = new Gson().fromJson(s, PlayIPCRecoredBean.class);

					String type = playIPCRecoredBean.getDatas().getType();
					if (type.equals("1")) {
						return playIPCRecoredBean;

					} else if (type.equals("2")) {
						return playIPCRecoredBean;

					} else if (type.equals("3")) {
						ToaskUtil.show(getContext(), "录像异常");
					} else if (type.equals("4")) {
						String url = playIPCRecoredBean.getDatas().getUrl();
						if (!TextUtils.isEmpty(url)) {

						}
					}
				} else {
					ToaskUtil.show(getContext(), jsonObject.getString("msg"));
				}

				return null;
			}
		})
				.map(new Function<PlayIPCRecoredBean, PlayIPCRecoredBean>() {
					@Override
					public PlayIPCRecoredBean apply(PlayIPCRecoredBean s) throws Exception {
						if (s == null) return null;
						Logger.d("Logger", "TfRecordListActivity_log:apply: 获取本地数据库");
						IpcDownloadBean ipcDownloadByUrl = MyDbHelper.getIpcDownloadByUrl(s.getDatas().getUrl());
						if (ipcDownloadByUrl != null) {
							Logger.d("Logger", "TfRecordListActivity_log:apply:" + new Gson().toJson(ipcDownloadByUrl));
							if (ipcDownloadByUrl.getStatus() == 4) {
								ToaskUtil.show(getContext(), "已下载");
							} else {
								ToaskUtil.show(getContext(), "已在队列中");
							}
							return null;
						} else {

							PlayIPCRecoredBean.DatasBean datas = s.getDatas();

							return s;
						}
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<PlayIPCRecoredBean>() {
					@Override
					public void accept(PlayIPCRecoredBean s) throws Exception {
						if (s == null) return;
						adapter.remove(record);
						ToaskUtil.show(getContext(), "已加入队列中");
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
					}
				});
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_tf_record_list;
	}

	/**
	 * Loads the token and home id, rebuilds the gateway bean from the intent, derives udpGwon and
	 * requests today's page 0.
	 */
	@Override
	public void initData() {

		tocken = SharedPreUtil.getString(getContext(), "tocket", "");
		home_id = SharedPreUtil.getString(getContext(), "home_id", "");

		json = getIntent().getStringExtra("datasBean");
		datasBean = new Gson().fromJson(json, QuryWanofHomeBean.DatasBean.class);

		Logger.d("Logger", "TfRecordListActivity_log:initData: " + json);

		// Concatenation, not addition: the gateway number string followed by the type.
		udpGwon = datasBean.getGwno() + datasBean.getGwtype();

		year = DateUtils.getYear();
		month = DateUtils.getMonth();
		day = DateUtils.getCurrentDayOfMonth();

		page = 0;

		initRecord(year + "-" + month + "-" + day);


	}

	@Override
	public void initListener() {
		title_img_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		title_right_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the download list with the same gateway JSON this screen received.
				TfDownRecordActivity.start(getActivity(), json);
			}
		});

		title_img_min_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Navigation stays within the month: day 1 is a hard lower bound, and nothing
				// moves to the previous month.
				if (day == 1) {
					ToaskUtil.show(getContext(), "已是第一天");
				} else {

					// The date only changes when no request is pending, so a late reply can't
					// label rows with the wrong day.
					if (isLoading) return;

					day = day - 1;
					page = 0;
					initRecord(year + "-" + month + "-" + day);
				}
			}
		});

		title_img_min_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The upper bound comes from DateUtils.getDaysOfMonth for the current year and
				// month.
				int daysOfMonth = DateUtils.getDaysOfMonth(year, month);

				if (day >= daysOfMonth) {
					ToaskUtil.show(getContext(), "已是最后一天");
				} else {
					if (isLoading) return;
					day = day + 1;
					page = 0;
					initRecord(year + "-" + month + "-" + day);
				}


			}
		});

		title_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// The dialog opens on the day being viewed and is shown transparent at the bottom
				// of the screen.
				TipRecordDateDialog tipRecordDateDialog = new TipRecordDateDialog(getContext(), year, month, day);
				tipRecordDateDialog.show();
				tipRecordDateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				tipRecordDateDialog.getWindow().setGravity(Gravity.BOTTOM);
				tipRecordDateDialog.setListener(new TipRecordDateDialog.ITipDialogListener() {
					@Override
					public void clickRight(String s) {


						try {

							if (isLoading) return;

							// Parses "a-b-c" by the first and last dash into year a, month b and
							// day c. A parse failure is caught, but fields parsed before the
							// failure keep their new values.
							int firstDash = s.indexOf("-");
							int lastDash = s.lastIndexOf("-");

							year = Integer.parseInt(s.substring(0, firstDash));
							month = Integer.parseInt(s.substring(firstDash + 1, lastDash));
							day = Integer.parseInt(s.substring(lastDash + 1));

							page = 0;
							// The dialog string itself becomes preTime and the title, without
							// being rebuilt from the parsed numbers.
							initRecord(s);
						} catch (Exception ex) {
						}
					}

					@Override
					public void clickLeft() {

					}
				});

			}
		});

	}

	@Override
	public void onClick(View v, int itemPosition) {
	}

	/**
	 * refreshLayout and rv_device_list must be bound before initRecyclerView, which attaches the
	 * adapter and the refresh listeners. RTSPDownloadTask2.init runs first, so later getInstance
	 * calls have an instance.
	 */
	@Override
	public void initView() {



		RTSPDownloadTask2.init(this);

		rv_device_list = findView(R.id.rv_device_list);

		title_tv = findView(R.id.title_tv);
		empty_layout = findView(R.id.empty_layout);

		title_img_left = findView(R.id.title_img_left);

		title_tv_right = findView(R.id.title_tv_right);
		title_right_bg = findView(R.id.title_right_bg);

		title_img_min_left = findView(R.id.title_img_min_left);
		title_img_min_right = findView(R.id.title_img_min_right);

		refreshLayout = findView(R.id.refreshLayout);

		ipcManagePresenter = new IpcManagePresenter(this);

		initRecyclerView();

		mediaSDK = new MediaSDK(this);

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Removing pending ticks stops the countdown chain, and a running download is stopped when the
	 * screen closes.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		mH.removeMessages(REQUEST_TIMEOUT);

		if (RTSPDownloadTask2.getInstance().isDowning()){
			RTSPDownloadTask2.getInstance().stopDown("", true);
		}

	}

	/**
	 * Closes the dialog for any error, but shows a toast only for type 104 with that exact
	 * message.
	 */
	@Override
	public void onHttpError(int type, String msg) {
		dismissProgressDialog();

		if (type == 104
				&& msg.equals("网关不在线")) {
			ToaskUtil.show(getContext(), msg);
		}

	}

	@Override
	public void onHttpSuccess(int type, Message msg) {

		dismissProgressDialog();

		if (type == 53) {
			ipcVoiceBean = (IpcVoiceBean) msg.obj;

			LogUtil.d("TfRecordListActivity_log", "onHttpSuccess: " + new Gson().toJson(ipcVoiceBean));

			if (null != ipcVoiceBean && ipcVoiceBean.getCode() == 200) {
				String datasBean1 = new Gson().toJson(this.datasBean);
				String url = ipcVoiceBean.getDatas().getUrl();
			}
		} else if (type == 104) {
			playIPCRecoredBean = (PlayIPCRecoredBean) msg.obj;
			if (playIPCRecoredBean.getCode() == 200) {
				String type1 = playIPCRecoredBean.getDatas().getType();
				String url = playIPCRecoredBean.getDatas().getUrl();

				String[] split = mTempFile.split("&");

				if (type1.equals("1")) {

					if (url.startsWith("rtsp://")) {
						PlayLocalVideoActivity2.start(getContext(), url + ".notReplay", "0", this.datasBean.getGwno(), mTempFile);
					}


				} else if (type1.equals("2")) {

					if (url.startsWith("rtsp://")) {
						PlayLocalVideoActivity2.start(getContext(), url + ".notReplay", "0", this.datasBean.getGwno(), mTempFile);
					}
				} else if (type1.equals("3")) {
					//录像异常
				}
			}

		}

	}



}
