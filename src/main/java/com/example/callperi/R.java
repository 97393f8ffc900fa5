package com.example.callperi;

public final class R {

    private R() {}

    public static final class color {

        public static int bg = 2131099681;

        public static int black = 2131099682;

        public static int cardText = 2131099691;

        public static int cardbg = 2131099692;

        public static int purple_200 = 2131100284;

        public static int purple_500 = 2131100285;

        public static int purple_700 = 2131100286;

        public static int teal_200 = 2131100299;

        public static int teal_700 = 2131100300;

        public static int white = 2131100305;

        private color() {}
    }

    public static final class dimen {

        public static int activity_horizontal_margin = 2131165265;

        public static int activity_vertical_margin = 2131165266;

        public static int fab_margin = 2131165365;

        private dimen() {}
    }

    public static final class drawable {

        public static int actor = 2131230840;

        public static int bd = 2131230843;

        public static int bg = 2131230844;

        public static int button_corner = 2131230853;

        public static int call = 2131230854;

        public static int call_1 = 2131230855;

        public static int call_selector = 2131230856;

        public static int cet4 = 2131230857;

        public static int circular_button = 2131230858;

        public static int divider = 2131230864;

        public static int end = 2131230865;

        public static int fanhui = 2131230945;

        public static int gaokao = 2131230946;

        public static int guanbizimu = 2131230947;

        public static int ic_dashboard_black_24dp = 2131230951;

        public static int ic_launcher_background = 2131230953;

        public static int ic_launcher_foreground = 2131230954;

        public static int ic_notifications_black_24dp = 2131230962;

        public static int iconbg = 2131230964;

        public static int kaiqizimu = 2131230965;

        public static int liaotian_2 = 2131230966;

        public static int me_selector = 2131230988;

        public static int more = 2131230989;

        public static int more1 = 2131230990;

        public static int more5 = 2131230991;

        public static int more8 = 2131230992;

        public static int rounded_background = 2131231043;

        public static int rounded_background_bottom = 2131231044;

        public static int rounded_corner = 2131231045;

        public static int speak = 2131231046;

        public static int speak2 = 2131231047;

        public static int speak3 = 2131231048;

        public static int voice = 2131231052;

        public static int voice2 = 2131231053;

        public static int wode = 2131231054;

        public static int wode_1 = 2131231055;

        public static int wx = 2131231056;

        public static int yasi = 2131231057;

        public static int yingyu = 2131231058;

        public static int yonghu_1 = 2131231059;

        public static int yonghu_12 = 2131231060;

        public static int zhongkao = 2131231061;

        public static int ziwojieshao = 2131231062;

        private drawable() {}
    }

    public static final class id {

        public static int BuyButton = 2131361795;

        public static int FirstFragment = 2131361798;

        public static int PlayerViewSpeak = 2131361801;

        public static int SecondFragment = 2131361807;

        public static int Sub_title = 2131361808;

        public static int Title = 2131361811;

        public static int User = 2131361812;

        public static int about_app = 2131361813;

        public static int account_name = 2131361848;

        public static int action_FirstFragment_to_SecondFragment = 2131361853;

        public static int action_SecondFragment_to_FirstFragment = 2131361854;

        public static int arc_background = 2131361887;

        public static int avatar = 2131361894;

        public static int backButton = 2131361895;

        public static int begin_date = 2131361899;

        public static int btn_agree = 2131361908;

        public static int btn_exit = 2131361909;

        public static int bubVIP = 2131361910;

        public static int buttonsLayout = 2131361912;

        public static int cardView1 = 2131361917;

        public static int cardView2 = 2131361918;

        public static int card_view = 2131361919;

        public static int container = 2131361944;

        public static int divider_line1 = 2131361977;

        public static int divider_line2 = 2131361978;

        public static int endUpButton = 2131361997;

        public static int end_date = 2131361998;

        public static int feedback_and_report = 2131362055;

        public static int imageView = 2131362097;

        public static int image_icon = 2131362098;

        public static int level = 2131362116;

        public static int loadingOverlay = 2131362122;

