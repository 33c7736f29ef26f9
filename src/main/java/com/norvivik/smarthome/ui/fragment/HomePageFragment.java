package com.norvivik.smarthome.ui.fragment;

public class HomePageFragment {
}
