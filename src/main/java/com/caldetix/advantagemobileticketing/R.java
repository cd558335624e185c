package com.caldetix.advantagemobileticketing;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034145;

    public static int blue_pantone = 2131034146;

    public static int brownish_orange = 2131034153;

    public static int button_back_gray = 2131034154;

    public static int complete_orange = 2131034161;

    public static int dark_gray = 2131034162;

    public static int dirty_white_letter = 2131034205;

    public static int dirty_yellow = 2131034206;

    public static int green = 2131034211;

    public static int input_btn_gray_background = 2131034214;

    public static int input_btn_green_background = 2131034215;

    public static int letter_grey = 2131034216;

    public static int light_gray = 2131034217;

    public static int orange_background = 2131034844;

    public static int orange_color_label = 2131034845;

    public static int orange_twenty_one = 2131034846;

    public static int powder_blue_letter = 2131034847;

    public static int red = 2131034856;

    public static int selected_spinner_color = 2131034863;

    public static int title_bar_gray = 2131034870;

    public static int white = 2131034873;

    public static int yellowy_orange = 2131034874;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131099729;

    public static int activity_vertical_margin = 2131099730;

    private dimen() {}
  }

  public static final class drawable {
    public static int ce_splash = 2131165314;

    public static int cebackground = 2131165315;

    public static int edit_query = 2131165321;

    public static int edittext_search_bg = 2131165322;

    public static int edttextborder = 2131165323;

    public static int ic_launcher = 2131165328;

    public static int ic_launcher_background = 2131165329;

    public static int ic_launcher_foreground = 2131165330;

    public static int icon42 = 2131165339;

    public static int input_button_background = 2131165340;

    public static int left_arrowhead_icon = 2131165341;

    public static int leftarrow = 2131165342;

    public static int numberpicker_input_pressed = 2131165415;

    public static int numberpicker_input_selected = 2131165416;

    public static int orange_btn_radio_off = 2131165417;

    public static int orange_btn_radio_on = 2131165418;

    public static int orange_radio = 2131165419;

    public static int picker_ed_text = 2131165420;

    public static int reload_icon = 2131165421;

    public static int reload_view = 2131165422;

    public static int settings = 2131165423;

    private drawable() {}
  }

  public static final class id {
    public static int action_settings = 2131230784;

    public static int back_button = 2131230802;

    public static int btn_change_server = 2131230810;

    public static int btn_confirm_exit = 2131230811;

    public static int btn_enter_manual_info = 2131230812;

    public static int btn_history = 2131230813;

    public static int btn_login = 2131230814;

    public static int btn_logout = 2131230815;

    public static int btn_manual_entry = 2131230816;

    public static int btn_prompt = 2131230817;

    public static int btn_retry = 2131230818;

    public static int btn_scan_for_info = 2131230819;

    public static int contentView = 2131230843;

    public static int contentview = 2131230844;

    public static int et_employee_id = 2131230889;

    public static int et_employee_pin_num = 2131230890;

    public static int et_ticket_card_data = 2131230891;

    public static int gv_device_prompts = 2131230918;

    public static int gv_employee_permissions = 2131230919;

    public static int inner_starboard_titlebar_block = 2131230933;

    public static int iv_splash = 2131230938;

    public static int ll_amount_block = 2131230951;

    public static int ll_balance_block = 2131230952;

    public static int ll_card_name_block = 2131230953;

    public static int ll_card_number_block = 2131230954;

    public static int ll_date_block = 2131230955;

    public static int ll_description_block = 2131230956;

    public static int ll_details_block = 2131230957;

    public static int ll_dialog_response = 2131230958;

    public static int ll_division_block = 2131230959;

    public static int ll_history_connect_block = 2131230960;

    public static int ll_info_block = 2131230961;

    public static int ll_playprivileges_block = 2131230962;

    public static int ll_success_or_failure_notice = 2131230963;

    public static int ll_time_block = 2131230964;

    public static int ll_timeplays_block = 2131230965;

    public static int ll_type_block = 2131230966;

    public static int ll_value_block = 2131230967;

    public static int lv_available_devices = 2131230968;

    public static int lv_card_info_balance = 2131230969;

    public static int lv_card_info_playprivileges = 2131230970;

    public static int lv_card_info_timeplays = 2131230971;

    public static int lv_history = 2131230972;

    public static int outer_port_titlebar_block = 2131231062;

    public static int outer_starboard_titlebar_block = 2131231063;

    public static int permissionImageButton = 2131231077;

    public static int reload_last_button = 2131231087;

    public static int response_details = 2131231089;

    public static int response_status = 2131231090;

    public static int title_bar_refresh_button = 2131231186;

    public static int title_bar_settings_button = 2131231187;

    public static int title_text = 2131231189;

    public static int toggle_button_numeric = 2131231191;

    public static int tv_amount = 2131231203;

    public static int tv_amount_label = 2131231204;

    public static int tv_app_version_number = 2131231205;

    public static int tv_balance_info_label = 2131231206;

    public static int tv_card_history_list_cell_label = 2131231207;

    public static int tv_card_number = 2131231208;

    public static int tv_card_number_label = 2131231209;

    public static int tv_card_ticket_input_label = 2131231210;

    public static int tv_cardinfo_list_cell_argument = 2131231211;

    public static int tv_cardinfo_list_cell_balance = 2131231212;

    public static int tv_cardinfo_list_cell_generic_name = 2131231213;

    public static int tv_change_server_label = 2131231214;

    public static int tv_crash_reason_and_explanation = 2131231215;

    public static int tv_customer_name = 2131231216;

    public static int tv_customer_name_label = 2131231217;

    public static int tv_date = 2131231218;

    public static int tv_date_label = 2131231219;

    public static int tv_description = 2131231220;

    public static int tv_description_label = 2131231221;

    public static int tv_device_type = 2131231222;

    public static int tv_division = 2131231223;

    public static int tv_division_label = 2131231224;

    public static int tv_info_label = 2131231225;

    public static int tv_numeric_keypad_onoff_label = 2131231226;

    public static int tv_permissions_type = 2131231227;

    public static int tv_playprivileges_label = 2131231228;

    public static int tv_successfailuremsg = 2131231229;

    public static int tv_time = 2131231230;

    public static int tv_time_label = 2131231231;

    public static int tv_timeplays_label = 2131231232;

    public static int tv_type = 2131231233;

    public static int tv_type_label = 2131231234;

    public static int tv_value = 2131231235;

    public static int tv_value_label = 2131231236;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    public static int card_history = 2131427357;

    public static int card_info = 2131427358;

    public static int card_info_cell = 2131427359;

    public static int change_server = 2131427360;

    public static int custom_title = 2131427362;

    public static int device_list = 2131427378;

    public static int dialog_ticket_scan_response = 2131427379;

    public static int history_list_cell = 2131427380;

    public static int history_values_list = 2131427381;

    public static int login = 2131427382;

    public static int main_device_list_cell = 2131427388;

    public static int main_menu = 2131427389;

    public static int main_menu_icon_cell = 2131427390;

    public static int manual_entry = 2131427391;

    public static int receipt_item_capture_prompt_cell = 2131427444;

    public static int receipt_items_capture = 2131427445;

    public static int splash = 2131427449;

    public static int unscheduled_exit = 2131427451;

    private layout() {}
  }

  public static final class menu {
    public static int main = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_round = 2131623937;

    private mipmap() {}
  }

  public static final class raw {
    public static int invalid = 2131755008;

    public static int valid = 2131755009;

    private raw() {}
  }

  public static final class string {
    public static int action_settings = 2131820571;

    public static int app_name = 2131820573;

    public static int bad_request = 2131820575;

    public static int bad_server_path_message = 2131820576;

    public static int balance_info_label = 2131820577;

    public static int btn_login = 2131820584;

    public static int cancel = 2131820585;

    public static int card_number_text_label = 2131820586;

    public static int card_ticket_info = 2131820587;

    public static int change_server_or_ip = 2131820588;

    public static int change_server_title = 2131820589;

    public static int customer_name_text_label = 2131820594;

    public static int data_for_user_id_dlg = 2131820595;

    public static int data_for_user_id_message = 2131820596;

    public static int device_info_fetch_dlg = 2131820597;

    public static int device_info_fetch_msg = 2131820598;

    public static int done_button = 2131820599;

    public static int employee_id = 2131820600;

    public static int error_json_code_prefix = 2131820603;

    public static int error_json_code_suffix = 2131820604;

    public static int forbidden_request = 2131820608;

    public static int get_device = 2131820609;

    public static int getting_device_data_dlg = 2131820610;

    public static int getting_device_data_msg = 2131820611;

    public static int history_btn = 2131820613;

    public static int history_date_label = 2131820614;

    public static int history_description_label = 2131820615;

    public static int history_detail_amount = 2131820616;

    public static int history_detail_date = 2131820617;

    public static int history_detail_description = 2131820618;

    public static int history_detail_division = 2131820619;

    public static int history_detail_time = 2131820620;

    public static int history_detail_title = 2131820621;

    public static int history_detail_type = 2131820622;

    public static int history_detail_value = 2131820623;

    public static int history_division_label = 2131820624;

    public static int history_retrieve_dialog = 2131820625;

    public static int history_retrieve_msg = 2131820626;

    public static int history_time_label = 2131820627;

    public static int history_title = 2131820628;

    public static int info_title = 2131820630;

    public static int internal_error_request = 2131820631;

    public static int invalid_credentials = 2131820632;

    public static int item_name = 2131820633;

    public static int item_search_label = 2131820634;

    public static int login_problem = 2131820636;

    public static int login_retry_request_msg = 2131820637;

    public static int loginprogressdlg = 2131820638;

    public static int loginprogressmessage = 2131820639;

    public static int logout_btn = 2131820640;

    public static int lookup = 2131820641;

    public static int manual_entry = 2131820658;

    public static int manual_entry_title = 2131820659;

    public static int manual_ticket_entry_dlg = 2131820660;

    public static int manual_ticket_entry_msg = 2131820661;

    public static int need_employ_id = 2131820746;

    public static int need_employ_pin = 2131820747;

    public static int no_server_connection_dlg = 2131820748;

    public static int not_found_request = 2131820749;

    public static int numeric_enter = 2131820750;

    public static int numeric_keypad = 2131820751;

    public static int ok = 2131820752;

    public static int permissions_access = 2131820758;

    public static int pin_number = 2131820759;

    public static int privileges_text_label = 2131820760;

    public static int quit = 2131820761;

    public static int scan_error = 2131820762;

    public static int scan_ticket_entry_dlg = 2131820763;

    public static int scan_ticket_entry_msg = 2131820764;

    public static int sending_completed_data_dlg = 2131820769;

    public static int sending_completed_data_message = 2131820770;

    public static int server_name = 2131820771;

    public static int server_path_excepted = 2131820772;

    public static int server_test_dlg_header = 2131820773;

    public static int server_test_dlg_message = 2131820774;

    public static int ticket_accepted = 2131820778;

    public static int ticket_card_number = 2131820779;

    public static int ticket_declined = 2131820780;

    public static int time_plays_label = 2131820781;

    public static int unauthorized_request = 2131820782;

    public static int unexpected_http_response = 2131820783;

    public static int unknown_error_request = 2131820784;

    public static int verify_cancel_message = 2131820785;

    public static int verify_cancel_rcpt_input_dlg = 2131820786;

    public static int verify_log_out_dlg = 2131820787;

    public static int verify_log_out_msg = 2131820788;

    private string() {}
  }

  public static final class style {
    public static int CustomTitleBarTheme = 2131886370;

    public static int CustomWindowTitleBarBG = 2131886371;

    public static int HDivider = 2131886372;

    public static int OrangeRadio = 2131886393;

    public static int OrangeSpinnerRadioTheme = 2131886394;

    public static int VDivider = 2131886824;

    public static int custom_titlebar = 2131887201;

    public static int spinner_theme = 2131887202;

    public static int title_background = 2131887203;

    public static int title_bar = 2131887204;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2132017152;

    public static int data_extraction_rules = 2132017153;

    private xml() {}
  }
}
