package com.solnovo.app;

/**
 * Attribute ids use the type byte 0x01. The ptr ids fill entries 0x00 through 0x12 and the psts
 * ids fill 0x13 through 0x1d. The remaining ids run from 0x1e to 0x24. No two share an index.
 */
public final class R$attr {
	/**
	 * 滚屏条的下面线条的颜色.
	 */
	public static final int pstsUnderlineColor = 0x7f010014;
	/**
	 * 滚屏条的颜色.
	 */
	public static final int pstsIndicatorColor = 0x7f010013;
	/**
	 * 分割线颜色(滚屏条之间的线条颜色).
	 */
	public static final int pstsDividerColor = 0x7f010015;
	/**
	 * 选中文字颜色.
	 */
	public static final int selectedTabTextColor = 0x7f01001e;
	/**
	 * 内圆颜色.
	 */
	public static final int inColor = 0x7f01001f;
	/**
	 * 外圆颜色.
	 */
	public static final int outColor = 0x7f010020;
	
	/**
	 * 滚屏条高度(分割线).
	 */
	public static final int pstsIndicatorHeight = 0x7f010016;
	public static final int pstsUnderlineHeight = 0x7f010017;
	public static final int pstsDividerPadding = 0x7f010018;
	public static final int pstsTabPaddingLeftRight = 0x7f010019;
	public static final int pstsScrollOffset = 0x7f01001a;
	public static final int pstsTabBackground = 0x7f01001b;
	public static final int pstsShouldExpand = 0x7f01001c;
	public static final int pstsTextAllCaps = 0x7f01001d;
	/**
	 * 内圆半径.
	 */
	public static final int inRadius = 0x7f010022;
	/**
	 * 外圆半径.
	 */
	public static final int outRadius =  0x7f010021;

	/**
	 * 边框粗细.
	 */
	public static final int borderWidth =  0x7f010023;
	/**
	 * 边框颜色.
	 */
	public static final int borderColor =  0x7f010024;
	/**
	 * The ptr group is declared out of index order; lookups depend only on each value.
	 * ptrRefreshableViewBackground holds entry 0x00 and ptrDrawableBottom holds 0x12.
	 */
	public static final int ptrDrawable = 0x7f010006;

	public static final int ptrDrawableBottom = 0x7f010012;
	public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
	public static final int ptrMode = 0x7f010004;
	public static final int ptrAnimationStyle = 0x7f01000c;
	public static final int ptrDrawableEnd = 0x7f010008;

	public static final int ptrListViewExtrasEnabled = 0x7f01000e;
	public static final int ptrHeaderTextColor = 0x7f010002;
	public static final int ptrRefreshableViewBackground = 0x7f010000;
	public static final int ptrOverScroll = 0x7f010009;

	public static final int ptrDrawableStart = 0x7f010007;
	public static final int ptrHeaderBackground =  0x7f010001;
	public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
	public static final int ptrShowIndicator = 0x7f010005;
	public static final int ptrHeaderTextAppearance =  0x7f01000a;
	public static final int ptrDrawableTop = 0x7f010011;
	public static final int ptrAdapterViewBackground = 0x7f010010;
	
	public static final int ptrHeaderSubTextColor = 0x7f010003;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;

}
