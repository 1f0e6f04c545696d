/*
 * Holds the fixed event identifier strings for statistics reporting, grouped by feature: reward
 * ads, the home page, the game list, keep-alive ad callbacks, ranking, goods exchange and the
 * new-user welfare flow. Each constant is a compile-time const val, so Kotlin and Java callers
 * inline the string itself, and a changed value reaches a caller only when that caller is
 * recompiled.
 */
package com.lanrotro.umeng.statistics

object StatisticsValue {
    /**
     * Every value is lowercase snake_case and, apart from the three noted below, equals the
     * constant name in lowercase, so a value seen in reported data can be traced back by
     * upper-casing it.
     */
    const val LUCK_DRAW = "luck_draw"
    const val EXCHANGE_GOODS = "exchange_goods"
    const val CARD_COLLECT = "card_collect"
    const val SEARCH = "search"
    const val GET_STRATEGY = "get_strategy"

    const val RETAINED_AD_REWARD = "retained_ad_reward"
    const val AD_REWARD = "ad_reward"

    const val TOU_FANG_REPORT_ACTIVE = "tou_fang_report_active"
    const val EMULATOR = "emulator"
    const val REWARD_ERROR_SHOW_INSERT = "reward_error_show_insert"
    // 激励
    const val REWARD_AD_LUCK_DRAW = "reward_ad_luck_draw"
    const val REWARD_AD_ONE_LINE = "reward_ad_one_line"
    const val REWARD_AD_CLOCK_IN = "reward_ad_clock_in"
    const val REWARD_AD_DA_TI = "reward_ad_da_ti"
    const val REWARD_AD_CARD_COLLECT = "reward_ad_card_collect"
    const val REWARD_AD_CARD_COMPOSE = "reward_ad_card_compose"
    const val REWARD_AD_ZERO_BIDDING = "reward_ad_zero_bidding"
    const val REWARD_AD_ACTIVE_BALL = "reward_ad_active_ball"
    const val REWARD_AD_CAR = "reward_ad_car"
    // 首页
    const val INDEX_CLOCK_IN = "index_clock_in"
    const val INDEX_NEW_USER = "index_new_user"
    const val INDEX_ONE_LINE = "index_one_line"
    const val INDEX_CARD_COLLECT = "index_card_collect"
    const val INDEX_SEARCH = "index_search"
    const val CLOCK_IN_TEN_DAYS = "clock_in_ten_days"
    // 游戏列表
    const val GAME_LIST_LUCK_WHEEL = "game_list_luck_wheel"
    const val GAME_LIST_DA_TI = "game_list_da_ti"
    const val GAME_LIST_CARD_COLLECT = "game_list_card_collect"
    const val GAME_LIST_MIAO_SHA = "game_list_miao_sha"
    const val GAME_LIST_CLOCK_IN = "game_list_clock_in"
    const val GAME_LIST_ONE_LINE = "game_list_one_line"

    /**
     * The insert and reward keep-alive groups mirror each other with one value each for show,
     * close, complete and error, and differ only in the insert_ad_ or reward_ad_ prefix.
     */
    const val INSERT_AD_SHOW_KEEP_ALIVE = "insert_ad_show_keep_alive"
    const val INSERT_AD_CLOSE_KEEP_ALIVE = "insert_ad_close_keep_alive"
    const val INSERT_AD_COMPLETE_KEEP_ALIVE = "insert_ad_complete_keep_alive"
    const val INSERT_AD_ERROR_KEEP_ALIVE = "insert_ad_error_keep_alive"

    const val REWARD_AD_SHOW_KEEP_ALIVE = "reward_ad_show_keep_alive"
    const val REWARD_AD_CLOSE_KEEP_ALIVE = "reward_ad_close_keep_alive"
    const val REWARD_AD_COMPLETE_KEEP_ALIVE = "reward_ad_complete_keep_alive"
    const val REWARD_AD_ERROR_KEEP_ALIVE = "reward_ad_error_keep_alive"

    const val RANKING_ONCE = "ranking_once"
    const val RANKING_WATCH_REWARD_VIDEO_ONCE = "ranking_watch_reward_video_once"
    const val RANKING_GUIDE_SUCCESS = "ranking_guide_success"

    const val EXCHANGE_GOOD_INFO_FILL_IN = "exchange_good_info_fill_in"
    const val EXCHANGE_GOOD_SUCCESS = "exchange_good_success"

    // 兑换成功告知页
    const val EXCHANGE_SUCCESS_TO_CHECK = "exchange_success_to_check"
    const val EXCHANGE_SUCCESS_TO_DISMISS = "exchange_success_to_dismiss"
    const val ENTER_EXCHANGE_RECORD_HAVE_RECORD_ONCE = "enter_exchange_record_have_record_once"

    const val ENTER_RANKING = "enter_ranking"
    const val OPEN_NEW_USER_WELFARE = "open_new_user_welfare"
    const val CLICK_EXCHANGE_RECORD_ITEM = "click_exchange_record_item"

    const val ENTER_EXCHANGE_SUCCESS_DIALOG = "enter_exchange_success_dialog"
    const val ENTER_NEW_USER_WELFARE = "enter_new_user_welfare"
    const val LEAVE_NEW_USER_WELFARE = "leave_new_user_welfare"
    const val INDEX_FLOAT_SHOW_GO_DRAW = "index_float_show_go_draw"
    const val INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "index_float_show_draw_fragment"
    const val RANKING_FRAGMENT_DRAW = "ranking_fragment_draw"
    /**
     * The value leaves out the "show" in the constant name, unlike INDEX_FLOAT_SHOW_GO_DRAW above,
     * so the display event and the click event for the floating entry differ by more than a click_
     * prefix; the same holds for the next constant.
     */
    const val CLICK_INDEX_FLOAT_SHOW_GO_DRAW = "click_index_float_go_draw"
    const val CLICK_INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "click_index_float_draw_fragment"
    const val ENTER_RANKING_FRAGMENT_DRAW = "enter_ranking_fragment_draw"

    /**
     * The constant name says ACTIVITY_NO while the value says active_no, and the next value says
     * active_not, so search recorded data by the value string rather than by the constant name.
     */
    const val ACTIVITY_NO_ENOUGH_DIALOG = "active_no_enough_dialog"
    const val ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "active_not_enough_new_user_welfare"
    const val ENTER_ACTIVE_PAGE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "enter_active_page_active_not_enough_new_user_welfare"

    const val CLOSE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "close_active_not_enough_new_user_welfare"

    const val MAIN_RANKING_NOTICE_DIALOG = "main_ranking_notice_dialog"
    const val MAIN_RANKING_NOTICE_CLICK_CONTINUE = "main_ranking_notice_click_continue"

    const val WELFARE_WATCH_AD_PRODUCT_NAME = "welfare_watch_ad_product_name"
    const val SHOW_NEW_USER_WELFARE_SVGA = "show_new_user_welfare_svga"
}
