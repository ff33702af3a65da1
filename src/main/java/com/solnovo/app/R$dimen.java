package com.solnovo.app;

/**
 * Dimension ids use the type byte 0x08. Entries run from 0x00 to 0x49 with no gaps, but several
 * are declared out of index order.
 */
public final class R$dimen {

	/**
	 * 指针图标
	 */
	public static final int indicator_corner_radius = 0x7f080001;

	/**
	 * 指针图标
	 */
	public static final int indicator_internal_padding = 0x7f080002;

	/**
	 * 指针图标
	 */
	public static final int indicator_right_padding = 0x7f080000;

	public static final int header_footer_left_right_padding=0x7f080003;

	/**
	 * 顶部模块高度：。
	 */
	public static final int header_footer_top_bottom_padding = 0x7f080004;
	public static final int activity_layout_top = 0x7f080005;
	/**
	 * These two margins hold the highest indexes, 0x48 and 0x49, after distance65 at 0x47, despite
	 * being declared near the top.
	 */
	public static final int activity_horizontal_margin = 0x7f080048;
	public static final int activity_vertical_margin = 0x7f080049;

	/**
	 * 顶部模块右边距离图片大小：。
	 */
	public static final int title_right_imgsize = 0x7f080006;

	/**
	 * 标签图片高度：。
	 */
	public static final int tabs_top_height = 0x7f080007;
	public static final int tabs_img_legth = 0x7f080008;
	public static final int userimage_size = 0x7f080009;

	/**
	 * 首页module模块高度：。
	 */
	public static final int myhomepage_fastnav_layout_height = 0x7f08000a;
	public static final int myhomepage_user_layout_height = 0x7f08000b;
	public static final int myhomepage_fastnav_img = 0x7f08000c;

	public static final int myhomepage_edittext_search_img = 0x7f08000d;
	public static final int myhomepage_usernav_imgsize = 0x7f08000e;
	public static final int myhomepage_phone_imgsize = 0x7f08000f;
	/**
	 * 字体大小
	 */
	public static final int main_tabitem_textsize = 0x7f080010;

	public static final int main_tabitem_img_length=0x7f080011;

	/**
	 * 在线律师高度：
	 */
	public static final int onlinelawyer_top_height = 0x7f080012;
	public static final int onlinelawyer_detail_lawyer_layout=0x7f080013;
	public static final int onlinelawyer_detail_kind_layout=0x7f080014;
	public static final int onlinelawyer_detail_bottom=0x7f080015;
	public static final int onlinelawyer_data_list_phone=0x7f080016;
	/**
	 * This id is 0x18 and precedes onlinelawyer_detail_lawyer_level at 0x17.
	 */
	public static final int legalcounseling_counseling_detail_replay_userlayout_size=0x7f080018;
	/**
	 * 弹出框高度设置
	 */
	public static final int onlinelawyer_detail_lawyer_level = 0x7f080017;
	
	/**
	 * 底线高度
	 */
	public static final int preview_bottom_height = 0x7f080019;
	public static final int font8 = 0x7f08001a;
	public static final int font10 = 0x7f08001b;
	public static final int font11 = 0x7f08001c;
	public static final int font12 = 0x7f08001d;			
	public static final int font13 = 0x7f08001e;
	public static final int font14 = 0x7f08001f;
	public static final int font15 = 0x7f080020;
	public static final int font16 = 0x7f080021;
	public static final int font18 = 0x7f080022;
	public static final int font20 = 0x7f080023;
	public static final int font22 = 0x7f080024;
	public static final int font23 = 0x7f080025;
	/**
	 * font25 is 0x27 and is declared before font24 at 0x26.
	 */
	public static final int font25 = 0x7f080027;
	public static final int font24 = 0x7f080026;
	public static final int font26 = 0x7f080028;
	public static final int font28 = 0x7f080029;
	public static final int font30 = 0x7f08002a;
	public static final int font35 = 0x7f08002b;
	/**
	 * size32 sits at 0x2c, between the last font id and the first distance id.
	 */
	public static final int size32 = 0x7f08002c;
	/**
	 * The distance ids step by one index from 0x2d to 0x47, while the numbers in their names jump
	 * by five after distance15. The name suffix therefore cannot be used to compute an id.
	 */
	public static final int distance0 = 0x7f08002d;
	public static final int distance0_5 = 0x7f08002e;
	public static final int distance1 = 0x7f08002f;
	public static final int distance2 = 0x7f080030;
	public static final int distance3 = 0x7f080031;
	public static final int distance4 = 0x7f080032;
	public static final int distance5 = 0x7f080033;
	public static final int distance6 = 0x7f080034;
	public static final int distance7 = 0x7f080035;
	public static final int distance8 = 0x7f080036;
	public static final int distance9 = 0x7f080037;
	public static final int distance10 = 0x7f080038;
	public static final int distance11 = 0x7f080039;
	public static final int distance12 = 0x7f08003a;
	public static final int distance13 = 0x7f08003b;
	public static final int distance14 = 0x7f08003c;
	public static final int distance15 = 0x7f08003d;
	public static final int distance20 = 0x7f08003e;
	public static final int distance25 = 0x7f08003f;
	public static final int distance30 = 0x7f080040;
	public static final int distance35 = 0x7f080041;
	public static final int distance40 = 0x7f080042;
	public static final int distance45 = 0x7f080043;
	public static final int distance50 = 0x7f080044;
	public static final int distance55 = 0x7f080045;
	public static final int distance60 = 0x7f080046;
	public static final int distance65 = 0x7f080047;
}
