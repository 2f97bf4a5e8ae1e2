/*
 * Maps each drawable resource name to the int ID that Android resource calls use to look it up;
 * the class has only public static final int constants, with no methods or state. Every value
 * follows the Android 0xPPTTEEEE ID layout: 0x7f in the top byte, 0x08 as the type byte shared by
 * all constants here, and an entry index in the low 16 bits. The indexes rise by one per line, so
 * 399 constants fill entries 0x0007 through 0x0195. Java copies compile-time constants like these
 * into every class that reads them, so a changed value reaches only callers that are recompiled.
 */
package com.veltevik.intelligentpensionplatform;

/**
 * Code only reads its static fields, since there is no instance state; final stops any subclass
 * from adding members.
 */
public final class R$drawable {
  /**
   * The entry index here is 0x0007, the lowest in this class, and each constant below is exactly
   * one more than the one above it, so line position and value move together.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;

  public static final int abc_action_bar_item_background_material=0x7f080008;

  public static final int abc_btn_borderless_material=0x7f080009;

  public static final int abc_btn_check_material=0x7f08000a;

  /**
   * Shares the start abc_btn_check_material with the line above and sorts right after it, as a
   * name that is a prefix of another comes first, so its entry is 0x0b (11), one past 0x0a (10).
   */
  public static final int abc_btn_check_material_anim=0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;

  public static final int abc_btn_colored_material=0x7f08000e;

  public static final int abc_btn_default_mtrl_shape=0x7f08000f;

  public static final int abc_btn_radio_material=0x7f080010;

  public static final int abc_btn_radio_material_anim=0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;

  public static final int abc_cab_background_internal_bg=0x7f080016;

  public static final int abc_cab_background_top_material=0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;

  public static final int abc_control_background_material=0x7f080019;

  public static final int abc_dialog_material_background=0x7f08001a;

  public static final int abc_edit_text_material=0x7f08001b;

  /**
   * Calls that take a drawable ID, such as ImageView.setImageResource or
   * View.setBackgroundResource, expect values of this type byte; an ID taken from R$integer or
   * R$font instead does not name a drawable.
   */
  public static final int abc_ic_ab_back_material=0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;

  public static final int abc_ic_clear_material=0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_go_search_api_material=0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_overflow_material=0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;

  public static final int abc_ic_search_api_material=0x7f080027;

  public static final int abc_ic_star_black_16dp=0x7f080028;

  public static final int abc_ic_star_black_36dp=0x7f080029;

  public static final int abc_ic_star_black_48dp=0x7f08002a;

  public static final int abc_ic_star_half_black_16dp=0x7f08002b;

  public static final int abc_ic_star_half_black_36dp=0x7f08002c;

  public static final int abc_ic_star_half_black_48dp=0x7f08002d;

  public static final int abc_ic_voice_search_api_material=0x7f08002e;

  public static final int abc_item_background_holo_dark=0x7f08002f;

  public static final int abc_item_background_holo_light=0x7f080030;

  public static final int abc_list_divider_material=0x7f080031;

  /**
   * Follows abc_list_divider_material (0x31, 49) with 0x32 (50) because ma sorts before mt, the
   * order that every neighbouring pair of names in this class keeps.
   */
  public static final int abc_list_divider_mtrl_alpha=0x7f080032;

  public static final int abc_list_focused_holo=0x7f080033;

  public static final int abc_list_longpressed_holo=0x7f080034;

  public static final int abc_list_pressed_holo_dark=0x7f080035;

  public static final int abc_list_pressed_holo_light=0x7f080036;

  /**
   * As a compile-time constant this field can serve as a case label in a switch over resource IDs;
   * its entry 0x37 is 55 in decimal.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080039;

  public static final int abc_list_selector_disabled_holo_light=0x7f08003a;

  public static final int abc_list_selector_holo_dark=0x7f08003b;

  public static final int abc_list_selector_holo_light=0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;

  public static final int abc_popup_background_mtrl_mult=0x7f08003e;

  public static final int abc_ratingbar_indicator_material=0x7f08003f;

  public static final int abc_ratingbar_material=0x7f080040;

  public static final int abc_ratingbar_small_material=0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;

  public static final int abc_seekbar_thumb_material=0x7f080047;

  public static final int abc_seekbar_tick_mark_material=0x7f080048;

  public static final int abc_seekbar_track_material=0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;

  public static final int abc_spinner_textfield_background_material=0x7f08004b;

  public static final int abc_switch_thumb_material=0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha=0x7f08004d;

  public static final int abc_tab_indicator_material=0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;

  public static final int abc_text_cursor_material=0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;

  public static final int abc_textfield_search_material=0x7f08005b;

  /**
   * Last of the 86 abc_ names, which take entries 0x07 through 0x5c (7 through 92) with no gap.
   */
  public static final int abc_vector_test=0x7f08005c;

