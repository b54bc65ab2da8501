package com.fenvarex.simownerdatapakistan;

public final class R {
  private R() {}

  public static final class anim {
    public static final int ltr_slide = 2130772001;

    public static final int rtl_slide = 2130772013;

    public static final int slide = 2130772014;

    public static final int slide_toptobottom = 2130772015;

    private anim() {}
  }

  public static final class color {
    public static final int bg_color = 2131034145;

    public static final int black = 2131034146;

    public static final int orange_500 = 2131034745;

    public static final int orange_700 = 2131034746;

    public static final int purple_200 = 2131034755;

    public static final int purple_500 = 2131034756;

    public static final int purple_700 = 2131034757;

    public static final int teal_200 = 2131034770;

    public static final int teal_700 = 2131034771;

    public static final int text_color = 2131034772;

    public static final int white = 2131034829;

    private color() {}
  }

  public static final class dimen {
    public static final int banner_height = 2131099730;

    private dimen() {}
  }

  public static final class drawable {
    public static final int app_update_layout_background = 2131165306;

    public static final int appicon = 2131165307;

    public static final int back_btn_png = 2131165310;

    public static final int banner = 2131165311;

    public static final int border_bg = 2131165312;

    public static final int cnic_card = 2131165321;

    public static final int continue_btn_shape = 2131165341;

    public static final int disclaimer = 2131165347;

    public static final int exit_btn_shape = 2131165348;

    public static final int header_bg = 2131165351;

    public static final int hk1 = 2131165352;

    public static final int hk2 = 2131165353;

    public static final int hk3 = 2131165354;

    public static final int ic_launcher_background = 2131165359;

    public static final int ic_launcher_foreground = 2131165360;

    public static final int location_finder = 2131165370;

    public static final int no_internet = 2131165430;

    public static final int paid = 2131165443;

    public static final int privacy_policy = 2131165444;

    public static final int progress_dialog_bg = 2131165445;

    public static final int rating = 2131165446;

    public static final int setting_icon_png = 2131165447;

    public static final int shareapp = 2131165448;

    public static final int sim1 = 2131165449;

    public static final int sim2 = 2131165450;

    public static final int sim3 = 2131165451;

    public static final int sim4 = 2131165452;

    public static final int whatsapp = 2131165642;

    private drawable() {}
  }

  public static final class id {
    public static final int adminKeyTB_authenticationActivity = 2131230794;

    public static final int appUpdateBtn = 2131230804;

    public static final int appUpdateLaterBtn = 2131230805;

    public static final int appUpdateMessageText = 2131230806;

    public static final int appUpdateTitle = 2131230807;

    public static final int backBtn = 2131230816;

    public static final int bannerAdView = 2131230817;

    public static final int bannerAdView1 = 2131230818;

    public static final int bannerAdView2 = 2131230819;

    public static final int bannerAdView5 = 2131230820;

    public static final int btnTitle1 = 2131230837;

    public static final int btnTitle2 = 2131230838;

    public static final int btnTitle3 = 2131230839;

    public static final int btnTitle4 = 2131230840;

    public static final int btnTitle5 = 2131230841;

    public static final int contactBtn = 2131230869;

    public static final int continue_disclaimer_btn = 2131230874;

    public static final int dailyClickCountTv = 2131230884;

    public static final int datePicker = 2131230886;

    public static final int disclaimer = 2131230906;

    public static final int disclaimerBtnTitle = 2131230907;

    public static final int exit_disclaimer_btn = 2131230931;

    public static final int headerContactTv = 2131230960;

    public static final int headerLayout = 2131230961;

    public static final int headerText = 2131230962;

    public static final int img1 = 2131230976;

    public static final int infoWebView = 2131230981;

    public static final int later_dialog_btn = 2131230989;

    public static final int loginBtn_authenticationActivity = 2131231000;

    public static final int lottieAnimationView = 2131231001;

    public static final int menuLayout = 2131231030;

    public static final int monthlyClickCountTv = 2131231040;

