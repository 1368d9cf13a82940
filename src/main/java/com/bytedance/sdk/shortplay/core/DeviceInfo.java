/*
 * Gathers device, app and network facts for request bodies and analytics events, and caches most
 * of them in static fields after the first lookup that succeeds. The device id comes first from
 * the app log instance and is copied to LocalStore, with the stored copy as the fallback. setDid
 * also passes a new id to the crash monitor and starts the session report if none has been sent.
 * The user agent, APK signature hash, country and app version stay empty when a lookup fails, so a
 * later call tries again. GAID is different: it is fetched over the advertising-id client at most
 * once per process. logLongText splits long debug text into numbered chunks.
 */
package com.bytedance.sdk.shortplay.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {

    /**
     * Last known device id. It is null until the app log instance or LocalStore supplies one.
     */
    private static String did;
    private static String userAgent;
    private static String apkSign;
    private static volatile String country;
    private static final AtomicBoolean reportFlag = new AtomicBoolean();
    private static volatile String appVersion;
    private static boolean gaidRequested = false;

    @Nullable
    public static String getDid() {
        final IAppLogInstance appLog = EventTracker.appLog;
        if (appLog != null) {
            final String tmpDid = appLog.getDid();
            if (!TextUtils.isEmpty(tmpDid)) {
                did = tmpDid;
                LocalStore.putString("did", did);
            }
        }
        if (TextUtils.isEmpty(did)) {
            did = LocalStore.getString("did", null);
        }
        return did;
    }

    /**
     * Returns the ConnectivityManager type constant of the active network, or -1 when there is no
     * app context or no active network.
     */
    public static int getNetworkType() {
        final Context context = ShortPlaySdk.getAppContext();
        if (context != null) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.getType();
            }
        }
        return -1;
    }

    public static String getLanguage() {
        final Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // For Chinese, the script subtag is appended, with hans used when the locale has no
        // script. For example, zh with script Hant gives zh_hant, plain zh gives zh_hans, and en
        // stays en.
        if (language.equalsIgnoreCase("zh")) {
            final String script = locale.getScript();
            if (!TextUtils.isEmpty(script)) {
                language = language + "_" + script;
            } else {
                language = language + "_hans";
            }
        }
        // Lower-casing with Locale.US keeps the result independent of the device's own case rules.
        return language.toLowerCase(Locale.US);
    }

    public static void setDid(final String newDid) {
        // Empty ids and repeats of the current id are ignored, so the crash monitor is updated and
        // the session reported only on a real change.
        if (TextUtils.isEmpty(newDid) || newDid.equals(did)) {
            return;
        }
        LocalStore.putString("did", newDid);
        did = newDid;
        if (ApmMonitor.monitorCrash != null) {
            ApmMonitor.monitorCrash.config().setDeviceId(newDid);
            // The session report is sent from here only when the crash monitor exists and no
            // report has been sent yet. Otherwise only the monitor's device id is updated.
            if (!ApmMonitor.sessionReported && !TextUtils.isEmpty(newDid)) {
                ApmMonitor.reportSession(newDid);
            }
        }
    }

    // Logs long text in fixed-size chunks; off the main thread it pauses briefly every 20 chunks
    public static void logLongText(final String s) {
        final PSSDK.Config config = ShortPlaySdk.getConfig();
        // Does nothing unless the SDK config exists and has debug set.
        if (TextUtils.isEmpty(s) || config == null || !config.debug) {
            return;
        }
        final int maxLen = 3572;
        boolean needSleep = !TaskExecutor.isMainThread();
        int index = 0;
        int start = 0;
        int end = maxLen;
        int length = s.length();
        // count is the ceiling of length divided by maxLen. For example, 8000 characters give 2
        // full chunks and 856 left over, so count is 3. The lines are then 0-3572 and 3572-7144
        // with prefixes 3-1 and 3-2, then the rest from 7144 with prefix 3-3.
        int count = length % maxLen == 0 ? length / maxLen : length / maxLen + 1;
        while (index++ < count) {
            // The last chunk takes the rest of the string and ends the loop, so no substring ever
            // runs past the end.
            if (end >= length) {
                ShortPlayLogger.logDebug(count + "-" + index + ":" + s.substring(start));
                break;
            }
            ShortPlayLogger.logDebug(count + "-" + index + ":" + s.substring(start, end));
            start = end;
            end = start + maxLen;
            // The 1 ms pause after every 20th chunk happens only off the main thread, so the main
            // thread is never put to sleep here.
            if (needSleep && index % 20 == 0) {
                SystemClock.sleep(1);
            }
        }
    }

    public static String getGaid() {
        // A stored GAID is returned at once. The empty-string default means callers get an empty
        // string rather than null when nothing is known.
        String gaid = LocalStore.getString("gaid", "");
        if (TextUtils.isEmpty(gaid)) {
            if (!gaidRequested) {
                // The flag is set before the lookup, so a failed or thrown lookup is never retried
                // in this process. The advertising-id call blocks, so the first call should come
                // from a background thread.
                gaidRequested = true;
                final Context context = ShortPlaySdk.getAppContext();
                try {
                    final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    gaid = info.getId();
                    if (!TextUtils.isEmpty(gaid)) {
                        LocalStore.putString("gaid", gaid);
                    }
                } catch (Exception e) {
                }
            }
        }
        return gaid;
    }

    public static String getUserAgent() {
        // The WebView default user agent is tried first, then the http.agent system property. The
        // fallback string is used only if reading that property throws. A null property leaves the
        // field empty, so the lookup repeats on the next call.
        if (TextUtils.isEmpty(userAgent)) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(ShortPlaySdk.getAppContext());
            } catch (Throwable t) {
            }
            if (TextUtils.isEmpty(userAgent)) {
                try {
                    userAgent = System.getProperty("http.agent");
                } catch (Throwable t) {
                    userAgent = "unknow";
                }
            }
        }
        return userAgent;
    }

    @Nullable
    public static String getApkSign() {
        // Computes the lowercase hex SHA-1 of the app's first signing certificate and caches it.
        // Any exception leaves the field null, and the computation is retried on the next call.
        if (TextUtils.isEmpty(apkSign)) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                Context context = ShortPlaySdk.getAppContext();
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                int flags = PackageManager.GET_SIGNATURES;
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
                Signature[] signatures = packageInfo.signatures;
                Signature sig = signatures[0];
                byte[] signatureBytes = sig.toByteArray();
                MessageDigest md = MessageDigest.getInstance("SHA1");
                byte[] digestBytes = md.digest(signatureBytes);
                String hexByte;
                for (byte digestByte : digestBytes) {
                    // OR-ing with 0x100 forces three hex digits, so substring(1, 3) always yields
                    // two digits with a leading zero kept. For example, byte 0x0A becomes 10a and
                    // then 0a, and byte -1 becomes 1ff and then ff. Twenty digest bytes give 40
                    // characters.
                    hexByte = Integer.toHexString(0x100 | digestByte & 0xFF).substring(1, 3);
                    stringBuilder.append(hexByte);
                }
                apkSign = stringBuilder.toString();
            } catch (Exception e) {
            }
        }
        return apkSign;
    }

    public static String getCountry() {
        // Volatile so that a value cached on one thread is seen by others. A failed lookup is
        // logged and the field stays empty, so the next call tries again.
        if (TextUtils.isEmpty(country)) {
            try {
                country = ShortPlaySdk.getAppContext().getResources().getConfiguration().locale.getCountry();
            } catch (Throwable t) {
                ShortPlayLogger.logError("getCountry error", t);
            }
        }
        return country;
    }

    public static String getAppVersion() {
        // Caches the host package's versionName. A failure is logged, and the next call tries
        // again.
        if (TextUtils.isEmpty(appVersion)) {
            try {
                appVersion = ShortPlaySdk.getAppContext().getPackageManager().getPackageInfo(ShortPlaySdk.getAppContext().getPackageName(), 0).versionName;
            } catch (Throwable t) {
                ShortPlayLogger.logError("getVersionName error", t);
            }

        }
        return appVersion;
    }

    public static boolean isWifiConnected() {
        final Context context = ShortPlaySdk.getAppContext();
        if (context == null) {
            return false;
        }
        NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only when the active network is Wi-Fi. It is false when there is no active network
        // or no app context.
        return net != null && net.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
