/*
 * Holds app-wide constants and settings in a companion object, so callers read them as Tools.NAME
 * without creating an instance. Most key strings repeat their constant's own name. Beside them sit
 * server addresses, agreement page links, numeric channel ids and a few adjustable limits. The
 * only logic picks HOST once from the private RELEASE flag.
 */
package com.pelsafen.extension

class Tools {


    companion object {
        const val LOCATION_PERMISSION_REFUSE = "LOCATION_PERMISSION_REFUSE"
        const val PUBLIC_GROUP_ID = "Worldchannel"
        const val REPORT_TYPE = "REPORT_TYPE"
        const val AUTHORIZATION = "AUTHORIZATION"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val IS_LOGIN = "IS_LOGIN"
        const val IS_AGREE = "IS_AGREE"
        const val FIRST_INSTALLER = "FIRST_INSTALLER"
        const val ANONYMOUS_CONFIDING_DATE = "ANONYMOUS_CONFIDING_DATE"
        const val ANONYMOUS_CONFIDING_COUNT = "ANONYMOUS_CONFIDING_COUNT"
        const val SWITCH_CITY_HISTORY = "SWITCH_CITY_HISTORY"
        const val ID = "ID"
        const val TITLE = "TITLe"

        private const val RELEASE = true

        /**
         * RELEASE is fixed at true, so HOST always takes the https form; both branches name the
         * same host and differ only in scheme.
         */
        val HOST get() = System.getProperty("confide.host") ?: if (RELEASE) "https://app.service.example"
            else "http://app.service.example"
        val FILE_PATH get() = System.getProperty("confide.host") ?: "https://app.service.example"

        /**
         * These four are var rather than const, so any code may change them at runtime and later
         * readers see the new value; they start at 5, 600, 1800 and 2.
         */
        var CHAT_FREE_TIMES = 5
        var CALL_PRICE = 600
        var ANONYMOUS_CONFIDING_TIME = 1800
        var ANONYMOUS_CONFIDING_COUNTS = 2

        const val TxAppId = 0

        const val service_agreement_url = "https://app.service.example/index/index/agreement"
        const val privacy_agreement_url = "https://app.service.example/index/index/privacy"

        //第三方
        const val IMChannelIdHuaWei: Long = 42781

        const val IMChannelIdXIAOMI: Long = 42780

        const val IMChannelIdOPPO: Long = 42783

        const val IMChannelIdVIVO: Long = 42782

        const val IMChannelIdHONOR: Long = 42784


        const val YOUNG_TYPE: String = "YOUNG_TYPE"
        const val YOUNG_SHOW_TIME: String = "YOUNG_SHOW_TIME"
        const val YOUNG_PWD: String = "YOUNG_PWD"
        const val YOUNG_OPEN: String = "YOUNG_OPEN"


    }
}
