package com.solnovo.app;

/**
 * Animation resource ids. Each value packs 0x7f for the app package, then the type byte 0x04, then
 * a 16-bit entry index. For example, 0x7f04000a is entry 10 of type 4. These are compile-time
 * constants, so callers must be rebuilt when a value changes.
 */
public final class R$anim {
	/**
	 * 综合界面切换动画：。
	 */
	public static final int bottom_menu_in = 0x7f040000;
	public static final int bottom_menu_out = 0x7f040001;
	
	/**
	 * 弹出Dialog动画。
	 */
	public static final int dialog_enter = 0x7f040002;
	public static final int dialog_exit = 0x7f040003;
	
	public static final int pop_slide_left_in = 0x7f040004;
	public static final int pop_slide_right_out = 0x7f040005;
	
	/**
	 * 加载数据：。
	 */
	public static final int progress_status = 0x7f040006;
	
	/**
	 * 评论动画：。
	 */
	public static final int push_bottom_in = 0x7f040007;
	public static final int push_bottom_out = 0x7f040008;
	
	/**
	 * 模态窗口效果。
	 */
	public static final int slide_in_from_bottom = 0x7f040009;
	public static final int slide_in_from_top = 0x7f04000a;
	/**
	 * Entry indexes do not follow declaration order. This id is 0x0d, while slide_left_in below is
	 * 0x0b.
	 */
	public static final int slide_out_to_bottom = 0x7f04000d;
	public static final int slide_out_to_top = 0x7f04000e;
	
	/**
	 * 切換子界面动画:。
	 */
	public static final int slide_left_in = 0x7f04000b;
	public static final int slide_left_out = 0x7f04000c;
	public static final int slide_right_in = 0x7f04000f;
	public static final int slide_right_out = 0x7f040010;
	
	/**
	 * 弹出分享动画。
	 */
	public static final int umeng_socialize_fade_in = 0x7f040011;
	public static final int umeng_socialize_fade_out = 0x7f040012;
	public static final int umeng_socialize_shareboard_animation_in = 0x7f040013;
	public static final int umeng_socialize_shareboard_animation_out = 0x7f040014;
	public static final int umeng_socialize_slide_in_from_bottom = 0x7f040015;
	public static final int umeng_socialize_slide_out_from_bottom = 0x7f040016;

}
