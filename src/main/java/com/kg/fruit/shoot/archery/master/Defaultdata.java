/*
 * Static holder for store and policy URLs. store must be called with a Context before RateUrl or
 * defaultUrl are read, and it builds both from the app's package name according to cid.
 */
package com.kg.fruit.shoot.archery.master;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public class Defaultdata {
    public static int cid = 2001;
    public static String defaultUrl,RateUrl;
    public static final String MARKET_AMAZON_URL = "amzn://apps/android?p=";
    public static final String MARKET_SAMSUNG_URL = "samsungapps://ProductDetail/";
    public static String pid_game = "202";
    public static final String privacyUrl = "https://privacy.example/privacy-policy/";

    public static void store(Context context){
        // Only the three listed cid values set the URLs, and any other value leaves both fields
        // null. With the default 2001, the rate URL is the store details link followed by the
        // package name.
        switch (cid){
            case 2001 :
                defaultUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                RateUrl="https://play.google.com/store/apps/details?id="+context.getPackageName();
                break;
            case 3001 :
                defaultUrl = MARKET_SAMSUNG_URL;
                RateUrl=MARKET_SAMSUNG_URL+context.getPackageName();
                break;
            case 4001 :
                defaultUrl = MARKET_AMAZON_URL+ context.getPackageName() + "&showAll=1";
                RateUrl=MARKET_AMAZON_URL+ context.getPackageName();
                break;
        }

    }

    /**
     * Scans the whole installed package list for an exact name match. A null name or a null list
     * gives false.
     */
    public static boolean isApplicationIstalledByPackageName(String packagename, Context context){

        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages!=null &&packagename!=null){
            for (PackageInfo app : packages) {

                if(packagename.equals(app.packageName)){
                    return true;
                }
            }
        }

        return false;

    }

}
