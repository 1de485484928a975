package evtenia.net.mobile.skin.duanwujie;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent=0x7f040000;
        public static final int colorPrimary=0x7f040001;
        public static final int colorPrimaryDark=0x7f040002;
        public static final int home_normal_circle_color=0x7f040003;
        public static final int home_second_title_txt_color=0x7f040004;
        public static final int home_selected_circle_color=0x7f040005;
        public static final int home_title_txt_color=0x7f040006;
        public static final int home_tool_btn_bg_color=0x7f040007;
        public static final int home_tool_btn_text_color=0x7f040008;
        public static final int home_txt_color=0x7f040009;
        public static final int home_txt_color_unpress=0x7f04000a;
        public static final int transparent=0x7f04000b;
    }
    public static final class drawable {
        public static final int home_title_bg_selecter=0x7f020000;
        public static final int home_title_icon_location_selector=0x7f020001;
        public static final int home_title_icon_scan_selector=0x7f020002;
        public static final int home_title_icon_search_selector=0x7f020003;
        public static final int home_tool_btn_lyt_bg_selector=0x7f020004;
        public static final int home_txt_selector=0x7f020005;
        public static final int main_tab_course=0x7f020006;
        public static final int main_tab_home=0x7f020007;
        public static final int main_tab_mine=0x7f020008;
        public static final int main_tab_train=0x7f020009;
        public static final int status_bar_bg_selecter=0x7f02000a;
        public static final int tab_bottom_bg_selecter=0x7f02000b;
    }
    public static final class mipmap {
        public static final int home_icon_active=0x7f030000;
        public static final int home_icon_study=0x7f030001;
        public static final int home_icon_wo_answer=0x7f030002;
        public static final int home_job_discrimination_center=0x7f030003;
        public static final int home_live_center=0x7f030004;
        public static final int home_message_center=0x7f030005;
        public static final int home_resource_center=0x7f030006;
        public static final int home_title_bg=0x7f030007;
        public static final int home_tool_btn_bg=0x7f030008;
        public static final int icon_title_course_center_location=0x7f030009;
        public static final int icon_title_scan=0x7f03000a;
        public static final int icon_title_search_btn=0x7f03000b;
        public static final int tab_bottom_bg=0x7f03000c;
        public static final int tab_course_active=0x7f03000d;
        public static final int tab_course_normal=0x7f03000e;
        public static final int tab_home_active=0x7f03000f;
        public static final int tab_home_normal=0x7f030010;
        public static final int tab_mine_active=0x7f030011;
        public static final int tab_mine_normal=0x7f030012;
        public static final int tab_train_active=0x7f030013;
        public static final int tab_train_normal=0x7f030014;
    }
}
