package com.mirozo.cvtarget;

public final class R {
    private R() {}

    public static final class raw {
        public static int annulus_target_table = 2131886080;
        public static int annulus_two_target_table = 2131886081;
        public static int bd_base_color_body_table = 2131886082;
        public static int bd_base_color_thorax_table = 2131886083;
        public static int bd_head_color_table = 2131886084;
        public static int bd_head_table = 2131886085;
        public static int bottle_target_table = 2131886086;
        public static int cs_annulus_table = 2131886087;
        public static int gaoshizaomiao_table = 2131886098;
        public static int group_head_target_table = 2131886099;
        public static int half_target_table = 2131886100;
        public static int hostage_target_table = 2131886101;
        public static int jiechi_hostage_table = 2131886102;
        public static int jiechi_lefthead_table = 2131886103;
        public static int jiechi_righthead_table = 2131886104;
        public static int jiechi_tophead_table = 2131886105;
        public static int jiechi_twohostage_table = 2131886106;
        public static int jy_target_table1 = 2131886107;
        public static int jy_target_table2 = 2131886108;
        public static int jy_target_table3 = 2131886109;
        public static int jy_target_table4 = 2131886110;
        public static int mozambique_target_table = 2131886111;
        public static int resist_table1 = 2131886115;
        public static int resist_table2 = 2131886116;
        public static int resist_table3 = 2131886117;
        public static int resist_table4 = 2131886118;
        public static int resist_table5 = 2131886119;
        public static int rhombus_table = 2131886120;
        public static int rhombus_table2 = 2131886121;
        public static int rhombus_table3 = 2131886122;
        public static int spd_table = 2131886143;
        public static int three_gangster_table = 2131886247;

        private raw() {}
    }
}
