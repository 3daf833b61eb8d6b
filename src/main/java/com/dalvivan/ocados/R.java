package com.dalvivan.ocados;

public final class R {

    public static final class array {
        public static final int colours_arrayP1 = 2131230720;
        public static final int colours_arrayP2 = 2131230721;
    }

    public static final class attr {
        public static final int cameraBearing = 2130771969;
        public static final int cameraTargetLat = 2130771970;
        public static final int cameraTargetLng = 2130771971;
        public static final int cameraTilt = 2130771972;
        public static final int cameraZoom = 2130771973;
        public static final int mapType = 2130771968;
        public static final int uiCompass = 2130771974;
        public static final int uiRotateGestures = 2130771975;
        public static final int uiScrollGestures = 2130771976;
        public static final int uiTiltGestures = 2130771977;
        public static final int uiZoomControls = 2130771978;
        public static final int uiZoomGestures = 2130771979;
        public static final int useViewLifecycle = 2130771980;
        public static final int zOrderOnTop = 2130771981;
    }

    public static final class color {
        public static final int azul_morado = 2130968592;
        public static final int clear_blue = 2130968591;
        public static final int common_action_bar_splitter = 2130968585;
        public static final int common_signin_btn_dark_text_default = 2130968576;
        public static final int common_signin_btn_dark_text_disabled = 2130968578;
        public static final int common_signin_btn_dark_text_focused = 2130968579;
        public static final int common_signin_btn_dark_text_pressed = 2130968577;
        public static final int common_signin_btn_default_background = 2130968584;
        public static final int common_signin_btn_light_text_default = 2130968580;
        public static final int common_signin_btn_light_text_disabled = 2130968582;
        public static final int common_signin_btn_light_text_focused = 2130968583;
        public static final int common_signin_btn_light_text_pressed = 2130968581;
        public static final int common_signin_btn_text_dark = 2130968609;
        public static final int common_signin_btn_text_light = 2130968610;
        public static final int dark_salmon = 2130968601;
        public static final int gris = 2130968606;
        public static final int gris_mas_oscuro = 2130968608;
        public static final int gris_oscuro = 2130968607;
        public static final int indian_red = 2130968598;
        public static final int light_salmon = 2130968600;
        public static final int naranja = 2130968597;
        public static final int naranja_claro = 2130968605;
        public static final int red_fastest = 2130968595;
        public static final int rojo_claro = 2130968603;
        public static final int rojo_muy_oscuro = 2130968604;
        public static final int salmon = 2130968599;
        public static final int screen_background_black = 2130968586;
        public static final int snow = 2130968602;
        public static final int solid_blue = 2130968590;
        public static final int solid_green = 2130968593;
        public static final int solid_red = 2130968589;
        public static final int solid_yellow = 2130968594;
        public static final int translucent_background = 2130968587;
        public static final int transparent_background = 2130968588;
        public static final int white = 2130968596;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int alegre = 2130837504;
        public static final int altitude = 2130837505;
        public static final int asteroidinferno = 2130837506;
        public static final int blue = 2130837554;
        public static final int btngnormal = 2130837507;
        public static final int btngpressed = 2130837508;
        public static final int chiste = 2130837509;
        public static final int cincoenraya = 2130837510;
        public static final int common_signin_btn_icon_dark = 2130837511;
        public static final int common_signin_btn_icon_disabled_dark = 2130837512;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837513;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837514;
        public static final int common_signin_btn_icon_disabled_light = 2130837515;
        public static final int common_signin_btn_icon_focus_dark = 2130837516;
        public static final int common_signin_btn_icon_focus_light = 2130837517;
        public static final int common_signin_btn_icon_light = 2130837518;
        public static final int common_signin_btn_icon_normal_dark = 2130837519;
        public static final int common_signin_btn_icon_normal_light = 2130837520;
        public static final int common_signin_btn_icon_pressed_dark = 2130837521;
        public static final int common_signin_btn_icon_pressed_light = 2130837522;
        public static final int common_signin_btn_text_dark = 2130837523;
        public static final int common_signin_btn_text_disabled_dark = 2130837524;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837525;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837526;
        public static final int common_signin_btn_text_disabled_light = 2130837527;
        public static final int common_signin_btn_text_focus_dark = 2130837528;
        public static final int common_signin_btn_text_focus_light = 2130837529;
        public static final int common_signin_btn_text_light = 2130837530;
        public static final int common_signin_btn_text_normal_dark = 2130837531;
        public static final int common_signin_btn_text_normal_light = 2130837532;
        public static final int common_signin_btn_text_pressed_dark = 2130837533;
        public static final int common_signin_btn_text_pressed_light = 2130837534;
        public static final int google = 2130837535;
        public static final int google1 = 2130837536;
        public static final int green_ = 2130837555;
        public static final int ic_launcher = 2130837537;
        public static final int ic_plusone_medium_off_client = 2130837538;
        public static final int ic_plusone_small_off_client = 2130837539;
        public static final int ic_plusone_standard_off_client = 2130837540;
        public static final int ic_plusone_tall_off_client = 2130837541;
        public static final int icactionhelp = 2130837542;
        public static final int icactionpeople = 2130837543;
        public static final int loose = 2130837544;
        public static final int mispulseras = 2130837545;
        public static final int oca = 2130837546;
        public static final int ocanaranja = 2130837547;
        public static final int profile = 2130837548;
        public static final int red_ = 2130837553;
        public static final int redsigningooglebase44dp = 2130837549;
        public static final int suaveblue = 2130837550;
        public static final int triste = 2130837551;
        public static final int win = 2130837552;
        public static final int yellow = 2130837556;
    }

