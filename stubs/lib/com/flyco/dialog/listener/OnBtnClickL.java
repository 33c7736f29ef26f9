// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib, not served): the button callback of
// the alert dialogs.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
