package com.ralravex.wallvibe;

public final class R {
  private R() {
  }

  public static final class color {
    public static int bottom_nav_color;

    public static int ic_launcher_background;

    public static int md_error;

    public static int md_on_error;

    public static int md_on_primary;

    public static int md_on_primary_container;

    public static int md_on_secondary;

    public static int md_on_secondary_container;

    public static int md_on_tertiary;

    public static int md_on_tertiary_container;

    public static int md_primary;

    public static int md_primary_container;

    public static int md_secondary;

    public static int md_secondary_container;

    public static int md_tertiary;

    public static int md_tertiary_container;

    public static int neon_blue;

    public static int neon_blue_dark;

    public static int neon_cyan;

    public static int neon_purple;

    public static int pe_background;

    public static int pe_on_background;

    public static int pe_on_surface;

    public static int pe_surface;

    public static int pe_surface_variant;

    public static int preview_background;

    public static int toolbar_active;

    public static int toolbar_inactive;

    private color() {
    }

    static {
      bottom_nav_color = 2131034145;
      ic_launcher_background = 2131034219;
      md_error = 2131034816;
      md_on_error = 2131034817;
      md_on_primary = 2131034818;
      md_on_primary_container = 2131034819;
      md_on_secondary = 2131034820;
      md_on_secondary_container = 2131034821;
      md_on_tertiary = 2131034822;
      md_on_tertiary_container = 2131034823;
      md_primary = 2131034824;
      md_primary_container = 2131034825;
      md_secondary = 2131034826;
      md_secondary_container = 2131034827;
      md_tertiary = 2131034828;
      md_tertiary_container = 2131034829;
      neon_blue = 2131034885;
      neon_blue_dark = 2131034886;
      neon_cyan = 2131034887;
      neon_purple = 2131034888;
      pe_background = 2131034891;
      pe_on_background = 2131034892;
      pe_on_surface = 2131034893;
      pe_surface = 2131034894;
      pe_surface_variant = 2131034895;
      preview_background = 2131034896;
      toolbar_active = 2131034917;
      toolbar_inactive = 2131034918;
    }
  }

  public static final class dimen {
    public static int preview_button_size;

    public static int preview_icon_size;

    public static int spacing_lg;

    public static int spacing_md;

    public static int spacing_sm;

    public static int spacing_xl;

    public static int spacing_xs;

    public static int store_card_margin;

    public static int store_card_padding;

    public static int wallpaper_corner_radius;

    public static int wallpaper_item_margin;

    private dimen() {
    }

    static {
      preview_button_size = 2131100436;
      preview_icon_size = 2131100437;
      spacing_lg = 2131100439;
      spacing_md = 2131100440;
      spacing_sm = 2131100441;
      spacing_xl = 2131100442;
      spacing_xs = 2131100443;
      store_card_margin = 2131100444;
      store_card_padding = 2131100445;
      wallpaper_corner_radius = 2131100454;
      wallpaper_item_margin = 2131100455;
    }
  }

  public static final class drawable {
    public static int ic_launcher;

    private drawable() {
    }

    static {
      ic_launcher = 2131165349;
    }
  }

  public static final class id {
    public static int bottom_bar;

    public static int bottom_navigation;

    public static int browse_recycler;

    public static int browse_title;

    public static int btn_back;

    public static int btn_buy;

    public static int btn_download;

    public static int btn_favorite;

    public static int btn_restore;

    public static int btn_set_wallpaper;

    public static int chip_all;

    public static int chip_group_categories;

    public static int chip_scroll;

    public static int empty_state;

    public static int favorites_recycler;

    public static int favorites_title;

    public static int main_container;

    public static int nav_browse;

    public static int nav_favorites;

    public static int nav_graph;

    public static int nav_host_fragment;

    public static int nav_preview;

    public static int nav_store;

    public static int preview_category;

    public static int preview_image;

    public static int preview_name;

    public static int store_item_description;

    public static int store_item_title;

    public static int store_recycler;

    public static int store_title;

    public static int top_bar;

    public static int wallpaper_category;

    public static int wallpaper_name;

    public static int wallpaper_thumbnail;

    private id() {
    }

    static {
      bottom_bar = 2131230817;
      bottom_navigation = 2131230818;
      browse_recycler = 2131230823;
      browse_title = 2131230824;
      btn_back = 2131230825;
      btn_buy = 2131230826;
      btn_download = 2131230827;
      btn_favorite = 2131230828;
      btn_restore = 2131230829;
      btn_set_wallpaper = 2131230830;
      chip_all = 2131230846;
      chip_group_categories = 2131230847;
      chip_scroll = 2131230848;
      empty_state = 2131230912;
      favorites_recycler = 2131230921;
      favorites_title = 2131230922;
      main_container = 2131230986;
      nav_browse = 2131231046;
      nav_favorites = 2131231048;
      nav_graph = 2131231049;
      nav_host_fragment = 2131231050;
      nav_preview = 2131231052;
      nav_store = 2131231053;
      preview_category = 2131231108;
      preview_image = 2131231109;
      preview_name = 2131231110;
      store_item_description = 2131231184;
      store_item_title = 2131231185;
      store_recycler = 2131231186;
      store_title = 2131231187;
      top_bar = 2131231229;
      wallpaper_category = 2131231253;
      wallpaper_name = 2131231254;
      wallpaper_thumbnail = 2131231255;
    }
  }

  public static final class layout {
    public static int activity_main;

    public static int fragment_browse;

    public static int fragment_favorites;

    public static int fragment_preview;

    public static int fragment_store;

    public static int item_store_product;

    public static int item_wallpaper;

    private layout() {
    }

