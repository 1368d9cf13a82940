package com.tv.dramaflix;

public final class R {

    public static final class attr {
        public static int bottomLeftRadius = 0x7f0400bd;
        public static int bottomRightRadius = 0x7f0400bf;
        public static int clipBackground = 0x7f040122;
        public static int gradient_angle = 0x7f040272;
        public static int gradient_centerColor = 0x7f040273;
        public static int gradient_endColor = 0x7f040274;
        public static int gradient_rtl_angle = 0x7f040275;
        public static int gradient_startColor = 0x7f040276;
        public static int gradient_stroke_angle = 0x7f040277;
        public static int gradient_stroke_centerColor = 0x7f040278;
        public static int gradient_stroke_endColor = 0x7f040279;
        public static int gradient_stroke_join = 0x7f04027a;
        public static int gradient_stroke_rtl_angle = 0x7f04027b;
        public static int gradient_stroke_startColor = 0x7f04027c;
        public static int gradient_stroke_strokeWidth = 0x7f04027d;
        public static int gradient_stroke_textColor = 0x7f04027e;
        public static int minTextSize = 0x7f0403c1;
        public static int perfect_drawableBottom_height = 0x7f04042b;
        public static int perfect_drawableBottom_padding = 0x7f04042c;
        public static int perfect_drawableBottom_width = 0x7f04042d;
        public static int perfect_drawableEnd_height = 0x7f04042e;
        public static int perfect_drawableEnd_padding = 0x7f04042f;
        public static int perfect_drawableEnd_width = 0x7f040430;
        public static int perfect_drawableLeft_height = 0x7f040431;
        public static int perfect_drawableLeft_padding = 0x7f040432;
        public static int perfect_drawableLeft_width = 0x7f040433;
        public static int perfect_drawableRight_height = 0x7f040434;
        public static int perfect_drawableRight_padding = 0x7f040435;
        public static int perfect_drawableRight_width = 0x7f040436;
        public static int perfect_drawableStart_height = 0x7f040437;
        public static int perfect_drawableStart_padding = 0x7f040438;
        public static int perfect_drawableStart_width = 0x7f040439;
        public static int perfect_drawableTop_height = 0x7f04043a;
        public static int perfect_drawableTop_padding = 0x7f04043b;
        public static int perfect_drawableTop_width = 0x7f04043c;
        public static int perfect_selected_hint = 0x7f04043d;
        public static int perfect_selected_text = 0x7f04043e;
        public static int perfect_text_background = 0x7f04043f;
        public static int perfect_text_background_scope = 0x7f040440;
        public static int precision = 0x7f04044c;
        public static int radius = 0x7f04045f;
        public static int shapeMode = 0x7f040490;
        public static int sizeToFit = 0x7f0404a9;
        public static int strokeColor = 0x7f04050c;
        public static int strokeWidth = 0x7f04050d;
        public static int topLeftRadius = 0x7f04062f;
        public static int topRightRadius = 0x7f040630;
    }

    public static final class color {
        public static int bg = 0x7f06003f;
        public static int black = 0x7f060040;
        public static int black_2a2a2a = 0x7f060041;
        public static int ic_launcher_background = 0x7f06008f;
        public static int selector_ffffff_00c2ff = 0x7f060397;
        public static int selector_ffffff_e0e0e0 = 0x7f060398;
        public static int status_bar_color = 0x7f060399;
        public static int tab_home_text_color = 0x7f0603a0;
        public static int text_color = 0x7f0603a1;
        public static int text_preferred_color = 0x7f0603a2;
        public static int transparent = 0x7f0603a5;
        public static int white = 0x7f0603dc;
    }

