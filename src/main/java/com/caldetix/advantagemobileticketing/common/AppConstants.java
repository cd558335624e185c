/*
 * Gathers the app's shared constants: permission section names and bit flags, font file paths,
 * intent extra keys and broadcast filter names for scanner input, shared-preference keys, JSON
 * field names, server endpoint paths, and request and result codes. Most members are final, but
 * several String fields are not, so any code in the process can reassign them and every reader
 * then sees the new value. Those non-final fields act as global state for the current device,
 * login and server.
 */
package com.caldetix.advantagemobileticketing.common;

public class AppConstants {

    /**
     * The two audit flags hold opposite values, so a single boolean argument is enough to tell the
     * two audit modes apart.
     */
    public static final boolean BOOLEAN_AUDIT_CONFIRM = false;
    public static final boolean BOOLEAN_AUDIT_EDIT_EXISTING = true;
    /**
     * The small codes 1 to 4 (these two plus RESULT_MANUAL_ENTRY and RESULT_CARD_INFO_VIEW further
     * down) differ from each other and from the 100s and 200s groups, and none equals
     * Activity.RESULT_OK (-1) or RESULT_CANCELED (0), so a handler can switch on them without
     * clashes.
     */
    public static final int RECEIPT_MERCHANDISE_SCAN = 1;
    public static final int RESULT_SINGLE_ITEM = 2;

    /**
     * Declaration order is the ordinal order, so ordinal() and compareTo() results change if these
     * constants are reordered; name() and valueOf() depend only on the spelling.
     */
    public enum SearchState {
        IDLE,
        WAITING_FOR_RESPONSE,
        RESPONSE_RCVED
    }

    //*************************************************************************************************************
    //  Permission Section Names
    //*************************************************************************************************************

    public static final String PERMISSIONS_SEC_RCV_INVENTORY = "Receive Inventory";
    /**
     * Like the receive-inventory name above, these section names are display-style strings, and
     * any String.equals comparison against them is sensitive to case, spacing and spelling.
     */
    public static final String PERMISSIONS_SEC_CREATE_AUDIT = "Create Audit";
    public static final String PERMISSIONS_SEC_ENTER_AUDIT_VALS = "Enter Audit Values";
    public static final String PERMISSIONS_SEC_COMPLETE_AUDIT = "Complete Audit";
    
//*************************************************************************************************************
//  Permission Flags
//*************************************************************************************************************

    public static final int EXECUTE_PERMISSION_FLAG = 1;
    /**
     * Each flag, starting with execute at 1, is one distinct bit from 1 to 64, so a set of rights
     * fits in one int: view plus add is 2 | 8 = 10, (10 & ADD_PERMISSION_FLAG) != 0 is true, and
     * (10 & DELETE_PERMISSION_FLAG) is 0. All seven together make 127, so a new flag must take the
     * next power of two, 128.
     */
    public static final int VIEW_PERMISSION_FLAG = 2;
    public static final int READ_PERMISSION_FLAG = 4;
    public static final int ADD_PERMISSION_FLAG = 8;
    public static final int DELETE_PERMISSION_FLAG = 16;
    public static final int MODIFY_PERMISSION_FLAG = 32;
    public static final int CHANGE_SECURITY_FLAG = 64;

    //*************************************************************************************************************
    //  Custom Font Strings
    //*************************************************************************************************************
    public static final String CUSTOM_FONT_REGULAR = "fonts/UniversLTStd-Cn.otf";
    /**
     * Both font paths are relative and name .otf files; a wrong path is only discovered when the
     * font is loaded at run time, not at compile time.
     */
    public static final String CUSTOM_FONT_BOLD = "fonts/UniversLTStd-BoldCn.otf";