    public static final class id {
        public static final int PlayerColorText = 2131034158;
        public static final int about = 2131034125;
        public static final int achievementsButton = 2131034152;
        public static final int action_help = 2131034189;
        public static final int action_settings = 2131034184;
        public static final int action_statistics = 2131034188;
        public static final int adView = 2131034148;
        public static final int alegreButton = 2131034168;
        public static final int altitudeImage = 2131034173;
        public static final int altitudeText = 2131034174;
        public static final int appsrecomendadasText = 2131034179;
        public static final int asteroidinfernoImage = 2131034177;
        public static final int asteroidinfernoText = 2131034178;
        public static final int avatar = 2131034155;
        public static final int chistedroidImage = 2131034175;
        public static final int chistedroidText = 2131034176;
        public static final int cincoenrayaImage = 2131034182;
        public static final int cincoenrayaText = 2131034183;
        public static final int coloursPlayer = 2131034159;
        public static final int coloursPlayer1 = 2131034137;
        public static final int coloursPlayer2 = 2131034139;
        public static final int defeatText = 2131034119;
        public static final int derrotalostsText = 2131034122;
        public static final int derrotaocaButton = 2131034118;
        public static final int derrotaokButton = 2131034123;
        public static final int derrotawinsText = 2131034121;
        public static final int editTextplayer1name = 2131034133;
        public static final int editTextplayer2name = 2131034135;
        public static final int facebookpage = 2131034187;
        public static final int friend = 2131034185;
        public static final int gamemodes = 2131034126;
        public static final int gamerules = 2131034127;
        public static final int googleButton = 2131034143;
        public static final int hybrid = 2131034116;
        public static final int invitationsButton = 2131034151;
        public static final int inviteButton = 2131034150;
        public static final int isPlayServicesText = 2131034144;
        public static final int layout = 2131034117;
        public static final int loadingProgress = 2131034154;
        public static final int localButton = 2131034142;
        public static final int localPlayer1ColorText = 2131034136;
        public static final int localPlayer2ColorText = 2131034138;
        public static final int login_help = 2131034129;
        public static final int lostsProgress = 2131034164;
        public static final int lostsText = 2131034163;
        public static final int mispulserasImage = 2131034180;
        public static final int mispulserasText = 2131034181;
        public static final int none = 2131034112;
        public static final int normal = 2131034113;
        public static final int ocaButton = 2131034131;
        public static final int okButton = 2131034160;
        public static final int onlineButton = 2131034141;
        public static final int playButton = 2131034140;
        public static final int player1Name = 2131034132;
        public static final int player2Name = 2131034134;
        public static final int pygdroidappsText = 2131034172;
        public static final int quickgameButton = 2131034149;
        public static final int rankingsandachievements = 2131034128;
        public static final int satellite = 2131034114;
        public static final int scoreButton = 2131034153;
        public static final int share = 2131034186;
        public static final int sign_in_bar_old = 2131034145;
        public static final int sign_in_button = 2131034156;
        public static final int sign_in_button_old = 2131034146;
        public static final int sign_out_button = 2131034157;
        public static final int sign_out_button_old = 2131034147;
        public static final int statisticsokButton = 2131034165;
        public static final int terrain = 2131034115;
        public static final int title = 2131034124;
        public static final int tristeButton = 2131034120;
        public static final int victoryText = 2131034167;
        public static final int victorylostsText = 2131034170;
        public static final int victoryocaButton = 2131034166;
        public static final int victoryokButton = 2131034171;
        public static final int victorywinsText = 2131034169;
        public static final int videos = 2131034130;
        public static final int winsProgress = 2131034162;
        public static final int winsText = 2131034161;
    }

