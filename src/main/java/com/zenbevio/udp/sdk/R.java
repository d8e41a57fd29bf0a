package com.zenbevio.udp.sdk;

public final class R {

	public static final class style {
		public static final int AppTheme = 0x7f0800a8;
		public static final int AppBaseTheme = 0x7f08000b;
	};
	public static final class string {
		public static final int login   = 0x7f06004b;
		public static final int email   = 0x7f06004a;
		public static final int password= 0x7f06004d;
		public static final int app_name= 0x7f060049;
	};
	public static final class layout {
		public static final int udp_login_activity = 0x7f030039;
	};
	public static final class id {
		public static final int emailText    = 0x7f0b009e;
		public static final int loginButton  = 0x7f0b00a0;
		public static final int message      = 0x7f0b009d;
		public static final int passwordText = 0x7f0b009f;
	};
	public static final class drawable {
		public static final int ic_launcher       = 0x7f020086;
		public static final int unity_white_logo  = 0x7f02009e;
	};
};
