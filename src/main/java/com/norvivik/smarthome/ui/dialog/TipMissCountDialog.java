/*
 * Shows a one-button notice dialog from the item_lan_miss_count layout; tapping its tv_item_right
 * view dismisses it, and no result is reported to the caller.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;

public class TipMissCountDialog extends AlertDialog implements View.OnClickListener{

	public TipMissCountDialog(Context context) {
		super(context);
	}

	public TipMissCountDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lookup of tv_item_right below searches this layout, so the content view has to be
		// set first.
		setContentView(R.layout.item_lan_miss_count);
		TextView know = findViewById(R.id.tv_item_right);
		know.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TipMissCountDialog.this.dismiss();
				
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

}
