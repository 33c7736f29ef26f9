/*
 * Holds route path strings for screens as compile-time constants, one per screen. Each value has
 * exactly two segments: a group such as openDoor, home or pay, then a name equal to the constant's
 * own identifier. Callers can name a screen by constant instead of retyping the string. Because
 * every field is a static final String set from a literal, javac copies the value into each class
 * that reads it, so changing a value takes effect only in callers that are recompiled too.
 */
package com.an.route.setting;

/**
 * No instances or methods are declared; every path is read statically, as
 * MyRoute.AjjyPlusMainActivity.
 */
public class MyRoute {
    /**
     * The openDoor group runs from here to AjjyPlusSmartPhoneOpenActivity; both the Plus and
     * AjjyPlus prefixes appear in it, so the prefix does not tell the group.
     */
    public static final String PlusShortPassWordActivity = "openDoor/PlusShortPassWordActivity";

    public static final String PlusShortPassEditActivity = "openDoor/PlusShortPassEditActivity";

    public static final String PlusShortPassSelectActivity = "openDoor/PlusShortPassSelectActivity";

    public static final String PlusShortPassQrActivity = "openDoor/PlusShortPassQrActivity";

    public static final String PlusShortPassListActivity = "openDoor/PlusShortPassListActivity";

    public static final String PlusExtensionActivity = "openDoor/PlusExtensionActivity";

    public static final String PlusDeviceDoorHistoryActivity = "openDoor/PlusDeviceDoorHistoryActivity";

    public static final String AjjyPlusAllowOpenDoorListActivity = "openDoor/AjjyPlusAllowOpenDoorListActivity";

    public static final String AjjyPlusBluetoothDoorActivity = "openDoor/AjjyPlusBluetoothDoorActivity";

    public static final String AjjyPlusQrCodeOpenActivity = "openDoor/AjjyPlusQrCodeOpenActivity";

    public static final String AjjyPlusSmartPhoneOpenActivity = "openDoor/AjjyPlusSmartPhoneOpenActivity";

    /**
     * The home group starts here, but its members are not contiguous: more home paths follow the
     * login, notice, pay and user blocks further down.
     */
    public static final String AjjyPlusElevatorSuccessActivity = "home/AjjyPlusElevatorSuccessActivity";

    public static final String AjjyPlusMainActivity = "home/AjjyPlusMainActivity";

    public static final String AjjyPlusPropertyDetailActivity = "home/AjjyPlusPropertyDetailActivity";

    public static final String AjjyPlusPropertyListActivity = "home/AjjyPlusPropertyListActivity";

    /**
     * Both the identifier and the value end in ActivityActivity; code that builds or compares this
     * path by hand must repeat that exact spelling, or it will not match.
     */
    public static final String AjjyPlusCarParkDetailActivityActivity = "home/AjjyPlusCarParkDetailActivityActivity";

    public static final String AjjyPlusCarParkListActivity = "home/AjjyPlusCarParkListActivity";

    public static final String AjjyPlusCarPayActivity = "home/AjjyPlusCarPayActivity";

    /**
     * Same doubled suffix as the car park detail path above; keep the identifier and the string in
     * step if either is renamed.
     */
    public static final String AjjyPlusCarPayDetailActivityActivity = "home/AjjyPlusCarPayDetailActivityActivity";

    public static final String AjjyPlusFaceActivity = "home/AjjyPlusFaceActivity";

    public static final String AjjyPlusOpenWebActivity = "home/AjjyPlusOpenWebActivity";

    public static final String AjjyPlusSmartPhoneActivity = "home/AjjyPlusSmartPhoneActivity";

    /**
     * Sole member of the webPage group.
     */
    public static final String PlusWebLoadingActivity = "webPage/PlusWebLoadingActivity";

    /**
     * The login block: five paths, all in the login group.
     */
    public static final String AjjyPlusLoginActivity = "login/AjjyPlusLoginActivity";

    public static final String AjjyPlusRegisterActivity = "login/AjjyPlusRegisterActivity";

    public static final String AjjyPlusSetPassActivity = "login/AjjyPlusSetPassActivity";

    public static final String AjjyPlusVerifyActivity = "login/AjjyPlusVerifyActivity";

    public static final String AjjyPlusAgreementActivity = "login/AjjyPlusAgreementActivity";

    /**
     * Five notice paths follow, each in the notice group.
     */
    public static final String AjjyPlusAlarmDetailActivity = "notice/AjjyPlusAlarmDetailActivity";

    public static final String AjjyPlusCallDetailActivity = "notice/AjjyPlusCallDetailActivity";

    public static final String AjjyPlusCommunityDetailActivity = "notice/AjjyPlusCommunityDetailActivity";

    public static final String AjjyPlusNoticeActivity = "notice/AjjyPlusNoticeActivity";

    public static final String AjjyPlusProtectionDetailActivity = "notice/AjjyPlusProtectionDetailActivity";

    /**
     * First pay block; the pay group returns later for the pay model, house list and member pay
     * paths.
     */
    public static final String AjjyPlusPayBillActivity = "pay/AjjyPlusPayBillActivity";