    //*************************************************************************************************************
    //  InterActivity Communication Constants
    //*************************************************************************************************************
    public static final String INTENT_EXTRA_MC40_MSR_DATA_TAG = "com.motorolasolutions.emdk.datawedge.msr_data";
    /**
     * These are the keys under which scanner-wedge broadcasts carry their payload; a key that
     * differs by even one character finds nothing, and getStringExtra then returns null.
     */
    public static final String INTENT_EXTRA_MC40_SCAN_DATA_STRING_TAG = "com.motorolasolutions.emdk.datawedge.data_string";
    public static final String INTENT_EXTRA_MC40_SCAN_LABEL_TYPE_TAG = "com.motorolasolutions.emdk.datawedge.label_type";
    public static final String INTENT_EXTRA_MC40_SCAN_DECODE_DATA_TAG = "com.motorolasolutions.emdk.datawedge.decode_data";
    public static final String INTENT_EXTRA_MC40_MSR_TRACK1_TAG = "com.motorolasolutions.emdk.datawedge.msr_track1";
    public static final String INTENT_EXTRA_MC40_MSR_TRACK2_TAG = "com.motorolasolutions.emdk.datawedge.msr_track2";
    public static final String INTENT_EXTRA_MC40_MSR_TRACK3_TAG = "com.motorolasolutions.emdk.datawedge.msr_track3";
    public static final String INTENT_EXTRA_MC40_MSR_TRACK1_STATUS_TAG = "com.motorolasolutions.emdk.datawedge.msr_track1_status";
    public static final String INTENT_EXTRA_MC40_MSR_TRACK2_STATUS_TAG = "com.motorolasolutions.emdk.datawedge.msr_track2_status";
    public static final String INTENT_EXTRA_MC40_MSR_TRACK3_STATUS_TAG = "com.motorolasolutions.emdk.datawedge.msr_track3_status";
    /**
     * This holds the same string as INTENT_EXTRA_MC40_MSR_DATA_TAG, so either name reads the same
     * extra.
     */
    public static final String INTENT_EXTRA_MC40_MSR_DATA_STRING_TAG = "com.motorolasolutions.emdk.datawedge.msr_data";

    /**
     * The MSR track and status keys in this block repeat the MC40-prefixed strings above exactly,
     * so the two sets of names are interchangeable.
     */
    public static final String INTENT_EXTRA_MSR_TRACK1_TAG = "com.motorolasolutions.emdk.datawedge.msr_track1";
    public static final String INTENT_EXTRA_MSR_TRACK2_TAG = "com.motorolasolutions.emdk.datawedge.msr_track2";
    public static final String INTENT_EXTRA_MSR_TRACK3_TAG = "com.motorolasolutions.emdk.datawedge.msr_track3";
    public static final String INTENT_EXTRA_MSR_TRACK1_STATUS_TAG = "com.motorolasolutions.emdk.datawedge.msr_track1_status";
    public static final String INTENT_EXTRA_MSR_TRACK2_STATUS_TAG = "com.motorolasolutions.emdk.datawedge.msr_track2_status";
    public static final String INTENT_EXTRA_MSR_TRACK3_STATUS_TAG = "com.motorolasolutions.emdk.datawedge.msr_track3_status";
    /**
     * This key belongs to a different scanner wedge package, so its data arrives under its own
     * extra, matched by the second scanner action near the end of the class.
     */
    public static final String INTENT_EXTRA_DATALOGIC_SCAN_DATA_STRING_TAG = "com.datalogic.decode.intentwedge.barcode_string";

    /**
     * These are keys for extras passed between the app's own activities; the sender and the
     * receiver must use the same constant, because Bundle lookups are by exact string.
     */
    public static final String INTENT_EXTRA_BUNDLE_ENABLE_SELECTED_DEVICE = "bundle_enable_selected_device";
    public static final String INTENT_EXTRA_BUNDLE_HISTORY_INFO = "bundle_history_info";
    public static final String INTENT_EXTRA_REASON_FOR_FATAL_CRASH = "reason_for_fatal_crash";
    public static final String INTENT_EXTRA_NEW_RCPT_CONFIRM = "new_receipt_confirm";
    public static final String INTENT_EXTRA_CONFIRMED_RCPT_DATA = "confirmed_receipt_data";
    public static final String INTENT_EXTRA_MANUAL_ENTRY_VALUE = "manual_entry_value";
    public static final String INTENT_EXTRA_TYPE_OF_FUNCTIONALITY = "type_of_functionality";


    //*************************************************************************************************************
    //  Server Call Constants
    //*************************************************************************************************************

    public static String BAD_PATH = "no path given";

    /**
     * This is the name of the SharedPreferences file, and the SHARED_PREF_ keys below index values
     * inside it; renaming either the file or a key makes previously saved values unreachable.
     */
    public static final String SHARED_PREF_AM = "am_shared_preferences";

