/*
 * Shared static helpers for a set of Android quiz apps. They build shuffled number sequences,
 * format elapsed milliseconds as a "Time: " string, and rotate and persist an exit greeting in
 * default SharedPreferences. They open another app, either by starting its launcher activity when
 * installed or through a view intent on a store link, and show toasts gated by flags in
 * CommonConstants. Every random helper draws from the one static randomizer, and the greeting
 * index is written and read under the same preference key by getExitMessage and
 * saveUpdatedIndexInSharedPreferences. The store path runs seeAppInPlayStore → getPackageName →
 * runLocally → launchComponent, and falls back to a view intent only when no launcher activity
 * matches.
 */
package com.oblabex.mathappslibrary;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.oblabex.free.adaptive.multiply.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.TreeMap;

public class CommonBehaviour
{

    /**
     * Weekday names returned by getDayAsString; the three-letter month names below are returned by
     * getMonthAsString.
     */
    public static final String MONDAY = "Monday";
    public static final String  TUESDAY = "Tuesday" ;
    public static final String  WEDNESDAY = "Wednesday" ;
    public static final String  THURSDAY = "Thursday" ;
    public static final String  FRIDAY = "Friday" ;
    public static final String  SATURDAY = "Saturday" ;
    public static final String SUNDAY = "Sunday" ;

    public static final String JANUARY = "Jan";
    public static final String FEBRUARY = "Feb";
    public static final String MARCH = "Mar";
    public static final String APRIL = "Apr";
    public static final String MAY = "May";
    public static final String JUNE = "Jun";
    public static final String JULY = "Jul";
    public static final String AUGUST = "Aug";
    public static final String SEPTEMBER = "Sep";
    public static final String OCTOBER = "Oct";
    public static final String NOVEMBER = "Nov";
    public static final String DECEMBER = "Dec";

    /**
     * One generator shared by every random helper here, so all draws come from the same sequence.
     */
    public static final Random randomizer = new Random();
    /**
     * Bound passed to nextInt in setupOtherAppNameAndIndex, which makes the first draw fall in 0
     * to 8.
     */
    private static int MAX_NUMBER = 9;
    public static enum OPS { ADD, SUB, MUL, DIV ;  }


    /**
     * Each constant carries a fixed numeric code that callers read through getCode.
     */
    public static enum TRACK
    {
        FREE_LETTERS_CLICK(1003), MULTIPLICATION_CLICK( 1004),
        LOGIC_CLICK(1006), DIVISION_CLICK(1007),
        BBQ_CLICK(1008), SUBTRACTION_CLICK(1009),
        ADDITION_CLICK(1010),
        OTC_FREE_CLICK(10000), SPELLING_MACHINE_CLICK(10001) ;

        private int code;

        TRACK( int c )
        {
            code = c;
        }
        public int getCode( )
        {
            return code;
        }
    }


    /**
     * Returns 0 to higherLimit-1 in random order, for example 3 gives a permutation of [0, 1, 2];
     * zero or a negative limit gives an empty list.
     */
    public static ArrayList<Integer> setupRandomNumbers(int higherLimit)
    {
        ArrayList<Integer> randomButtonIndexList = new ArrayList<>();
        for(int i=0 ; i<higherLimit ;i++)
            randomButtonIndexList.add(i);
        Collections.shuffle(randomButtonIndexList);
        return randomButtonIndexList;
    }

