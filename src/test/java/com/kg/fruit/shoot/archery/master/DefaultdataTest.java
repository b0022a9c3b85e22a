/*
 * Checks Defaultdata's static setup: store(activity) fills RateUrl and defaultUrl from the store
 * id in cid, and the package lookup asks the Android package manager, here Robolectric's shadow,
 * whether a name is installed.
 */
package com.kg.fruit.shoot.archery.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;

public class DefaultdataTest extends GameHarness {

    @Test
    public void storeFillsTheUrlsOfEachStore() {
        String id = "com.kg.fruit.shoot.archery.master";
        try {
            Defaultdata.cid = 3001;
            Defaultdata.store(activity);
            assertEquals("samsungapps://ProductDetail/" + id, Defaultdata.RateUrl);
            assertEquals("samsungapps://ProductDetail/", Defaultdata.defaultUrl);
            Defaultdata.cid = 4001;
            Defaultdata.store(activity);
            assertEquals("amzn://apps/android?p=" + id, Defaultdata.RateUrl);
            assertEquals("amzn://apps/android?p=" + id + "&showAll=1", Defaultdata.defaultUrl);
            Defaultdata.cid = 2001;
            Defaultdata.store(activity);
            assertEquals("https://play.google.com/store/apps/details?id=" + id, Defaultdata.RateUrl);

            // Both fields are nulled first, so an id with no store is shown to leave them
            // untouched rather than write anything.
            Defaultdata.RateUrl = null;
            Defaultdata.defaultUrl = null;
            Defaultdata.cid = 5001;
            Defaultdata.store(activity);
            assertNull(Defaultdata.RateUrl);
            assertNull(Defaultdata.defaultUrl);
        } finally {
            // cid and the urls are statics shared by every test in the class loader, so the
            // default id and its urls are put back even when an assertion fails.
            Defaultdata.cid = 2001;
            Defaultdata.store(activity);
        }
    }

    @Test
    public void installedPackagesAreFoundByName() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.installed";
        shadowOf(activity.getPackageManager()).installPackage(other);
        assertTrue(Defaultdata.isApplicationIstalledByPackageName("com.example.installed", activity));
        assertFalse(Defaultdata.isApplicationIstalledByPackageName("com.example.missing", activity));
        // A null package name must answer false rather than throw.
        assertFalse(Defaultdata.isApplicationIstalledByPackageName(null, activity));
    }
}