  /**
   * arrow_down (0x5d, 93) precedes arrow_up (0x5e, 94) because d sorts before u; values are packed
   * one after another, so there is no spare index between them for a new name.
   */
  public static final int arrow_down=0x7f08005d;

  public static final int arrow_up=0x7f08005e;

  public static final int audio_placeholder=0x7f08005f;

  public static final int avd_hide_password=0x7f080060;

  public static final int avd_show_password=0x7f080061;

  /**
   * Opens a run of 18 consecutive bd_ocr_ entries, 0x62 through 0x73 (98 through 115).
   */
  public static final int bd_ocr_cancel=0x7f080062;

  public static final int bd_ocr_close=0x7f080063;

  public static final int bd_ocr_confirm=0x7f080064;

  public static final int bd_ocr_gallery=0x7f080065;

  public static final int bd_ocr_hint_align_bank_card=0x7f080066;

  public static final int bd_ocr_hint_align_id_card=0x7f080067;

  public static final int bd_ocr_hint_align_id_card_back=0x7f080068;

  public static final int bd_ocr_id_card_locator_back=0x7f080069;

  public static final int bd_ocr_id_card_locator_front=0x7f08006a;

  public static final int bd_ocr_light_off=0x7f08006b;

  public static final int bd_ocr_light_on=0x7f08006c;

  public static final int bd_ocr_passport_locator=0x7f08006d;

  public static final int bd_ocr_reset=0x7f08006e;

  public static final int bd_ocr_rotate=0x7f08006f;

  public static final int bd_ocr_round_corner=0x7f080070;

  public static final int bd_ocr_take_photo_highlight=0x7f080071;

  public static final int bd_ocr_take_photo_normal=0x7f080072;

  public static final int bd_ocr_take_photo_selector=0x7f080073;

  /**
   * The bg_ names take 13 entries, 0x74 through 0x80 (116 through 128); bg_tips_no follows bg_tips
   * because the shorter name is its prefix.
   */
  public static final int bg_aged_top=0x7f080074;

  public static final int bg_bracelet=0x7f080075;

  public static final int bg_home=0x7f080076;

  public static final int bg_info_window=0x7f080077;

  public static final int bg_login=0x7f080078;

  public static final int bg_no_aged=0x7f080079;

  public static final int bg_no_data=0x7f08007a;

  public static final int bg_select_aged=0x7f08007b;

  public static final int bg_tips=0x7f08007c;

  public static final int bg_tips_no=0x7f08007d;

  public static final int bg_wave=0x7f08007e;

  public static final int bg_xiaochangshi=0x7f08007f;

  public static final int bg_zhengce=0x7f080080;

  public static final int black_background=0x7f080081;

  /**
   * Read in full, 0x7f080082 is 0x7f shifted left 24 (2130706432) plus 0x08 shifted left 16
   * (524288) plus entry 0x82 (130), giving 2131230850 in decimal.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080082;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080083;

  public static final int btn_checkbox_unchecked_mtrl=0x7f080084;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080085;

  public static final int btn_left_bottom_selector=0x7f080086;

  public static final int btn_left_false=0x7f080087;

  public static final int btn_left_true=0x7f080088;

  public static final int btn_radio_off_mtrl=0x7f080089;

  public static final int btn_radio_off_to_on_mtrl_animation=0x7f08008a;

  public static final int btn_radio_on_mtrl=0x7f08008b;

  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08008c;

  public static final int btn_right_bottom_selector=0x7f08008d;

  public static final int btn_right_false=0x7f08008e;

  public static final int btn_right_true=0x7f08008f;

  public static final int buybuybuy=0x7f080090;

  public static final int def=0x7f080091;

  public static final int def_qq=0x7f080092;

  public static final int design_bottom_navigation_item_background=0x7f080093;

  public static final int design_fab_background=0x7f080094;

  public static final int design_ic_visibility=0x7f080095;

  public static final int design_ic_visibility_off=0x7f080096;

  public static final int design_password_eye=0x7f080097;

  public static final int design_snackbar_background=0x7f080098;

  public static final int dialog_custom_bg=0x7f080099;

  public static final int dialog_shadow=0x7f08009a;

  /**
   * No two fields here share a value, so an ID read back at run time maps to exactly one name in
   * this class.
   */
  public static final int gif_tag=0x7f08009b;

