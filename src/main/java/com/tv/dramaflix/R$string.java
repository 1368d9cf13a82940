package com.tv.dramaflix;

/**
 * Like the other R classes, these fields are static and non-final, so they cannot serve as switch
 * case labels.
 */
public final class R$string {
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
}
