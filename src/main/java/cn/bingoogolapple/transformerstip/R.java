package cn.bingoogolapple.transformerstip;

public final class R {
    public static final class attr {
        public static final int ad_arrowExtraOffsetX = 2130968615;
        public static final int ad_arrowExtraOffsetY = 2130968616;
        public static final int ad_arrowGravity = 2130968617;
        public static final int ad_arrowHeight = 2130968618;
        public static final int ad_bgColor = 2130968619;
        public static final int ad_radius = 2130968620;
        public static final int ad_shadowColor = 2130968621;
        public static final int ad_shadowSize = 2130968622;
    }

    public static final class styleable {
        public static final int ArrowDrawable_ad_arrowExtraOffsetX = 0;
        public static final int ArrowDrawable_ad_arrowExtraOffsetY = 1;
        public static final int ArrowDrawable_ad_arrowGravity = 2;
        public static final int ArrowDrawable_ad_arrowHeight = 3;
        public static final int ArrowDrawable_ad_bgColor = 4;
        public static final int ArrowDrawable_ad_radius = 5;
        public static final int ArrowDrawable_ad_shadowColor = 6;
        public static final int ArrowDrawable_ad_shadowSize = 7;
        public static final int[] ArrowDrawable = new int[]{2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622};
    }
}