  public static final int gray_radius=0x7f08009c;

  /**
   * Opens the ic_ run, 133 entries from 0x9d (157) to 0x121 (289), the largest group with one
   * prefix in this class.
   */
  public static final int ic_about=0x7f08009d;

  public static final int ic_aged=0x7f08009e;

  public static final int ic_aged_detail=0x7f08009f;

  public static final int ic_aged_divider=0x7f0800a0;

  public static final int ic_aged_health=0x7f0800a1;

  public static final int ic_back=0x7f0800a2;

  public static final int ic_bracelet=0x7f0800a3;

  public static final int ic_btn_circle_close=0x7f0800a4;

  public static final int ic_call=0x7f0800a5;

  public static final int ic_call_org=0x7f0800a6;

  public static final int ic_camera=0x7f0800a7;

  public static final int ic_camera1=0x7f0800a8;

  public static final int ic_check=0x7f0800a9;

  public static final int ic_check_mark=0x7f0800aa;

  public static final int ic_checkbox_checked=0x7f0800ab;

  public static final int ic_checkbox_normal=0x7f0800ac;

  public static final int ic_checked=0x7f0800ad;

  public static final int ic_clear_cache=0x7f0800ae;

  public static final int ic_clock=0x7f0800af;

  public static final int ic_close=0x7f0800b0;

  public static final int ic_comment_input=0x7f0800b1;

  public static final int ic_confirm=0x7f0800b2;

  public static final int ic_current_location=0x7f0800b3;

  public static final int ic_default_head=0x7f0800b4;

  public static final int ic_defense=0x7f0800b5;

  public static final int ic_delete_photo=0x7f0800b6;

  public static final int ic_drop_down=0x7f0800b7;

  public static final int ic_edit=0x7f0800b8;

  public static final int ic_face_capture=0x7f0800b9;

  public static final int ic_face_live=0x7f0800ba;

  public static final int ic_food_default=0x7f0800bb;

  public static final int ic_green_point=0x7f0800bc;

  /**
   * The five ic_health_ names sit side by side, 0xbd through 0xc1 (189 through 193), because
   * sorted names with a shared start stay together.
   */
  public static final int ic_health_blood_pressure=0x7f0800bd;

  public static final int ic_health_blood_sugar=0x7f0800be;

  public static final int ic_health_heart_rate=0x7f0800bf;

  public static final int ic_health_temperature=0x7f0800c0;

  public static final int ic_health_weight=0x7f0800c1;

  public static final int ic_help_bath=0x7f0800c2;

  public static final int ic_help_clean=0x7f0800c3;

  public static final int ic_help_meal=0x7f0800c4;

  public static final int ic_help_treat=0x7f0800c5;

  public static final int ic_history_locus=0x7f0800c6;

  public static final int ic_id_card=0x7f0800c7;

  public static final int ic_id_card_back=0x7f0800c8;

  public static final int ic_id_card_front=0x7f0800c9;

  /**
   * The eight ic_info_ names hold 0xca through 0xd1 (202 through 209), still in sorted order by
   * the part after the prefix.
   */
  public static final int ic_info_age=0x7f0800ca;

  public static final int ic_info_category=0x7f0800cb;

  public static final int ic_info_idaddr=0x7f0800cc;

  public static final int ic_info_liveaddr=0x7f0800cd;

  public static final int ic_info_name=0x7f0800ce;

  public static final int ic_info_nation=0x7f0800cf;

  public static final int ic_info_phonenum=0x7f0800d0;

  public static final int ic_info_sex=0x7f0800d1;

  public static final int ic_insurance_apply=0x7f0800d2;

  public static final int ic_insurance_approve=0x7f0800d3;

  public static final int ic_insurance_btn_bg=0x7f0800d4;

  public static final int ic_insurance_face=0x7f0800d5;

  public static final int ic_insurance_text_bg=0x7f0800d6;

  public static final int ic_keyboard_arrow_left_black_24dp=0x7f0800d7;

  public static final int ic_keyboard_arrow_right_black_24dp=0x7f0800d8;

  /**
   * An ID with no matching entry in the packaged resource table makes Resources.getDrawable throw
   * Resources.NotFoundException, so these numbers have to stay in step with the resources built
   * alongside them.
   */
  public static final int ic_launcher_background=0x7f0800d9;

