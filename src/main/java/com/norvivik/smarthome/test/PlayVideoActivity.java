/*
 * A screen that, when created, only sets activity_play_video as its content and adds no behaviour
 * of its own.
 */
package com.norvivik.smarthome.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvivik.smarthome.R;

public class PlayVideoActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_play_video);
  }
}