    public static final class drawable {
        public static int bg_ad_action = 0x7f080105;
        public static int bg_clickable_toast = 0x7f080106;
        public static int bg_preferred_item = 0x7f080107;
        public static int bg_splash_progress = 0x7f080108;
        public static int btn_gradient = 0x7f08010d;
        public static int circle_ee0000 = 0x7f080112;
        public static int divider_select_video = 0x7f08012b;
        public static int drawable_home_hot = 0x7f08012c;
        public static int drawable_me_sign = 0x7f08012d;
        public static int gradient_banner_item = 0x7f080133;
        public static int gradient_home_title = 0x7f080134;
        public static int gradient_unlock_video_bg1 = 0x7f080135;
        public static int gradient_unlock_video_bg2 = 0x7f080136;
        public static int ic_ad_close = 0x7f080137;
        public static int ic_coin_small = 0x7f080141;
        public static int ic_item_delete = 0x7f080142;
        public static int ic_launcher_background = 0x7f080144;
        public static int ic_new_user_bg = 0x7f08014d;
        public static int ic_play = 0x7f08014e;
        public static int ic_push_invite = 0x7f08014f;
        public static int ic_reward_countdown = 0x7f080150;
        public static int ic_sign = 0x7f080152;
        public static int ic_sign_gift = 0x7f080153;
        public static int ic_sign_today = 0x7f080154;
        public static int ic_signed = 0x7f080155;
        public static int ic_tag_bg = 0x7f080156;
        public static int ic_unlock_video_header = 0x7f080158;
        public static int ic_unlock_video_title_left = 0x7f080159;
        public static int ic_unlock_video_title_right = 0x7f08015a;
        public static int icon_2 = 0x7f08015b;
        public static int icon_ad = 0x7f08015c;
        public static int icon_ad1 = 0x7f08015d;
        public static int icon_ad2 = 0x7f08015e;
        public static int icon_ad3 = 0x7f08015f;
        public static int icon_app_name = 0x7f080160;
        public static int icon_app_name_2 = 0x7f080161;
        public static int icon_back_white = 0x7f080162;
        public static int icon_banner = 0x7f080163;
        public static int icon_bg_top = 0x7f080164;
        public static int icon_bibble = 0x7f080165;
        public static int icon_check_box1 = 0x7f080166;
        public static int icon_close = 0x7f080167;
        public static int icon_coins = 0x7f080168;
        public static int icon_coins_20 = 0x7f080169;
        public static int icon_coins_bg = 0x7f08016a;
        public static int icon_coins_big = 0x7f08016b;
        public static int icon_collect = 0x7f08016c;
        public static int icon_collect_un = 0x7f08016d;
        public static int icon_complete = 0x7f08016e;
        public static int icon_congratulations = 0x7f08016f;
        public static int icon_congratulations1 = 0x7f080170;
        public static int icon_default_avatar = 0x7f080171;
        public static int icon_empty = 0x7f080172;
        public static int icon_facebook = 0x7f080173;
        public static int icon_feedback_select = 0x7f080174;
        public static int icon_float_bg = 0x7f080175;
        public static int icon_float_play = 0x7f080176;
        public static int icon_gift = 0x7f080177;
        public static int icon_gift_1 = 0x7f080178;
        public static int icon_gift_sign = 0x7f080179;
        public static int icon_google = 0x7f08017a;
        public static int icon_guide1 = 0x7f08017b;
        public static int icon_invite = 0x7f08017c;
        public static int icon_language = 0x7f08017d;
        public static int icon_like_it = 0x7f08017e;
        public static int icon_like_un = 0x7f08017f;
        public static int icon_lingdang = 0x7f080180;
        public static int icon_list = 0x7f080181;
        public static int icon_lock = 0x7f080182;
        public static int icon_lock1 = 0x7f080183;
        public static int icon_log_out_logo = 0x7f080184;
        public static int icon_logo = 0x7f080185;
        public static int icon_logo_round = 0x7f080186;
        public static int icon_me_logo = 0x7f080187;
        public static int icon_network_error = 0x7f080188;
        public static int icon_new_user_bg = 0x7f080189;
        public static int icon_notice = 0x7f08018a;
        public static int icon_off = 0x7f08018b;
        public static int icon_on = 0x7f08018c;
        public static int icon_play = 0x7f08018d;
        public static int icon_playing = 0x7f08018e;
        public static int icon_policy = 0x7f08018f;
        public static int icon_reward_bg_top = 0x7f080190;
        public static int icon_reward_top = 0x7f080191;
        public static int icon_reward_top1 = 0x7f080192;
        public static int icon_right = 0x7f080193;
        public static int icon_sanjiao = 0x7f080194;
        public static int icon_sanjiao1 = 0x7f080195;
        public static int icon_sanjiao2 = 0x7f080196;
        public static int icon_select_item = 0x7f080197;
        public static int icon_send_message = 0x7f080198;
        public static int icon_send_message_empty = 0x7f080199;
        public static int icon_setting = 0x7f08019a;
        public static int icon_sign = 0x7f08019b;
        public static int icon_sign_bg = 0x7f08019c;
        public static int icon_splash_bg = 0x7f08019d;
        public static int icon_star = 0x7f08019e;
        public static int icon_surprise = 0x7f08019f;
        public static int icon_top_recommend = 0x7f0801a0;
        public static int icon_upload_image_bg = 0x7f0801a1;
        public static int icon_user_protocal = 0x7f0801a2;
        public static int icon_user_protocal1 = 0x7f0801a3;
        public static int icon_user_protocal2 = 0x7f0801a4;
        public static int icon_video_title_2 = 0x7f0801a5;
        public static int in_add = 0x7f0801b1;
        public static int incent_ic_phone_collect = 0x7f0801b2;
        public static int pic_ic_play = 0x7f08029d;
        public static int pic_indicator = 0x7f08029e;
        public static int pic_item_video_bg = 0x7f08029f;
        public static int pic_login_header = 0x7f0802a0;
        public static int pic_play_bg = 0x7f0802a1;
        public static int pic_pop_btn = 0x7f0802a2;
        public static int pic_pop_congratulation_bg = 0x7f0802a3;
        public static int pic_push_btn = 0x7f0802a4;
        public static int pic_push_reward_1 = 0x7f0802a5;
        public static int pic_push_reward_bg = 0x7f0802a6;
        public static int pic_push_reward_big_bg = 0x7f0802a7;
        public static int pic_push_reward_btn = 0x7f0802a8;
        public static int pic_push_reward_fcm = 0x7f0802a9;
        public static int pic_share_video_bg = 0x7f0802aa;
        public static int pic_share_video_fg = 0x7f0802ab;
        public static int rect_2d2d2d = 0x7f0802fa;
        public static int round_00c2ff_18 = 0x7f0802fb;
        public static int round_00c2ff_2 = 0x7f0802fc;
        public static int round_12ffffff_4 = 0x7f0802fd;
        public static int round_1b1b1b_8 = 0x7f0802fe;
        public static int round_323232_4 = 0x7f0802ff;
        public static int round_333333_8 = 0x7f080300;
        public static int round_343434_4 = 0x7f080301;
        public static int round_3d3d3d_16 = 0x7f080302;
        public static int round_3d3d3d_4 = 0x7f080303;
        public static int round_3e3e3e_10 = 0x7f080304;
        public static int round_404040_12 = 0x7f080305;
        public static int round_404040_16 = 0x7f080306;
        public static int round_404040_20 = 0x7f080307;
        public static int round_404040_8 = 0x7f080308;
        public static int round_505050_4 = 0x7f080309;
        public static int round_595959_4 = 0x7f08030a;
        public static int round_595959_8 = 0x7f08030b;
        public static int round_674fff_14 = 0x7f08030c;
        public static int round_674fff_20 = 0x7f08030d;
        public static int round_6951ff_20 = 0x7f08030e;
        public static int round_6951ff_8 = 0x7f08030f;
        public static int round_80000000_6 = 0x7f080310;
        public static int round_f4f5f7_10 = 0x7f080311;
        public static int round_ff6f32_14 = 0x7f080312;
        public static int round_ff6f32_44 = 0x7f080313;
        public static int round_ff6f32_8 = 0x7f080314;
        public static int round_ffffff_2 = 0x7f080315;
        public static int round_sign_1 = 0x7f080316;
        public static int round_sign_2 = 0x7f080317;
        public static int round_sign_3 = 0x7f080318;
        public static int sel_check_box = 0x7f080319;
        public static int sel_collect = 0x7f08031a;
        public static int sel_like = 0x7f08031b;
        public static int sel_switch = 0x7f08031c;
        public static int sel_tab_home = 0x7f08031d;
        public static int sel_tab_me = 0x7f08031e;
        public static int sel_tab_record = 0x7f08031f;
        public static int sel_tab_video = 0x7f080320;
        public static int selector_feedback = 0x7f080321;
        public static int selector_feedback1 = 0x7f080322;
        public static int selector_feedback_check = 0x7f080323;
        public static int selector_feedback_check1 = 0x7f080324;
        public static int shape_1 = 0x7f080325;
        public static int shape_10 = 0x7f080326;
        public static int shape_10_1 = 0x7f080327;
        public static int shape_11 = 0x7f080328;
        public static int shape_11_1 = 0x7f080329;
        public static int shape_12 = 0x7f08032a;
        public static int shape_13 = 0x7f08032b;
        public static int shape_14 = 0x7f08032c;
        public static int shape_15 = 0x7f08032d;
        public static int shape_16 = 0x7f08032e;
        public static int shape_17 = 0x7f08032f;
        public static int shape_18 = 0x7f080330;
        public static int shape_19 = 0x7f080331;
        public static int shape_2 = 0x7f080332;
        public static int shape_20 = 0x7f080333;
        public static int shape_21 = 0x7f080334;
        public static int shape_22 = 0x7f080335;
        public static int shape_23 = 0x7f080336;
        public static int shape_23_1 = 0x7f080337;
        public static int shape_24 = 0x7f080338;
        public static int shape_24_1 = 0x7f080339;
        public static int shape_25 = 0x7f08033a;
        public static int shape_26 = 0x7f08033b;
        public static int shape_27 = 0x7f08033c;
        public static int shape_28 = 0x7f08033d;
        public static int shape_29 = 0x7f08033e;
        public static int shape_3 = 0x7f08033f;
        public static int shape_4 = 0x7f080340;
        public static int shape_5 = 0x7f080341;
        public static int shape_6 = 0x7f080342;
        public static int shape_7 = 0x7f080343;
        public static int shape_8 = 0x7f080344;
        public static int shape_9 = 0x7f080345;
        public static int shape_check_box2 = 0x7f080346;
        public static int shape_facebook_login_bg = 0x7f080347;
        public static int shape_google_login_bg = 0x7f080348;
        public static int shape_gradient_btn = 0x7f080349;
        public static int shape_more1 = 0x7f08034a;
        public static int shape_more2 = 0x7f08034b;
        public static int shape_more3 = 0x7f08034c;
        public static int shape_reward_finish = 0x7f08034d;
        public static int shape_reward_get = 0x7f08034e;
        public static int shape_reward_go = 0x7f08034f;
        public static int shape_trans = 0x7f080350;
        public static int shape_white_10 = 0x7f080351;
        public static int shape_white_12 = 0x7f080352;
        public static int shape_white_4 = 0x7f080353;
        public static int shape_white_8 = 0x7f080354;
        public static int share = 0x7f080355;
        public static int tab_home_select = 0x7f080356;
        public static int tab_home_un = 0x7f080357;
        public static int tab_me_select = 0x7f080358;
        public static int tab_me_un = 0x7f080359;
        public static int tab_record_select = 0x7f08035a;
        public static int tab_record_un = 0x7f08035b;
        public static int tab_video_select = 0x7f08035c;
        public static int tab_video_un = 0x7f08035d;
        // Me screens
        public static int bg_divier_language = 0x7f080600;
    }

