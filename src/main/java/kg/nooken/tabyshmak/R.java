package kg.nooken.tabyshmak;

public final class R {

    public static final class anim {
        public static int fade_in=0x7f010018;
        public static int fade_out=0x7f010019;
        public static int zoom_in=0x7f01001b;
        public static int zoom_out=0x7f01001c;
        private anim() {}
    }

    public static final class color {
        public static int black=0x7f050021;
        public static int black_25=0x7f050022;
        public static int blue_splash_text=0x7f050023;
        public static int colorAccent=0x7f050032;
        public static int colorPrimary=0x7f050033;
        public static int colorPrimaryDark=0x7f050034;
        public static int color_grey=0x7f050035;
        public static int green=0x7f050049;
        public static int ic_launcher_background=0x7f05004c;
        public static int letterBackground=0x7f05004d;
        public static int letterBorder=0x7f05004e;
        public static int letterColor=0x7f05004f;
        public static int letterGreen=0x7f050050;
        public static int red=0x7f050067;
        public static int white=0x7f050076;
        public static int winDialogBackground=0x7f050077;
        public static int windowBackground=0x7f050078;
        private color() {}
    }

    public static final class dimen {
        public static int letter_border=0x7f060063;
        public static int letter_height=0x7f060064;
        public static int letter_height_small=0x7f060065;
        public static int letter_layout_height=0x7f060066;
        public static int letter_margin_right=0x7f060067;
        public static int letter_margin_top=0x7f060068;
        public static int letter_text_size=0x7f060069;
        public static int letter_width=0x7f06006a;
        public static int letter_width_small=0x7f06006b;
        private dimen() {}
    }

    public static final class drawable {
        public static int bg_btn_help_delete=0x7f070053;
        public static int bg_button_help=0x7f070054;
        public static int bg_circle_volume=0x7f070055;
        public static int btn_background=0x7f070056;
        public static int btn_close_background=0x7f07005b;
        public static int btn_green_dialog=0x7f07005c;
        public static int diamond_background=0x7f070074;
        public static int flag=0x7f070075;
        public static int flag_win=0x7f070076;
        public static int ic_background_one=0x7f070079;
        public static int ic_background_two=0x7f07007a;
        public static int ic_clear_word=0x7f070081;
        public static int ic_close=0x7f070082;
        public static int ic_diamond=0x7f070083;
        public static int ic_diamond_background=0x7f070084;
        public static int ic_diamond_plus=0x7f070085;
        public static int ic_launcher_background=0x7f070086;
        public static int ic_launcher_foreground=0x7f070087;
        public static int ic_logo=0x7f070088;
        public static int ic_mute=0x7f070089;
        public static int ic_notification=0x7f07008a;
        public static int ic_star=0x7f07008b;
        public static int ic_star_background=0x7f07008c;
        public static int ic_star_flag=0x7f07008d;
        public static int ic_star_plus=0x7f07008e;
        public static int ic_volume=0x7f07008f;
        public static int letter_background=0x7f070090;
        public static int letter_background_box=0x7f070091;
        public static int level_background=0x7f070092;
        public static int man=0x7f070093;
        public static int man2=0x7f070094;
        public static int splash_background=0x7f0700a4;
        public static int win_dialog_background=0x7f0700a8;
        private drawable() {}
    }

    public static final class font {
        public static int comic_helvetic_light=0x7f080000;
        public static int custom_font=0x7f080001;
        public static int kurale=0x7f080002;
        public static int kurale_regular=0x7f080003;
        public static int xarrovv=0x7f080004;
        private font() {}
    }