    public static final String SHARED_PREF_CURRENT_DEVICE_ID = "shared_pref_current_device_id";
    public static final String SHARED_PREF_CURRENT_USER_NAME = "shared_pref_current_user_name";
    public static final String SHARED_PREF_CURRENT_USER_PW = "shared_pref_current_user_pw";
    public static final String SHARED_PREF_USER_AUTH_TOKEN = "shared_pref_user_auth_token";
    public static final String SHARED_PREF_SERVER_PATH = "shared_pref_server_path";
    public static final String SHARED_PREF_PORT_NUM = "shared_pref_port_number";
    /**
     * Unlike the other keys, this one lacks the shared_pref_ prefix; the string value, not the
     * constant name, is what the preferences store.
     */
    public static final String SHARED_PREF_LAST_DEVICE_USED = "last_device_used";

    /**
     * This field is not final and is declared empty, making it reassignable process-wide state;
     * being static, it is lost when the process ends, unlike values kept in SharedPreferences.
     */
    public static String CURRENT_DEVICE_ID = "";
    /**
     * The JSON_ fields here and below hold key names to look up in server responses, not the
     * response values themselves.
     */
    public static String JSON_AUTH_TOKEN = "JsonLoginPermanentResult";
    public static String USER_AUTH_TOKEN = "";

    public static String JSON_EMPLOYEE_NUM = "empNo";
    public static String LOGGED_IN_PIN = "";

    /**
     * These hold the key names for an error and its code and message fields; SYSTEM_DOWN is
     * message text rather than a key.
     */
    public static String JSON_ERROR = "error";
    public static String JSON_ERROR_CODE = "errorCode";
    public static String JSON_ERROR_MSG = "errorMessage";
    public static String SYSTEM_DOWN = "System is down for maintenance";

    /**
     * Each endpoint path begins with a slash, so it joins cleanly only onto a base with no
     * trailing slash: host:8080 plus PING_PATH gives host:8080/JSON/ping, while host:8080/ would
     * give host:8080//JSON/ping.
     */
    public static String PERMANENT_LOGIN_PATH = "/JSON/loginpermanent";
    public static String PING_PATH = "/JSON/ping";
    public static String GET_DEVICES = "/JSON/mobiledevices";
    public static String GET_INDIVIDUAL_DEVICE = "/JSON/mobiledevice";
    public static String SCAN_TICKET = "/JSON/processdevicescan";
    public static String GET_CARD_INFO = "/JSON/getcardinfo";
    public static String GET_HISTORY = "/JSON/getcardhistory";

    /**
     * These are keys for a response's results payload and for its user name and version fields.
     */
    public static String JSON_RESULT = "results";
    public static String JSON_USER_NAME = "name";
    public static String JSON_VERSION_NUMBER = "version";

    /**
     * This is a fixed address, unlike SERVER_NAME, PORT_NUM and COMPLETE_SERVER_PATH below, which
     * are not final and start empty, so their content depends entirely on what is assigned while
     * the app runs.
     */
    public static String WEBSITE_URL = "http://vendor.example/api/configurl";
    public static String SERVER_NAME = "";
    public static String PORT_NUM = "";

    public static String COMPLETE_SERVER_PATH = "";

    //*************************************************************************************************************
    //  Permission/Rights Array
    //*************************************************************************************************************
    public static String JSON_PERMISSIONS_RIGHTS = "rights";
    /**
     * Together with the rights key just above, these name the array of rights and, within each
     * entry, its name and access fields.
     */
    public static String JSON_RIGHTS_NAME = "rightName";
    public static String JSON_ACCESS = "access";

    //*************************************************************************************************************
    //  Authorization Values
    //*************************************************************************************************************
    public static String AUTHORIZED_USER = "authorized";
    /**
     * AUTHORIZED_USER and UNAUTHORIZED_USER are fixed status strings, whereas AUTH_ID, like the
     * other non-final empty fields, is writable shared state.
     */
    public static String UNAUTHORIZED_USER = "unauthorized";
    public static String AUTH_ID = "";