    public static final class id {
        public static int AlreadyCheckIn = 0x7f0a0001;
        public static int banner = 0x7f0a00bc;
        public static int bevel = 0x7f0a00c9;
        public static int bg = 0x7f0a00ca;
        public static int bgFacebookLogin = 0x7f0a00cb;
        public static int bgMore1 = 0x7f0a00cc;
        public static int bgMore2 = 0x7f0a00cd;
        public static int bgTop = 0x7f0a00ce;
        public static int btnAgree = 0x7f0a00dd;
        public static int btnCheckIn = 0x7f0a00df;
        public static int btnClose = 0x7f0a00e0;
        public static int btnFeedBack = 0x7f0a00e1;
        public static int btnGet = 0x7f0a00e2;
        public static int btnGetCoins = 0x7f0a00e3;
        public static int btnGift = 0x7f0a00e4;
        public static int btnGiftNow = 0x7f0a00e5;
        public static int btnHaha = 0x7f0a00e6;
        public static int btnLanguage = 0x7f0a00e7;
        public static int btnLikeIt = 0x7f0a00e8;
        public static int btnList = 0x7f0a00e9;
        public static int btnLogin = 0x7f0a00ea;
        public static int btnMyReels = 0x7f0a00eb;
        public static int btnOk = 0x7f0a00ec;
        public static int btnPrivacyPolicy = 0x7f0a00ed;
        public static int btnReply = 0x7f0a00ee;
        public static int btnRight = 0x7f0a00ef;
        public static int btnSettings = 0x7f0a00f0;
        public static int btnShare = 0x7f0a00f1;
        public static int btnSignIn = 0x7f0a00f2;
        public static int btnSignOut = 0x7f0a00f3;
        public static int btnSubmit = 0x7f0a00f4;
        public static int btnTermsOfService = 0x7f0a00f5;
        public static int btnTryAgain = 0x7f0a00f6;
        public static int btnView = 0x7f0a00f7;
        public static int btnWatchAd = 0x7f0a00f8;
        public static int btnWatchAll = 0x7f0a00f9;
        public static int cardTaskLogo = 0x7f0a0103;
        public static int checkBoxAutoUnlock = 0x7f0a010e;
        public static int circle = 0x7f0a0112;
        public static int circularProgressBar = 0x7f0a0114;
        public static int countDownReward = 0x7f0a0129;
        public static int countDownRewardBg = 0x7f0a012a;
        public static int dot = 0x7f0a014b;
        public static int emptyLayout = 0x7f0a015f;
        public static int etContact = 0x7f0a0165;
        public static int etFeedback = 0x7f0a0166;
        public static int etProblemDetail = 0x7f0a0167;
        public static int etReply = 0x7f0a0168;
        public static int facebookLogin = 0x7f0a0173;
        public static int feedbackDot = 0x7f0a0175;
        public static int fg = 0x7f0a0176;
        public static int fitDrawablePadding = 0x7f0a0181;
        public static int flContainer = 0x7f0a0189;
        public static int flLogo = 0x7f0a018a;
        public static int flReply = 0x7f0a018b;
        public static int flWelcome = 0x7f0a018c;
        public static int floatPlayBg = 0x7f0a0190;
        public static int floatPlayDes = 0x7f0a0191;
        public static int floatPlayImage = 0x7f0a0192;
        public static int floatPlayRightPlay = 0x7f0a0193;
        public static int floatPlayTitle = 0x7f0a0194;
        public static int googleBg = 0x7f0a01a1;
        public static int groupBtn = 0x7f0a01a4;
        public static int haha = 0x7f0a01a8;
        public static int item = 0x7f0a01c6;
        public static int itemBg = 0x7f0a01c7;
        public static int itemInvite = 0x7f0a01c8;
        public static int itemLanguage = 0x7f0a01c9;
        public static int itemOffer = 0x7f0a01ca;
        public static int itemRecommend = 0x7f0a01cb;
        public static int itemRecordVideo = 0x7f0a01cc;
        public static int itemSign = 0x7f0a01cd;
        public static int itemTask = 0x7f0a01ce;
        public static int itemVideo = 0x7f0a01cf;
        public static int itemVideoHot = 0x7f0a01d0;
        public static int itemWatch = 0x7f0a01d1;
        public static int ivAd = 0x7f0a01d3;
        public static int ivAuto = 0x7f0a01d4;
        public static int ivAvatar = 0x7f0a01d5;
        public static int ivBack = 0x7f0a01d6;
        public static int ivCheck = 0x7f0a01d7;
        public static int ivClose = 0x7f0a01d8;
        public static int ivCoins = 0x7f0a01d9;
        public static int ivCover = 0x7f0a01da;
        public static int ivDelete = 0x7f0a01db;
        public static int ivEmpty = 0x7f0a01dd;
        public static int ivFacebook = 0x7f0a01de;
        public static int ivFacebookRight = 0x7f0a01df;
        public static int ivFollow = 0x7f0a01e0;
        public static int ivHeader = 0x7f0a01e1;
        public static int ivImage = 0x7f0a01e2;
        public static int ivLock = 0x7f0a01e3;
        public static int ivLogo = 0x7f0a01e4;
        public static int ivOfferImage = 0x7f0a01e5;
        public static int ivPlay = 0x7f0a01e7;
        public static int ivPlaying = 0x7f0a01e8;
        public static int ivPreview = 0x7f0a01e9;
        public static int ivPreviewForeground = 0x7f0a01ea;
        public static int ivQianDaiTips = 0x7f0a01eb;
        public static int ivSelect = 0x7f0a01ec;
        public static int ivSelectImage = 0x7f0a01ed;
        public static int ivStatus = 0x7f0a01ee;
        public static int ivTaskLogo = 0x7f0a01ef;
        public static int ivVideo = 0x7f0a01f0;
        public static int ivVideoImage = 0x7f0a01f1;
        public static int iv_ad_close = 0x7f0a01f2;
        public static int iv_close = 0x7f0a01f6;
        public static int iv_ellatia_thumb = 0x7f0a01fb;
        public static int iv_push_image = 0x7f0a01fc;
        public static int iv_toast_icon = 0x7f0a01fd;
        public static int layoutRewardFacebookCoins = 0x7f0a0202;
        public static int layoutRoot = 0x7f0a0203;
        public static int layoutSign = 0x7f0a0204;
        public static int layout_ad_container = 0x7f0a0206;
        public static int layout_coin = 0x7f0a0209;
        public static int layout_sub_content = 0x7f0a020a;
        public static int layout_wallet = 0x7f0a020c;
        public static int layout_wallet_and_coin = 0x7f0a020d;
        public static int lineBottom = 0x7f0a0216;
        public static int llWatchAll = 0x7f0a021b;
        public static int lottieFinger = 0x7f0a021e;
        public static int miter = 0x7f0a02f5;
        public static int notAvailableView = 0x7f0a032f;
        public static int page = 0x7f0a034f;
        public static int progressBar = 0x7f0a0367;
        public static int recycler = 0x7f0a038e;
        public static int recyclerCategory = 0x7f0a038f;
        public static int recyclerDrama = 0x7f0a0390;
        public static int recyclerImage = 0x7f0a0391;
        public static int recyclerQuestion = 0x7f0a0392;
        public static int recyclerSign = 0x7f0a0393;
        public static int recyclerSub = 0x7f0a0394;
        public static int recyclerTag = 0x7f0a0395;
        public static int recycler_view = 0x7f0a0396;
        public static int refreshPage = 0x7f0a0397;
        public static int rlTitle = 0x7f0a03a6;
        public static int root_view = 0x7f0a03aa;
        public static int round = 0x7f0a03ab;
        public static int roundRect = 0x7f0a03ac;
        public static int splash_pb = 0x7f0a03e2;
        public static int subBg = 0x7f0a03fa;
        public static int swipe = 0x7f0a0400;
        public static int tabLayout = 0x7f0a0401;
        public static int tab_name = 0x7f0a0403;
        public static int tab_pic = 0x7f0a0404;
        public static int top1 = 0x7f0a0436;
        public static int top2 = 0x7f0a0437;
        public static int tv1 = 0x7f0a0447;
        public static int tvAdd = 0x7f0a0448;
        public static int tvAppName = 0x7f0a0449;
        public static int tvCategory = 0x7f0a044b;
        public static int tvCheckIn = 0x7f0a044d;
        public static int tvCoins = 0x7f0a044e;
        public static int tvCoins1 = 0x7f0a044f;
        public static int tvCongratulation = 0x7f0a0450;
        public static int tvContent = 0x7f0a0451;
        public static int tvDes = 0x7f0a0452;
        public static int tvEmpty = 0x7f0a0453;
        public static int tvFacebook = 0x7f0a0454;
        public static int tvFacebookLoginRewardCoins = 0x7f0a0455;
        public static int tvFeedback = 0x7f0a0456;
        public static int tvGet = 0x7f0a0457;
        public static int tvGetCoinsAndWatchTheDrama = 0x7f0a0458;
        public static int tvIndex = 0x7f0a0459;
        public static int tvLanguage = 0x7f0a045a;
        public static int tvList = 0x7f0a045b;
        public static int tvMore = 0x7f0a045c;
        public static int tvName = 0x7f0a045d;
        public static int tvNoReply = 0x7f0a045e;
        public static int tvOfferName = 0x7f0a045f;
        public static int tvPrivacyPolicy = 0x7f0a0460;
        public static int tvProgressDes = 0x7f0a0461;
        public static int tvQianDaiTips = 0x7f0a0462;
        public static int tvReplied = 0x7f0a0463;
        public static int tvReply = 0x7f0a0464;
        public static int tvRewardCoins = 0x7f0a0465;
        public static int tvShare = 0x7f0a0466;
        public static int tvSignedDays = 0x7f0a0467;
        public static int tvTaskName = 0x7f0a0468;
        public static int tvTime = 0x7f0a0469;
        public static int tvTips = 0x7f0a046a;
        public static int tvTitle = 0x7f0a046b;
        public static int tvType = 0x7f0a046c;
        public static int tvUnlockNow = 0x7f0a046d;
        public static int tvUserCoins = 0x7f0a046e;
        public static int tvUserId = 0x7f0a046f;
        public static int tvVersion = 0x7f0a0470;
        public static int tvVideoCoins = 0x7f0a0471;
        public static int tvVideoNumber = 0x7f0a0472;
        public static int tvWatchVideoForFree = 0x7f0a0473;
        public static int tvWelcomeTo = 0x7f0a0474;
        public static int tv_category = 0x7f0a0479;
        public static int tv_choose_progress = 0x7f0a047a;
        public static int tv_choose_title = 0x7f0a047b;
        public static int tv_content = 0x7f0a0480;
        public static int tv_days = 0x7f0a0484;
        public static int tv_loading = 0x7f0a0487;
        public static int tv_push_action = 0x7f0a048a;
        public static int tv_push_content = 0x7f0a048b;
        public static int tv_push_title = 0x7f0a048c;
        public static int tv_start = 0x7f0a048e;
        public static int tv_toast_content = 0x7f0a048f;
        public static int tv_welcome = 0x7f0a0491;
        public static int videoContainer = 0x7f0a0499;
        public static int viewDivider = 0x7f0a049e;
        public static int viewFlagNormal = 0x7f0a049f;
        public static int viewFlagOther = 0x7f0a04a0;
        public static int viewPager = 0x7f0a04a1;
        public static int viewWatchProgress = 0x7f0a04a2;
        public static int view_anim = 0x7f0a04a3;
        public static int view_id_action = 0x7f0a04a4;
        public static int view_id_advertise = 0x7f0a04a5;
        public static int view_id_content = 0x7f0a04a6;
        public static int view_id_icon = 0x7f0a04a7;
        public static int view_id_media = 0x7f0a04a8;
        public static int view_id_options = 0x7f0a04a9;
        public static int view_id_title = 0x7f0a04aa;
        public static int webView = 0x7f0a04b4;
        public static int wrappedText = 0x7f0a04bf;
        // Me and feedback screens
        public static int tvPrize = 0x7f0a0600;
    }

