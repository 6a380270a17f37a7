package ru.lanvania.bookv;

public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static final int anim_close_camera = 0x7f01000c;

        public static final int anim_open_camera = 0x7f01000d;

        public static final int anim_open_start = 0x7f01000e;

        public static final int anim_password_new_off = 0x7f01000f;

        public static final int anim_password_off = 0x7f010010;

        public static final int anim_password_on = 0x7f010011;

        public static final int anim_password_view = 0x7f010012;

        public static final int anim_recyclerview_update = 0x7f010013;

        public static final int anim_rotate = 0x7f010014;

        public static final int anim_set_true = 0x7f010015;

        public static final int anim_text_off = 0x7f010016;

        public static final int anim_text_on = 0x7f010017;

        public static final int anim_text_settings_1 = 0x7f010018;

        public static final int anim_text_settings_2 = 0x7f010019;

        public static final int file_fade_in = 0x7f01002a;

        public static final int file_fade_out = 0x7f01002b;
    }

    public static final class color {

        private color() {}

        public static final int activity = 0x7f06001b;

        public static final int black = 0x7f060023;

        public static final int colorBackground = 0x7f060030;

        public static final int colorBackgroundLight = 0x7f060031;

        public static final int favorites = 0x7f06005e;

        public static final int grey = 0x7f060061;

        public static final int home = 0x7f060064;

        public static final int ic_launcher_background = 0x7f060065;

        public static final int purple_200 = 0x7f060278;

        public static final int purple_500 = 0x7f060279;

        public static final int purple_700 = 0x7f06027a;

        public static final int settings = 0x7f060281;

        public static final int teal_200 = 0x7f060288;

        public static final int teal_700 = 0x7f060289;

        public static final int white = 0x7f06028c;
    }

    public static final class dimen {

        private dimen() {}

        public static final int corner_radius = 0x7f07005d;

        public static final int half_peek_height = 0x7f070095;
    }

    public static final class drawable {

        private drawable() {}

        public static final int add = 0x7f0800a0;

        public static final int add_mini = 0x7f0800a1;

        public static final int arrow_down = 0x7f0800a2;

        public static final int arrow_set = 0x7f0800a3;

        public static final int arrow_set_sh = 0x7f0800a4;

        public static final int back = 0x7f0800a7;

        public static final int back_arrow = 0x7f0800a8;

        public static final int back_arrow_image_ = 0x7f0800a9;

        public static final int background580 = 0x7f0800aa;

        public static final int background_et_add = 0x7f0800ab;

        public static final int background_home = 0x7f0800ac;

        public static final int background_settings = 0x7f0800ad;

        public static final int backspace = 0x7f0800ae;

        public static final int backspace_inverse = 0x7f0800af;

        public static final int blur = 0x7f0800b0;

        public static final int blur580 = 0x7f0800b1;

        public static final int book_item = 0x7f0800b2;

        public static final int bottom_menu_style = 0x7f0800b3;

        public static final int bottom_sheet = 0x7f0800b4;

        public static final int button_camera = 0x7f0800bd;

        public static final int button_set = 0x7f0800be;

        public static final int chart = 0x7f0800bf;

        public static final int chart_off = 0x7f0800c0;

        public static final int check = 0x7f0800c1;

        public static final int clock = 0x7f0800c2;

        public static final int clock_off = 0x7f0800c3;

        public static final int close = 0x7f0800c4;

        public static final int close_search = 0x7f0800c5;

        public static final int complete_icon = 0x7f0800c8;

        public static final int day_night_off = 0x7f0800c9;

        public static final int day_night_on = 0x7f0800ca;

        public static final int day_off = 0x7f0800cb;

        public static final int day_on = 0x7f0800cc;

        public static final int dialog_round = 0x7f0800d2;

        public static final int dialog_style = 0x7f0800d3;

        public static final int et_citat = 0x7f0800d4;

        public static final int et_name_style = 0x7f0800d5;

        public static final int et_plot = 0x7f0800d6;

        public static final int finger_print = 0x7f0800d7;

        public static final int flash_off = 0x7f0800da;

        public static final int flash_on = 0x7f0800db;

        public static final int gradient_bg = 0x7f0800dc;

        public static final int home = 0x7f0800dd;

        public static final int home_off = 0x7f0800de;

        public static final int ic_launcher_foreground = 0x7f0800e3;

        public static final int icon_add = 0x7f0800ec;

        public static final int icon_start = 0x7f0800ee;

        public static final int image_1_test = 0x7f0800ef;

        public static final int image_add = 0x7f0800f0;

        public static final int image_no = 0x7f0800f1;

        public static final int image_not = 0x7f0800f2;

        public static final int image_not_start = 0x7f0800f3;

        public static final int item_chart = 0x7f0800f4;

        public static final int item_clock = 0x7f0800f5;

        public static final int item_home = 0x7f0800f6;

        public static final int item_search = 0x7f0800f7;

        public static final int item_settings = 0x7f0800f8;

        public static final int load = 0x7f0800f9;

        public static final int load_error = 0x7f0800fa;

        public static final int marns_icon = 0x7f080106;

        public static final int marns_icon_on = 0x7f080107;

        public static final int menu_image = 0x7f080112;

        public static final int menu_image_ = 0x7f080113;

        public static final int night_off = 0x7f08013a;

        public static final int night_on = 0x7f08013b;

        public static final int p_no = 0x7f080148;

        public static final int p_off = 0x7f080149;

        public static final int p_off_add = 0x7f08014a;

        public static final int p_on = 0x7f08014b;

        public static final int p_on_add = 0x7f08014c;

        public static final int p_on_w = 0x7f08014d;

        public static final int person_add = 0x7f08014e;

        public static final int person_not = 0x7f08014f;

        public static final int progress_icon = 0x7f080150;

        public static final int r_ = 0x7f080151;

        public static final int recycler_view = 0x7f080152;

        public static final int rotate = 0x7f080153;

        public static final int search = 0x7f080154;

        public static final int search_off = 0x7f080155;

        public static final int search_shadow = 0x7f080156;

        public static final int search_view = 0x7f080157;

        public static final int settings = 0x7f080158;

        public static final int settings_off = 0x7f080159;

        public static final int statistics_day = 0x7f08015a;

        public static final int statistics_night = 0x7f08015b;

        public static final int style_add = 0x7f08015c;

        public static final int style_edit_text = 0x7f08015d;

        public static final int style_et_impression = 0x7f08015e;

        public static final int style_item_settings = 0x7f08015f;

        public static final int style_tab_layout_background = 0x7f080160;

        public static final int style_tab_layout_indicator = 0x7f080161;

        public static final int style_toolbar = 0x7f080162;

        public static final int tab_bg = 0x7f080163;

        public static final int tab_icon_per = 0x7f080164;

        public static final int toolbar_menu = 0x7f080166;

        public static final int view_background = 0x7f080169;

        public static final int view_clock = 0x7f08016a;

        public static final int view_home_rc = 0x7f08016b;

        public static final int view_password = 0x7f08016c;

        public static final int view_password_p = 0x7f08016d;

        public static final int view_settings_style = 0x7f08016e;
    }

    public static final class font {

        private font() {}

        public static final int nexa = 0x7f090000;

        public static final int nexa_bold = 0x7f090001;
    }

    public static final class id {

        private id() {}

        public static final int add = 0x7f0a0046;

        public static final int add_btn = 0x7f0a0047;

        public static final int add_btn_c = 0x7f0a0048;

        public static final int add_btn_com = 0x7f0a0049;

        public static final int add_btn_l = 0x7f0a004a;

        public static final int add_btn_m = 0x7f0a004b;

        public static final int add_c = 0x7f0a004c;

        public static final int app_bar = 0x7f0a0056;

        public static final int audiobook = 0x7f0a005a;

        public static final int book = 0x7f0a0065;

        public static final int bookmarks = 0x7f0a0066;

        public static final int bottomNav = 0x7f0a0068;

        public static final int bottom_sheet_book = 0x7f0a0069;

        public static final int btn_finger = 0x7f0a006e;

        public static final int btn_finish = 0x7f0a006f;

        public static final int btn_gotovo_per = 0x7f0a0070;

        public static final int btn_marns = 0x7f0a0071;

        public static final int btn_notif = 0x7f0a0072;

        public static final int btn_notif_card = 0x7f0a0073;

        public static final int btn_password = 0x7f0a0074;

        public static final int btn_resume = 0x7f0a0075;

        public static final int btn_save_name = 0x7f0a0076;

        public static final int btn_start = 0x7f0a0077;

        public static final int btn_stop = 0x7f0a0078;

        public static final int btn_time = 0x7f0a0079;

        public static final int button_add_cover = 0x7f0a007b;

        public static final int canel_btn_ct = 0x7f0a007f;

        public static final int canel_btn_ct_m = 0x7f0a0080;

        public static final int card = 0x7f0a0081;

        public static final int cardView = 0x7f0a0082;

        public static final int cardView2 = 0x7f0a0083;

        public static final int cardView3 = 0x7f0a0084;

        public static final int card_button_add = 0x7f0a0085;

        public static final int card_finger = 0x7f0a0086;

        public static final int card_image = 0x7f0a0087;

        public static final int card_layout = 0x7f0a0088;

        public static final int card_layout_citat = 0x7f0a0089;

        public static final int card_layout_moment = 0x7f0a008a;

        public static final int card_layout_person = 0x7f0a008b;

        public static final int card_passw = 0x7f0a008c;

        public static final int card_phot = 0x7f0a008d;

        public static final int card_pin = 0x7f0a008e;

        public static final int card_view_plot = 0x7f0a008f;

        public static final int card_view_start = 0x7f0a0090;

        public static final int citat = 0x7f0a009e;

        public static final int clock = 0x7f0a009f;

        public static final int completed = 0x7f0a00a6;

        public static final int date_book1 = 0x7f0a00b7;

        public static final int date_book2 = 0x7f0a00b8;

        public static final int date_book_ = 0x7f0a00b9;

        public static final int delete = 0x7f0a00bf;

        public static final int delete_photo = 0x7f0a00c0;

        public static final int delete_photo_n = 0x7f0a00c1;

        public static final int edit = 0x7f0a00de;

        public static final int edit_text_plot = 0x7f0a00e0;

        public static final int et_audio_gl = 0x7f0a00e7;

        public static final int et_audio_gl_m = 0x7f0a00e8;

        public static final int et_audio_tm = 0x7f0a00e9;

        public static final int et_audio_tm_m = 0x7f0a00ea;

        public static final int et_avtor = 0x7f0a00eb;

        public static final int et_avtor_c = 0x7f0a00ec;

        public static final int et_avtor_start = 0x7f0a00ed;

        public static final int et_citat = 0x7f0a00ee;

        public static final int et_citat_m = 0x7f0a00ef;

        public static final int et_name = 0x7f0a00f0;

        public static final int et_name_set = 0x7f0a00f1;

        public static final int et_note = 0x7f0a00f2;

        public static final int et_seril_ser = 0x7f0a00f3;

        public static final int et_seril_ser_m = 0x7f0a00f4;

        public static final int et_seril_sez = 0x7f0a00f5;

        public static final int et_seril_sez_m = 0x7f0a00f6;

        public static final int et_seril_time = 0x7f0a00f7;

        public static final int et_seril_time_m = 0x7f0a00f8;

        public static final int et_str = 0x7f0a00f9;

        public static final int et_str_m = 0x7f0a00fa;

        public static final int et_time = 0x7f0a00fb;

        public static final int et_time_m = 0x7f0a00fc;

        public static final int et_title = 0x7f0a00fd;

        public static final int et_title_start = 0x7f0a00fe;

        public static final int film = 0x7f0a010a;

        public static final int finger_btn = 0x7f0a010b;

        public static final int flash = 0x7f0a0116;

        public static final int flash2 = 0x7f0a0117;

        public static final int fragment_audiobook = 0x7f0a011b;

        public static final int fragment_book = 0x7f0a011c;

        public static final int gallery = 0x7f0a0120;

        public static final int gallery_new = 0x7f0a0121;

        public static final int gotovo_btn = 0x7f0a0126;

        public static final int gotovo_btn_ct = 0x7f0a0127;

        public static final int gotovo_btn_ct_m = 0x7f0a0128;

        public static final int gotovo_btn_shadow = 0x7f0a0129;

        public static final int gotovo_btn_start = 0x7f0a012a;

        public static final int guide_center = 0x7f0a0000;

        public static final int holder_camera = 0x7f0a0132;

        public static final int holder_fragment = 0x7f0a0133;

        public static final int holder_fragment_menu = 0x7f0a0134;

        public static final int holder_fragment_password = 0x7f0a0135;

        public static final int holder_start = 0x7f0a0136;

        public static final int icon_start = 0x7f0a013d;

        public static final int imageView_cover = 0x7f0a0142;

        public static final int imageView_cover_new = 0x7f0a0143;

        public static final int imageView_person = 0x7f0a0144;

        public static final int image_fon = 0x7f0a0145;

        public static final int image_fon_background = 0x7f0a0146;

        public static final int image_person = 0x7f0a0147;

        public static final int image_preview = 0x7f0a0148;

        public static final int img_capture_btn = 0x7f0a0149;

        public static final int impression_et = 0x7f0a014b;

        public static final int impression_text = 0x7f0a014c;

        public static final int in_progress = 0x7f0a014d;

        public static final int linearLayout = 0x7f0a015f;

        public static final int materialCardView = 0x7f0a0167;

        public static final int materialCardView10 = 0x7f0a0168;

        public static final int materialCardView2 = 0x7f0a0169;

        public static final int materialCardView3 = 0x7f0a016a;

        public static final int materialCardView4 = 0x7f0a016b;

        public static final int materialCardView5 = 0x7f0a016c;

        public static final int materialCardView6 = 0x7f0a016d;

        public static final int materialCardView7 = 0x7f0a016e;

        public static final int materialCardView8 = 0x7f0a016f;

        public static final int materialCardView9 = 0x7f0a0170;

        public static final int nestedScrollView = 0x7f0a01af;

        public static final int number_picker_hour = 0x7f0a01bb;

        public static final int number_picker_minute = 0x7f0a01bc;

        public static final int overlay_view = 0x7f0a01c2;

        public static final int p_no_1 = 0x7f0a01c4;

        public static final int p_no_2 = 0x7f0a01c5;

        public static final int p_no_3 = 0x7f0a01c6;

        public static final int p_no_4 = 0x7f0a01c7;

        public static final int p_off_1 = 0x7f0a01c8;

        public static final int p_off_2 = 0x7f0a01c9;

        public static final int p_off_3 = 0x7f0a01ca;

        public static final int p_off_4 = 0x7f0a01cb;

        public static final int p_on_1 = 0x7f0a01cc;

        public static final int p_on_1_t = 0x7f0a01cd;

        public static final int p_on_2 = 0x7f0a01ce;

        public static final int p_on_2_t = 0x7f0a01cf;

        public static final int p_on_3 = 0x7f0a01d0;

        public static final int p_on_3_t = 0x7f0a01d1;

        public static final int p_on_4 = 0x7f0a01d2;

        public static final int p_on_4_t = 0x7f0a01d3;

        public static final int phot = 0x7f0a01e0;

        public static final int photo = 0x7f0a01e1;

        public static final int photo_new = 0x7f0a01e2;

        public static final int plug = 0x7f0a01e4;

        public static final int preview = 0x7f0a01e8;

        public static final int radio_audiobook = 0x7f0a01ec;

        public static final int radio_book = 0x7f0a01ed;

        public static final int radio_film = 0x7f0a01ee;

        public static final int radio_format = 0x7f0a01ef;

        public static final int radio_serial = 0x7f0a01f0;

        public static final int ratingBar1 = 0x7f0a01f1;

        public static final int ratingBar2 = 0x7f0a01f2;

        public static final int ratingBar3 = 0x7f0a01f3;

        public static final int ratingBar4 = 0x7f0a01f4;

        public static final int ratingBar5 = 0x7f0a01f5;

        public static final int recyclerView_person = 0x7f0a01f8;

        public static final int recycler_view = 0x7f0a01f9;

        public static final int recycler_view_citat = 0x7f0a01fa;

        public static final int recycler_view_comment = 0x7f0a01fb;

        public static final int recycler_view_moment = 0x7f0a01fc;

        public static final int recycler_view_search = 0x7f0a01fd;

        public static final int save = 0x7f0a0205;

        public static final int save_avtor = 0x7f0a0206;

        public static final int save_btn = 0x7f0a0207;

        public static final int save_name = 0x7f0a0208;

        public static final int scroll_view_settings = 0x7f0a0212;

        public static final int search = 0x7f0a0214;

        public static final int search_view = 0x7f0a021f;

        public static final int serial = 0x7f0a0231;

        public static final int settings = 0x7f0a0232;

        public static final int start_fragment_add = 0x7f0a0253;

        public static final int str = 0x7f0a0257;

        public static final int switch_btn = 0x7f0a025c;

        public static final int tabLayout = 0x7f0a025d;

        public static final int tabLayout_style = 0x7f0a025e;

        public static final int text1_shadow = 0x7f0a026e;

        public static final int textVie1 = 0x7f0a0275;

        public static final int textVie2 = 0x7f0a0276;

        public static final int textVie3 = 0x7f0a0277;

        public static final int textVie3_shadow = 0x7f0a0278;

        public static final int textVie4 = 0x7f0a0279;

        public static final int textVie4_shadow = 0x7f0a027a;

        public static final int textView = 0x7f0a027b;

        public static final int textView11 = 0x7f0a027c;

        public static final int textView12 = 0x7f0a027d;

        public static final int textView13 = 0x7f0a027e;

        public static final int textView14 = 0x7f0a027f;

        public static final int textView15 = 0x7f0a0280;

        public static final int textView2 = 0x7f0a0281;

        public static final int textView3 = 0x7f0a0282;

        public static final int textView34 = 0x7f0a0283;

        public static final int textView4 = 0x7f0a0284;

        public static final int textView5 = 0x7f0a0285;

        public static final int textView6 = 0x7f0a0286;

        public static final int textView7 = 0x7f0a0287;

        public static final int textView8 = 0x7f0a0288;

        public static final int textView9 = 0x7f0a0289;

        public static final int text_0 = 0x7f0a028a;

        public static final int text_1 = 0x7f0a028b;

        public static final int text_2 = 0x7f0a028c;

        public static final int text_3 = 0x7f0a028d;

        public static final int text_4 = 0x7f0a028e;

        public static final int text_5 = 0x7f0a028f;

        public static final int text_6 = 0x7f0a0290;

        public static final int text_7 = 0x7f0a0291;

        public static final int text_8 = 0x7f0a0292;

        public static final int text_9 = 0x7f0a0293;

        public static final int text_canel = 0x7f0a0294;

        public static final int text_citata = 0x7f0a0295;

        public static final int text_citata2 = 0x7f0a0296;

        public static final int text_citata3 = 0x7f0a0297;

        public static final int text_citata4 = 0x7f0a0298;

        public static final int text_clear = 0x7f0a0299;

        public static final int text_desc_person = 0x7f0a029a;

        public static final int text_format = 0x7f0a029b;

        public static final int text_marns = 0x7f0a029f;

        public static final int text_name = 0x7f0a02a0;

        public static final int text_name2 = 0x7f0a02a1;

        public static final int text_name3 = 0x7f0a02a2;

        public static final int text_name_person = 0x7f0a02a3;

        public static final int text_off_finger = 0x7f0a02a4;

        public static final int text_off_finger_shadow = 0x7f0a02a5;

        public static final int text_off_notif = 0x7f0a02a6;

        public static final int text_off_password = 0x7f0a02a7;

        public static final int text_on_finger = 0x7f0a02a8;

        public static final int text_on_notif = 0x7f0a02a9;

        public static final int text_on_password = 0x7f0a02aa;

        public static final int text_rol = 0x7f0a02ab;

        public static final int text_time = 0x7f0a02ac;

        public static final int text_time_shadow = 0x7f0a02ad;

        public static final int text_timer = 0x7f0a02ae;

        public static final int textview = 0x7f0a02b5;

        public static final int textviewM = 0x7f0a02b6;

        public static final int textview_citat = 0x7f0a02b7;

        public static final int textview_comment = 0x7f0a02b8;

        public static final int textview_lich = 0x7f0a02b9;

        public static final int textview_moment = 0x7f0a02ba;

        public static final int textview_person = 0x7f0a02bb;

        public static final int textview_plot = 0x7f0a02bc;

        public static final int textview_star1 = 0x7f0a02bd;

        public static final int textview_star2 = 0x7f0a02be;

        public static final int textview_star3 = 0x7f0a02bf;

        public static final int textview_star4 = 0x7f0a02c0;

        public static final int textview_star5 = 0x7f0a02c1;

        public static final int time = 0x7f0a02c2;

        public static final int toolbar = 0x7f0a02c7;

        public static final int toolbar2 = 0x7f0a02c8;

        public static final int toolbar3 = 0x7f0a02c9;

        public static final int toolbar_add = 0x7f0a02ca;

        public static final int toolbar_add_person = 0x7f0a02cb;

        public static final int toolbar_camera = 0x7f0a02cc;

        public static final int toolbar_impression = 0x7f0a02cd;

        public static final int toolbar_layout = 0x7f0a02ce;

        public static final int toolbar_start = 0x7f0a02cf;

        public static final int tv_citat = 0x7f0a02db;

        public static final int tv_citat_avtor = 0x7f0a02dc;

        public static final int tv_clock_citat = 0x7f0a02dd;

        public static final int tv_clock_moment = 0x7f0a02de;

        public static final int tv_date = 0x7f0a02df;

        public static final int tv_moment = 0x7f0a02e0;

        public static final int tv_rol = 0x7f0a02e1;

        public static final int tv_title = 0x7f0a02e2;

        public static final int tv_title_person = 0x7f0a02e3;

        public static final int vector_chart_day = 0x7f0a02e9;

        public static final int vector_chart_night = 0x7f0a02ea;

        public static final int view = 0x7f0a02ec;

        public static final int view2 = 0x7f0a02ed;

        public static final int view3 = 0x7f0a02ee;

        public static final int view4 = 0x7f0a02ef;

        public static final int view5 = 0x7f0a02f0;

        public static final int view6 = 0x7f0a02f1;

        public static final int view7 = 0x7f0a02f2;

        public static final int viewPager2 = 0x7f0a02f3;

        public static final int view_anim_0 = 0x7f0a02f4;

        public static final int view_anim_1 = 0x7f0a02f5;

        public static final int view_anim_2 = 0x7f0a02f6;

        public static final int view_anim_3 = 0x7f0a02f7;

        public static final int view_anim_4 = 0x7f0a02f8;

        public static final int view_anim_5 = 0x7f0a02f9;

        public static final int view_anim_6 = 0x7f0a02fa;

        public static final int view_anim_7 = 0x7f0a02fb;

        public static final int view_anim_8 = 0x7f0a02fc;

        public static final int view_anim_9 = 0x7f0a02fd;

        public static final int view_anim_canel = 0x7f0a02fe;

        public static final int view_anim_clear = 0x7f0a02ff;

        public static final int view_anim_finger = 0x7f0a0300;

        public static final int view_aud = 0x7f0a0301;

        public static final int view_citat = 0x7f0a0302;

        public static final int view_clock_1 = 0x7f0a0303;

        public static final int view_clock_2 = 0x7f0a0304;

        public static final int view_comment = 0x7f0a0305;

        public static final int view_lich = 0x7f0a0306;

        public static final int view_moment = 0x7f0a0307;

        public static final int view_pasword = 0x7f0a0309;

        public static final int view_pasword_p = 0x7f0a030a;

        public static final int view_pasword_shadow = 0x7f0a030b;

        public static final int view_pin = 0x7f0a030c;

        public static final int view_pin_arrow = 0x7f0a030d;

        public static final int view_pin_arrow_sh = 0x7f0a030e;

        public static final int view_plug = 0x7f0a030f;

        public static final int view_ser = 0x7f0a0310;

        public static final int view_sh = 0x7f0a0311;

        public static final int view_shadow = 0x7f0a0312;

        public static final int view_shadow_audiobook = 0x7f0a0313;

        public static final int view_shadow_book = 0x7f0a0314;

        public static final int view_shadow_film = 0x7f0a0315;

        public static final int view_shadow_serial = 0x7f0a0316;

        public static final int view_str = 0x7f0a0317;

        public static final int view_test = 0x7f0a0318;

        public static final int view_time = 0x7f0a0319;

        public static final int view_top = 0x7f0a031a;
    }

    public static final class layout {

        private layout() {}

        public static final int activity_add = 0x7f0d001c;

        public static final int activity_camera = 0x7f0d001d;

        public static final int activity_dop = 0x7f0d001e;

        public static final int activity_main = 0x7f0d001f;

        public static final int activity_password = 0x7f0d0020;

        public static final int activity_person = 0x7f0d0021;

        public static final int bottom_sheet_add_avtor = 0x7f0d0022;

        public static final int bottom_sheet_add_name = 0x7f0d0023;

        public static final int bottom_sheet_add_start = 0x7f0d0024;

        public static final int bottom_sheet_book = 0x7f0d0025;

        public static final int bottom_sheet_delete_b = 0x7f0d0026;

        public static final int bottom_sheet_dialog_fragment = 0x7f0d0027;

        public static final int bottom_sheet_pers = 0x7f0d0028;

        public static final int citat_dialog = 0x7f0d0029;

        public static final int comment_dialog = 0x7f0d002a;

        public static final int fragment_audiobook = 0x7f0d003c;

        public static final int fragment_book = 0x7f0d003d;

        public static final int fragment_chart = 0x7f0d003e;

        public static final int fragment_clock = 0x7f0d003f;

        public static final int fragment_film = 0x7f0d0040;

        public static final int fragment_home = 0x7f0d0041;

        public static final int fragment_impression = 0x7f0d0042;

        public static final int fragment_main = 0x7f0d0043;

        public static final int fragment_password_add = 0x7f0d0044;

        public static final int fragment_search = 0x7f0d0045;

        public static final int fragment_serial = 0x7f0d0046;

        public static final int fragment_settings = 0x7f0d0047;

        public static final int fragment_start_add = 0x7f0d0048;

        public static final int list_item = 0x7f0d0049;

        public static final int list_item_citat = 0x7f0d004a;

        public static final int list_item_moment = 0x7f0d004b;

        public static final int list_item_person = 0x7f0d004c;

        public static final int moment_dialog = 0x7f0d0060;
    }

    public static final class menu {

        private menu() {}

        public static final int bottom_menu = 0x7f0f0000;

        public static final int menu_add = 0x7f0f0001;

        public static final int menu_add_dop = 0x7f0f0002;

        public static final int menu_marns = 0x7f0f0003;

        public static final int menu_person = 0x7f0f0004;

        public static final int toolbar_home_menu = 0x7f0f0005;
    }

    public static final class mipmap {

        private mipmap() {}

        public static final int ic_launcher = 0x7f100000;

        public static final int ic_launcher_background = 0x7f100001;

        public static final int ic_launcher_round = 0x7f100002;
    }

    public static final class string {

        private string() {}

        public static final int acter_pers = 0x7f12001b;

        public static final int add = 0x7f120003;

        public static final int add_photo = 0x7f12001c;

        public static final int all = 0x7f12001d;

        public static final int app_name = 0x7f12001f;

        public static final int audiobook = 0x7f120020;

        public static final int avtor = 0x7f120021;

        public static final int book = 0x7f120022;

        public static final int book_not = 0x7f120023;

        public static final int bookmarks = 0x7f120004;

        public static final int canel = 0x7f12002a;

        public static final int citat = 0x7f12002e;

        public static final int citat_start = 0x7f12002f;

        public static final int clock = 0x7f120007;

        public static final int comment = 0x7f12002b;

        public static final int completed = 0x7f120006;

        public static final int cover = 0x7f120032;

        public static final int dates = 0x7f12002d;

        public static final int delete = 0x7f120034;

        public static final int delete_note = 0x7f120035;

        public static final int desc_person = 0x7f120036;

        public static final int dop_comment = 0x7f12000d;

        public static final int dop_comment_start = 0x7f12000e;

        public static final int dop_empty = 0x7f12000f;

        public static final int dop_glava = 0x7f120010;

        public static final int dop_glava_time = 0x7f120011;

        public static final int dop_impression = 0x7f120012;

        public static final int dop_impression_start = 0x7f120013;

        public static final int dop_place = 0x7f120014;

        public static final int dop_sezon_seria = 0x7f120015;

        public static final int dop_text = 0x7f120016;

        public static final int edit = 0x7f12003b;

        public static final int film = 0x7f12003c;

        public static final int finger = 0x7f120026;

        public static final int flash = 0x7f120030;

        public static final int format = 0x7f120044;

        public static final int format_audiobook = 0x7f120037;

        public static final int format_book = 0x7f120033;

        public static final int format_film = 0x7f120038;

        public static final int format_serial = 0x7f120039;

        public static final int gallery = 0x7f120045;

        public static final int gotovo = 0x7f120049;

        public static final int home = 0x7f120000;

        public static final int impression = 0x7f12002c;

        public static final int in_progress = 0x7f120005;

        public static final int moment = 0x7f12006e;

        public static final int moment_start = 0x7f12006f;

        public static final int name = 0x7f1200ae;

        public static final int name_c = 0x7f1200af;

        public static final int name_p = 0x7f1200b0;

        public static final int name_person = 0x7f1200b1;

        public static final int notif = 0x7f120018;

        public static final int notif_time = 0x7f120019;

        public static final int off = 0x7f12001e;

        public static final int on = 0x7f12001a;

        public static final int one_pers = 0x7f1200b2;

        public static final int p1 = 0x7f1200b3;

        public static final int p2 = 0x7f1200b4;

        public static final int p3 = 0x7f1200b5;

        public static final int p4 = 0x7f1200b6;

        public static final int p5 = 0x7f1200b7;

        public static final int p6 = 0x7f1200b8;

        public static final int p7 = 0x7f1200b9;

        public static final int p8 = 0x7f1200ba;

        public static final int p9 = 0x7f1200bb;

        public static final int p_other = 0x7f1200bc;

        public static final int pause = 0x7f12000a;

        public static final int person = 0x7f1200c2;

        public static final int photo = 0x7f1200c3;

        public static final int pin = 0x7f120024;

        public static final int pin_edit = 0x7f120025;

        public static final int pin_new = 0x7f120027;

        public static final int pin_repeat = 0x7f120028;

        public static final int pin_saved = 0x7f120029;

        public static final int plot = 0x7f1200c4;

        public static final int plot_et = 0x7f1200c5;

        public static final int progress = 0x7f12003d;

        public static final int reset = 0x7f12000c;

        public static final int resume = 0x7f12000b;

        public static final int rol = 0x7f1200c6;

        public static final int rol_ = 0x7f1200c7;

        public static final int rol_add = 0x7f1200c8;

        public static final int rol_et = 0x7f1200c9;

        public static final int search = 0x7f120001;

        public static final int search_hint = 0x7f120008;

        public static final int seria = 0x7f1200ce;

        public static final int serial = 0x7f1200cf;

        public static final int settings = 0x7f120002;

        public static final int settings_theme = 0x7f120017;

        public static final int sezon = 0x7f1200d0;

        public static final int star = 0x7f1200d3;

        public static final int star_five = 0x7f1200d4;

        public static final int star_four = 0x7f1200d5;

        public static final int star_one = 0x7f1200d6;

        public static final int star_three = 0x7f1200d7;

        public static final int star_two = 0x7f1200d8;

        public static final int start = 0x7f120009;

        public static final int str = 0x7f1200da;

        public static final int switch_camera = 0x7f120031;

        public static final int take_photo = 0x7f12003a;

        public static final int text_start = 0x7f1200db;

        public static final int time_kod = 0x7f1200dc;

        public static final int what_name = 0x7f1200dd;
    }

    public static final class style {

        private style() {}

        public static final int AppSearchView = 0x7f130009;

        public static final int BottomNavigationView_DarkTheme = 0x7f130121;

        public static final int BottomNavigationView_LightTheme = 0x7f130122;

        public static final int CollapsedTitleText = 0x7f130126;

        public static final int CustomBottomSheet = 0x7f130127;

        public static final int CustomBottomSheetDialog = 0x7f130128;

        public static final int CustomShapeAppearanceBottomSheetDialog = 0x7f130129;

        public static final int DefaultNumberPickerTheme = 0x7f13012a;

        public static final int ExpandedTitleText = 0x7f13012b;

        public static final int MyOverflowButton = 0x7f130140;

        public static final int MyTheme = 0x7f130141;

        public static final int PopupMenu = 0x7f130150;

        public static final int RatingBar = 0x7f130151;

        public static final int ShapeAppearanceOverlay_MyApp_Button_Rounded = 0x7f130198;

        public static final int TabLayoutStyle = 0x7f130199;

        public static final int Theme_BookV = 0x7f130228;

        public static final int Theme_Test_AppBarOverlay = 0x7f13027c;

        public static final int Theme_Test_PopupOverlay = 0x7f13027d;
    }

    public static final class xml {

        private xml() {}

        public static final int backup_rules = 0x7f150000;

        public static final int data_extraction_rules = 0x7f150001;
    }
}