  public static final int ic_launcher_foreground=0x7f0800da;

  public static final int ic_light=0x7f0800db;

  /**
   * ic_loc and its five ic_loc_ names (0xdc to 0xe1) come before ic_location (0xe2) because
   * underscore, 0x5f, is lower than a, 0x61.
   */
  public static final int ic_loc=0x7f0800dc;

  public static final int ic_loc_bath=0x7f0800dd;

  public static final int ic_loc_clean=0x7f0800de;

  public static final int ic_loc_meal=0x7f0800df;

  public static final int ic_loc_patrol=0x7f0800e0;

  public static final int ic_loc_treat=0x7f0800e1;

  public static final int ic_location=0x7f0800e2;

  public static final int ic_lock=0x7f0800e3;

  public static final int ic_login_name=0x7f0800e4;

  public static final int ic_logout=0x7f0800e5;

  public static final int ic_map_location=0x7f0800e6;

  public static final int ic_menu_arrow_down_black_24dp=0x7f0800e7;

  public static final int ic_menu_arrow_up_black_24dp=0x7f0800e8;

  public static final int ic_mine=0x7f0800e9;

  public static final int ic_msg_code=0x7f0800ea;

  public static final int ic_mtrl_checked_circle=0x7f0800eb;

  public static final int ic_mtrl_chip_checked_black=0x7f0800ec;

  public static final int ic_mtrl_chip_checked_circle=0x7f0800ed;

  public static final int ic_mtrl_chip_close_circle=0x7f0800ee;

  public static final int ic_no_approve=0x7f0800ef;

  public static final int ic_no_gather=0x7f0800f0;

  public static final int ic_notice=0x7f0800f1;

  public static final int ic_notify=0x7f0800f2;

  public static final int ic_notify_order=0x7f0800f3;

  public static final int ic_notify_other=0x7f0800f4;

  public static final int ic_open=0x7f0800f5;

  public static final int ic_order_success=0x7f0800f6;

  public static final int ic_patrol=0x7f0800f7;

  public static final int ic_pay_success=0x7f0800f8;

  public static final int ic_phone=0x7f0800f9;

  public static final int ic_photo=0x7f0800fa;

  public static final int ic_placeholder=0x7f0800fb;

  public static final int ic_promise_book=0x7f0800fc;

  public static final int ic_pwd=0x7f0800fd;

  public static final int ic_radio_checked=0x7f0800fe;

  public static final int ic_radio_normal=0x7f0800ff;

  /**
   * The entry index passes 0xff (255) on the line above and reaches 0x100 (256) here; the index
   * has 16 bits, so the carry stays in the low half and the type byte 0x08 is unchanged.
   */
  public static final int ic_read=0x7f080100;

  public static final int ic_refresh=0x7f080101;

  public static final int ic_remind=0x7f080102;

  public static final int ic_reply=0x7f080103;

  public static final int ic_reply_not=0x7f080104;

  public static final int ic_residence_book=0x7f080105;

  public static final int ic_right=0x7f080106;

  public static final int ic_scan=0x7f080107;

  public static final int ic_scan_success=0x7f080108;

  public static final int ic_select_location=0x7f080109;

  public static final int ic_service=0x7f08010a;

  public static final int ic_service_site=0x7f08010b;

  public static final int ic_service_site_default=0x7f08010c;

  public static final int ic_smile=0x7f08010d;

  public static final int ic_star_dark=0x7f08010e;

  public static final int ic_star_light=0x7f08010f;

  public static final int ic_state_heart_rate=0x7f080110;

  public static final int ic_state_power=0x7f080111;

  public static final int ic_state_steps=0x7f080112;

  public static final int ic_subsidy_banner=0x7f080113;

  public static final int ic_tab_left_dark=0x7f080114;

  public static final int ic_tab_right_dark=0x7f080115;

  public static final int ic_title_location=0x7f080116;

  public static final int ic_triangle_down=0x7f080117;

  public static final int ic_triangle_left=0x7f080118;

  public static final int ic_triangle_right=0x7f080119;

  public static final int ic_triangle_up=0x7f08011a;

  public static final int ic_unread=0x7f08011b;

  public static final int ic_update_info=0x7f08011c;

  public static final int ic_version=0x7f08011d;

  public static final int ic_video_play=0x7f08011e;

  public static final int ic_warn=0x7f08011f;

  public static final int ic_watch=0x7f080120;