    /**
     * Generated resource IDs, one per layout file, passed to setContentView or LayoutInflater.inflate.
     * Each value packs package, type and entry as 0xPPTTEEEE. For example, 2131558428 is 0x7F0D001C:
     * package 0x7F, type 0x0D, entry 0x1C. Every layout here shares type 0x0D. The fields are static
     * but not final, so they are not compile-time constants. They cannot be switch case labels, and
     * other classes read them at run time instead of inlining them. Rebuilding resources can renumber
     * them, so never persist these ints or compare them across builds.
     */
    public static final class layout {
        public static int activity_coins_record = 2131558428;
        public static int activity_feed_back = 2131558429;
        public static int activity_feedback_reply_list = 2131558430;
        public static int activity_feedback_submit = 2131558431;
        public static int activity_feedback_submit_list = 2131558432;
        public static int activity_language = 2131558433;
        public static int activity_login = 2131558434;
        public static int activity_main = 2131558435;
        public static int activity_my_reeels = 2131558436;
        public static int activity_rewards = 2131558437;
        public static int activity_setting = 2131558438;
        public static int activity_splash = 2131558439;
        public static int activity_video_detail = 2131558440;
        public static int activity_webview = 2131558441;
        /**
         * Values jump from 2131558441 to 2131558476 here. IDs are not consecutive, so never derive one
         * layout ID by adding an offset to another; refer to each by name.
         */
        public static int dialog_hot_drama_recommend = 2131558476;
        public static int dialog_loading = 2131558477;
        public static int dialog_loading_ad = 2131558478;
        public static int dialog_log_out = 2131558479;
        public static int dialog_new_user_reward = 2131558480;
        public static int dialog_new_user_reward_coins = 2131558481;
        public static int dialog_not_available = 2131558482;
        public static int dialog_notice_login = 2131558483;
        public static int dialog_offer_recommend = 2131558484;
        public static int dialog_reward_coins = 2131558485;
        public static int dialog_sign_in = 2131558486;
        public static int dialog_unlock_tips = 2131558487;
        public static int empty_video = 2131558488;
        public static int foot_view = 2131558489;
        public static int fragment_container = 2131558490;
        public static int fragment_home = 2131558491;
        public static int fragment_me = 2131558492;
        public static int fragment_recycler = 2131558493;
        public static int fragment_recycler_status = 2131558494;
        public static int fragment_rewards = 2131558495;
        public static int fragment_video = 2131558496;
        public static int fragment_video_list_bottom = 2131558497;
        public static int fragment_video_unlock_bottom = 2131558498;
        public static int fragment_viewpager_video = 2131558499;
        public static int item_category_title = 2131558502;
        public static int item_coins_record = 2131558503;
        public static int item_feedback_reply = 2131558504;
        public static int item_feedback_reply_admin = 2131558505;
        public static int item_feedback_requestion = 2131558506;
        public static int item_feedback_upload_image = 2131558507;
        public static int item_home_video_record = 2131558508;
        public static int item_invite = 2131558509;
        public static int item_language = 2131558510;
        public static int item_my_reels = 2131558511;
        public static int item_offer = 2131558512;
        public static int item_question = 2131558513;
        public static int item_question_sub = 2131558514;
        public static int item_recommend = 2131558515;
        public static int item_record_category = 2131558516;
        public static int item_record_title = 2131558517;
        public static int item_recycle_hot = 2131558518;
        public static int item_recycler = 2131558519;
        public static int item_recycler_recommend = 2131558520;
        public static int item_recycler_record = 2131558521;
        public static int item_sign = 2131558522;
        public static int item_task_config = 2131558523;
        public static int item_title = 2131558524;
        public static int item_video_banner = 2131558525;
        public static int item_video_des = 2131558526;
        public static int item_video_des1 = 2131558527;
        public static int item_video_hot_des = 2131558528;
        public static int item_video_select = 2131558529;
        public static int item_watch = 2131558530;
        public static int layout_banner_item = 2131558531;
        public static int layout_click_toast = 2131558532;
        public static int layout_default_native_admob = 2131558533;
        public static int layout_default_native_max = 2131558534;
        public static int layout_preferred_item = 2131558535;
        public static int layout_push_content = 2131558536;
        public static int layout_push_content_reward = 2131558537;
        public static int layout_push_content_reward1 = 2131558538;
        public static int layout_push_content_reward_fcm = 2131558539;
        public static int layout_push_small_content = 2131558540;
        public static int layout_push_small_content_reward = 2131558541;
        public static int layout_push_small_content_reward1 = 2131558542;
        public static int layout_push_small_content_reward_fcm = 2131558543;
        public static int layout_reward_share_app = 2131558544;
        public static int layout_reward_share_video = 2131558545;
        public static int layout_video_category = 2131558546;
        public static int layout_video_category_2 = 2131558547;
        public static int layout_video_category_3 = 2131558548;
        public static int layout_video_pause = 2131558549;
        public static int pop_agree_policy = 2131558676;
        public static int pop_network_error = 2131558677;
        public static int pop_preferred_type = 2131558678;
        public static int tab_home = 2131558709;
        public static int tab_me = 2131558710;
        public static int tab_rewards = 2131558711;
        public static int tab_video = 2131558712;
    }

