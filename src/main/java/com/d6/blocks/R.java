package com.d6.blocks;

public final class R {
	private R() {}
	public static final class color {
		public static int base_background = 0x7f050021;
		public static int base_border = 0x7f050022;
		public static int best_score = 0x7f050023;
		public static int black = 0x7f050024;
		public static int button = 0x7f05002f;
		public static int button_border = 0x7f050030;
		public static int button_continue = 0x7f050031;
		public static int button_inner_shadow = 0x7f050032;
		public static int button_shadow = 0x7f050035;
		public static int button_sound = 0x7f050036;
		public static int button_start = 0x7f050037;
		public static int button_text_color = 0x7f050038;
		public static int current_score = 0x7f05004a;
		public static int label_score = 0x7f05007b;
		public static int splash_background = 0x7f05031a;
		public static int splash_border = 0x7f05031b;
		public static int white = 0x7f050324;
		private color() {}
	}

	public static final class dimen {
		public static int base_radius = 0x7f060052;
		public static int base_stroke = 0x7f060053;
		public static int border_padding = 0x7f060054;
		public static int border_stroke = 0x7f060055;
		public static int button_border_bottom = 0x7f060058;
		public static int button_border_inner_padding_horizontal = 0x7f060059;
		public static int button_border_inner_padding_vertical = 0x7f06005a;
		public static int button_border_padding = 0x7f06005b;
		public static int button_border_padding_vertical = 0x7f06005c;
		public static int button_border_radius = 0x7f06005d;
		public static int button_border_shadow_left = 0x7f06005e;
		public static int button_border_shadow_right = 0x7f06005f;
		public static int button_border_shadow_top = 0x7f060060;
		public static int button_border_start_inner_padding_horizontal = 0x7f060061;
		public static int button_border_start_inner_padding_vertical = 0x7f060062;
		public static int button_border_stroke_vertical = 0x7f060063;
		public static int button_border_stroke_width = 0x7f060064;
		public static int button_border_top = 0x7f060065;
		public static int button_start_text_size = 0x7f060066;
		public static int button_text_size = 0x7f060067;
		public static int label_score = 0x7f0600b3;
		public static int size_score = 0x7f060332;
		private dimen() {}
	}

	public static final class drawable {
		public static int background_base = 0x7f07007c;
		public static int background_splash = 0x7f07007d;
		public static int bg = 0x7f07007e;
		public static int block_1 = 0x7f07007f;
		public static int block_2 = 0x7f070080;
		public static int block_3 = 0x7f070081;
		public static int block_4 = 0x7f070082;
		public static int block_5 = 0x7f070083;
		public static int block_6 = 0x7f070084;
		public static int block_7 = 0x7f070085;
		public static int block_allowed = 0x7f070086;
		public static int block_bg = 0x7f070087;
		public static int block_destroy = 0x7f070088;
		public static int block_lock = 0x7f070089;
		public static int block_prohibited = 0x7f07008a;
		public static int button = 0x7f070093;
		public static int continue_button = 0x7f0700a7;
		public static int ic_ad = 0x7f0700af;
		public static int ic_pause = 0x7f0700c1;
		public static int icon_cup = 0x7f0700c3;
		public static int logo_game = 0x7f0700c5;
		public static int logo_game_over = 0x7f0700c6;
		public static int logo_pause = 0x7f0700c7;
		public static int sound_button = 0x7f070112;
		public static int start_button = 0x7f070113;
		private drawable() {}
	}

	public static final class font {
		public static int font = 0x7f080000;
		private font() {}
	}

	public static final class id {
		public static int ad_icon = 0x7f090046;
		public static int base_figures = 0x7f09005b;
		public static int best_score = 0x7f090060;
		public static int continue_button = 0x7f09008a;
		public static int current_score = 0x7f090091;
		public static int exit_button = 0x7f0900c2;
		public static int footer = 0x7f0900d2;
		public static int game_field = 0x7f0900d7;
		public static int game_over = 0x7f0900d8;
		public static int game_pause = 0x7f0900d9;
		public static int game_start = 0x7f0900da;
		public static int header = 0x7f0900e3;
		public static int logo = 0x7f090107;
		public static int logo_layout = 0x7f090108;
		public static int pause = 0x7f090177;
		public static int playfield = 0x7f09017b;
		public static int restart_button = 0x7f090185;
		public static int screen = 0x7f090191;
		public static int song_button = 0x7f0901b2;
		public static int start_button = 0x7f0901c4;
		private id() {}
	}

	public static final class layout {
		public static int activity_main = 0x7f0c001c;
		public static int include_game = 0x7f0c0032;
		public static int include_game_over = 0x7f0c0033;
		public static int include_pause = 0x7f0c0034;
		public static int include_start = 0x7f0c0035;
		private layout() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 0x7f0e0000;
		public static int ic_launcher_adaptive_back = 0x7f0e0001;
		public static int ic_launcher_adaptive_fore = 0x7f0e0002;
		public static int ic_launcher_round = 0x7f0e0003;
		public static int ic_launcher_round_adaptive_back = 0x7f0e0004;
		public static int ic_launcher_round_adaptive_fore = 0x7f0e0005;
		private mipmap() {}
	}

	public static final class string {
		public static int ad_application = 0x7f10001b;
		public static int ad_banner = 0x7f10001c;
		public static int ad_interstitial = 0x7f10001d;
		public static int ad_rewarded = 0x7f10001e;
		public static int app_name = 0x7f100020;
		private string() {}
	}

	public static final class style {
		public static int Base_Theme_Blocks = 0x7f110059;
		public static int Button = 0x7f110120;
		public static int ContinueButton = 0x7f110124;
		public static int SoundButton = 0x7f110196;
		public static int StarButton = 0x7f110197;
		public static int Theme_Blocks = 0x7f110226;
		private style() {}
	}

	public static final class xml {
		public static int backup_rules = 0x7f130000;
		public static int data_extraction_rules = 0x7f130001;
		private xml() {}
	}

}
