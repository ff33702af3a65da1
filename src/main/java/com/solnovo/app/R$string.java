package com.solnovo.app;

/**String.xml文件中字符串资源的ID
 */
public final class R$string {

    /**
     * Compile-time IDs for the app's string resources, one per entry of the strings XML. Each
     * value follows the standard Android resource ID layout 0xPPTTEEEE: package byte, type byte,
     * then a 16-bit entry index. For example, 2131296256 is 0x7F090000, meaning package 0x7F, type
     * 0x09 and entry 0. Every value in this class shares the 0x7F09 prefix, so an entry here is
     * the value minus 2131296256. These are public static final ints, so javac copies the literal
     * into every class that uses them. Changing a value here without rebuilding those classes
     * leaves them with the old number. The numbers must match the compiled resource table. An ID
     * that is absent from it makes Resources.getString throw Resources.NotFoundException at run
     * time rather than fail at compile time. Declaration order has no effect, because lookups go
     * by value only.
     */
    public static final int about = 2131296612;
    /**
     * Entry 422 (2131296678 - 2131296256). It sits next to the constant below, which has entry
     * 421, even though it is declared first. The field order is not the ID order, so adjacent
     * lines do not mean adjacent IDs.
     */
    public static final int actualCaseSubmitAlert = 2131296678;

    /**
     * Entry 421. Callers refer to this exact mixed-case identifier. Java names are case-sensitive,
     * so actualCaseSubmitAlert and this field cannot be merged or renamed to match each other.
     */
    public static final int actualcaseTitleLengthLongSubmit = 2131296677;

    /**
     * Entry 425 (0x1A9). It is one above about_title at 424, so the bottom text follows the title
     * in the resource table even though it is declared first.
     */
    public static final int about_bottom = 2131296681;
    public static final int about_title = 2131296680;
    /**
     * The actualcounse_ and acutalcounse_ prefixes are different identifiers, and each must stay
     * exactly as spelled. The field name is produced from the resource name, so respelling it here
     * breaks the link to the XML entry and every caller that uses it.
     */
    public static final int actualcounse_detail_bottom = 2131296556;
    public static final int acutalcounse_permission_back = 2131296573;
    public static final int acutalcounse_permission_center = 2131296572;
    public static final int acutalcounse_permission_title = 2131296571;
    /**
     * Entry 313. Like the other names ending in _fromat, this identifier is kept exactly as the
     * resource is named.
     */
    public static final int acutalcounse_price_fromat = 2131296569;
    public static final int acutalcounse_send_category_error = 2131296567;
    public static final int acutalcounse_send_content_error = 2131296565;
    public static final int acutalcounse_send_kclass_error = 2131296566;
    public static final int acutalcounse_send_price_error = 2131296568;
    public static final int acutalcounse_send_publish_loading = 2131296570;
    public static final int acutalcounse_send_title_error = 2131296564;
    public static final int advise_back_title = 2131296682;
    public static final int adviseAndFeedback = 2131296610;
    public static final int adviseandfeedback_content_error = 2131296684;
    /**
     * Entry 6 (2131296262). It is one of the lowest entries in the table, just after the six
     * pull_to_refresh labels at 0 to 5.
     */
    public static final int agreement_txt = 2131296262;
    public static final int allcheck = 2131296430;
    /**
     * Entry 87 (0x57), giving the full ID 0x7F090057.
     */
    public static final int app_name = 2131296343;
    public static final int app_run_code_error = 2131296407;
    public static final int appriseExcellent = 2131296611;
    public static final int backup = 2131296346;
    public static final int badness_assests_browsetimes = 2131296584;
    public static final int badness_assests_puttime = 2131296583;
    public static final int badness_assests_title = 2131296582;
    public static final int bluetooth = 2131296327;
    /**
     * The busiMarket_ and businessmarket_ prefixes name separate constants. For example,
     * busiMarket_order_default is entry 335 and businessmarket_order_price is entry 334, so
     * editing one never affects the other.
     */
    public static final int busiMarket_assests_content = 2131296593;
    public static final int busiMarket_assests_detail = 2131296597;
    public static final int busiMarket_assests_image = 2131296587;
    public static final int busiMarket_assests_live = 2131296592;
    public static final int busiMarket_assests_name = 2131296594;
    public static final int busiMarket_assests_price = 2131296595;
    public static final int busiMarket_assests_price_up = 2131296588;
    public static final int busiMarket_assests_status = 2131296596;
    public static final int busiMarket_assests_title = 2131296585;
    public static final int busiMarket_assests_type = 2131296586;
    public static final int busiMarket_order_default = 2131296591;
    public static final int businessmarket_order_price = 2131296590;
    public static final int busiMarket_site_live = 2131296589;
    public static final int businessmarket_detail_declare = 2131296574;
    public static final int businessmarket_detail_mydeclare = 2131296575;
    public static final int businessmarket_price_fromat = 2131296581;
    public static final int businessmarket_publish_loading = 2131296576;
    public static final int businessmarket_send_category_error = 2131296579;
    public static final int businessmarket_send_content_error = 2131296578;
    public static final int businessmarket_send_price_error = 2131296580;
    public static final int businessmarket_send_title_error = 2131296577;
    /**
     * Entry 8 (2131296264). It is adjacent to finish at entry 9.
     */
    public static final int cancel = 2131296264;
    public static final int case_chose_price = 2131296561;
    public static final int case_chose_type = 2131296562;
    public static final int case_occur_menu2 = 2131296559;
    public static final int case_occur_site = 2131296563;
    public static final int case_txt_content = 2131296560;