    /**
     * Like the other R classes, these fields are static and non-final, so they cannot serve as switch
     * case labels.
     */
    public static final class string {
        /** Settings: the backend's base URL and the AppLovin SDK key (a placeholder). */
        public static int api_host = 2131952378;
        public static int applovin_sdk_key = 2131952379;
        /**
         * These ints are IDs of strings, not the text itself. Pass them to getString or setText(int)
         * so the text for the current locale is loaded; concatenating the int would print its digits.
         * 2131951644 is 0x7F13001C: package 0x7F, type 0x13, entry 0x1C.
         */
        public static int add = 2131951644;
        public static int add_coins = 2131951645;
        public static int add_str = 2131951646;
        public static int agree = 2131951647;
        /**
         * The jump from 2131951647 to 2131951703 shows the numbering has gaps. Use IDs only by name,
         * never by arithmetic on neighbouring values.
         */
        public static int app_name = 2131951703;
        public static int are_you_sure_you_want_to_log_out_of_your_account = 2131951716;
        public static int auto_check_in_successful = 2131951717;
        public static int auto_unlock_next_ep = 2131951718;
        public static int back_to_reelrocket = 2131951719;
        public static int back_toast = 2131951720;
        public static int by_continuing_you_agree_to_the_user_agreement_and_privacy_policy = 2131951738;
        public static int cancel = 2131951749;
        public static int check_in = 2131951753;
        public static int click_here_to_save_this_series_to_my_list = 2131951755;
        public static int click_to_get_reward = 2131951756;
        public static int coins = 2131951757;
        public static int coins_not_enough_go_get_coins_first = 2131951758;
        public static int coins_record = 2131951759;
        /**
         * This entry and the ones below named default_web_client_id, gcm_defaultSenderId,
         * google_app_id, google_api_key, google_storage_bucket and project_id match keys that the
         * Firebase and Google services libraries look up by resource name. Renaming any of them breaks
         * that setup even though no app code refers to it.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951760;
        public static int common_task = 2131951779;
        public static int confirm = 2131951780;
        public static int congratulations = 2131951781;
        public static int congratulations_on_completing_the_task = 2131951782;
        public static int day = 2131951784;
        public static int dear_please_describe_your_problem_again = 2131951785;
        public static int default_push_desc = 2131951786;
        public static int default_push_image = 2131951787;
        public static int default_push_title = 2131951788;
        public static int default_web_client_id = 2131951789;
        public static int detail = 2131951791;
        public static int disable_screenshots = 2131951792;
        public static int enjoy_personalized_content_conveniently = 2131951810;
        public static int episodes_require_coins_or_ads_to_unlock = 2131951811;
        public static int extra_coins = 2131951815;
        public static int fcm_notification_channel = 2131951822;
        public static int fcm_notification_channel_id = 2131951823;
        public static int feedback = 2131951824;
        public static int fill_in_feedback = 2131951825;
        public static int finish = 2131951826;
        /**
         * The 50 in this name is only part of the identifier. The displayed text is whatever the
         * resource holds, so the name and the text can drift apart.
         */
        public static int first_login_get_50_bonus = 2131951827;
        public static int foryou = 2131951828;
        public static int gcm_defaultSenderId = 2131951829;
        public static int get = 2131951830;
        public static int get_coins = 2131951831;
        public static int get_coins_and_watch_the_drama = 2131951832;
        public static int get_coins_success = 2131951833;
        public static int get_our_latest_recommendations_as_soon_as_possible = 2131951834;
        public static int gift = 2131951835;
        public static int gift_double_des = 2131951836;
        public static int go = 2131951837;
        public static int google_api_key = 2131951838;
        public static int google_app_id = 2131951839;
        public static int google_crash_reporting_api_key = 2131951840;
        public static int google_storage_bucket = 2131951841;
        public static int high_reward = 2131951843;
        public static int home = 2131951844;
        public static int invite_friends = 2131951847;
        public static int language = 2131951849;
        public static int limited_gift_unlock_2_episodes_at_a_time = 2131951850;
        public static int list = 2131951851;
        public static int log_in_with_google = 2131951852;
        public static int log_out = 2131951853;
        public static int login_facebook_successful = 2131951854;
        public static int login_successful = 2131951855;
        public static int me = 2131951926;
        public static int me_wallet = 2131951927;
        public static int more = 2131951928;
        public static int my_balance = 2131951991;
        public static int my_list = 2131951992;
        public static int net_dialog_msg = 2131951998;
        public static int network_abnormality_please_check_and_try_again = 2131952009;
        public static int network_error = 2131952010;
        public static int new_user_task = 2131952011;
        public static int no_reply = 2131952013;
        public static int not_available_country_tips = 2131952014;
        public static int notice = 2131952015;
        public static int ok = 2131952027;
        public static int phone_number_email_or_other = 2131952040;
        public static int play = 2131952045;
        public static int please_enter_feedback_description = 2131952046;
        public static int please_select_your_problem = 2131952047;
        public static int preferred_other = 2131952048;
        public static int preferred_title = 2131952049;
        public static int privacy_policy = 2131952050;
        public static int privacy_policy_des = 2131952051;
        public static int privacy_policy_privacy_span = 2131952052;
        public static int privacy_policy_terms_span = 2131952053;
        public static int project_id = 2131952054;
        public static int push_action = 2131952138;
        public static int push_check_in_content = 2131952139;
        public static int push_check_in_title = 2131952140;
        public static int push_playet_title = 2131952141;
        public static int push_reward_str1 = 2131952142;
        public static int push_reward_str2 = 2131952143;
        public static int push_reward_str3 = 2131952144;
        public static int push_reward_str4 = 2131952145;
        public static int push_reward_str5 = 2131952146;
        public static int push_reward_str6 = 2131952147;
        public static int read_it_later = 2131952148;
        public static int record = 2131952149;
        public static int replied = 2131952150;
        public static int reward_ad_is_not_ready_yet = 2131952152;
        public static int reward_loading = 2131952153;
        public static int reward_loading_failed = 2131952154;
        public static int rewards = 2131952155;
        public static int save_your_usage_records_for_easy_reading_or_viewing_next_time = 2131952163;
        public static int setting = 2131952168;
        public static int share = 2131952169;
        public static int share_app_rewarded_tip = 2131952170;
        public static int share_app_rewarded_tip_2 = 2131952171;
        public static int share_success = 2131952172;
        public static int share_text = 2131952173;
        public static int share_video_rewarded_tip = 2131952174;
        public static int share_video_rewarded_tip_2 = 2131952175;
        public static int share_video_view_it = 2131952176;
        public static int shortt = 2131952177;
        public static int sign_in = 2131952180;
        public static int start = 2131952190;
        public static int stay_logged_in_and_you_can = 2131952192;
        public static int stay_push_title = 2131952193;
        public static int submit = 2131952194;
        public static int success = 2131952195;
        public static int surprise_rewards_get_lots_of_coins = 2131952196;
        public static int surprise_unlock = 2131952197;
        public static int tag_des = 2131952198;
        public static int tag_title = 2131952199;
        public static int task_reward_received = 2131952200;
        public static int terms_of_service_privacy_policy = 2131952201;
        public static int there_is_no_record_yet_to_watch_the_drama_now = 2131952202;
        public static int timed_push_title1 = 2131952203;
        public static int timed_push_title2 = 2131952204;
        public static int to_protect_your_property_please_log_in = 2131952205;
        public static int topon_app_id = 2131952206;
        public static int topon_app_key = 2131952207;
        public static int try_again = 2131952208;
        public static int unlock_ep = 2131952360;
        public static int unlock_now = 2131952361;
        public static int unlock_previous = 2131952362;
        public static int unlocked_successfully = 2131952363;
        public static int unlocking_required = 2131952364;
        public static int upload = 2131952365;
        public static int user_agreement = 2131952366;
        public static int version = 2131952367;
        public static int watch_ad_to_unlock_for_free = 2131952368;
        public static int watch_ad_to_unlock_for_free1 = 2131952369;
        public static int watch_now = 2131952370;
        public static int watch_the_full_episode = 2131952371;
        public static int welcome = 2131952373;
        public static int welcome_to = 2131952374;
        public static int write_reply = 2131952375;
        public static int you_have_signed_in_for_1_day_in_total = 2131952376;
        public static int you_may_also_like = 2131952377;
        // Me screens
        public static int my_reels_collect = 2131953152;
        public static int my_reels_history = 2131953153;
    }