    /**
     * Fills low..high inclusive, so 2..5 gives four values; low greater than high makes the queue
     * capacity below 1, which PriorityQueue rejects with IllegalArgumentException.
     */
    public static PriorityQueue<Integer> setupRandomNumbersBetweenXAndY(int low , int high)
    {
        final ArrayList<Integer> randomIntegers = new ArrayList<>();
        for(int i=low ; i<=high ;i++)
            randomIntegers.add(i);
        Collections.shuffle(randomIntegers);
        // Ordered by place in the shuffled list, so polling keeps the random order.
        PriorityQueue<Integer> priorityQueue = new PriorityQueue<Integer>(high - low + 1, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                // Each comparison scans the list twice with indexOf, so building the queue costs
                // more than linear time in the range size.
                return randomIntegers.indexOf(a) - randomIntegers.indexOf(b);
            }
        });
        for(Integer i : randomIntegers) {
            priorityQueue.add(i);
        }
        return priorityQueue;
    }

    /**
     * Elapsed time is endTime minus startTime in milliseconds, formatted by the single-argument
     * overload.
     */
    public static final StringBuilder calculateTime(long startTime, long endTime)
    {
        long timeAsLong = endTime - startTime;
        return calculateTime(timeAsLong);
    }

    /**
     * Splits milliseconds into days, hours, minutes and whole seconds by repeated subtraction,
     * dropping leftover milliseconds. A zero or negative input fails every test below and yields
     * "Time: 00".
     */
    public static final StringBuilder calculateTime(long timeAsLong)
    {
        //calculate time
        long secondDurration = 1000;
        long minuteDurration = secondDurration*60;
        long hourDurration   = minuteDurration*60;
        long dayDurration    = hourDurration*24;
        // Example: 3,725,000 ms gives days 0, hours 1, minutes 2, seconds 5.
        long days   = (timeAsLong / (dayDurration));
        long hours   = (timeAsLong - days*dayDurration)/(hourDurration);
        long minutes = (timeAsLong - (days*dayDurration + hours*hourDurration))/(minuteDurration);
        long seconds = (timeAsLong - (days*dayDurration + hours*hourDurration+ minutes*minuteDurration))/(secondDurration);

        StringBuilder timeResult = new StringBuilder();
        timeResult.append("Time: ");
        if(days > 0) {
            timeResult.append(days);
            timeResult.append(days >= 1 ? ":": "");
        }
        if(hours > 0) {
            // A leading "00:" stands in for the empty day slot once hours are present; the minutes
            // and seconds branches do the same for their higher unit.
            timeResult.append(days < 1 ? "00:" : "");
            timeResult.append( hours < 10 ? "0" + hours: hours);
            timeResult.append(hours >= 1 ? ":": "");
        }
        if(minutes > 0) {
            timeResult.append(hours < 1 ? "00:" : "");
            timeResult.append( minutes < 10 ? "0" +minutes: minutes);
            timeResult.append(minutes >= 1 ? ":" : "");
        }
        if(seconds > 0) {
            timeResult.append(minutes < 1 ? "00:" : "");
            timeResult.append( seconds < 10 ? "0" +seconds : seconds);
        }
        else
        {
            // A whole hour still gets its minutes slot.
            timeResult.append(minutes < 1 && hours >= 1 ? "00:00" : "00");
        }
        // Tracing 3,725,000 ms gives "Time: 00:01:02:05"; 65,000 ms gives "Time: 00:01:05",
        // because the hour branch is skipped and the minute branch writes its own "00:".
        return timeResult;
    }

    /**
     * Starts the app if it is installed locally, otherwise opens it in the Android market
     * using an url (web uri or url scheme).
     *
     * @param appURL a web uri or a url scheme containing the package name of the app.
     * @param activity calling activity
     */
    public static void seeAppInPlayStore(final String appURL, Activity activity)
    {
        try
        {
            // Everything after the first '=' is taken as the package, so "...details?id=a.b" gives
            // "a.b".
            final String packageName = getPackageName(appURL);
            PackageManager manager = activity.getApplicationContext().getPackageManager();
            // If an installed launcher activity matches, runLocally has already started it, and
            // nothing below runs.
            boolean installed = runLocally(activity, packageName, manager);

            if (!installed)
            {
                final Uri marketUri = Uri.parse(appURL);
                Intent playIntent   = new Intent(Intent.ACTION_VIEW).setData(marketUri);
                Intent webIntent    = new Intent(Intent.ACTION_VIEW);
                // No activity handles appURL, so the https store page for the package is opened,
                // but only while a network is reported.
                if (playIntent.resolveActivity(manager) == null) {
                    webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    if(isNetworkAvailable(activity)) {
                        activity.startActivity(webIntent);
                    }
                    else
                    {
                        // The notice goes through longMessage, so it appears only when
                        // CommonConstants.DISPLAY_LOGS is true.
                        displayResultShort(activity);
                    }
                } else {
                    // A handler exists for appURL, so the link is opened as given.
                    webIntent.setData(Uri.parse(appURL));
                    activity.startActivity(webIntent);
                    activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a null appURL or no activity for the web intent, is logged and
            // swallowed, so the caller gets no signal.
            Log.e("CommBeh.seeAppInPlaystore", "" + e.getMessage());
        }
    }

    /**
     * Lists every launcher activity on the device and starts the first whose package equals
     * packageName, ignoring case; returns whether one was found.
     */
    private static boolean runLocally(Activity activity, String packageName, PackageManager manager) {
        boolean installed = false;

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        List<ResolveInfo> availableActivities = manager.queryIntentActivities(intent, 0);
        for (ResolveInfo ri : availableActivities)
        {
            if(ri.activityInfo.packageName.equalsIgnoreCase(packageName))
            {
                launchComponent(ri.activityInfo.packageName, ri.activityInfo.name, activity);
                installed = true;
                break;
            }
        }
        return installed;
    }

    /**
     * Get the package name from an Android market uri or url scheme.
     *
     * @param appURL an android market uri or url scheme, containing the package name of the app.
     * @return the package name
     */
    private static String getPackageName(final String appURL)
    {
        // When appURL has no '=', indexOf gives -1, so the whole string is returned.
        return appURL.substring(appURL.indexOf("=") + 1);
    }

    /**
     * Open an app using its package name and activity name.
     *
     * @param packageName the package name.
     */
    private static void launchComponent(String packageName, String name, Activity activity)
    {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, name));
        // setFlags replaces any earlier flags with NEW_TASK alone, so the app opens in its own
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);
        // The transition override is only honoured right after startActivity or finish, so it must
        // follow those calls.
        activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }
    /**
     * Opens the app's page in the Android market, using the market app installed on the device.
     *
     * @param packageName the package name of the app.
     */
    private static void showInMarket(String packageName,  Activity activity)
    {
        try
        {
            // Uses the market scheme and keeps quiet when no activity can handle it.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        catch (Exception e)
        {
            Log.e("", "");
        }
    }

    /**
     * Reports true only when the connectivity service returns an active network; any exception
     * leaves the result false.
     */
    public static boolean isNetworkAvailable(Activity act)
    {
        boolean networkAvailable = false;
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            networkAvailable = activeNetworkInfo != null;

        }
        catch (Exception e)
        {
            Log.e("Check connection", "Error:" + e.getMessage());
        }
        return networkAvailable;
    }


    private static final String INTERNET_CONNECTION_REQUIRED = "You need internet conection to see this application.";
    private static void displayResultShort(Context act) {
        // Shown with longMessage, so the text is visible only when CommonConstants.DISPLAY_LOGS is
        // set.
        CommonBehaviour.longMessage( act, INTERNET_CONNECTION_REQUIRED);
    }

    public static void back(Activity act)
    {
        // The transition override has to come after finish to apply to this closing activity.
        act.finish();
        act.overridePendingTransition(R.anim.right_out, R.anim.right_in);
    }

    public static void enterAnimation(Activity act)
    {
        act.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }

    public static void exitAnimation(Activity act)
    {
        act.overridePendingTransition(R.anim.right_out, R.anim.right_in);
    }

    /**
     * Performs a blocking HTTP read, so it returns the full body bytes or null on a malformed URL
     * or I/O error.
     */
    public static byte[] getImageAsByteArray(String path)
    {
        try
        {
            URL imgUrl = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            // The length may be unknown and one read may return only part of the body, so the
            // body is read to its end.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            InputStream is = conn.getInputStream();
            for (int read; (read = is.read(chunk)) != -1; ) {
                data.write(chunk, 0, read);
            }
            is.close();
            conn.disconnect();
            return data.toByteArray();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public static Bundle getBundlesForFacebookMessage(String link, String message, String name,
                                                      String caption, String description)
    {
        // The picture bytes are null when the download fails, and the bundle is still returned
        // with the text fields set.
        byte[] data   = getImageAsByteArray(link);
        Bundle params = new Bundle();
        params.putString("message",     message);
        params.putString("name",        name);
        params.putString("caption",     caption);
        params.putString("description", description);
        params.putByteArray("picture", data);
        return params;
    }

    /**
     * When the map is empty it stores [0, 0] under key 0. The returned list is always a new empty
     * list, never the one put in the map.
     */
    public static ArrayList<Integer> initializeGoodBadAnswersData(TreeMap<Integer, ArrayList<Integer>> resultsLevel1) {
        ArrayList<Integer> goodBadAns = new ArrayList<>();
        if( resultsLevel1.size() == 0)
        {
            goodBadAns.add(0);
            goodBadAns.add(0);
            resultsLevel1.put(resultsLevel1.size(), goodBadAns);
        }
        goodBadAns = new ArrayList<>();
        return goodBadAns;
    }

    /**
     * Picks a random other app, trying to avoid the given index, and appends its name and package.
     *
     * @return the index of the picked app
     */
    public static int setupOtherAppNameAndIndex( int appNumber, StringBuilder appName, StringBuilder appUrl)
    {
        // Draws 0 to 8. A draw equal to appNumber is moved up by one, so avoiding 3 with a draw of
        // 3 gives 4, and avoiding 8 with a draw of 8 gives 9.
        int appIndex = randomizer.nextInt(MAX_NUMBER);
        if( appIndex == appNumber)
        {
            if(appIndex == MAX_NUMBER)
                appIndex -= 1;
            else
                appIndex += 1;
        }
        // Both builders are appended to, not reset, so callers pass empty builders to get just one
        // name and package.
        switch (appIndex)
        {
            case 0:
                appName.append( " Best Brain Quest ") ;
                appUrl.append( "com.example.free.million");
                break;
            case 1:
                appName.append( " Add Numbers ");
                appUrl.append( "com.example.free.adaptive.sum");
                break;
            case 2:
                appName.append( " Multiply Numbers");
                appUrl.append( "com.example.free.adaptive.multiply");
                break;
            case 3:
                appName.append( " Divide Numbers");
                appUrl.append( "com.example.free.adaptive.divide");
                break;
            case 4:
                appName.append( " Subtract Numbers");
                appUrl.append( "com.example.free.adaptive.dif");
                break;
            case 5:
                appName.append( " Logic Operations ");
                appUrl.append( "com.example.free.adaptive.logic");
                break;
            case 6:
                appName.append( " Letters ");
                appUrl.append( "com.example.free.letters");
                break;
            case 7:
                appName.append( " Fast Caller ");
                appUrl.append( "com.example.stc.free");
                break;
            case 8:
                appName.append( " Spelling Machine ");
                appUrl.append( "com.example.spelling.machine");
                break;
            case 9:
                appName.append( " FAST SMS ");
                appUrl.append( "com.example.fast.sms");
                break;
            case 10:
                appName.append( " Word Hunter ");
                appUrl.append( "com.example.seeker");
                break;
            case 11:
                appName.append( " Easy Numbers ");
                appUrl.append( "com.example.easy.numbers");
                break;
            case 12:
                appName.append( " Letter to Santa");
                appUrl.append( "com.example.lettertosanta");
                break;
            default: appName.append( " Best Brain Quest ");
                appUrl.append( "com.example.free.million");
                break;
        }
        return appIndex;
    }

    public static void startOtherAppName(int i, Activity context)
    {
        // The indices match the list in setupOtherAppNameAndIndex; any value outside 0 to 12 does
        // nothing.
        switch (i ) {
            case 0: goApp("https://play.google.com/store/apps/details?id=com.example.free.million", context);
                break;
            case 1: goApp("https://play.google.com/store/apps/details?id=com.example.free.adaptive.sum", context);
                break;
            case 2: goApp("https://play.google.com/store/apps/details?id=com.example.free.adaptive.multiply", context);
                break;
            case 3: goApp("https://play.google.com/store/apps/details?id=com.example.free.adaptive.divide", context);
                break;
            case 4: goApp("https://play.google.com/store/apps/details?id=com.example.free.adaptive.dif", context);
                break;
            case 5: goApp("https://play.google.com/store/apps/details?id=com.example.free.adaptive.logic", context);
                break;
            case 6: goApp("https://play.google.com/store/apps/details?id=com.example.free.letters", context);
                break;
            case 7: goApp("https://play.google.com/store/apps/details?id=com.example.stc.free", context);
                break;
            case 8: goApp("https://play.google.com/store/apps/details?id=com.example.spelling.machine", context);
                break;
            case 9: goApp("https://play.google.com/store/apps/details?id=com.example.fast.sms", context);
                break;
            case 10: goApp("https://play.google.com/store/apps/details?id=com.example.seeker", context);
                break;
            case 11: goApp("https://play.google.com/store/apps/details?id=com.example.easy.numbers", context);
                break;
            case 12: goApp("https://play.google.com/store/apps/details?id=com.example.lettertosanta", context);
                break;
        }
    }

    /**
     * The URL must contain "=" before the package name, because seeAppInPlayStore extracts the
     * package from it.
     */
    public static void goApp(String appName, Activity context)
    {
        CommonBehaviour.seeAppInPlayStore(appName, context);
    }

    /**
     * Used to display the exit message
     */
    public static void displayExitMessageLong(Context context) {

        // Picking the message also saves a new greeting index, so each call moves the rotation on.
        String message = getExitMessage(context);
        CommonBehaviour.longMessage(context, message);
    }

    public static void manageOtherApps(final Activity context, String appPackage, int indexOtherApp)
    {
        try
        {
            // Throws NullPointerException when the package has no launch intent, which sends
            // control to the fallback below.
            openAppLocally(context, appPackage);
        }
        catch(Exception e )
        {
            // A NullPointerException is the expected "not installed" case, so only other failures
            // print a trace.
            if( !( e instanceof NullPointerException) )
                e.printStackTrace();
            if(CommonBehaviour.isNetworkAvailable(context))
            {
                startOtherAppName(indexOtherApp, context);
            }
            else
            {
                CommonBehaviour.displayResultShort(context);
            }
        }
    }

    private static void openAppLocally(Activity context, String appPackage) {
        PackageManager manager = context.getPackageManager();
        // Returns null when the package is not installed, and the putExtra call then throws, which
        // manageOtherApps relies on.
        Intent intent = manager.getLaunchIntentForPackage(appPackage);
        // The extra marks the launch as coming from one of these apps, under the key
        // CommonConstants.LOCAL_CALL.
        intent.putExtra(CommonConstants.LOCAL_CALL, true);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    public static void displayDebug(StringBuilder sb, int i, boolean displayDebugOtherParams)
    {
        if(displayDebugOtherParams) {
            sb.append("@").append(i).append(":\t");
        }
    }

    /**
     * Shows the top toast only when displayLongMessageUp is true.
     */
    public static void longMessageUp(Context context, String message, int color, boolean displayLongMessageUp)
    {
        if(displayLongMessageUp) {
            longMessageUp(context, message, color);
        }
    }
    public static void longMessageUp(Context context, String message, int color )
    {
        Toast toast = Toast.makeText( context, message, Toast.LENGTH_SHORT);

        // Newer Android gives text toasts no view, and then they keep the default style.
        if (toast.getView() != null) {
            TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
            tv.setTextColor(color);
            tv.setTextSize( 25);
            tv.setGravity(Gravity.CENTER );
        }
        // Top placement is set on the toast itself, so it applies even when the text view could
        // not be styled.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    /**
     * Shows the centred toast only when displayLongMessage is true.
     */
    public static void longMessageCenter(Context context, String message, int color, boolean displayLongMessage)
    {
        if(displayLongMessage) {
            longMessageCenter(context, message, color);
        }
    }

    public static void longMessageCenter(Context context, String message, int color )
    {
        Toast toast = Toast.makeText( context, message, Toast.LENGTH_SHORT);

        // Newer Android gives text toasts no view, and then they keep the default style.
        if (toast.getView() != null) {
            TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
            tv.setTextColor(color);
            tv.setTextSize( 25);
            tv.setGravity(Gravity.CENTER );
        }
        // Same styling as longMessageUp, but the toast is placed in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void longMessage(Context context, String message)
    {
        // Every plain toast, including the exit, greeting and "needs internet" messages, depends
        // on this flag.
        if(CommonConstants.DISPLAY_LOGS)
        {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void shortMessage(Context context, String message)
    {
        // Same gate as longMessage; nothing is shown when the flag is off.
        if(CommonConstants.DISPLAY_LOGS) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This is the greeting message which is displayed when quiting the application
     *
     * @return -  a String representing the quiting exit message
     */
    public static String getExitMessage(Context context)
    {
        String message;
        try {
            // 1000000 works as the "nothing stored yet" marker, so a first run picks a random
            // starting index.
            int indexGreetingComand = PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt("example-greetings-add", 1000000);
            if (indexGreetingComand == 1000000) {
                indexGreetingComand = randomizer.nextInt(CommonConstants.greetings.length);
            }
            // A new index is drawn using the previous one only to lower the chance of a repeat,
            // and it is saved before use so the next call compares against it.
            indexGreetingComand = getGreetingIndex(indexGreetingComand);
            saveUpdatedIndexInSharedPreferences(indexGreetingComand, context);
            message = CommonConstants.greetings[indexGreetingComand];
        }
        catch( Exception e ) {
            e.printStackTrace();
            log("ErrAL", "" + e.getMessage());
            // Any failure, such as reading a stored value of another type, falls back to the first
            // greeting.
            message = CommonConstants.greetings[0];
        }
        return  message;
    }

    /**
     * Redraws once on a clash, so with n greetings the same index can still come back with chance
     * 1/n², for example 1/16 when n is 4.
     */
    public static int getGreetingIndex(int lastGreetingIndex)
    {
        int indexGreetingCommand = randomizer.nextInt(CommonConstants.greetings.length);
        if ( indexGreetingCommand == lastGreetingIndex) {
            indexGreetingCommand = randomizer.nextInt(CommonConstants.greetings.length);
        }
        return  indexGreetingCommand;
    }

    public static void saveStringPreferenceInSharedPreferences(String key, String message, Context context)
    {
        try
        {
            SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor prefEditor = settings.edit();
            prefEditor.putString(key, message);
            // commit writes synchronously; its boolean result is ignored, and failures are only
            // logged.
            prefEditor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log("SP", e.getMessage());
        }
    }

    /**
     * Method used to save the index of last displayed comand
     */
    public static void saveUpdatedIndexInSharedPreferences(int index, Context context)
    {
        try
        {
           SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
           SharedPreferences.Editor prefEditor = settings.edit();
           // This key is the one getExitMessage reads, so the two methods must keep it the same.
           prefEditor.putInt( "example-greetings-add", index );
           prefEditor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log("SP", e.getMessage());
        }
    }


    public static void startEmailSuggestionActivity(Context context, Activity activity, String emailSubject)
    {
        Intent sendEmail = new Intent(Intent.ACTION_SEND);
        sendEmail.setType("text/plain");
        sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { "suggestions@apps.example" });
        sendEmail.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        sendEmail.putExtra(Intent.EXTRA_TEXT, "My suggestion is ..." );
        // The chooser is started from context, while the transition is applied to activity, so
        // callers pass both.
        context.startActivity(Intent.createChooser(sendEmail, "Sharing via Email"));
        CustomAnimations.enterAnimation(activity);
    }

    public static String getDayAsString( Integer dayOfWeek)
    {
        String currentDay;
        // Calendar days run from SUNDAY = 1 to SATURDAY = 7; Saturday and any other value take the
        // default, and a null argument throws on unboxing.
        switch (dayOfWeek)
        {
            case Calendar.SUNDAY: currentDay = SUNDAY; break;
            case Calendar.MONDAY: currentDay = MONDAY; break;
            case Calendar.TUESDAY: currentDay = TUESDAY; break;
            case Calendar.WEDNESDAY: currentDay = WEDNESDAY; break;
            case Calendar.THURSDAY: currentDay = THURSDAY; break;
            case Calendar.FRIDAY: currentDay = FRIDAY; break;
            default: currentDay = SATURDAY;
        }
        return currentDay;
    }

    public static String getMonthAsString( Integer month)
    {
        String currentMonth;
        // Calendar months count from 0, so 0 gives "Jan" and 11 gives "Dec".
        switch (month)
        {
            case Calendar.JANUARY: currentMonth = JANUARY; break;
            case Calendar.FEBRUARY: currentMonth = FEBRUARY; break;
            case Calendar.MARCH: currentMonth = MARCH; break;
            case Calendar.APRIL: currentMonth = APRIL; break;
            case Calendar.MAY: currentMonth = MAY; break;
            case Calendar.JUNE: currentMonth = JUNE; break;
            case Calendar.JULY: currentMonth = JULY; break;
            case Calendar.AUGUST: currentMonth = AUGUST; break;
            case Calendar.SEPTEMBER: currentMonth = SEPTEMBER; break;
            case Calendar.OCTOBER: currentMonth = OCTOBER; break;
            case Calendar.NOVEMBER: currentMonth = NOVEMBER; break;
            case Calendar.DECEMBER: currentMonth = DECEMBER; break;
            default: currentMonth = SATURDAY;
        }
        return currentMonth;
    }


    public static void saveCurrentLevelInSharedPreferences(int level, String levelSharedPref, Context context)
    {
        SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = settings.edit();
        prefEditor.putInt( levelSharedPref, level );
        prefEditor.commit();
    }

    /**
     * Returns 0 when no level has been saved under that key.
     */
    public static int getCurrentLevelFromSharedPreferences(String currentLevelConst, Context context)
    {
        SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt( currentLevelConst, 0);
    }

    public static boolean getBooleanSharedPreferences(String key, boolean defaultValue, Context context)
    {
        SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getBoolean( key, defaultValue);
    }

    public static String getStringSharedPreferences(String key, Context context)
    {
        SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
        // The "dear user" default matches the fallback name used by greetTheMomentOfTheDay.
        return settings.getString(key, "dear user");
    }
    public static String getStringSharedPreferences(String key, String defaultvalue, Context context)
    {
        SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getString(key, defaultvalue);
    }
    public static String getUpperLimitSharedPreferences(String key, Context context)
    {
        SharedPreferences settings= PreferenceManager.getDefaultSharedPreferences(context);
        // The limit is stored as a string, so callers parse it; "100" is returned when it is
        // missing.
        return settings.getString(key, "100");
    }

    /**
     * Displays a greeting message according to the time of the day, using the given nick name
     */
    public static void greetTheMomentOfTheDay(Context context, String nickName)
    {
        // A null nickname is replaced by the same "dear user" wording as the string default;
        // display is still gated by DISPLAY_LOGS.
        String greetingMessage = getGreetingMessageBasedOnTime( nickName == null ? "dear user": nickName);
        longMessage(context, greetingMessage);
    }
    public static String getGreetingMessageBasedOnTime(String callMeThisName)
    {
        Calendar cal = Calendar.getInstance();
        String greetingMessage = "";
        // Minutes are not zero-padded, so 9:05 prints as "9:5".
        String extra =  "Time is now " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
        // Hour bands: 0–3 late night, 4–6 early morning (the only one with the time appended),
        // 7–11 morning, 12–18 afternoon, 19–23 evening.
        if( cal.get(Calendar.HOUR_OF_DAY) < 4)
            greetingMessage = "Hi "+callMeThisName+"\nIt is so late!?! \nI bet you prepare for tomorrow enterprise. \nTry to relax and have some rest.";
        else if( cal.get(Calendar.HOUR_OF_DAY) < 7 )
            greetingMessage = "Hi "+callMeThisName+"\n"
                    + "Good early morning! \nYou might get ready to make the best day up til now. \nGood luck. \n" + extra;
        else if( cal.get(Calendar.HOUR_OF_DAY) < 12 )
            greetingMessage = "Good morning "+callMeThisName+"\nMake TODAY \nthe BEST DAY for YOU.";
        else if( cal.get(Calendar.HOUR_OF_DAY) >= 12 && cal.get(Calendar.HOUR_OF_DAY) < 19)
            greetingMessage = "Good afternoon "+callMeThisName+"\nThe day is not over." +
                    " \nDo whatever helps YOU best.";
        else if( cal.get(Calendar.HOUR_OF_DAY) >= 19)
            greetingMessage = "Good evening "+callMeThisName+" \nIt is time to wrap up. \nStart planing and preparing for tomorrow.";
        return greetingMessage;
    }

    public static String getGreetingMessageBasedOnTime2()
    {
        Calendar cal = Calendar.getInstance();
        String greetingMessage = "";
        // Unlike the named version, every band here ends with the current time.
        String extra =  " \nTime is now " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
        if( cal.get(Calendar.HOUR_OF_DAY) < 4)
            greetingMessage = "Good late night!?! \nThe very best of luck for all your tomorrow enterprise. \nRelax and have some rest." + extra;
        else if( cal.get(Calendar.HOUR_OF_DAY) < 7 )
            greetingMessage = "Early *Good morning*! \nThis means you are getting ready. \nGood luck today." + extra;
        else if( cal.get(Calendar.HOUR_OF_DAY) < 12 )
            greetingMessage = "Good morning! \nMake TODAY the BEST DAY for YOU." + extra;
        else if( cal.get(Calendar.HOUR_OF_DAY) >= 12 && cal.get(Calendar.HOUR_OF_DAY) < 19)
            greetingMessage = "Good afternoon! The day is not over. \nDo what you still can." + extra;
        else if( cal.get(Calendar.HOUR_OF_DAY) >= 19)
            greetingMessage = "Good evening! It is time to wrap up. \nPlan and prepare for tomorrow." + extra;
        return greetingMessage;
    }

    /**
     * Writes at error level only when CommonConstants.debug is true.
     */
    public static void log(String tag, String message) {
        if(CommonConstants.debug)
        {
            Log.e(tag, message);
        }
    }

    public static Integer getRandValue(Integer val) {
        // Negates val with even odds, so 5 gives -5 or 5; a null val throws on unboxing.
        return randomizer.nextBoolean() ? val * -1 : val;
    }

    public static int getQuestionMarkPos(Integer questionMark, int maxAns)
    {
        // null gives MIXED; MIXED becomes a random position 0..maxAns-1, which needs maxAns above
        // 0; any other value is returned as is.
        return ( questionMark != null) ? ( CommonConstants.MIXED == questionMark ? randomizer.nextInt( maxAns ): questionMark): CommonConstants.MIXED;
    }

    public static Integer getNumericMenuDefaultValue( String sQuestionMark )
    {
        Integer questionMarkValue;
        try
        {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so both cases fall back to MIXED.
            questionMarkValue = Integer.parseInt(sQuestionMark);
        }
        catch (NumberFormatException e)
        {
            questionMarkValue = CommonConstants.MIXED;
        }
        return questionMarkValue;
    }

    public static boolean shouldDisplayInterstitial(int questionsAsked)
    {
        // True at every multiple of 11 or 17, for example 11, 17, 22, 33 and 34, and also at 0.
        return (questionsAsked % 11) == 0 || ((questionsAsked % 17 ) == 0);
    }
}