  /**
   * Last ic_ entry, 0x121 (289); ic_watch just above it at 0x120 shows again that a prefix name
   * sorts first.
   */
  public static final int ic_watch_locate=0x7f080121;

  /**
   * icon_audio (0x122, 290) comes after every ic_ name because o, 0x6f, sorts above underscore,
   * 0x5f.
   */
  public static final int icon_audio=0x7f080122;

  public static final int image_placeholder=0x7f080123;

  public static final int img_none=0x7f080124;

  public static final int item_select_bg=0x7f080125;

  public static final int kprogresshud_spinner=0x7f080126;

  public static final int ksw_md_thumb=0x7f080127;

  public static final int layer_border_bottom=0x7f080128;

  public static final int layer_border_left_primary=0x7f080129;

  public static final int layer_edittext_frame_bg=0x7f08012a;

  public static final int layer_header_border_bottom=0x7f08012b;

  public static final int layer_list_rating_bar=0x7f08012c;

  /**
   * The seven mdtp_ names take 0x12d through 0x133 (301 through 307).
   */
  public static final int mdtp_done_background_color=0x7f08012d;

  public static final int mdtp_done_background_color_dark=0x7f08012e;

  public static final int mdtp_ic_chevron_left_black_24dp=0x7f08012f;

  public static final int mdtp_ic_chevron_right_black_24dp=0x7f080130;

  public static final int mdtp_material_button_background=0x7f080131;

  public static final int mdtp_material_button_selected=0x7f080132;

  public static final int mdtp_month_arrow_background=0x7f080133;

  public static final int more_1x=0x7f080134;

  public static final int mrb_star_border_icon_black_36dp=0x7f080135;

  public static final int mrb_star_icon_black_36dp=0x7f080136;

  /**
   * The eight mtrl_ names take 0x137 through 0x13e (311 through 318), right after the two mrb_
   * entries since b sorts before t.
   */
  public static final int mtrl_dialog_background=0x7f080137;

  public static final int mtrl_dropdown_arrow=0x7f080138;

  public static final int mtrl_ic_arrow_drop_down=0x7f080139;

  public static final int mtrl_ic_arrow_drop_up=0x7f08013a;

  public static final int mtrl_ic_cancel=0x7f08013b;

  public static final int mtrl_popupmenu_background=0x7f08013c;

  public static final int mtrl_popupmenu_background_dark=0x7f08013d;

  public static final int mtrl_tabs_default_indicator=0x7f08013e;

  public static final int navigation_empty_icon=0x7f08013f;

  public static final int no_banner=0x7f080140;

  /**
   * The 11 notification_ names hold 0x141 through 0x14b (321 through 331), followed by notify_ at
   * 0x14c because notific sorts before notify.
   */
  public static final int notification_action_background=0x7f080141;

  public static final int notification_bg=0x7f080142;

  public static final int notification_bg_low=0x7f080143;

  public static final int notification_bg_low_normal=0x7f080144;

  public static final int notification_bg_low_pressed=0x7f080145;

  public static final int notification_bg_normal=0x7f080146;

  public static final int notification_bg_normal_pressed=0x7f080147;

  public static final int notification_icon_background=0x7f080148;

  public static final int notification_template_icon_bg=0x7f080149;

  public static final int notification_template_icon_low_bg=0x7f08014a;

  public static final int notification_tile_bg=0x7f08014b;

  public static final int notify_panel_notification_icon_bg=0x7f08014c;

  public static final int num_oval=0x7f08014d;

  public static final int orange_oval=0x7f08014e;

  /**
   * p_seekbar_ names (0x14f, 0x150) precede picture_ because underscore sorts below i.
   */
  public static final int p_seekbar_thumb_normal=0x7f08014f;

  public static final int p_seekbar_thumb_pressed=0x7f080150;

  /**
   * The seven picture_ names take 0x151 through 0x157 (337 through 343).
   */
  public static final int picture_audio=0x7f080151;

  public static final int picture_back=0x7f080152;

  public static final int picture_btn_music_shape=0x7f080153;

  public static final int picture_checkbox_selector=0x7f080154;

  public static final int picture_layer_progress=0x7f080155;

  public static final int picture_sb_thumb=0x7f080156;

  public static final int picture_warning=0x7f080157;

  public static final int sample_footer_loading=0x7f080158;

  public static final int sample_footer_loading_progress=0x7f080159;

