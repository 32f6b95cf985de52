package com.lanrotro.basicres;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_bottom_in = 2130772003;

        public static final int slide_bottom_out = 2130772004;

        public static final int slide_top_in = 2130772005;

        public static final int slide_top_out = 2130772006;

        private anim() {
        }
    }

    public static final class color {
        public static final int banner_normal = 2131099684;

        public static final int banner_select = 2131099685;

        public static final int black = 2131099686;

        public static final int black_030705 = 2131099687;

        public static final int black_06050a = 2131099688;

        public static final int black_141414 = 2131099689;

        public static final int black_1b1c1d = 2131099690;

        public static final int black_212226 = 2131099691;

        public static final int black_2D2F2F = 2131099692;

        public static final int black_373636 = 2131099693;

        public static final int black_3d3d3d = 2131099694;

        public static final int black_4d000000 = 2131099695;

        public static final int black_68121212 = 2131099696;

        public static final int black_80000000 = 2131099697;

        public static final int black_99000000 = 2131099698;

        public static final int black_9906050a = 2131099699;

        public static final int blue_primary = 2131099700;

        public static final int color_9e_white = 2131099718;

        public static final int color_tab_text_make = 2131099720;

        public static final int color_tab_text_record = 2131099721;

        public static final int common_bg_gray = 2131099722;

        public static final int gray_666666 = 2131099786;

        public static final int gray_6e6e6e = 2131099787;

        public static final int gray_707070 = 2131099788;

        public static final int gray_747474 = 2131099789;

        public static final int gray_9e9e9e = 2131099790;

        public static final int gray_ababab = 2131099791;

        public static final int gray_c4c4cf = 2131099792;

        public static final int gray_c9c9c9 = 2131099793;

        public static final int gray_dedede = 2131099794;

        public static final int gray_ececec = 2131099795;

        public static final int gray_efefef = 2131099796;

        public static final int gray_f1f4f8 = 2131099797;

        public static final int gray_f2f2f2 = 2131099798;

        public static final int gray_f5f5f5 = 2131099799;

        public static final int gray_f5f6fa = 2131099800;

        public static final int gray_f7f7f7 = 2131099801;

        public static final int gray_fafafa = 2131099802;

        public static final int green_00cf0a = 2131099803;

        public static final int green_1ed0c4 = 2131099804;

        public static final int green_2cd76e = 2131099805;

        public static final int green_38cce2 = 2131099807;

        public static final int green_54dcd3 = 2131099808;

        public static final int green_57e5dc = 2131099809;

        public static final int green_58e6dd = 2131099810;

        public static final int green_929292 = 2131099811;

        public static final int green_a0bfac = 2131099812;

        public static final int green_ccf0da = 2131099813;

        public static final int green_d8fcf9 = 2131099814;

        public static final int green_e1f3e8 = 2131099815;

        public static final int green_press = 2131099816;

        public static final int green_primary = 2131099817;

        public static final int orange_fa6400 = 2131099910;

        public static final int red_fa544c = 2131099921;

        public static final int selector_color_1d1d1d_ffffff = 2131099928;

        public static final int selector_color_green = 2131099929;

        public static final int selector_color_green_3d = 2131099930;

        public static final int selector_color_green_74 = 2131099931;

        public static final int selector_color_green_white = 2131099932;

        public static final int selector_color_white_66 = 2131099933;

        public static final int transparent = 2131099957;

        public static final int white = 2131099992;

        public static final int white_66000000 = 2131099993;

        public static final int white_80ffffff = 2131099994;

        public static final int yellow_fccd6e = 2131099996;

        public static final int yellow_fcec83 = 2131099997;

        public static final int yellow_ffaa25 = 2131099998;

        public static final int yellow_ffcf6f = 2131099999;

        public static final int yellow_fff5e0 = 2131100000;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_0 = 2131165328;

        public static final int dp_0_5 = 2131165329;

        public static final int dp_1 = 2131165330;

        public static final int dp_10 = 2131165331;

        public static final int dp_100 = 2131165332;

        public static final int dp_102 = 2131165333;

        public static final int dp_104 = 2131165334;

        public static final int dp_108 = 2131165335;

        public static final int dp_11 = 2131165336;

        public static final int dp_110 = 2131165337;

        public static final int dp_12 = 2131165338;

        public static final int dp_120 = 2131165339;

        public static final int dp_13 = 2131165340;

        public static final int dp_130 = 2131165341;

        public static final int dp_14 = 2131165342;

        public static final int dp_140 = 2131165343;

        public static final int dp_15 = 2131165344;

        public static final int dp_150 = 2131165345;

        public static final int dp_16 = 2131165346;

        public static final int dp_160 = 2131165347;

        public static final int dp_166 = 2131165348;

        public static final int dp_17 = 2131165349;

        public static final int dp_170 = 2131165350;

        public static final int dp_18 = 2131165351;

        public static final int dp_180 = 2131165352;

        public static final int dp_1_5 = 2131165353;

        public static final int dp_2 = 2131165354;

        public static final int dp_20 = 2131165355;

        public static final int dp_22 = 2131165356;

        public static final int dp_24 = 2131165357;

        public static final int dp_240 = 2131165358;

        public static final int dp_25 = 2131165359;

        public static final int dp_26 = 2131165360;

        public static final int dp_278 = 2131165361;

        public static final int dp_28 = 2131165362;

        public static final int dp_280 = 2131165363;

        public static final int dp_29 = 2131165364;

        public static final int dp_3 = 2131165365;

        public static final int dp_30 = 2131165366;

        public static final int dp_300 = 2131165367;

        public static final int dp_310 = 2131165368;

        public static final int dp_32 = 2131165369;

        public static final int dp_320 = 2131165370;

        public static final int dp_33 = 2131165371;

        public static final int dp_330 = 2131165372;

        public static final int dp_34 = 2131165373;

        public static final int dp_35 = 2131165374;

        public static final int dp_36 = 2131165375;

        public static final int dp_360 = 2131165376;

        public static final int dp_38 = 2131165377;

        public static final int dp_4 = 2131165378;

        public static final int dp_40 = 2131165379;

        public static final int dp_44 = 2131165380;

        public static final int dp_45 = 2131165381;

        public static final int dp_48 = 2131165382;

        public static final int dp_480 = 2131165383;

        public static final int dp_5 = 2131165384;

        public static final int dp_50 = 2131165385;

        public static final int dp_51 = 2131165386;

        public static final int dp_52 = 2131165387;

        public static final int dp_53 = 2131165388;

        public static final int dp_54 = 2131165389;

        public static final int dp_55 = 2131165390;

        public static final int dp_56 = 2131165391;

        public static final int dp_58 = 2131165392;

        public static final int dp_6 = 2131165393;

        public static final int dp_60 = 2131165394;

        public static final int dp_64 = 2131165395;

        public static final int dp_65 = 2131165396;

        public static final int dp_66 = 2131165397;

        public static final int dp_69 = 2131165398;

        public static final int dp_7 = 2131165399;

        public static final int dp_70 = 2131165400;

        public static final int dp_73 = 2131165401;

        public static final int dp_75 = 2131165402;

        public static final int dp_8 = 2131165403;

        public static final int dp_80 = 2131165404;

        public static final int dp_88 = 2131165405;

        public static final int dp_9 = 2131165406;

        public static final int dp_90 = 2131165407;

        public static final int dp_91 = 2131165408;

        public static final int dp_96 = 2131165409;

        public static final int sp_10 = 2131165695;

        public static final int sp_11 = 2131165696;

        public static final int sp_12 = 2131165697;

        public static final int sp_120 = 2131165698;

        public static final int sp_13 = 2131165699;

        public static final int sp_14 = 2131165700;

        public static final int sp_15 = 2131165701;

        public static final int sp_16 = 2131165702;

        public static final int sp_17 = 2131165703;

        public static final int sp_18 = 2131165704;

        public static final int sp_19 = 2131165705;

        public static final int sp_20 = 2131165706;

        public static final int sp_22 = 2131165707;

        public static final int sp_23 = 2131165708;

        public static final int sp_28 = 2131165709;

        public static final int sp_30 = 2131165710;

        public static final int sp_50 = 2131165711;

        public static final int sp_8 = 2131165712;

        public static final int sp_9 = 2131165713;

        public static final int text_size_normal = 2131165716;

        public static final int text_size_small = 2131165717;

        public static final int text_size_title = 2131165718;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_shape_white_corners_top_10 = 2131230819;

        public static final int layer_sb_bg_ec_green_primary = 2131231030;

        public static final int selector_edit_emoji = 2131231087;

        public static final int selector_edit_publish = 2131231088;

        public static final int selector_f5f6fa_green_sign_in = 2131231089;

        public static final int selector_green_check = 2131231095;

        public static final int selector_green_type_check = 2131231096;

        public static final int selector_rect_battle_where = 2131231099;

        public static final int selector_rect_gif_switch = 2131231100;

        public static final int selector_rect_green_btn = 2131231101;

        public static final int selector_rect_text_color = 2131231102;

        public static final int selector_rect_video_speed = 2131231103;

        public static final int selector_stroke_white = 2131231104;

        public static final int selector_tab_finger = 2131231105;

        public static final int selector_tab_top = 2131231106;

        public static final int shape_bg_splash = 2131231107;

        public static final int shape_line_black_width_2 = 2131231108;

        public static final int shape_line_green_width_2 = 2131231109;

        public static final int shape_line_white_width_2 = 2131231110;

        public static final int shape_rect_575757_corners_12 = 2131231111;

        public static final int shape_rect_black_12_41_corners_4 = 2131231115;

        public static final int shape_rect_black_80_corners_10 = 2131231119;

        public static final int shape_rect_corners10_mask = 2131231120;

        public static final int shape_rect_gray_3d_corners_5 = 2131231121;

        public static final int shape_rect_gray_c9_corners15 = 2131231122;

        public static final int shape_rect_gray_f5f6fa_corners_5 = 2131231124;

        public static final int shape_rect_gray_f7_corners_5 = 2131231125;

        public static final int shape_rect_gray_f7f7f7_corners10 = 2131231126;

        public static final int shape_rect_gray_f7f7f7_corners20 = 2131231127;

        public static final int shape_rect_green_00cf0a_corners25 = 2131231129;

        public static final int shape_rect_green_1ed0c4_corners_5 = 2131231130;

        public static final int shape_rect_green_54dcd3_corners_4 = 2131231131;

        public static final int shape_rect_green_b4e8c8_corners_17 = 2131231132;

        public static final int shape_rect_green_ccf0da_corners25 = 2131231133;

        public static final int shape_rect_green_d8fcf9_corners_15 = 2131231134;

        public static final int shape_rect_green_e1f3e8_corners20 = 2131231135;

        public static final int shape_rect_green_e1f3e8_corners_13 = 2131231136;

        public static final int shape_rect_green_press_corners25 = 2131231137;

        public static final int shape_rect_green_primary_br_5 = 2131231138;

        public static final int shape_rect_green_primary_corners24 = 2131231139;

        public static final int shape_rect_green_primary_corners25 = 2131231140;

        public static final int shape_rect_green_primary_corners_15 = 2131231141;

        public static final int shape_rect_green_primary_corners_17 = 2131231142;

        public static final int shape_rect_green_primary_corners_5 = 2131231143;

        public static final int shape_rect_orange_ffcf6f_corners20 = 2131231145;

        public static final int shape_rect_red_fa544c_corners_8 = 2131231147;

        public static final int shape_rect_stroke_black_corners11 = 2131231149;

        public static final int shape_rect_stroke_black_corners_5 = 2131231150;

        public static final int shape_rect_stroke_black_white = 2131231151;

        public static final int shape_rect_stroke_gray_ab_corners21 = 2131231153;

        public static final int shape_rect_stroke_gray_c4c4cf_corners11 = 2131231155;

        public static final int shape_rect_stroke_gray_r10 = 2131231157;

        public static final int shape_rect_stroke_green_00cf0a = 2131231158;

        public static final int shape_rect_stroke_green_1ed0c4_corners_5 = 2131231159;

        public static final int shape_rect_stroke_green_primary = 2131231160;

        public static final int shape_rect_stroke_green_primary_r10 = 2131231161;

        public static final int shape_rect_stroke_green_primary_r20 = 2131231162;

        public static final int shape_rect_stroke_white_r10 = 2131231163;

        public static final int shape_rect_transparent = 2131231166;

        public static final int shape_rect_white = 2131231167;

        public static final int shape_rect_white_corners_10 = 2131231170;

        public static final int shape_rect_white_corners_12 = 2131231171;

        public static final int shape_rect_white_corners_16 = 2131231172;

        public static final int shape_rect_white_corners_4 = 2131231173;

        public static final int shape_rect_white_corners_5 = 2131231174;

        public static final int shape_rect_white_corners_bottom_10 = 2131231175;

        public static final int shape_rect_white_corners_top_10 = 2131231177;

        public static final int shape_rect_white_f1f4f8_corners_4 = 2131231178;

        private drawable() {
        }
    }

    public static final class id {
        public static final int tv_tab = 2131362772;

        public static final int tv_tips = 2131362779;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_tab = 2131558603;

        public static final int view_empty = 2131558736;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_arrow_back_black = 2131689479;

        public static final int ic_arrow_back_black_green = 2131689480;

        public static final int ic_arrow_back_green = 2131689481;

        public static final int ic_arrow_back_white = 2131689482;

        public static final int ic_arrow_right_gray = 2131689485;

        public static final int ic_close_black = 2131689489;

        public static final int ic_close_circle_black = 2131689490;

        public static final int ic_edit_publish_check = 2131689505;

        public static final int ic_edit_publish_uncheck = 2131689506;

        public static final int ic_empty = 2131689508;

        public static final int ic_green_check = 2131689512;

        public static final int ic_green_type_check = 2131689513;

        public static final int ic_green_type_uncheck = 2131689514;

        public static final int ic_green_uncheck = 2131689515;

        public static final int ic_indicator_finger = 2131689524;

        public static final int ic_indicator_tab_top = 2131689525;

        public static final int ic_label_group = 2131689526;

        public static final int ic_load_error_l = 2131689547;

        public static final int ic_load_placeholder_l = 2131689550;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int digits_id_card = 2131820590;

        public static final int digits_password = 2131820591;

        public static final int error_unknow = 2131820596;

        public static final int login = 2131820662;

        public static final int offline_login = 2131820706;

        public static final int please_login = 2131820728;

        public static final int press_again_to_exit_application = 2131820730;

        public static final int test = 2131820777;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogBottomAnim = 2131886311;

        public static final int DialogTopAnim = 2131886315;

        public static final int line_f5f6fa = 2131886890;

        public static final int line_f7f7f7 = 2131886891;

        public static final int text_11 = 2131886895;

        public static final int text_11_2ec267 = 2131886896;

        public static final int text_11_c4c4cf = 2131886897;

        public static final int text_12 = 2131886898;

        public static final int text_12_2ec267 = 2131886899;

        public static final int text_12_6e = 2131886900;

        public static final int text_12_ab = 2131886901;

        public static final int text_12_white = 2131886902;

        public static final int text_13 = 2131886903;

        public static final int text_13_06050a = 2131886904;

        public static final int text_13_2ec267 = 2131886905;

        public static final int text_13_38cce2 = 2131886906;

        public static final int text_13_3d3d3d = 2131886907;

        public static final int text_13_58e6dd = 2131886908;

        public static final int text_13_6e = 2131886909;

        public static final int text_13_9e = 2131886910;

        public static final int text_13_ababab = 2131886911;

        public static final int text_13_c4c4cf = 2131886912;

        public static final int text_13_white = 2131886913;

        public static final int text_15 = 2131886914;

        public static final int text_15_06050a = 2131886915;

        public static final int text_15_2ec267 = 2131886916;

        public static final int text_15_3d = 2131886917;

        public static final int text_15_58e6dd = 2131886918;

        public static final int text_15_6e = 2131886919;

        public static final int text_15_ab = 2131886920;

        public static final int text_15_white = 2131886921;

        private style() {
        }
    }
}