    //*************************************************************************************************************
    // Module Identifying Constants
    //*************************************************************************************************************
    public static final int SWITCH_INITIAL_STARTUP = 100;
    /**
     * Module identifiers 100 to 102 and GO_BACK (103) form one run of values kept apart from the
     * 200-series results, so one switch can handle both groups without overlap.
     */
    public static final int SWITCH_GET_SINGLE_DEVICE = 101;
    public static final int SWITCH_RE_LOGIN = 102;

    //*************************************************************************************************************
    // ActivityResultConstants
    //*************************************************************************************************************
    public static final int RESULT_LAUNCH_LOGIN = 200;
    /**
     * Result codes 200 to 204 are positive and sequential, and none collides with another code in
     * this class or with the platform's 0 and -1 results.
     */
    public static final int RESULT_LOGIN_ATTEMPT = 201;
    public static final int RESULT_INITIAL_SERVER_LAUNCH = 202;
    public static final int RESULT_CHOOSE_DEVICE = 203;
    public static final int RESULT_RETURNED_CURRENT_DEVICE = 204;

    //*************************************************************************************************************
    //  Other Return Constants
    //*************************************************************************************************************
    public static final int GO_BACK = 103;
    /**
     * These two continue the small series begun by RECEIPT_MERCHANDISE_SCAN and RESULT_SINGLE_ITEM
     * at the top, giving 1 to 4.
     */
    public static final int RESULT_MANUAL_ENTRY = 3;
    public static final int RESULT_CARD_INFO_VIEW = 4;


    /**
     * For the array-valued keys, the reader must use the getter that matches how the value was
     * put, since a Bundle returns null for a key stored under another type.
     */
    public static final String INTENT_EXTRA_AVAILABLE_ATTRACTIONS = "available_attractions";
    public static final String INTENT_EXTRA_BACK_BUTTON_VISIBILITY = "back_button_visibility";
    public static final String INTENT_EXTRA_CURRENT_DEVICE_ID = "current_device_id";
    public static final String INTENT_EXTRA_ENABLED_DEVICE_DESCRIPTION = "enabled_device_name";
    public static final String INTENT_EXTRA_CHOSEN_DEVICE = "chosen_device";
    public static final String INTENT_EXTRA_CARD_INFO_CUST_NAME = "card_info_name";
    public static final String INTENT_EXTRA_CARD_INFO_NUMBER = "card_info_number";
    public static final String INTENT_EXTRA_CARD_INFO_BALANCE_ARRAY = "card_info_balance_array";
    public static final String INTENT_EXTRA_CARD_PLAY_PRIVS_ARRAY = "card_info_playprivileges_array";
    public static final String INTENT_EXTRA_CARD_INFO_TIMEPLAYS_ARRAY = "card_info_timeplays_array";
    public static final String INTENT_EXTRA_HISTORY_VALUES = "card_history_values";
    public static final String INTENT_EXTRA_CARD_NUM_FOR_HISTORY = "card_num_for_history";
    public static final String INTENT_EXTRA_FROM_CONNECTION_ERROR = "from_connection_error";
    public static final String INTENT_EXTRA_LOGIN_USER_NAME = "login_user_name";
    public static final String INTENT_EXTRA_LOGIN_USER_PASSWORD = "login_user_password";
    public static final String INTENT_EXTRA_CHOSEN_SERVER_PATH = "chosen_server_path";

    /**
     * The MSR and barcode filter actions are the same string, so one IntentFilter with this action
     * matches both kinds of broadcast; a broadcast matches only if its action equals this string
     * exactly.
     */
    public static final String FILTER_ACTION_NAME_MC40_MSR = "com.caldetix.advantagemobileticketing.action.scanner_filter";
    public static final String FILTER_CATEGORY_NAME_MC40_MSR = "android.intent.category.default";
    public static final String FILTER_ACTION_NAME_TICKETING_MC40_SCANNER = "com.caldetix.advantagemobileticketing.action.scanner_filter";
    /**
     * This action and the category below come from the second scanner's wedge package rather than
     * this app's package, so changing them here alone stops matching that scanner's broadcasts.
     */
    public static final String FILTER_ACTION_NAME_TICKETING_DATALOGIC_SCANNER = "com.datalogic.decodewedge.decode_action";
    public static final String FILTER_CATEGORY_NAME_MC40_SCANNER = "android.intent.category.default";
    public static final String FILTER_CATEGORY_NAME_DATALOGIC_SCANNER = "com.datalogic.decodewedge.decode_category";

}