  /**
   * sel (0x15a, 346), sel_qq (347) and the selector_ names from 348 on run in this order because
   * underscore, 0x5f, sorts below e, 0x65.
   */
  public static final int sel=0x7f08015a;

  public static final int sel_qq=0x7f08015b;

  /**
   * The 15 selector_ names hold 0x15c through 0x16a (348 through 362).
   */
  public static final int selector_baricon_background=0x7f08015c;

  public static final int selector_bg_corner_cyan=0x7f08015d;

  public static final int selector_bg_corner_orange=0x7f08015e;

  public static final int selector_bg_corner_primary=0x7f08015f;

  public static final int selector_bg_primary=0x7f080160;

  public static final int selector_bg_stroke_primary=0x7f080161;

  public static final int selector_bg_white=0x7f080162;

  public static final int selector_button_background=0x7f080163;

  public static final int selector_checkbox=0x7f080164;

  public static final int selector_custom_list_normal_background=0x7f080165;

  public static final int selector_edit_text=0x7f080166;

  public static final int selector_icon_text_color_primary=0x7f080167;

  public static final int selector_pickerview_btn=0x7f080168;

  public static final int selector_radio=0x7f080169;

  public static final int selector_switch=0x7f08016a;

  /**
   * The 15 shape_ names follow at 0x16b through 0x179 (363 through 377).
   */
  public static final int shape_background_corner20_border=0x7f08016b;

  public static final int shape_border=0x7f08016c;

  public static final int shape_border_gray_background=0x7f08016d;

  /**
   * shape_corner6 (0x16e) and shape_corner6_pressed (0x16f) sort ahead of shape_corner_cyan
   * (0x170) because the digit 6, 0x36, is lower than underscore.
   */
  public static final int shape_corner6=0x7f08016e;

  public static final int shape_corner6_pressed=0x7f08016f;

  public static final int shape_corner_cyan=0x7f080170;

  public static final int shape_corner_high=0x7f080171;

  public static final int shape_corner_low=0x7f080172;

  public static final int shape_corner_middle=0x7f080173;

  public static final int shape_corner_orange=0x7f080174;

  public static final int shape_corner_orange_pressed=0x7f080175;

  public static final int shape_dash_line=0x7f080176;

  public static final int shape_loading_dialog_background=0x7f080177;

  public static final int shape_primary_corner_bg=0x7f080178;

  public static final int shape_stroke_primary=0x7f080179;

  /**
   * The five slt_ names take 0x17a through 0x17e (378 through 382).
   */
  public static final int slt_as_ios7_cancel_bt=0x7f08017a;

  public static final int slt_as_ios7_other_bt_bottom=0x7f08017b;

  public static final int slt_as_ios7_other_bt_middle=0x7f08017c;

  public static final int slt_as_ios7_other_bt_single=0x7f08017d;

  public static final int slt_as_ios7_other_bt_top=0x7f08017e;

  public static final int test_custom_background=0x7f08017f;

  public static final int timepicker_divider_line=0x7f080180;

  public static final int timepicker_sel_text_item=0x7f080181;

  public static final int tooltip_frame_dark=0x7f080182;

  public static final int tooltip_frame_light=0x7f080183;

  /**
   * The 14 ucrop_ names hold 0x184 through 0x191 (388 through 401).
   */
  public static final int ucrop_ic_angle=0x7f080184;

  public static final int ucrop_ic_crop=0x7f080185;

  public static final int ucrop_ic_cross=0x7f080186;

  public static final int ucrop_ic_delete_photo=0x7f080187;

  public static final int ucrop_ic_done=0x7f080188;

  public static final int ucrop_ic_next=0x7f080189;

  public static final int ucrop_ic_reset=0x7f08018a;

  public static final int ucrop_ic_rotate=0x7f08018b;

  public static final int ucrop_ic_scale=0x7f08018c;

  public static final int ucrop_oval_true=0x7f08018d;

  public static final int ucrop_shadow_upside=0x7f08018e;

  public static final int ucrop_vector_ic_crop=0x7f08018f;

  public static final int ucrop_vector_loader=0x7f080190;

  public static final int ucrop_vector_loader_animated=0x7f080191;

  public static final int video_icon=0x7f080192;

  public static final int wheel_bg=0x7f080193;

  public static final int wheel_val=0x7f080194;

  /**
   * Highest entry, 0x195 (405); the full value is 2131231125, and since the top byte 0x7f leaves
   * the sign bit clear, every ID here is a positive int.
   */
  public static final int white_radius=0x7f080195;
}
