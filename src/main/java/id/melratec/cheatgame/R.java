package id.melratec.cheatgame;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099727;

        public static int activity_vertical_margin = 2131099728;

        public static int backdrop_subtitle = 2131099730;

        public static int backdrop_title = 2131099731;

        public static int card_margin = 2131099734;

        public static int card_pc_radius = 2131099735;

        public static int detail_backdrop_height = 2131099795;

        public static int fab_margin = 2131099798;

        public static int item_offset = 2131099809;

        public static int pc_cover_height = 2131100058;

        public static int pc_title = 2131100059;

        public static int pc_title_padding = 2131100060;

        public static int songs_count = 2131100061;

        public static int songs_count_padding_bottom = 2131100062;
    }

    public static final class id {
        private id() {}

        public static int action_settings = 2131230784;

        public static int bahasanya = 2131230804;

        public static int bannernyaLayout = 2131230805;

        public static int card_view = 2131230820;

        public static int drawer_layout = 2131230876;

        public static int frameLayout = 2131230900;

        public static int idCcari = 2131230918;

        public static int id_kisah = 2131230919;

        public static int judul = 2131230929;

        public static int kisah = 2131230932;

        public static int listview_kisah = 2131230943;

        public static int main_content = 2131230944;

        public static int name = 2131230999;

        public static int nav_dark_mode = 2131231000;

        public static int nav_header_image = 2131231001;

        public static int nav_item_radio_3 = 2131231002;

        public static int nav_item_radio_4 = 2131231003;

        public static int nav_item_rate = 2131231004;

        public static int nav_item_switch = 2131231005;

        public static int nav_item_title = 2131231006;

        public static int nav_rate = 2131231007;

        public static int nav_sort_view = 2131231008;

        public static int nav_view = 2131231009;

        public static int rating = 2131231043;

        public static int recycler_view = 2131231046;

        public static int thumbnail = 2131231142;

        public static int toolbar = 2131231148;

        public static int url = 2131231164;

        public static int yt = 2131231174;
    }

    public static final class drawable {
        private drawable() {}

        public static int ac5box_unsung_war = 2131165276;

        public static int age_of_empires_2_the_age_of_kings = 2131165279;

        public static int and_1_streetball = 2131165280;

        public static int area_51 = 2131165281;

        public static int armagedon = 2131165282;

        public static int army_men_air_attack_2 = 2131165283;

        public static int army_men_rts = 2131165284;

        public static int army_men_sarge_heroes_2 = 2131165285;

        public static int astro_boy_the_video_game = 2131165286;

        public static int atas = 2131165287;

        public static int avatarburning = 2131165288;

        public static int bakugan = 2131165291;

        public static int banner3 = 2131165292;

        public static int banner4 = 2131165293;

        public static int banner_drawer = 2131165294;

        public static int basara2 = 2131165295;

        public static int bawah = 2131165296;

        public static int ben10alien = 2131165297;

        public static int bullyy = 2131165306;

        public static int bundar = 2131165307;

        public static int def_jam_for_ny = 2131165327;

        public static int def_jam_vendetta = 2131165328;

        public static int downhill = 2131165334;

        public static int dragonball3 = 2131165335;

        public static int dynastywarior5 = 2131165336;

        public static int empat_x_empat_evo_2 = 2131165337;

        public static int empat_x_empat_evolution = 2131165338;

        public static int fifa = 2131165339;

        public static int finalfantasyx = 2131165340;

        public static int ghostrider = 2131165341;

        public static int gitarhero = 2131165342;

        public static int godfather = 2131165343;

        public static int godhand = 2131165344;

        public static int godofwar = 2131165345;

        public static int gta = 2131165348;

        public static int gtaliberty = 2131165349;

        public static int gtavicecity = 2131165350;

        public static int harvest = 2131165351;

        public static int ic_baseline_light_mode_24 = 2131165352;

        public static int ic_baseline_mode_night_24 = 2131165353;

        public static int ic_clear_black_24dp = 2131165354;

        public static int ic_dots = 2131165356;

        public static int ic_g_translate_black_24dp = 2131165357;

        public static int ic_launcher = 2131165359;

        public static int ic_launcher_background = 2131165360;

        public static int ic_ondemand = 2131165365;

        public static int ic_search = 2131165366;

        public static int icon = 2131165367;

        public static int ikon = 2131165368;

        public static int jamesbond = 2131165369;

        public static int jetlihonor = 2131165370;

        public static int kali = 2131165371;

        public static int kanan = 2131165372;

        public static int kiri = 2131165373;

        public static int kotak = 2131165374;

        public static int l1 = 2131165375;

        public static int l2 = 2131165376;

        public static int l3 = 2131165377;

        public static int legobatman = 2131165378;

        public static int lima_puluh_cent_bulletproof = 2131165379;

        public static int mic = 2131165390;

        public static int mortal = 2131165391;

        public static int mostwantedbe = 2131165392;

        public static int naruto3 = 2131165403;

        public static int r1 = 2131165417;

        public static int r2 = 2131165418;

        public static int r3 = 2131165419;

        public static int resident4 = 2131165420;

        public static int rumble_racing = 2131165421;

        public static int segitiga = 2131165422;

        public static int shadowcolosus = 2131165423;

        public static int smack = 2131165424;

        public static int spiderman3 = 2131165425;

        public static int spidermanulti = 2131165426;

        public static int splash = 2131165427;

        public static int splashh = 2131165428;

        public static int tambah = 2131165429;

        public static int tekken5 = 2131165430;

        public static int tenchu = 2131165431;

        public static int thesims2 = 2131165433;

        public static int underground2 = 2131165436;

        public static int winningeleven2007 = 2131165437;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;

        public static int kolom_pencarian = 2131427376;

        public static int list_item_kisah = 2131427377;

        public static int main_content = 2131427378;

        public static int nav_header = 2131427422;

        public static int nav_menu_item_grid = 2131427423;

        public static int nav_menu_item_rate = 2131427424;

        public static int nav_menu_item_switch = 2131427425;

        public static int pc_card = 2131427432;

        public static int splash = 2131427436;

        public static int view_cheat = 2131427453;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;

        public static int ic_launcher_round = 2131558401;
    }

    public static final class menu {
        private menu() {}

        public static int drawer_menu = 2131492864;

        public static int menu_main = 2131492865;

        public static int menu_video = 2131492866;
    }

    public static final class string {
        private string() {}

        public static int action_rate = 2131689499;

        public static int action_settings = 2131689500;

        public static int action_share = 2131689501;

        public static int admob_app_id = 2131689502;

        public static int admob_banner_id = 2131689503;

        public static int admob_interstitial_id = 2131689504;

        public static int app_name = 2131689506;

        public static int backdrop_subtitle = 2131689508;

        public static int backdrop_title = 2131689509;

        public static int cari_game = 2131689512;

        public static int cari_kode = 2131689513;

        public static int empat_kol = 2131689538;

        public static int mode = 2131689569;

        public static int navigation_drawer_close = 2131689608;

        public static int navigation_drawer_open = 2131689609;

        public static int tahun = 2131689631;

        public static int tiga_kol = 2131689632;
    }

    public static final class color {
        private color() {}

        public static int HeaderTabel = 2131034112;

        public static int HeaderTeks = 2131034113;

        public static int barisTabel = 2131034147;

        public static int bg = 2131034148;

        public static int biru = 2131034149;

        public static int black = 2131034150;

        public static int card = 2131034163;

        public static int cokelat = 2131034169;

        public static int colorAccent = 2131034170;

        public static int colorPrimary = 2131034171;

        public static int colorPrimaryDark = 2131034172;

        public static int gagal = 2131034230;

        public static int glosyred = 2131034231;

        public static int gold = 2131034232;

        public static int gray = 2131034233;

        public static int hijau = 2131034236;

        public static int hintIsian = 2131034237;

        public static int hitam = 2131034238;

        public static int kuning = 2131034239;

        public static int merah = 2131034274;

        public static int oceanblue = 2131034328;

        public static int orange = 2131034329;

        public static int pink = 2131034330;

        public static int putih = 2131034339;

        public static int staryblack = 2131034347;

        public static int teksPrimary = 2131034354;

        public static int ungu = 2131034359;

        public static int white = 2131034360;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131755016;

        public static int BottomSheetDialogTheme = 2131755237;

        public static int BottomSheetStyle = 2131755238;

        public static int Theme_Nilai = 2131755478;
    }
}