    public static final int no_internet_image = 2131231078;

    public static final int paidServicesBtn = 2131231097;

    public static final int paidServicesBtnTitle = 2131231098;

    public static final int paidServicesWhatsappBtn = 2131231099;

    public static final int paymentMethodsTv = 2131231108;

    public static final int privacyPolicy = 2131231115;

    public static final int privacyPolicyBtnTitle = 2131231116;

    public static final int progress_dialog_animationView = 2131231118;

    public static final int progress_dialog_textView = 2131231119;

    public static final int psTv = 2131231121;

    public static final int rateUs = 2131231123;

    public static final int rateUsBtnTitle = 2131231124;

    public static final int rate_dialog_btn = 2131231125;

    public static final int rootView_AuthenticationActivity = 2131231135;

    public static final int server1 = 2131231175;

    public static final int server2 = 2131231176;

    public static final int server3 = 2131231177;

    public static final int server4 = 2131231178;

    public static final int server5 = 2131231179;

    public static final int servicesMessageTv = 2131231180;

    public static final int servicesTv = 2131231181;

    public static final int settings = 2131231182;

    public static final int shareBtnTitle = 2131231183;

    public static final int shareapp = 2131231184;

    public static final int textLayout1 = 2131231242;

    public static final int textView2 = 2131231247;

    public static final int titleTv = 2131231260;

    public static final int webview1 = 2131231333;

    private id() {}
  }

  public static final class layout {
    public static final int activity_info_website = 2131427356;

    public static final int activity_main = 2131427357;

    public static final int activity_paid_services = 2131427358;

    public static final int activity_settings = 2131427359;

    public static final int activity_splash = 2131427360;

    public static final int activity_web_page = 2131427361;

    public static final int activity_whatsapp_contact_count = 2131427362;

    public static final int admin_login_dialog_layout = 2131427363;

    public static final int app_update_layout = 2131427365;

    public static final int govt_disclaimer_layout = 2131427384;

    public static final int paid_services_dialog_layout = 2131427452;

    public static final int progress_dialog = 2131427453;

    public static final int rate_us_dialog_layout = 2131427454;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131558400;

    public static final int ic_launcher_foreground = 2131558401;

    public static final int ic_launcher_round = 2131558402;

    private mipmap() {}
  }

  public static final class raw {
    public static final int loading = 2131689474;

    public static final int rate_star = 2131689475;

    public static final int update = 2131689476;

    private raw() {}
  }

  public static final class string {
    public static final int admob_app_id = 2131755035;

    public static final int admob_banner_id = 2131755036;

    public static final int admob_interstitial_id = 2131755037;

    public static final int app_name = 2131755039;

    public static final int applovin_max_banner_ad_unit = 2131755041;

    public static final int applovin_max_interstitialAd_unit = 2131755042;

    public static final int applovin_sdk_key = 2131755043;

    public static final int default_web_client_id = 2131755073;

    public static final int discliamer_page_link = 2131755074;

    public static final int fb_app_id = 2131755083;

    public static final int fb_banner_ad_id = 2131755084;

    public static final int fb_interstitial_ad_id = 2131755085;

    public static final int gcm_defaultSenderId = 2131755087;

    public static final int google_api_key = 2131755088;

    public static final int google_app_id = 2131755089;

    public static final int google_crash_reporting_api_key = 2131755090;

    public static final int google_storage_bucket = 2131755091;

    public static final int govt_disclaimer_txt = 2131755092;

    public static final int pangle_app_id = 2131755210;

    public static final int pangle_banner_id = 2131755211;

    public static final int pangle_interstitial_id = 2131755212;

    public static final int privacy_policy_page_link = 2131755221;

    public static final int project_id = 2131755222;

    public static final int rate_decsription_dialog = 2131755223;

    public static final int rate_dialog_btn_txt = 2131755224;

    private string() {}
  }

  public static final class style {
    public static final int Theme_SimOwnerDataPakistan = 2131821160;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;

    public static final int network_security_config = 2131951620;

    private xml() {}
  }
}
