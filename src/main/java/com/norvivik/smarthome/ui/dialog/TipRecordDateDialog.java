/*
 * Shows a month calendar grid that the user steps through one month at a time; a day picked in the
 * grid is reported through ITipDialogListener.clickRight. The year, month and date fields are
 * shared state: the constructor seeds them, onCreate replaces a zero year or month with the
 * current one, and prevMonth/nextMonth change them before the days matrix is rebuilt and handed to
 * DateGridAdapter. A click inside the adapter dismisses the dialog and then forwards the adapter's
 * date text.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.DateUtils;
import com.norvivik.smarthome.ui.adapter.DateGridAdapter;

public class TipRecordDateDialog extends AlertDialog implements View.OnClickListener{
	
	public Context context;
	/**
	 * Passed unchanged to the adapter on every month switch; it stays 0 when the context-only
	 * constructor is used.
	 */
	public int date = 0;
	public int year;
	public int month;
	/**
	 * A 6 by 7 grid of day values; each month change replaces it with whatever
	 * DateUtils.getDayOfMonthFormat returns.
	 */
	public int[][] days = new int[6][7];
	public DateGridAdapter dateAdapter;
	public TextView record_title;

	public TipRecordDateDialog(Context context) {
		super(context);
	}

	public TipRecordDateDialog(Context context, int year,int month,int day) {
		super(context);
		this.year = year;
		this.month = month;
		this.date = day;
		this.context = context;
	}
	
	/**
	 * Advances the month in place with year rollover, e.g. year Y month 12 becomes year Y+1 month
	 * 1, so the title and adapter read the new values afterwards.
	 */
	private int[][] nextMonth() {
		if (month == 12) {
			month = 1;
			year++;
		} else 
			month ++;
		days = DateUtils.getDayOfMonthFormat(year, month);
		return days;
		
	}

	/**
	 * Mirror of nextMonth: month 1 wraps to 12 of the previous year, any other month just
	 * decrements.
	 */
	private int[][] prevMonth() {
		if (month == 1) {
			month = 12;
			year--;
		} else
			month--;
		
		days = DateUtils.getDayOfMonthFormat(year, month);
		return days;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_record_date);
		record_title = findViewById(R.id.record_title);
		LinearLayout left = findViewById(R.id.ll_record_left);
		LinearLayout right = findViewById(R.id.ll_record_right);
		final GridView record_gridView = findViewById(R.id.record_gridView);
		
		// Zero means no year or month was supplied, so the current one from DateUtils is used
		// instead.
		if (year == 0) {
			year = DateUtils.getYear();
		}
		if (month == 0) {
			month = DateUtils.getMonth();
		}
		this.days = DateUtils.getDayOfMonthFormat(year, month);

		this.dateAdapter = new DateGridAdapter(context, days, year, month, date);		
		record_gridView.setAdapter(dateAdapter);
		record_gridView.setVerticalSpacing(30);
		record_gridView.setEnabled(false);
		record_title.setText(year + "年" + month + "月" );

		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// prevMonth must run before setMsg and the title update, because both read the
				// year and month it changes.
				days = prevMonth();
				dateAdapter.setMsg(days,year, month, date);
				record_gridView.setAdapter(dateAdapter);
				dateAdapter.notifyDataSetChanged();
				record_title.setText(year + "年" + month + "月" );
			}
		});

		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				days = nextMonth();
				dateAdapter.setMsg(days,year, month, date);
				record_gridView.setAdapter(dateAdapter);
				dateAdapter.notifyDataSetChanged();
				record_title.setText(year + "年" + month + "月" );
			}
		});

		dateAdapter.setListener(new DateGridAdapter.OnClickListener() {
			
			@Override
			public void onClick(String dateText) {
				// The dismiss is requested before the listener is called, and clickRight receives
				// the text the adapter passes in.
				TipRecordDateDialog.this.dismiss();
				if (mListener != null) {
					mListener.clickRight(dateText);
				}
			}
		});
	}

	// region 接口回调
	
	@Override
	public void onClick(View v) {
	}

	public interface ITipDialogListener{
		// 取消
		public void clickLeft();
		// 确定
		public void clickRight(String dateText );
	}
	
	public ITipDialogListener mListener;
	
	public void setListener(ITipDialogListener listener) {
		mListener = listener;
	}
	// endregion
}
