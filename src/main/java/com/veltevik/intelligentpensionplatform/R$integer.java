/*
 * Lists IDs of integer resources, not the integers themselves: 20 constants with type byte 0x0b
 * and entries 0x0000 through 0x0013, rising by one per line.
 */
package com.veltevik.intelligentpensionplatform;

public final class R$integer {
  public static final int abc_config_activityDefaultDur=0x7f0b0000;

  public static final int abc_config_activityShortDur=0x7f0b0001;

  /**
   * Holds only a lookup key; the duration itself comes from Resources.getInteger with this ID, and
   * using the field directly would give 0x7f0b0002, which is 2131427330.
   */
  public static final int animation_default_duration=0x7f0b0002;

  public static final int app_bar_elevation_anim_duration=0x7f0b0003;

  public static final int bottom_sheet_slide_duration=0x7f0b0004;

  public static final int cancel_button_image_alpha=0x7f0b0005;

  public static final int config_tooltipAnimTime=0x7f0b0006;

  public static final int design_snackbar_text_max_lines=0x7f0b0007;

  public static final int design_tab_indicator_anim_duration_ms=0x7f0b0008;

  public static final int hide_password_duration=0x7f0b0009;

  public static final int mtrl_badge_max_character_count=0x7f0b000a;

  public static final int mtrl_btn_anim_delay_ms=0x7f0b000b;

  public static final int mtrl_btn_anim_duration_ms=0x7f0b000c;

  public static final int mtrl_card_anim_delay_ms=0x7f0b000d;

  public static final int mtrl_card_anim_duration_ms=0x7f0b000e;

  public static final int mtrl_chip_anim_duration=0x7f0b000f;

  public static final int mtrl_tab_indicator_anim_duration_ms=0x7f0b0010;

  public static final int show_password_duration=0x7f0b0011;

  public static final int status_bar_notification_info_maxnum=0x7f0b0012;

  /**
   * Last entry, 0x13 (19), which closes the 20 indexes counted from 0.
   */
  public static final int ucrop_progress_loading_anim_time=0x7f0b0013;
}
