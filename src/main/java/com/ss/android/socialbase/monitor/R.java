package com.ss.android.socialbase.monitor;

public final class R {
  private R() {}

  public static final class attr {
    public static final int font=2130903481;
    public static final int fontProviderAuthority=2130903483;
    public static final int fontProviderCerts=2130903484;
    public static final int fontProviderFetchStrategy=2130903485;
    public static final int fontProviderFetchTimeout=2130903486;
    public static final int fontProviderPackage=2130903487;
    public static final int fontProviderQuery=2130903488;
    public static final int fontStyle=2130903490;
    public static final int fontWeight=2130903492;

    private attr() {}
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs=2130968576;

    private bool() {}
  }

  public static final class color {
    public static final int notification_action_color_filter=2131034451;
    public static final int notification_icon_bg_color=2131034452;
    public static final int notification_material_background_media_default_color=2131034453;
    public static final int primary_text_default_material_dark=2131034465;
    public static final int ripple_material_light=2131034472;
    public static final int secondary_text_default_material_dark=2131034473;
    public static final int secondary_text_default_material_light=2131034474;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=2131099735;
    public static final int compat_button_inset_vertical_material=2131099736;
    public static final int compat_button_padding_horizontal_material=2131099737;
    public static final int compat_button_padding_vertical_material=2131099738;
    public static final int compat_control_corner_material=2131099739;
    public static final int notification_action_icon_size=2131100163;
    public static final int notification_action_text_size=2131100164;
    public static final int notification_big_circle_margin=2131100165;
    public static final int notification_content_margin_start=2131100166;
    public static final int notification_large_icon_height=2131100167;
    public static final int notification_large_icon_width=2131100168;
    public static final int notification_main_column_padding_top=2131100169;
    public static final int notification_media_narrow_margin=2131100170;
    public static final int notification_right_icon_size=2131100171;
    public static final int notification_right_side_padding_top=2131100172;
    public static final int notification_small_icon_background_padding=2131100173;
    public static final int notification_small_icon_size_as_large=2131100174;
    public static final int notification_subtext_size=2131100175;
    public static final int notification_top_pad=2131100176;
    public static final int notification_top_pad_large_text=2131100177;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background=2131165822;
    public static final int notification_bg=2131165823;
    public static final int notification_bg_low=2131165824;
    public static final int notification_bg_low_normal=2131165825;
    public static final int notification_bg_low_pressed=2131165826;
    public static final int notification_bg_normal=2131165827;
    public static final int notification_bg_normal_pressed=2131165828;
    public static final int notification_icon_background=2131165829;
    public static final int notification_template_icon_bg=2131165830;
    public static final int notification_template_icon_low_bg=2131165831;
    public static final int notification_tile_bg=2131165832;
    public static final int notify_panel_notification_icon_bg=2131165833;

    private drawable() {}
  }

  public static final class id {
    public static final int action0=2131230781;
    public static final int action_container=2131230789;
    public static final int action_divider=2131230791;
    public static final int action_image=2131230792;
    public static final int action_text=2131230802;
    public static final int actions=2131230807;
    public static final int async=2131230847;
    public static final int blocking=2131230876;
    public static final int cancel_action=2131230919;
    public static final int chronometer=2131230954;
    public static final int end_padder=2131231102;
    public static final int forever=2131231169;
    public static final int icon=2131231221;
    public static final int icon_group=2131231224;
    public static final int info=2131231249;
    public static final int italic=2131231720;
    public static final int line1=2131231854;
    public static final int line3=2131231855;
    public static final int media_actions=2131231924;
    public static final int normal=2131232010;
    public static final int notification_background=2131232015;
    public static final int notification_main_column=2131232019;
    public static final int notification_main_column_container=2131232020;
    public static final int right_icon=2131232158;
    public static final int right_side=2131232160;
    public static final int status_bar_latest_event_content=2131232291;
    public static final int text=2131232337;
    public static final int text2=2131232338;
    public static final int time=2131232366;
    public static final int title=2131232373;

    private id() {}
  }

  public static final class integer {
    public static final int cancel_button_image_alpha=2131296261;
    public static final int status_bar_notification_info_maxnum=2131296286;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action=2131427777;
    public static final int notification_action_tombstone=2131427778;
    public static final int notification_media_action=2131427779;
    public static final int notification_media_cancel_action=2131427780;
    public static final int notification_template_big_media=2131427782;
    public static final int notification_template_big_media_custom=2131427783;
    public static final int notification_template_big_media_narrow=2131427784;
    public static final int notification_template_big_media_narrow_custom=2131427785;
    public static final int notification_template_custom_big=2131427786;
    public static final int notification_template_icon_group=2131427787;
    public static final int notification_template_lines_media=2131427788;
    public static final int notification_template_media=2131427789;
    public static final int notification_template_media_custom=2131427790;
    public static final int notification_template_part_chronometer=2131427791;
    public static final int notification_template_part_time=2131427792;

    private layout() {}
  }

  public static final class string {
    public static final int app_name=2131755037;
    public static final int status_bar_notification_info_overflow=2131755779;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification=2131820921;
    public static final int TextAppearance_Compat_Notification_Info=2131820922;
    public static final int TextAppearance_Compat_Notification_Info_Media=2131820923;
    public static final int TextAppearance_Compat_Notification_Line2=2131820924;
    public static final int TextAppearance_Compat_Notification_Line2_Media=2131820925;
    public static final int TextAppearance_Compat_Notification_Media=2131820926;
    public static final int TextAppearance_Compat_Notification_Time=2131820927;
    public static final int TextAppearance_Compat_Notification_Time_Media=2131820928;
    public static final int TextAppearance_Compat_Notification_Title=2131820929;
    public static final int TextAppearance_Compat_Notification_Title_Media=2131820930;
    public static final int Widget_Compat_NotificationActionContainer=2131821165;
    public static final int Widget_Compat_NotificationActionText=2131821166;

    private style() {}
  }

  public static final class styleable {
    public static final int[] FontFamily={
      2130903483, 2130903484, 2130903485, 2130903486,
      2130903487, 2130903488, 2130903489
    };
    public static final int FontFamily_fontProviderAuthority=0;
    public static final int FontFamily_fontProviderCerts=1;
    public static final int FontFamily_fontProviderFetchStrategy=2;
    public static final int FontFamily_fontProviderFetchTimeout=3;
    public static final int FontFamily_fontProviderPackage=4;
    public static final int FontFamily_fontProviderQuery=5;
    public static final int FontFamily_fontProviderSystemFontFamily=6;
    public static final int[] FontFamilyFont={
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130903481, 2130903490, 2130903491,
      2130903492, 2130904267
    };
    public static final int FontFamilyFont_android_font=0;
    public static final int FontFamilyFont_android_fontWeight=1;
    public static final int FontFamilyFont_android_fontStyle=2;
    public static final int FontFamilyFont_android_ttcIndex=3;
    public static final int FontFamilyFont_android_fontVariationSettings=4;
    public static final int FontFamilyFont_font=5;
    public static final int FontFamilyFont_fontStyle=6;
    public static final int FontFamilyFont_fontVariationSettings=7;
    public static final int FontFamilyFont_fontWeight=8;
    public static final int FontFamilyFont_ttcIndex=9;

    private styleable() {}
  }
}