        public static int loadingOverlayText = 2131362123;

        public static int loginLicence = 2131362125;

        public static int logout = 2131362126;

        public static int membership_days = 2131362156;

        public static int menu_items_layout = 2131362157;

        public static int menu_items_layout2 = 2131362158;

        public static int menu_items_layout3 = 2131362159;

        public static int mobile_navigation = 2131362163;

        public static int nav_graph = 2131362196;

        public static int nav_host_fragment_activity_home = 2131362197;

        public static int nav_view = 2131362199;

        public static int navigation_home = 2131362207;

        public static int navigation_notifications = 2131362208;

        public static int paylicence = 2131362236;

        public static int paytype_name = 2131362237;

        public static int purchase_history = 2131362247;

        public static int rbMonthly = 2131362250;

        public static int rbYearly = 2131362251;

        public static int recordButton = 2131362252;

        public static int recycler_view = 2131362254;

        public static int scrollView = 2131362272;

        public static int speakerButton = 2131362319;

        public static int speedButton = 2131362321;

        public static int subscriptionBottom = 2131362344;

        public static int subtitlesTextView = 2131362345;

        public static int tableLayout = 2131362349;

        public static int text_description = 2131362370;

        public static int text_title = 2131362374;

        public static int title = 2131362383;

        public static int tv_content = 2131362398;

        public static int tv_title = 2131362399;

        public static int user_details_layout = 2131362405;

        public static int waveformView = 2131362416;

        public static int weChatButton = 2131362417;

        public static int webView = 2131362418;

        private id() {}
    }

    public static final class layout {

        public static int activity_buy_history = 2131558428;

        public static int activity_contact = 2131558429;

        public static int activity_home = 2131558430;

        public static int activity_login = 2131558431;

        public static int activity_main = 2131558432;

        public static int activity_mine = 2131558433;

        public static int activity_private = 2131558434;

        public static int activity_subscription = 2131558435;

        public static int card_item = 2131558436;

        public static int dialog_privacy_policy = 2131558453;

        public static int fragment_home = 2131558464;

        public static int fragment_notifications = 2131558465;

        public static int grid_item = 2131558466;

        public static int item_header = 2131558467;

        private layout() {}
    }

    public static final class menu {

        public static int bottom_nav_menu = 2131689472;

        private menu() {}
    }

    public static final class mipmap {

        public static int ic_launcher = 2131755008;

        public static int ic_launcher_round = 2131755009;

        private mipmap() {}
    }

    public static final class navigation {

        public static int mobile_navigation = 2131820544;

        public static int nav_graph = 2131820545;

        private navigation() {}
    }

    public static final class raw {

        public static int a3 = 2131951616;

        public static int a4 = 2131951617;

        public static int over = 2131951618;

        private raw() {}
    }

    public static final class string {

        public static int action_sign_in = 2132017179;

        public static int action_sign_in_short = 2132017180;

        public static int app_name = 2132017182;

        public static int first_fragment_label = 2132017260;

        public static int invalid_password = 2132017265;

        public static int invalid_username = 2132017266;

        public static int login_failed = 2132017268;

        public static int lorem_ipsum = 2132017269;

        public static int next = 2132017368;

        public static int previous = 2132017377;

        public static int prompt_email = 2132017378;

        public static int prompt_password = 2132017379;

        public static int second_fragment_label = 2132017386;

        public static int title_activity_home = 2132017394;

        public static int title_activity_login = 2132017395;

        public static int title_activity_login2 = 2132017396;

        public static int title_activity_login_view = 2132017397;

        public static int title_home = 2132017398;

        public static int title_me = 2132017399;

        public static int welcome = 2132017400;

        private string() {}
    }

    public static final class style {

        public static int Base_Theme_CallPeri = 2132082775;

        public static int Theme_CallPeri = 2132083259;

        private style() {}
    }

    public static final class xml {

        public static int backup_rules = 2132213760;

        public static int data_extraction_rules = 2132213761;

        public static int file_paths = 2132213762;

        public static int network_security_config = 2132213763;

        private xml() {}
    }
}