    public static final int case_type_menu1 = 2131296558;
    public static final int case_type_title = 2131296557;

    public static final int client_protocol_failed = 2131296403;
    public static final int connectMine = 2131296598;
    public static final int dialog_content_hint = 2131296600;
    /**
     * Entries 434 and 435 are two separate strings, each looked up by its own ID.
     */
    public static final int dialog_delete_mine_end_msg1 = 2131296690;
    public static final int dialog_delete_mine_end_msg2 = 2131296691;
    public static final int douban = 2131296308;
    public static final int dropbox = 2131296318;
    public static final int email = 2131296303;
    public static final int encoding_failed = 2131296402;
    public static final int ensure = 2131296692;
    public static final int ensuredelete = 2131296431;
    public static final int evernote = 2131296310;
    public static final int facebook = 2131296299;
    public static final int facebookmessenger = 2131296336;
    public static final int finish = 2131296265;
    public static final int flickr = 2131296316;
    public static final int foget_pwd2 = 2131296554;
    public static final int forgetPwdTitle = 2131296530;
    public static final int forget_pwd1 = 2131296553;
    public static final int forget_pwd_phone_not_available = 2131296532;
    public static final int forget_pwd_phone_null = 2131296531;
    public static final int forget_step1_hint = 2131296555;
    public static final int foursquare = 2131296313;
    /**
     * Each *_client_inavailable message has an ID separate from its platform name. For example,
     * wechat is entry 40 and wechat_client_inavailable is entry 27, so adding a platform means
     * adding two entries.
     */
    public static final int google_plus_client_inavailable = 2131296284;
    public static final int googleplus = 2131296312;
    public static final int httpError = 2131296408;
    public static final int httpisNull = 2131296409;
    public static final int http_exception_error = 2131296405;
    public static final int http_status_code_error = 2131296404;
    public static final int instagram = 2131296320;
    public static final int instagram_client_inavailable = 2131296287;
    public static final int instapager_email_or_password_incorrect = 2131296335;
    public static final int instapager_login_html = 2131296263;
    public static final int instapaper = 2131296330;
    public static final int instapaper_email = 2131296331;
    public static final int instapaper_login = 2131296333;
    public static final int instapaper_logining = 2131296334;
    public static final int instapaper_pwd = 2131296332;
    public static final int io_exception_error = 2131296400;
    public static final int kaixin = 2131296302;
    public static final int kakaostory = 2131296325;
    public static final int kakaostory_client_inavailable = 2131296291;
    public static final int kakaotalk = 2131296324;
    public static final int kakaotalk_client_inavailable = 2131296290;
    public static final int legalcounseling_txt_allask = 2131296490;
    public static final int legalcounseling_txt_morecounseling = 2131296491;
    public static final int legalcounseling_txt_oneonone = 2131296489;
    public static final int legalcounseling_txt_publish = 2131296488;
    /**
     * The legalcounseling_ strings cover entries 231 (legalcounseling_txt_title) through 266
     * (legalcounseling_counseling_detail_btn_txt). They are declared here in name order, not entry
     * order.
     */
    public static final int legalcounseling_counseling_answertimefromat = 2131296512;
    public static final int legalcounseling_counseling_askfomfromat = 2131296510;
    public static final int legalcounseling_counseling_asktimefromat = 2131296511;
    public static final int legalcounseling_counseling_detail_answer_hint = 2131296514;
    public static final int legalcounseling_counseling_detail_answer_notmessage = 2131296515;
    public static final int legalcounseling_counseling_detail_btn_txt = 2131296522;
    public static final int legalcounseling_counseling_detail_close = 2131296518;
    public static final int legalcounseling_counseling_detail_loading = 2131296516;
    public static final int legalcounseling_counseling_detail_noover = 2131296520;
    public static final int legalcounseling_counseling_detail_other = 2131296521;
    public static final int legalcounseling_counseling_detail_over = 2131296519;
    public static final int legalcounseling_counseling_detail_replaycount = 2131296513;
    public static final int legalcounseling_counseling_detail_title = 2131296509;
    public static final int legalcounseling_counseling_no_more = 2131296517;
    public static final int legalcounseling_morecounseling_nav_txtnew = 2131296495;
    public static final int legalcounseling_morecounseling_nav_txtnull = 2131296494;
    public static final int legalcounseling_morecounseling_nav_txtresolved = 2131296496;
    public static final int legalcounseling_morecounseling_txt_right = 2131296493;
    public static final int legalcounseling_morecounseling_txt_title = 2131296492;
    public static final int legalcounseling_publishcounseling_category_error = 2131296505;
    public static final int legalcounseling_publishcounseling_content_error = 2131296504;
    public static final int legalcounseling_publishcounseling_edit_main_hint = 2131296499;
    public static final int legalcounseling_publishcounseling_edit_phone_hint = 2131296502;
    public static final int legalcounseling_publishcounseling_edit_title_hint = 2131296498;
    public static final int legalcounseling_publishcounseling_error = 2131296508;
    public static final int legalcounseling_publishcounseling_loading = 2131296506;
    public static final int legalcounseling_publishcounseling_success = 2131296507;
    public static final int legalcounseling_publishcounseling_title_error = 2131296503;
    public static final int legalcounseling_publishcounseling_txt_selectcategory = 2131296501;
    public static final int legalcounseling_publishcounseling_txt_title = 2131296497;
    public static final int legalcounseling_publishcounseling_txt_uploadimg = 2131296500;
    public static final int legalcounseling_txt_title = 2131296487;
    public static final int line = 2131296326;
    public static final int line_client_inavailable = 2131296289;
    public static final int linkedin = 2131296311;
    public static final int list_friends = 2131296273;
    public static final int loadingdata_donot = 2131296347;
    public static final int loadingdata_error_data_desc = 2131296368;
    public static final int loadingdata_error_data_title = 2131296364;
    /**
     * Three no-network messages exist with different IDs. loadingdata_error_no_network is entry
     * 105, publish_no_network is entry 133 and network_not_connected is entry 143. Changing the
     * text of one leaves the others as they are.
     */
    public static final int loadingdata_error_no_network = 2131296361;
    public static final int loadingdata_error_no_network_desc = 2131296365;
    public static final int loadingdata_error_no_network_title = 2131296359;
    public static final int loadingdata_error_nodata_desc = 2131296371;
    public static final int loadingdata_error_nodata_title = 2131296370;
    public static final int loadingdata_error_other_network = 2131296369;
    public static final int loadingdata_error_overtime_network = 2131296362;
    public static final int loadingdata_error_overtime_network_desc = 2131296366;
    public static final int loadingdata_error_overtime_network_title = 2131296360;
    public static final int loadingdata_error_server_desc = 2131296367;
    public static final int loadingdata_error_server_title = 2131296363;
    public static final int loadingdata_restart = 2131296348;
    public static final int login_btn_txt = 2131296526;
    /**
     * This identifier is kept exactly as spelled, because the resource name and the callers both
     * use this form.
     */
    public static final int login_err_usrenameorpwd_null = 2131296529;
    public static final int login_forgetpwd_txt = 2131296527;
    public static final int login_noregister_txt = 2131296528;
    public static final int login_phone_hint = 2131296524;
    public static final int login_pwd_hint = 2131296525;
    public static final int login_success = 2131296685;
    public static final int messageNotice = 2131296609;
    public static final int mineAskConsult = 2131296606;
    public static final int mineAssestAssignRecord = 2131296608;
    public static final int mineAssestSell = 2131296607;
    public static final int mineCaseHistory = 2131296605;
    public static final int mineCaseSubmit = 2131296604;
    public static final int mine_one_to_one = 2131296687;
    public static final int mine_reply_has = 2131296688;
    public static final int mine_submit_has = 2131296689;
    public static final int mingdao = 2131296323;
    public static final int mingdao_share_content = 2131296339;
    public static final int multi_share = 2131296269;
    public static final int myadvisereply_has_menu = 2131296623;
    public static final int myadvisereply_no_menu = 2131296622;
    public static final int myhomepage_btn_login = 2131296418;
    public static final int myhomepage_btn_register = 2131296417;
    public static final int myhomepage_dialog_cancel = 2131296429;
    public static final int myhomepage_dialog_desc = 2131296427;
    public static final int myhomepage_dialog_ok = 2131296428;
    public static final int myhomepage_dialog_title = 2131296426;
    public static final int myhomepage_edittext_search_hint = 2131296412;
    public static final int myhomepage_morebestlawyer_title = 2131296432;
    public static final int myhomepage_search_edittext_nodata = 2131296433;
    public static final int myhomepage_search_loading = 2131296434;
    public static final int myhomepage_title = 2131296411;
    public static final int myhomepage_txt_bestlawyer = 2131296424;
    public static final int myhomepage_txt_fastnav_actualcounse = 2131296415;
    public static final int myhomepage_txt_fastnav_bestlawyer = 2131296413;
    public static final int myhomepage_txt_fastnav_businessmarket = 2131296416;
    public static final int myhomepage_txt_fastnav_legalcounseling = 2131296414;
    public static final int myhomepage_txt_lookmore = 2131296425;
    public static final int myhomepage_txt_mycase = 2131296419;
    public static final int myhomepage_txt_myconsulting = 2131296420;
    public static final int myhomepage_txt_mysell = 2131296421;
    public static final int myhomepage_txt_phonenumber = 2131296422;
    public static final int myhomepage_txt_thephonenumber = 2131296423;
    public static final int mysubmitcase_publishend = 2131296620;
    public static final int mysubmitcase_publishing = 2131296619;
    public static final int mysubmitcase_publishnew = 2131296618;
    public static final int net_error_item = 2131296410;
    public static final int neteasemicroblog = 2131296307;
    public static final int network_not_connected = 2131296399;
    public static final int nodata_not_edit = 2131296693;
    public static final int not_yet_authorized = 2131296694;
    public static final int onlinelawyer_data_list_lawyerarea = 2131296473;
    public static final int onlinelawyer_data_list_lawyerkind = 2131296472;
    public static final int onlinelawyer_data_list_lawyerlingyu = 2131296474;
    public static final int onlinelawyer_data_list_lawyername = 2131296471;
    public static final int onlinelawyer_detail_lawyer_norenzheng = 2131296477;
    public static final int onlinelawyer_detail_lawyer_renzheng = 2131296476;
    public static final int onlinelawyer_detail_lawyer_shanchanglingyu = 2131296478;
    public static final int onlinelawyer_detail_lawyerarea = 2131296484;
    public static final int onlinelawyer_detail_lawyerkind = 2131296483;
    public static final int onlinelawyer_detail_lawyerlingyu = 2131296486;
    public static final int onlinelawyer_detail_lawyername = 2131296482;
    public static final int onlinelawyer_detail_laywer_callphone = 2131296481;
    public static final int onlinelawyer_detail_laywer_desc = 2131296479;
    public static final int onlinelawyer_detail_laywer_onlineconsultation = 2131296480;
    public static final int onlinelawyer_detail_phone = 2131296485;
    public static final int onlinelawyer_detail_title = 2131296475;
    public static final int onlinelawyer_dialog_cancel = 2131296466;
    public static final int onlinelawyer_dialog_desc = 2131296468;
    public static final int onlinelawyer_dialog_ok = 2131296465;
    public static final int onlinelawyer_dialog_title = 2131296467;
    public static final int onlinelawyer_map_txt_right = 2131296461;
    public static final int onlinelawyer_map_txt_title = 2131296460;
    public static final int onlinelawyer_no_data = 2131296470;
    public static final int onlinelawyer_no_phone = 2131296469;
    public static final int onlinelawyer_txt_area = 2131296463;
    public static final int onlinelawyer_txt_lawyer = 2131296462;
    public static final int onlinelawyer_txt_order = 2131296464;
    public static final int onlinelawyer_txt_right = 2131296459;
    public static final int onlinelawyer_txt_title = 2131296458;
    public static final int phone_dialog_cancel = 2131296357;
    public static final int phone_dialog_desc = 2131296355;
    public static final int phone_dialog_ok = 2131296356;
    public static final int phone_dialog_title = 2131296354;
    public static final int pinterest = 2131296315;
    public static final int pinterest_client_inavailable = 2131296286;
    public static final int please_send_again = 2131296624;
    public static final int pocket = 2131296329;
    public static final int preview_backedit = 2131296373;
    public static final int preview_hint = 2131296375;
    public static final int preview_publish = 2131296374;
    public static final int preview_publish_hint = 2131296376;
    public static final int progressdialog_loading = 2131296349;
    public static final int progressdialog_login_loading = 2131296351;
    public static final int progressdialog_logout_loading = 2131296350;
    public static final int progressdialog_publish_loading = 2131296352;
    public static final int progressdialog_uploading = 2131296353;
    public static final int publish_no_network = 2131296389;
    public static final int publish_preview = 2131296372;
    public static final int publish_success_actualcase = 2131296378;
    public static final int publish_success_actualcase_title = 2131296381;
    public static final int publish_success_bottom = 2131296385;
    public static final int publish_success_bottom_anim1 = 2131296386;
    public static final int publish_success_bottom_anim2 = 2131296387;
    public static final int publish_success_bottom_anim3 = 2131296388;
    public static final int publish_success_btn_txt = 2131296377;
    public static final int publish_success_businessmarket = 2131296380;
    public static final int publish_success_businessmarket_title = 2131296383;
    public static final int publish_success_center = 2131296384;
    public static final int publish_success_legalcounseling = 2131296379;
    public static final int publish_success_legalcounseling_title = 2131296382;
    public static final int pull_to_refresh = 2131296275;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131296259;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131296261;
    public static final int pull_to_refresh_from_bottom_release_label = 2131296260;
    /**
     * This is entry 0, the lowest string ID: 0x7F090000, or 2131296256. The value of every other
     * constant here is measured from this one.
     */
    public static final int pull_to_refresh_pull_label = 2131296256;
    public static final int pull_to_refresh_refreshing_label = 2131296258;
    public static final int pull_to_refresh_release_label = 2131296257;
    public static final int pulldownrefresh_error = 2131296397;
    public static final int pulldownrefresh_no_data = 2131296398;
    public static final int pulldownrefresh_nodata = 2131296396;
    /**
     * The pulldownrefresh_ strings cover entries 137 to 142, and the pulluprefresh_ strings cover
     * entries 134 to 136. They are separate from the pull_to_refresh labels at entries 0 to 5 and
     * from pull_to_refresh, refreshing and release_to_refresh at entries 19 to 21.
     */
    public static final int pulldownrefresh_pull = 2131296394;
    public static final int pulldownrefresh_refreshing = 2131296393;
    public static final int pulldownrefresh_release = 2131296395;
    public static final int pulluprefresh_pull = 2131296391;
    public static final int pulluprefresh_refreshing = 2131296390;
    public static final int pulluprefresh_release = 2131296392;
    public static final int qq = 2131296314;
    public static final int qq_client_inavailable = 2131296285;
    public static final int qzone = 2131296295;
    public static final int refreshing = 2131296277;
    public static final int register_address_name = 2131296523;
    public static final int register_agreeeRegister = 2131296551;
    public static final int register_agreement = 2131296549;
    public static final int register_agreement_txt = 2131296550;
    public static final int register_btn_txt = 2131296537;
    public static final int register_get_vertifyCode = 2131296545;
    public static final int register_law_user = 2131296547;
    public static final int register_normal_user = 2131296548;
    public static final int register_nubmer_vertify_send = 2131296540;
    public static final int register_number_hint = 2131296536;
    public static final int register_number_introduce = 2131296538;
    public static final int register_number_vertify_hint = 2131296541;
    public static final int register_number_vertify_input = 2131296539;
    public static final int register_phone_number = 2131296544;
    public static final int register_pwd_ensure = 2131296543;
    public static final int register_pwd_hint = 2131296542;
    public static final int register_sms_ensure = 2131296546;
    public static final int register_success = 2131296552;
    public static final int register_txt = 2131296533;
    public static final int register_username = 2131296534;
    public static final int register_username_hint = 2131296535;
    public static final int release_to_refresh = 2131296276;
    public static final int renren = 2131296301;
    public static final int select_a_friend = 2131296279;
    public static final int select_one_plat_at_least = 2131296272;
    public static final int send_success = 2131296686;
    public static final int setting_about = 2131296443;
    public static final int setting_cache_txt = 2131296444;
    public static final int setting_clearcache = 2131296437;
    public static final int setting_feedback = 2131296442;
    public static final int setting_getclearcache = 2131296447;
    public static final int setting_hasclearcache = 2131296445;
    public static final int setting_law_util = 2131296440;
    public static final int setting_mythirdplat = 2131296438;
    public static final int setting_noclearcache = 2131296446;
    public static final int setting_notice = 2131296436;
    public static final int setting_paper_list = 2131296439;
    public static final int setting_paperdetail_title = 2131296448;
    public static final int setting_share = 2131296441;
    public static final int setting_title = 2131296435;
    public static final int shake2share = 2131296278;
    public static final int share = 2131296268;
    public static final int share_canceled = 2131296271;
    public static final int share_completed = 2131296270;
    public static final int share_failed = 2131296274;
    public static final int share_to = 2131296267;
    public static final int share_to_mingdao = 2131296340;
    public static final int share_to_qq = 2131296338;
    public static final int share_to_qzone = 2131296337;
    public static final int share_to_qzone_default = 2131296341;
    public static final int sharing = 2131296266;
    public static final int shortmessage = 2131296304;
    public static final int sinaweibo = 2131296293;
    public static final int sms_send_hint = 2131296625;
    public static final int socket_exception_error = 2131296406;
    public static final int sohumicroblog = 2131296305;
    public static final int sohusuishenkan = 2131296306;
    public static final int tencentweibo = 2131296294;
    /**
     * This is entry 439 (0x1B7), the highest string ID: 0x7F0901B7, or 2131296695. The class
     * declares 440 constants, and the entries run from 0 to 439. A new string therefore needs an
     * ID assigned by the resource build, not a number chosen by hand that could collide with an
     * existing entry.
     */
    public static final int thirdplatform_hint = 2131296695;
    public static final int title_activity_actual_cousnse_case_detail = 2131296621;
    public static final int title_txt_center = 2131296344;
    public static final int title_txt_right = 2131296345;
    /**
     * Entry 343. This is a two-letter name, and it is used as it stands.
     */
    public static final int tj = 2131296599;
    public static final int tumblr = 2131296317;
    public static final int twitter = 2131296300;
    public static final int txt_hint = 2131296683;
    public static final int use_login_button = 2131296342;
    public static final int use_third_platform_login = 2131296358;
    /**
     * The userInfo_ and userinfo_ prefixes differ only in case, so they are distinct Java
     * identifiers. userInfo_address is entry 402 and userinfo_item_address_title is entry 404.
     */
    public static final int userInfo_address = 2131296658;
    public static final int userInfo_area = 2131296637;
    public static final int userInfo_dangshiren = 2131296634;
    public static final int userInfo_email = 2131296644;
    public static final int userInfo_email_adress = 2131296645;
    public static final int userInfo_law_good_area = 2131296650;
    public static final int userInfo_law_good_area_content = 2131296651;
    public static final int userInfo_law_location = 2131296648;
    public static final int userInfo_law_location_content = 2131296649;
    public static final int userInfo_law_number = 2131296646;
    public static final int userInfo_law_number_content = 2131296647;
    public static final int userInfo_name = 2131296635;
    public static final int userInfo_nickName = 2131296657;
    public static final int userInfo_phone = 2131296638;
    public static final int userInfo_phone_number = 2131296639;
    public static final int userInfo_qq = 2131296642;
    public static final int userInfo_qq_content = 2131296643;
    public static final int userInfo_personal_resume = 2131296652;
    public static final int userInfo_personal_resume_content = 2131296653;
    public static final int userInfo_title = 2131296636;
    public static final int userInfo_weixin = 2131296640;
    public static final int userInfo_weixin_content = 2131296641;
    public static final int user_already_tranfer = 2131296617;
    public static final int user_edit = 2131296616;
    public static final int user_haved = 2131296679;
    public static final int userName = 2131296601;
    public static final int userTel = 2131296603;
    public static final int userType = 2131296602;
    public static final int usercenter_editinfo = 2131296614;
    public static final int usercenter_editpwd = 2131296613;
    public static final int usercenter_getInfo_fail = 2131296628;
    public static final int usercenter_login_err = 2131296626;
    public static final int usercenter_logout = 2131296615;
    public static final int usercenter_logout_ensure = 2131296629;
    public static final int usercenter_logout_message1 = 2131296630;
    public static final int usercenter_logout_success_txt = 2131296632;
    public static final int usercenter_logout_txt = 2131296631;
    public static final int usercenter_no_data = 2131296633;
    public static final int usercenter_txt = 2131296627;
    public static final int userinfo_alter_phone_number_new = 2131296654;
    public static final int userinfo_alter_phone_number_new_hint = 2131296656;
    public static final int userinfo_alter_phone_number_vertify_code = 2131296655;
    public static final int userinfo_item_address_title = 2131296660;
    public static final int userinfo_item_address_tv = 2131296675;
    public static final int userinfo_item_email_hint = 2131296667;
    public static final int userinfo_item_email_title = 2131296666;
    public static final int userinfo_item_goodat_hint = 2131296670;
    public static final int userinfo_item_lvsuoname_hint = 2131296672;
    public static final int userinfo_item_lvsuoname_title = 2131296671;
    public static final int userinfo_item_lvsuonum_hint = 2131296674;
    public static final int userinfo_item_lvsuonum_title = 2131296673;
    public static final int userinfo_item_nickname_hint = 2131296676;
    public static final int userinfo_item_nickname_title = 2131296659;
    public static final int userinfo_item_phone_title = 2131296661;
    public static final int userinfo_item_qq_hint = 2131296665;
    public static final int userinfo_item_qq_title = 2131296664;
    public static final int userinfo_item_shuoming_hint = 2131296669;
    public static final int userinfo_item_shuoming_title = 2131296668;
    public static final int userinfo_item_weichat_hint = 2131296663;
    public static final int userinfo_item_weichat_title = 2131296662;
    /**
     * The userpwd strings cover entries 193 to 201. The declared order does not follow the IDs:
     * userpwdErrNullWarm is entry 201, yet it comes before userpwdalterPwdCurrentHint at entry
     * 193.
     */
    public static final int userpwdErrNullWarm = 2131296457;
    public static final int userpwdErrWarm = 2131296456;
    public static final int userpwdSubmitFail = 2131296455;
    public static final int userpwdSubmitSucces = 2131296454;
    public static final int userpwdalterPwdCurrentHint = 2131296449;
    public static final int userpwdalterPwdEnsureHint = 2131296451;
    public static final int userpwdalterPwdNewHint = 2131296450;
    public static final int userpwdalterTitle = 2131296452;
    public static final int userpwdalterbtnText = 2131296453;
    public static final int vkontakte = 2131296319;
    public static final int website = 2131296281;
    public static final int wechat = 2131296296;
    public static final int wechat_client_inavailable = 2131296283;
    public static final int wechatfavorite = 2131296298;
    public static final int wechatmoments = 2131296297;
    public static final int weibo_oauth_regiseter = 2131296280;
    public static final int weibo_upload_content = 2131296282;
    public static final int whatsapp = 2131296328;
    public static final int whatsapp_client_inavailable = 2131296292;
    /**
     * Entry 145. It falls in the error-message block from entry 143 to 153, between
     * io_exception_error at 144 and encoding_failed at 146.
     */
    public static final int xml_parser_failed = 2131296401;
    public static final int yixin = 2131296321;
    public static final int yixin_client_inavailable = 2131296288;
    public static final int yixinmoments = 2131296322;
    public static final int youdao = 2131296309;
}