    public static final class id {
        public static int ad_view_container=0x7f090042;
        public static int answer_row=0x7f09004c;
        public static int btn_delete_letter=0x7f090065;
        public static int btn_get_reward=0x7f090066;
        public static int btn_help=0x7f090067;
        public static int btn_not_now=0x7f090068;
        public static int btn_open_letter=0x7f090069;
        public static int btn_rate=0x7f09006a;
        public static int btn_rate_later=0x7f09006b;
        public static int btn_rate_never=0x7f09006c;
        public static int btn_reward_ad=0x7f09006d;
        public static int btn_text=0x7f09006e;
        public static int dialog_body=0x7f09008e;
        public static int dialog_btn_negative=0x7f09008f;
        public static int dialog_btn_positive=0x7f090090;
        public static int dialog_image_method_chooser=0x7f090092;
        public static int dialog_title=0x7f090093;
        public static int ic_background=0x7f0900ba;
        public static int ic_icon_app=0x7f0900bb;
        public static int layout_letters=0x7f0900cb;
        public static int layout_win=0x7f0900cc;
        public static int layout_win_body=0x7f0900cd;
        public static int layout_win_content=0x7f0900ce;
        public static int layout_win_diamond=0x7f0900cf;
        public static int linear_game_menu=0x7f0900d6;
        public static int sweeping_word=0x7f090133;
        public static int text_app=0x7f090146;
        public static int tv_close=0x7f090151;
        public static int tv_delete_letter_cost=0x7f090152;
        public static int tv_diamonds_earned=0x7f090153;
        public static int tv_help_description=0x7f090154;
        public static int tv_letter_box=0x7f090155;
        public static int tv_letter_box_word=0x7f090156;
        public static int tv_level=0x7f090157;
        public static int tv_open_letter_cost=0x7f090158;
        public static int tv_question=0x7f090159;
        public static int tv_start_earned=0x7f09015a;
        public static int tv_win_answer=0x7f09015b;
        public static int tv_win_reward_diamond=0x7f09015c;
        public static int tv_win_reward_star=0x7f09015d;
        public static int volume_enable=0x7f09016a;
        private id() {}
    }

    public static final class layout {
        public static int activity_launch=0x7f0c001c;
        public static int activity_main=0x7f0c001d;
        public static int dialog_cloud_message=0x7f0c0022;
        public static int dialog_get_reward=0x7f0c0023;
        public static int dialog_help=0x7f0c0024;
        public static int dialog_rate_app=0x7f0c0025;
        public static int layout_letter_box=0x7f0c0028;
        public static int layout_letter_box_word=0x7f0c0029;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher=0x7f0d0000;
        public static int ic_launcher_foreground=0x7f0d0001;
        public static int ic_launcher_round=0x7f0d0002;
        private mipmap() {}
    }

    public static final class raw {
        public static int help=0x7f0e0002;
        public static int letter_back=0x7f0e0003;
        public static int letter_click=0x7f0e0004;
        public static int reward=0x7f0e0005;
        public static int win=0x7f0e0006;
        public static int wrong=0x7f0e0007;
        private raw() {}
    }

    public static final class string {
        public static int action_close=0x7f0f001b;
        public static int action_help_delete_letter=0x7f0f001c;
        public static int action_help_open_letter=0x7f0f001d;
        public static int action_open=0x7f0f001e;
        public static int admob_app_id=0x7f0f001f;
        public static int admob_banner=0x7f0f0020;
        public static int admob_banner_test=0x7f0f0021;
        public static int admob_interstitial=0x7f0f0022;
        public static int admob_interstitial_test=0x7f0f0023;
        public static int admob_rewarded=0x7f0f0024;
        public static int admob_rewarded_test=0x7f0f0025;
        public static int alphabet=0x7f0f0026;
        public static int app_name=0x7f0f0028;
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f0f0030;
        public static int content_descr=0x7f0f0043;
        public static int default_notification_channel_id=0x7f0f0045;
        public static int default_web_client_id=0x7f0f0046;
        public static int firebase_database_url=0x7f0f004c;
        public static int gcm_defaultSenderId=0x7f0f004d;
        public static int google_api_key=0x7f0f004e;
        public static int google_app_id=0x7f0f004f;
        public static int google_crash_reporting_api_key=0x7f0f0050;
        public static int google_storage_bucket=0x7f0f0051;
        public static int label_correct=0x7f0f0052;
        public static int label_diamond=0x7f0f0053;
        public static int label_help=0x7f0f0054;
        public static int message_diamond_not_enough=0x7f0f005e;
        public static int message_diamond_usage=0x7f0f005f;
        public static int message_get_reward_rules=0x7f0f0060;
        public static int message_update_body=0x7f0f0061;
        public static int message_update_title=0x7f0f0062;
        public static int project_id=0x7f0f0071;
        public static int rate=0x7f0f0072;
        public static int rate_later=0x7f0f0073;
        public static int rate_never=0x7f0f0074;
        public static int rate_text=0x7f0f0075;
        public static int rate_title=0x7f0f0076;
        public static int saved_diamonds=0x7f0f007e;
        public static int saved_level=0x7f0f007f;
        public static int saved_preference_key=0x7f0f0080;
        public static int saved_question=0x7f0f0081;
        public static int saved_score=0x7f0f0082;
        private string() {}
    }

    public static final class style {
        public static int AppTheme=0x7f100005;
        private style() {}
    }

    private R() {}
}