    static {
      activity_main = 2131427356;
      fragment_browse = 2131427373;
      fragment_favorites = 2131427374;
      fragment_preview = 2131427375;
      fragment_store = 2131427376;
      item_store_product = 2131427379;
      item_wallpaper = 2131427380;
    }
  }

  public static final class menu {
    public static int bottom_nav_menu;

    private menu() {
    }

    static {
      bottom_nav_menu = 2131558400;
    }
  }

  public static final class mipmap {
    public static int ic_launcher;

    public static int ic_launcher_round;

    private mipmap() {
    }

    static {
      ic_launcher = 2131623936;
      ic_launcher_round = 2131623937;
    }
  }

  public static final class navigation {
    public static int nav_graph;

    private navigation() {
    }

    static {
      nav_graph = 2131689472;
    }
  }

  public static final class string {
    public static int app_name;

    public static int app_tagline;

    public static int browse_all;

    public static int browse_empty;

    public static int browse_title;

    public static int cd_back_button;

    public static int cd_download_button;

    public static int cd_favorite_button;

    public static int cd_set_wallpaper_button;

    public static int cd_wallpaper_thumbnail;

    public static int dialog_cancel;

    public static int dialog_no;

    public static int dialog_ok;

    public static int dialog_yes;

    public static int favorites_added;

    public static int favorites_empty;

    public static int favorites_removed;

    public static int favorites_title;

    public static int nav_browse;

    public static int nav_favorites;

    public static int nav_store;

    public static int preview_back;

    public static int preview_download;

    public static int preview_download_error;

    public static int preview_download_success;

    public static int preview_set_both;

    public static int preview_set_both_success;

    public static int preview_set_error;

    public static int preview_set_home;

    public static int preview_set_home_success;

    public static int preview_set_lock;

    public static int preview_set_lock_success;

    public static int preview_set_wallpaper;

    public static int store_4k_pack;

    public static int store_4k_pack_desc;

    public static int store_4k_pack_price;

    public static int store_ad_free;

    public static int store_ad_free_desc;

    public static int store_ad_free_price;

    public static int store_animated;

    public static int store_animated_desc;

    public static int store_animated_price;

    public static int store_billing_unavailable;

    public static int store_buy;

    public static int store_premium_collection;

    public static int store_premium_collection_desc;

    public static int store_premium_collection_price;

    public static int store_purchase_success;

    public static int store_purchased;

    public static int store_restore;

    public static int store_restoring;

    public static int store_title;

    private string() {
    }

    static {
      app_name = 2131886108;
      app_tagline = 2131886109;
      browse_all = 2131886117;
      browse_empty = 2131886118;
      browse_title = 2131886119;
      cd_back_button = 2131886127;
      cd_download_button = 2131886128;
      cd_favorite_button = 2131886129;
      cd_set_wallpaper_button = 2131886130;
      cd_wallpaper_thumbnail = 2131886131;
      dialog_cancel = 2131886155;
      dialog_no = 2131886156;
      dialog_ok = 2131886157;
      dialog_yes = 2131886158;
      favorites_added = 2131886164;
      favorites_empty = 2131886165;
      favorites_removed = 2131886166;
      favorites_title = 2131886167;
      nav_browse = 2131886273;
      nav_favorites = 2131886274;
      nav_store = 2131886275;
      preview_back = 2131886281;
      preview_download = 2131886282;
      preview_download_error = 2131886283;
      preview_download_success = 2131886284;
      preview_set_both = 2131886285;
      preview_set_both_success = 2131886286;
      preview_set_error = 2131886287;
      preview_set_home = 2131886288;
      preview_set_home_success = 2131886289;
      preview_set_lock = 2131886290;
      preview_set_lock_success = 2131886291;
      preview_set_wallpaper = 2131886292;
      store_4k_pack = 2131886300;
      store_4k_pack_desc = 2131886301;
      store_4k_pack_price = 2131886302;
      store_ad_free = 2131886303;
      store_ad_free_desc = 2131886304;
      store_ad_free_price = 2131886305;
      store_animated = 2131886306;
      store_animated_desc = 2131886307;
      store_animated_price = 2131886308;
      store_billing_unavailable = 2131886309;
      store_buy = 2131886310;
      store_premium_collection = 2131886311;
      store_premium_collection_desc = 2131886312;
      store_premium_collection_price = 2131886313;
      store_purchase_success = 2131886314;
      store_purchased = 2131886315;
      store_restore = 2131886316;
      store_restoring = 2131886317;
      store_title = 2131886318;
    }
  }

  public static final class style {
    public static int TextAppearance_WallVibe_Body;

    public static int TextAppearance_WallVibe_Headline;

    public static int TextAppearance_WallVibe_Title;

    public static int Theme_WallVibe;

    public static int Widget_WallVibe_BottomNavIndicator;

    public static int Widget_WallVibe_BottomNavigation;

    public static int Widget_WallVibe_Button;

    public static int Widget_WallVibe_Button_Outlined;

    public static int Widget_WallVibe_Card;

    private style() {
    }

    static {
      TextAppearance_WallVibe_Body = 2131952136;
      TextAppearance_WallVibe_Headline = 2131952137;
      TextAppearance_WallVibe_Title = 2131952138;
      Theme_WallVibe = 2131952244;
      Widget_WallVibe_BottomNavIndicator = 2131952736;
      Widget_WallVibe_BottomNavigation = 2131952737;
      Widget_WallVibe_Button = 2131952738;
      Widget_WallVibe_Button_Outlined = 2131952739;
      Widget_WallVibe_Card = 2131952740;
    }
  }

  public static final class xml {
    public static int file_paths;

    private xml() {
    }

    static {
      file_paths = 2132082689;
    }
  }
}
