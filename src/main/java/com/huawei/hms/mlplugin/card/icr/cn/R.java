package com.huawei.hms.mlplugin.card.icr.cn;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int mlkit_icr_emui_functional_blue = 2131100123;
        public static final int mlkit_icr_tips_color = 2131100124;
        public static final int mlkit_icr_tips_error_color = 2131100125;
        public static final int mlkit_icr_viewfinder_mask = 2131100126;

        private color() {
        }
    }

    public static final class dimen {
        public static final int mlkit_icr_ele_side_length = 2131165637;
        public static final int mlkit_icr_line_draw_width = 2131165638;
        public static final int mlkit_icr_line_speed = 2131165639;
        public static final int mlkit_icr_line_width = 2131165640;
        public static final int mlkit_icr_tips_font_size = 2131165641;
        public static final int mlkit_icr_tips_padding_lan = 2131165642;
        public static final int mlkit_icr_tips_padding_por = 2131165643;
        public static final int mlkit_icr_torch_font_size = 2131165644;
        public static final int mlkit_icr_torch_margin_top = 2131165645;
        public static final int mlkit_icr_torch_tips_margin_top = 2131165646;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int mlkit_icr_back_arrow = 2131232476;
        public static final int mlkit_icr_bd_ocr_id_card_locator_back = 2131232477;
        public static final int mlkit_icr_bd_ocr_id_card_locator_front = 2131232478;
        public static final int mlkit_icr_flash = 2131232479;
        public static final int mlkit_icr_flashon = 2131232480;
        public static final int mlkit_icr_scan_line_portrait = 2131232481;

        private drawable() {
        }
    }

    public static final class id {
        public static final int IDpreview_view = 2131296270;
        public static final int fl_id = 2131296981;
        public static final int mlkit_icr_auto_focus = 2131297822;
        public static final int mlkit_icr_decode = 2131297823;
        public static final int mlkit_icr_decode_failed = 2131297824;
        public static final int mlkit_icr_decode_sideError = 2131297825;
        public static final int mlkit_icr_decode_succeeded = 2131297826;
        public static final int mlkit_icr_quit = 2131297827;
        public static final int mlkit_icr_rec_failed = 2131297828;
        public static final int mlkit_icr_restart_preview = 2131297829;

        private id() {
        }
    }

    public static final class layout {
        public static final int mlkit_icr_idcardpreview = 2131493500;

        private layout() {
        }
    }

    public static final class string {
        public static final int mlkit_icr_card_back_detect_error = 2131821537;
        public static final int mlkit_icr_card_back_error = 2131821538;
        public static final int mlkit_icr_card_back_tips = 2131821539;
        public static final int mlkit_icr_card_front_detect_error = 2131821540;
        public static final int mlkit_icr_card_front_error = 2131821541;
        public static final int mlkit_icr_card_front_tips = 2131821542;

        private string() {
        }
    }

    public static final class style {
        public static final int mlkitIcrNoActionBar = 2131886894;

        private style() {
        }
    }
}
