package com.velritra.core_feature;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_in_bottom = 2130772006;
        public static final int slide_in_center = 2130772007;
        public static final int slide_in_top = 2130772008;
        public static final int slide_out_bottom = 2130772009;
        public static final int slide_out_center = 2130772010;
        public static final int slide_out_top = 2130772011;

        private anim() {}
    }

    public static final class attr {
        public static final int fontResourceID = 2130772521;

        private attr() {}
    }

    public static final class color {
        public static final int active_color = 2131099675;
        public static final int background_color = 2131099710;
        public static final int bg_ads = 2131099715;
        public static final int black = 2131099716;
        public static final int primary_color_end = 2131100387;
        public static final int primary_color_middle = 2131100388;
        public static final int primary_color_start = 2131100389;
        public static final int stroke_ads_color = 2131100406;
        public static final int text_color_primary = 2131100414;
        public static final int text_color_secondary = 2131100415;
        public static final int white = 2131100473;

        private color() {}
    }

    public static final class drawable {
        public static final int active_background = 2131230858;
        public static final int active_selected_gradient_background = 2131230859;
        public static final int anime = 2131230909;
        public static final int bg_button_policy = 2131231002;
        public static final int bg_button_policy_disable = 2131231003;
        public static final int bg_button_policy_enable = 2131231004;
        public static final int bg_circle = 2131231006;
        public static final int bg_dialog_bottom = 2131231007;
        public static final int bg_gradient = 2131231008;
        public static final int bg_gradient_corner_10sdp = 2131231009;
        public static final int bg_inactive_corner_10sdp = 2131231010;
        public static final int bg_radius = 2131231012;
        public static final int bg_radius_16 = 2131231013;
        public static final int bg_radius_black = 2131231014;
        public static final int bg_radius_inactive = 2131231015;
        public static final int bg_selected_checkbox = 2131231018;
        public static final int bg_stroke_ads = 2131231019;
        public static final int caricature = 2131231063;
        public static final int cbx_selected = 2131231064;
        public static final int cbx_unselect = 2131231065;
        public static final int circle_indicator = 2131231066;
        public static final int corner_button_background = 2131231109;
        public static final int corner_gradient_button_background = 2131231110;
        public static final int full_photo = 2131231117;
        public static final int home_view_pager1 = 2131231122;
        public static final int home_view_pager2 = 2131231123;
        public static final int home_view_pager3 = 2131231124;
        public static final int ic_arrow_down = 2131231125;
        public static final int ic_arrow_up = 2131231126;
        public static final int ic_back = 2131231133;
        public static final int ic_camera = 2131231134;
        public static final int ic_check = 2131231136;
        public static final int ic_close = 2131231138;
        public static final int ic_collections = 2131231139;
        public static final int ic_copy_link = 2131231140;
        public static final int ic_en = 2131231148;
        public static final int ic_es = 2131231149;
        public static final int ic_facebook = 2131231150;
        public static final int ic_feedback = 2131231151;
        public static final int ic_fr = 2131231152;
        public static final int ic_hi = 2131231153;
        public static final int ic_home = 2131231154;
        public static final int ic_instagram = 2131231156;
        public static final int ic_language = 2131231158;
        public static final int ic_launcher_background = 2131231159;
        public static final int ic_launcher_foreground = 2131231160;
        public static final int ic_policy_1 = 2131231168;
        public static final int ic_policy_2 = 2131231169;
        public static final int ic_policy_3 = 2131231170;
        public static final int ic_premium = 2131231171;
        public static final int ic_privacy = 2131231172;
        public static final int ic_pt = 2131231173;
        public static final int ic_rate_us = 2131231174;
        public static final int ic_ru = 2131231177;
        public static final int ic_setting = 2131231178;
        public static final int ic_share = 2131231179;
        public static final int ic_share_with_friend = 2131231180;
        public static final int ic_tiktok = 2131231183;
        public static final int ic_video = 2131231184;
        public static final int img_onboard_1 = 2131231186;
        public static final int img_onboard_2 = 2131231187;
        public static final int img_onboard_3 = 2131231188;
        public static final int img_policy = 2131231189;
        public static final int img_premium = 2131231190;
        public static final int inactive_background = 2131231191;
        public static final int inactive_opacity_background = 2131231192;
        public static final int inactive_selected_background = 2131231193;
        public static final int onboarding = 2131231406;
        public static final int onboarding1 = 2131231407;
        public static final int onboarding2 = 2131231408;
        public static final int onboarding3 = 2131231409;
        public static final int onboarding4 = 2131231410;
        public static final int opacity_corner_background = 2131231411;
        public static final int pixar = 2131231412;
        public static final int test1 = 2131231422;
        public static final int test2 = 2131231423;
        public static final int test3 = 2131231424;
        public static final int test4 = 2131231425;
        public static final int test5 = 2131231426;
        public static final int text_color_button_policy = 2131231428;
        public static final int textview_opacity_background = 2131231429;
        public static final int threed_photo = 2131231430;
        public static final int toon_ai = 2131231433;
        public static final int water_mark = 2131231613;
        public static final int watermark_toonai = 2131231614;

        private drawable() {}
    }

    public static final class font {
        public static final int opensans_regular = 2131296256;
        public static final int roboto_bold = 2131296257;
        public static final int roboto_medium = 2131296258;
        public static final int roboto_regular = 2131296260;

        private font() {}
    }

    public static final class id {
        public static final int ad_advertiser = 2131361879;
        public static final int ad_app_icon = 2131361880;
        public static final int ad_body = 2131361881;
        public static final int ad_call_to_action = 2131361882;
        public static final int ad_choices_container_load = 2131361884;
        public static final int ad_headline = 2131361887;
        public static final int ad_media = 2131361888;
        public static final int animationView = 2131361950;
        public static final int bgOpacity = 2131361994;
        public static final int btTryAgain = 2131362009;
        public static final int btnBackToHome = 2131362010;
        public static final int btnOneWeek = 2131362013;
        public static final int btnOneYear = 2131362014;
        public static final int btnReselect = 2131362016;
        public static final int btnShare = 2131362017;
        public static final int btnThreeDaysFreeTrial = 2131362018;
        public static final int cbxAgree = 2131362037;
        public static final int clContent = 2131362050;
        public static final int clItemPremium = 2131362051;
        public static final int containerCroppy = 2131362077;
        public static final int dotIndicator = 2131362120;
        public static final int flAdsNative = 2131362168;
        public static final int fl_adplaceholder = 2131362169;
        public static final int fl_simple_fragment_container = 2131362171;
        public static final int fr_ads = 2131362176;
        public static final int groupAnimation = 2131362190;
        public static final int guidelineEnd = 2131362195;
        public static final int guidelineStart = 2131362196;
        public static final int homeRecyclerView = 2131362202;
        public static final int imgSplash = 2131362221;
        public static final int indicator = 2131362230;
        public static final int iv1 = 2131362260;
        public static final int iv2 = 2131362261;
        public static final int iv3 = 2131362262;
        public static final int ivArrowDown = 2131362263;
        public static final int ivArrowUp = 2131362264;
        public static final int ivBack = 2131362265;
        public static final int ivCamera = 2131362266;
        public static final int ivCheck = 2131362267;
        public static final int ivClose = 2131362268;
        public static final int ivCollections = 2131362269;
        public static final int ivCopyLink = 2131362270;
        public static final int ivFacebook = 2131362271;
        public static final int ivFlag = 2131362272;
        public static final int ivIcon = 2131362273;
        public static final int ivImage = 2131362274;
        public static final int ivInstagram = 2131362275;
        public static final int ivItemPicture = 2131362276;
        public static final int ivMini = 2131362277;
        public static final int ivPhoto = 2131362278;
        public static final int ivPicture = 2131362279;
        public static final int ivPolicyMain = 2131362280;
        public static final int ivPremium = 2131362281;
        public static final int ivSetting = 2131362282;
        public static final int ivTiktok = 2131362283;
        public static final int ivToonAi = 2131362284;
        public static final int lbTitle = 2131362296;
        public static final int linearLayout2 = 2131362308;
        public static final int linearLayout3 = 2131362309;
        public static final int llError = 2131362313;
        public static final int loading_ProgressBar = 2131362315;
        public static final int native_ad_icon_load = 2131362544;
        public static final int native_ad_sponsored_label_load = 2131362548;
        public static final int native_ad_title = 2131362549;
        public static final int opacity_bg = 2131362579;
        public static final int rbCheck = 2131362613;
        public static final int root = 2131362631;
        public static final int rvAlbum = 2131362634;
        public static final int rvAllImage = 2131362635;
        public static final int rvChoice = 2131362636;
        public static final int rvLanguage = 2131362637;
        public static final int rvResult = 2131362638;
        public static final int rvSetting = 2131362639;
        public static final int rvSub = 2131362640;
        public static final int save = 2131362641;
        public static final int scMiniImage = 2131362645;
        public static final int shimmer_container_native = 2131362670;
        public static final int shimmer_container_native_medium = 2131362671;
        public static final int shimmer_container_native_small = 2131362672;
        public static final int textView3 = 2131362758;
        public static final int toast_layout_root = 2131362779;
        public static final int toolbar = 2131362781;
        public static final int tv1 = 2131363091;
        public static final int tv2 = 2131363092;
        public static final int tv3 = 2131363093;
        public static final int tv4 = 2131363094;
        public static final int tv5 = 2131363095;
        public static final int tv6 = 2131363096;
        public static final int tvAiCartoon = 2131363097;
        public static final int tvAlbumName = 2131363098;
        public static final int tvContainAds = 2131363099;
        public static final int tvContent = 2131363100;
        public static final int tvContinue = 2131363101;
        public static final int tvDescription = 2131363102;
        public static final int tvDone = 2131363103;
        public static final int tvDrawing = 2131363104;
        public static final int tvError = 2131363105;
        public static final int tvItem = 2131363106;
        public static final int tvMiniImage = 2131363107;
        public static final int tvName = 2131363108;
        public static final int tvNegative = 2131363109;
        public static final int tvNext = 2131363110;
        public static final int tvOriginPrice = 2131363111;
        public static final int tvPositive = 2131363112;
        public static final int tvPrice = 2131363113;
        public static final int tvPrivacy = 2131363114;
        public static final int tvRecurringBilling = 2131363115;
        public static final int tvReward = 2131363116;
        public static final int tvSaleOff = 2131363117;
        public static final int tvSetting = 2131363118;
        public static final int tvSize = 2131363119;
        public static final int tvSubTile = 2131363120;
        public static final int tvTermOfUse = 2131363121;
        public static final int tvThreeDays = 2131363122;
        public static final int tvTitle = 2131363123;
        public static final int viewDivider = 2131363145;
        public static final int viewPager = 2131363146;
        public static final int webView = 2131363157;

        private id() {}
    }

    public static final class layout {
        public static final int activity_confirm_policy = 2131558428;
        public static final int activity_croppy_extend = 2131558430;
        public static final int activity_home = 2131558431;
        public static final int activity_main = 2131558432;
        public static final int activity_onboarding = 2131558434;
        public static final int activity_permission = 2131558435;
        public static final int activity_premium = 2131558436;
        public static final int activity_premium_1 = 2131558437;
        public static final int activity_privacy = 2131558438;
        public static final int activity_set_language = 2131558439;
        public static final int activity_setting = 2131558440;
        public static final int activity_splash = 2131558441;
        public static final int ads_native_language = 2131558443;
        public static final int ads_native_language_new = 2131558444;
        public static final int ads_native_medium = 2131558445;
        public static final int ads_native_onboard = 2131558446;
        public static final int dialog_choice = 2131558528;
        public static final int dialog_confirm = 2131558529;
        public static final int fragment_camera = 2131558538;
        public static final int fragment_drop_image = 2131558539;
        public static final int fragment_gallery = 2131558540;
        public static final int fragment_handle_picture = 2131558541;
        public static final int fragment_picture_result = 2131558543;
        public static final int fragment_premium = 2131558544;
        public static final int fragment_save_picture = 2131558545;
        public static final int fragment_share_picture = 2131558546;
        public static final int item_album = 2131558547;
        public static final int item_choice = 2131558549;
        public static final int item_home_ads = 2131558550;
        public static final int item_home_option = 2131558551;
        public static final int item_home_viewpager = 2131558552;
        public static final int item_language = 2131558553;
        public static final int item_onboarding = 2131558554;
        public static final int item_picture = 2131558555;
        public static final int item_picture_result = 2131558556;
        public static final int item_premium = 2131558557;
        public static final int item_setting = 2131558558;
        public static final int item_view_pager_image = 2131558559;
        public static final int layout_custom_toast = 2131558561;
        public static final int layout_empty_data = 2131558562;
        public static final int layout_loadmore = 2131558564;
        public static final int layout_share = 2131558570;
        public static final int layout_toolbar = 2131558571;
        public static final int shimmer_native = 2131558710;
        public static final int shimmer_native_medium = 2131558711;
        public static final int shimmer_native_small = 2131558712;
        public static final int simple_fragment_acticity = 2131558713;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;

        private mipmap() {}
    }

    public static final class raw {
        public static final int animation_worm = 2131886080;
        public static final int horizontal_loading = 2131886085;
        public static final int loading = 2131886086;

        private raw() {}
    }

    public static final class string {
        public static final int access_to_all_features_and_no_ads = 2131951643;
        public static final int agree = 2131951647;
        public static final int ai_cartoon_photo = 2131951648;
        public static final int ai_cartoon_premium = 2131951649;
        public static final int album_page_title = 2131951704;
        public static final int allow = 2131951705;
        public static final int allow_to_access_media = 2131951706;
        public static final int anime = 2131951708;
        public static final int anime_title = 2131951709;
        public static final int app_name = 2131951710;
        public static final int app_version = 2131951712;
        public static final int artistic_photo_filters = 2131951745;
        public static final int back_to_home = 2131951765;
        public static final int btn_continue = 2131951790;
        public static final int cancel = 2131951795;
        public static final int caricature = 2131951796;
        public static final int caricature_title = 2131951797;
        public static final int cartoon_yourself_now = 2131951798;
        public static final int choose_your_style = 2131951802;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951805;
        public static final int confirm_exit = 2131951847;
        public static final int continue_ = 2131951849;
        public static final int default_web_client_id = 2131951851;
        public static final int deny = 2131951853;
        public static final int do_you_want_to_share_with = 2131951854;
        public static final int english = 2131951872;
        public static final int exit_editing = 2131951876;
        public static final int exit_editing_title = 2131951877;
        public static final int exit_without_saving = 2131951878;
        public static final int fb_app_id = 2131951885;
        public static final int fb_client_token = 2131951887;
        public static final int feedback = 2131951890;
        public static final int feedback_title = 2131951891;
        public static final int five_star = 2131951892;
        public static final int four_star = 2131951893;
        public static final int french = 2131951894;
        public static final int full_photo_cartoon = 2131951895;
        public static final int full_photo_title = 2131951896;
        public static final int gcm_defaultSenderId = 2131951897;
        public static final int google_api_key = 2131951899;
        public static final int google_app_id = 2131951900;
        public static final int google_crash_reporting_api_key = 2131951901;
        public static final int google_storage_bucket = 2131951902;
        public static final int hindi = 2131951905;
        public static final int i_have_read = 2131951906;
        public static final int language = 2131951913;
        public static final int manage_subscription = 2131951933;
        public static final int manufacturer = 2131951934;
        public static final int mini_image = 2131951974;
        public static final int model = 2131951975;
        public static final int monthly = 2131951976;
        public static final int most_popular = 2131951977;
        public static final int ms_confirm_picture_result = 2131951978;
        public static final int ms_describe_rating = 2131951979;
        public static final int ms_fail_common = 2131951980;
        public static final int ms_rate_five_star = 2131951981;
        public static final int next = 2131952041;
        public static final int no_face_found = 2131952042;
        public static final int ok = 2131952054;
        public static final int onboard_text_1 = 2131952055;
        public static final int onboard_text_2 = 2131952056;
        public static final int onboard_text_3 = 2131952057;
        public static final int onboard_title_1 = 2131952058;
        public static final int onboard_title_2 = 2131952059;
        public static final int onboard_title_3 = 2131952060;
        public static final int one_star = 2131952061;
        public static final int one_week = 2131952062;
        public static final int one_year = 2131952063;
        public static final int per_week = 2131952069;
        public static final int per_year = 2131952070;
        public static final int photo_saved = 2131952071;
        public static final int photo_to_painting_in_one_tap = 2131952072;
        public static final int pixar = 2131952073;
        public static final int pixar_title = 2131952074;
        public static final int policy_text_1 = 2131952076;
        public static final int policy_text_2 = 2131952077;
        public static final int policy_text_3 = 2131952078;
        public static final int portuguese = 2131952079;
        public static final int premium = 2131952080;
        public static final int premium_1 = 2131952081;
        public static final int premium_2 = 2131952082;
        public static final int premium_3 = 2131952083;
        public static final int premium_4 = 2131952084;
        public static final int premium_5 = 2131952085;
        public static final int privacy = 2131952086;
        public static final int project_id = 2131952087;
        public static final int rate = 2131952088;
        public static final int rate_us = 2131952090;
        public static final int recurring_billing_cancel_anytime = 2131952092;
        public static final int reselect = 2131952095;
        public static final int russia = 2131952096;
        public static final int save = 2131952104;
        public static final int sdk = 2131952105;
        public static final int setting = 2131952107;
        public static final int share_with = 2131952108;
        public static final int share_with_friends = 2131952109;
        public static final int skip = 2131952110;
        public static final int spanish = 2131952111;
        public static final int there_is_something_wrong = 2131952116;
        public static final int this_action_may_contain_ads = 2131952117;
        public static final int three_d_title = 2131952118;
        public static final int three_days_free_trial = 2131952119;
        public static final int three_star = 2131952120;
        public static final int threed_cartoon = 2131952121;
        public static final int title_arcane = 2131952122;
        public static final int title_comic = 2131952123;
        public static final int title_fantasy = 2131952124;
        public static final int title_illustration = 2131952125;
        public static final int tos = 2131952126;
        public static final int turn_everything_into_a_cartoon = 2131952276;
        public static final int turn_yourself_into_anime = 2131952277;
        public static final int turn_yourself_into_caricature = 2131952278;
        public static final int turn_yourself_into_cartoon_character = 2131952279;
        public static final int turn_yourself_into_pixar = 2131952280;
        public static final int two_star = 2131952281;
        public static final int watch_ads = 2131952284;
        public static final int we_are_drawing_your_cartoon = 2131952286;
        public static final int we_need_this_permission_to_access_the_files = 2131952288;
        public static final int we_need_this_permission_to_take_photos_and_videos = 2131952289;
        public static final int weekly_new_content = 2131952290;
        public static final int yearly = 2131952293;
        public static final int you_will_lose_all_your_progress = 2131952294;

        private string() {}
    }

    public static final class style {
        public static final int ActivityTransparent = 2132017152;
        public static final int AiCartoonSwitch = 2132017154;
        public static final int AppTheme_SplashScreen = 2132017198;
        public static final int DialogBottomAnimation = 2132017467;
        public static final int DialogCenterAnimation = 2132017468;
        public static final int FullScreenDialogTheme = 2132017469;
        public static final int ShapeAppearanceOverlay_App_circleImageView = 2132017565;
        public static final int ShapeAppearanceOverlay_App_roundedImageView = 2132017566;
        public static final int ShapeAppearanceOverlay_App_roundedImageViewCircle = 2132017567;
        public static final int ThemeDatePicker = 2132017859;
        public static final int Theme_Core = 2132017778;
        public static final int Theme_SleepTracker = 2132017858;
        public static final int ToolBarApp = 2132017967;
        public static final int btnBold = 2132018327;
        public static final int btnRegular = 2132018328;
        public static final int textBold = 2132018370;
        public static final int textBold_roboto = 2132018371;
        public static final int textMedium = 2132018372;
        public static final int textMedium_roboto = 2132018373;
        public static final int textRegular = 2132018374;
        public static final int textRegular_opensans = 2132018375;
        public static final int textRegular_roboto = 2132018376;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CustomFont = {2130772521};
        public static final int CustomFont_fontResourceID = 0;

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132148225;
        public static final int data_extraction_rules = 2132148226;
        public static final int file_paths = 2132148227;
        public static final int remote_config_defaults = 2132148231;

        private xml() {}
    }
}
