/*
 * Static accessors over the shared CacheStore for a saved resume info string and an integer API
 * address value, plus a login check based on TicketBean. The resume and address calls each fetch
 * the CacheStore instance for the given context.
 */
package com.normero.normero.module;

import android.content.Context;
import android.text.TextUtils;

import com.normero.normero.common.utils.CacheStore;
import com.normero.lib.account.TicketBean;

public class AppPrefs {
    private static final String PREFS_NAME = "NormeroSharePUtils";
    private static final String RESUME_INFO_KEY = "_my_resume_info";
    private static final String API_ADDRESS_KEY = "api_address";

    public static String getResumeInfo(final Context context) {
        return CacheStore.getInstance(context).getString(RESUME_INFO_KEY);
    }

    public static void setApiAddress(final Context context, int address) {
        CacheStore.getInstance(context).putInt(API_ADDRESS_KEY, address);
    }

    public static boolean setResumeInfo(final Context context, final String value) {
        return CacheStore.getInstance(context).putString(RESUME_INFO_KEY, value);
    }

    /**
     * Returns 0 when no address has been stored yet.
     */
    public static int getApiAddress(final Context context) {
        return CacheStore.getInstance(context).getInt(API_ADDRESS_KEY, 0);
    }

    /**
     * True when there is no TicketBean or its ticket string is null or empty; LoginRequiredChecker
     * uses this to decide whether to prompt for login.
     */
    public static boolean isTicketMissing(final Context context) {
        TicketBean ticket = TicketBean.getInstance(context);
        return (ticket == null || TextUtils.isEmpty(ticket.ticket));
    }
}