    public static final class style {
        /**
         * Listed by name, not value: Base_Theme_ReelRocket holds the lowest ID.
         */
        public static int BaseDialog = 2132017475;
        public static int BaseFullScreenDialog = 2132017476;
        public static int Base_Theme_ReelRocket = 2132017307;
        public static int BottomSheetDialog = 2132017477;
        public static int BottomSheetModal = 2132017478;
        public static int Theme_ReelRocket = 2132017830;
    }

    public static final class styleable {
        /**
         * Each int[] lists the attribute IDs of one custom view and is handed to
         * obtainStyledAttributes. The matching name_attr ints are indexes into the returned
         * TypedArray, not attribute IDs. For example, AutofitTextView_precision is 1, so reading index
         * 1 returns attribute 2130969676. Elements are in ascending ID order and each index must equal
         * its element's position. Reordering an array without renumbering its indexes reads the wrong
         * attribute.
         */
        public static int[] AutofitTextView = {2130969537, 2130969676, 2130969769};
        public static int AutofitTextView_minTextSize = 0;
        public static int AutofitTextView_precision = 1;
        public static int AutofitTextView_sizeToFit = 2;
        /**
         * This array holds thirteen attributes, so valid indexes run 0 through 12.
         */
        public static int[] GradientTextView = {2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214};
        public static int GradientTextView_gradient_angle = 0;
        public static int GradientTextView_gradient_centerColor = 1;
        public static int GradientTextView_gradient_endColor = 2;
        public static int GradientTextView_gradient_rtl_angle = 3;
        public static int GradientTextView_gradient_startColor = 4;
        public static int GradientTextView_gradient_stroke_angle = 5;
        public static int GradientTextView_gradient_stroke_centerColor = 6;
        public static int GradientTextView_gradient_stroke_endColor = 7;
        public static int GradientTextView_gradient_stroke_join = 8;
        public static int GradientTextView_gradient_stroke_rtl_angle = 9;
        public static int GradientTextView_gradient_stroke_startColor = 10;
        public static int GradientTextView_gradient_stroke_strokeWidth = 11;
        public static int GradientTextView_gradient_stroke_textColor = 12;
        public static int[] PerfectTextView = {2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664};
        public static int PerfectTextView_perfect_drawableBottom_height = 0;
        public static int PerfectTextView_perfect_drawableBottom_padding = 1;
        public static int PerfectTextView_perfect_drawableBottom_width = 2;
        public static int PerfectTextView_perfect_drawableEnd_height = 3;
        public static int PerfectTextView_perfect_drawableEnd_padding = 4;
        public static int PerfectTextView_perfect_drawableEnd_width = 5;
        public static int PerfectTextView_perfect_drawableLeft_height = 6;
        public static int PerfectTextView_perfect_drawableLeft_padding = 7;
        public static int PerfectTextView_perfect_drawableLeft_width = 8;
        public static int PerfectTextView_perfect_drawableRight_height = 9;
        public static int PerfectTextView_perfect_drawableRight_padding = 10;
        public static int PerfectTextView_perfect_drawableRight_width = 11;
        public static int PerfectTextView_perfect_drawableStart_height = 12;
        public static int PerfectTextView_perfect_drawableStart_padding = 13;
        public static int PerfectTextView_perfect_drawableStart_width = 14;
        public static int PerfectTextView_perfect_drawableTop_height = 15;
        public static int PerfectTextView_perfect_drawableTop_padding = 16;
        public static int PerfectTextView_perfect_drawableTop_width = 17;
        public static int PerfectTextView_perfect_selected_hint = 18;
        public static int PerfectTextView_perfect_selected_text = 19;
        public static int PerfectTextView_perfect_text_background = 20;
        public static int PerfectTextView_perfect_text_background_scope = 21;
        /**
         * The array is shared and mutable, so writing one element changes what every RoundView lookup
         * requests.
         */
        public static int[] RoundView = {2130968765, 2130968767, 2130968866, 2130969695, 2130969744, 2130969868, 2130969869, 2130970159, 2130970160};
        public static int RoundView_bottomLeftRadius = 0;
        public static int RoundView_bottomRightRadius = 1;
        public static int RoundView_clipBackground = 2;
        public static int RoundView_radius = 3;
        public static int RoundView_shapeMode = 4;
        public static int RoundView_strokeColor = 5;
        public static int RoundView_strokeWidth = 6;
        public static int RoundView_topLeftRadius = 7;
        public static int RoundView_topRightRadius = 8;
    }

    public static final class xml {
        /**
         * IDs of XML resources. 2132148225 is 0x7F160001: type 0x16, entry 1.
         */
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148226;
        public static int network_config = 2132148230;
    }

    public static final class mipmap {
        /**
         * Launcher icon IDs. 2131755008 is 0x7F100000: type 0x10, entry 0.
         */
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;
    }
}