    public static final String AjjyPlusBillDetailActivity = "pay/AjjyPlusBillDetailActivity";

    public static final String AjjyPlusPaySubmitActivity = "pay/AjjyPlusPaySubmitActivity";

    public static final String AjjyPlusHistoryBillActivity = "pay/AjjyPlusHistoryBillActivity";

    public static final String AjjyPlusPayDescribeActivity = "pay/AjjyPlusPayDescribeActivity";

    /**
     * Three user paths here; a fourth, the settings path, sits below the start entry but still
     * uses the user group.
     */
    public static final String AjjyPlusPersonalActivity = "user/AjjyPlusPersonalActivity";

    public static final String AjjyPlusPushSetActivity = "user/AjjyPlusPushSetActivity";

    public static final String AjjyPlusSelectHouseActivity = "user/AjjyPlusSelectHouseActivity";

    /**
     * Only path in the start group.
     */
    public static final String AjjyPlusFirstStartActivity = "start/AjjyPlusFirstStartActivity";

    /**
     * Sits after the start entry yet uses the user group; the group comes from the string, not
     * from where the constant sits in the class.
     */
    public static final String AjjyPlusSettingActivity = "user/AjjyPlusSettingActivity";

    /**
     * The second home block runs from here to AjjyPlusCarQueryActivity.
     */
    public static final String AjjyPlusElevatorListActivity = "home/AjjyPlusElevatorListActivity";

    public static final String AjjyPlusElevatorActivity = "home/AjjyPlusElevatorActivity";

    public static final String AjjyPlusEleDevicesListActivity = "home/AjjyPlusEleDevicesListActivity";

    public static final String AjjyPlusCarMonthExpenseActivity = "home/AjjyPlusCarMonthExpenseActivity";

    public static final String AjjyPlusCarMonthExpenseListActivity = "home/AjjyPlusCarMonthExpenseListActivity";

    public static final String AjjyPlusCarPayListActivity = "home/AjjyPlusCarPayListActivity";

    public static final String AjjyPlusMoreSelectActivity = "home/AjjyPlusMoreSelectActivity";

    public static final String AjjyPlusAddComplaintActivity = "home/AjjyPlusAddComplaintActivity";

    public static final String AjjyPlusCarSetActivity = "home/AjjyPlusCarSetActivity";

    public static final String AjjyPlusLockCarActivity = "home/AjjyPlusLockCarActivity";

    public static final String AjjyPlusCarQueryActivity = "home/AjjyPlusCarQueryActivity";

    public static final String AjjyPlusPayModelActivity = "pay/AjjyPlusPayModelActivity";

    public static final String AjjyPlusPayHouseListActivity = "pay/AjjyPlusPayHouseListActivity";

    /**
     * Back in the home group, between two pay blocks.
     */
    public static final String AjjyPlusPileActivity = "home/AjjyPlusPileActivity";

    /**
     * Member pay paths are in the pay group and use the Plus prefix, like the short-pass paths.
     */
    public static final String PlusMemberPayDetailActivity = "pay/PlusMemberPayDetailActivity";

    public static final String PlusMemberPayListActivity = "pay/PlusMemberPayListActivity";

    public static final String PlusMemberPayModelActivity = "pay/PlusMemberPayModelActivity";

    /**
     * Six security paths follow, one of them with the Plus prefix instead of AjjyPlus.
     */
    public static final String AjjyPlusDeployDetailActivity = "security/AjjyPlusDeployDetailActivity";

    public static final String AjjyPlusDeployListActivity = "security/AjjyPlusDeployListActivity";

    public static final String AjjyPlusExtensionDetailActivity = "security/AjjyPlusExtensionDetailActivity";

    public static final String AjjyPlusExtensionListActivity = "security/AjjyPlusExtensionListActivity";

    public static final String PlusElevatorVisitsListActivity = "security/PlusElevatorVisitsListActivity";

    public static final String AjjyPlusSecurityListActivity = "security/AjjyPlusSecurityListActivity";

    /**
     * The visitor group closes the class with eight paths, all under visitor.
     */
    public static final String AjjyPlusVisitorListActivity = "visitor/AjjyPlusVisitorListActivity";

    public static final String AjjyPlusVisitorsActivity = "visitor/AjjyPlusVisitorsActivity";

    public static final String AjjyPlusVisitorsEditActivity = "visitor/AjjyPlusVisitorsEditActivity";

    public static final String AjjyPlusVisitorPasswordActivity = "visitor/AjjyPlusVisitorPasswordActivity";

    public static final String AjjyPlusVisitorQrCodeActivity = "visitor/AjjyPlusVisitorQrCodeActivity";

    public static final String AjjyPlusVisitorCarActivity = "visitor/AjjyPlusVisitorCarActivity";

    public static final String AjjyPlusVisitorCarDetailActivity = "visitor/AjjyPlusVisitorCarDetailActivity";

    public static final String AjjyPlusVisitorCarListActivity = "visitor/AjjyPlusVisitorCarListActivity";
}