    public static final class layout {
        public static final int activity_derrota = 2130903040;
        public static final int activity_help = 2130903041;
        public static final int activity_local_names = 2130903042;
        public static final int activity_main = 2130903043;
        public static final int activity_online = 2130903044;
        public static final int activity_online_main = 2130903045;
        public static final int activity_player_color = 2130903046;
        public static final int activity_statistics = 2130903047;
        public static final int activity_victory = 2130903048;
        public static final int friendapps = 2130903049;
        public static final int spinner_item = 2130903050;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class string {
        public static final int about = 2131099710;
        public static final int achievement_first_win = 2131099678;
        public static final int achievements = 2131099686;
        public static final int action_facebookpage = 2131099684;
        public static final int action_help = 2131099682;
        public static final int action_settings = 2131099680;
        public static final int action_statistics = 2131099681;
        public static final int action_tellafriend = 2131099683;
        public static final int app_id = 2131099677;
        public static final int app_name = 2131099679;
        public static final int appsrecomendadas = 2131099709;
        public static final int auth_client_needs_enabling_title = 2131099668;
        public static final int auth_client_needs_installation_title = 2131099669;
        public static final int auth_client_needs_update_title = 2131099670;
        public static final int auth_client_play_services_err_notification_msg = 2131099671;
        public static final int auth_client_requested_by_msg = 2131099672;
        public static final int auth_client_using_bad_version_title = 2131099667;
        public static final int back = 2131099705;
        public static final int common_google_play_services_enable_button = 2131099654;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099652;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099649;
        public static final int common_google_play_services_install_text_tablet = 2131099650;
        public static final int common_google_play_services_install_title = 2131099648;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099659;
        public static final int common_google_play_services_network_error_text = 2131099658;
        public static final int common_google_play_services_network_error_title = 2131099657;
        public static final int common_google_play_services_unknown_issue = 2131099661;
        public static final int common_google_play_services_unsupported_text = 2131099663;
        public static final int common_google_play_services_unsupported_title = 2131099662;
        public static final int common_google_play_services_update_button = 2131099664;
        public static final int common_google_play_services_update_text = 2131099656;
        public static final int common_google_play_services_update_title = 2131099655;
        public static final int common_signin_button_text = 2131099665;
        public static final int common_signin_button_text_long = 2131099666;
        public static final int defeat = 2131099689;
        public static final int downloadocados = 2131099715;
        public static final int exit = 2131099706;
        public static final int exitlocal = 2131099707;
        public static final int gamehelper_app_misconfigured = 2131099674;
        public static final int gamehelper_license_failed = 2131099675;
        public static final int gamehelper_sign_in_failed = 2131099673;
        public static final int gamehelper_unknown_error = 2131099676;
        public static final int gamemodes = 2131099711;
        public static final int gamerules = 2131099713;
        public static final int invitations = 2131099700;
        public static final int inviteplayers = 2131099692;
        public static final int local = 2131099690;
        public static final int lost = 2131099716;
        public static final int lostsText = 2131099704;
        public static final int ok = 2131099702;
        public static final int ondisconnectedfromroom = 2131099724;
        public static final int onjoinedroom = 2131099721;
        public static final int onleftroom = 2131099722;
        public static final int online = 2131099685;
        public static final int onpeerdeclined = 2131099725;
        public static final int onpeerleft = 2131099726;
        public static final int onpeersdisconnected = 2131099727;
        public static final int onroomcreated = 2131099723;
        public static final int play = 2131099695;
        public static final int player1Color = 2131099699;
        public static final int player1Name = 2131099693;
        public static final int player2Color = 2131099698;
        public static final int player2Name = 2131099694;
        public static final int playerName = 2131099720;
        public static final int playerfavouriteColor = 2131099701;
        public static final int position = 2131099719;
        public static final int quickgame = 2131099691;
        public static final int rankingsandachievements = 2131099712;
        public static final int scoreboard = 2131099687;
        public static final int signOut = 2131099697;
        public static final int sign_in_why = 2131099696;
        public static final int signinrequired = 2131099708;
        public static final int urlBlog = 2131099728;
        public static final int urlBlogLogin = 2131099729;
        public static final int urlBlogLogros = 2131099730;
        public static final int urlBlogModos = 2131099732;
        public static final int urlBlogReglas = 2131099731;
        public static final int victory = 2131099688;
        public static final int videos = 2131099714;
        public static final int winsText = 2131099703;
        public static final int won = 2131099717;
        public static final int yourturn = 2131099718;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class styleable {
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
