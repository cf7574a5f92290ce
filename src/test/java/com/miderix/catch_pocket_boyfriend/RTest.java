/*
 * Builds the app's resources with aapt and checks that every id field compiled into the nested
 * classes of both R classes appears in the generated R.java with the same name and value.
 */
package com.miderix.catch_pocket_boyfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEveryIdItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", "target").inheritIO().start();
        // A nonzero aapt exit fails the test before any stale R.java is read.
        assertEquals(0, aapt.waitFor());
        String r = new String(Files.readAllBytes(Paths.get("target/R.java")), "UTF-8");
        for (Class<?> type : new Class<?>[] {R.class, com.miderix.catch_pocket_boyfriend.resources.R.class}) {
            for (Class<?> kind : type.getDeclaredClasses()) {
                for (Field id : kind.getFields()) {
                    // An id named icon with value 0x7f020000 becomes " icon=0x7f020000;", padded
                    // to eight hex digits.
                    String line = String.format(" %s=0x%08x;", id.getName(), id.getInt(null));
                    assertTrue(kind.getName() + line, r.contains(line));
                }
            }
        }
    }
}
