package com.melletor.mobile.android.eurobet.vegas.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The games library's R.java is hand-kept, the app's R comes from aapt (res/values/public.xml
 * pins the ids, written by tools/PublicXml.java): a resource name must have one id in both, and
 * no id of the app may stand for another name of the library. The same holds for the R classes
 * that aapt writes for the Play services AARs whose resources the build merges (their code reads them).
 */
public class RClassesTest {

    @Test
    public void theTwoRClassesAgree() throws Exception {
        Map<String, Integer> games = ids(com.melletor.mobile.android.eurobet.games.R.class);
        Map<String, String> gamesNameById = new HashMap<>();
        for (Map.Entry<String, Integer> e : games.entrySet()) {
            gamesNameById.put(e.getKey().split("\\.")[0] + "." + e.getValue(), e.getKey());
        }
        List<String> wrong = new ArrayList<>();
        for (Class<?> r : new Class<?>[] {R.class, com.google.android.gms.base.R.class, com.google.android.gms.common.R.class}) {
            for (Map.Entry<String, Integer> e : ids(r).entrySet()) {
                String name = e.getKey();
                Integer gamesId = games.get(name);
                String gamesName = gamesNameById.get(name.split("\\.")[0] + "." + e.getValue());
                if (gamesId != null && !gamesId.equals(e.getValue())) {
                    wrong.add(r.getName() + " " + name + ": app " + hex(e.getValue()) + ", games " + hex(gamesId));
                } else if (gamesName != null && !gamesName.equals(name)) {
                    wrong.add(r.getName() + " " + name + ": app id " + hex(e.getValue()) + " is games' " + gamesName);
                }
            }
        }
        assertEquals("resources whose ids differ (run java tools/PublicXml.java)", new ArrayList<String>(), wrong);
        Map<String, Integer> app = ids(R.class);
        assertTrue("the app's R names the games layouts", app.containsKey("layout.login") && app.containsKey("layout.home"));
    }

    /** "type.name" -> id of every int constant of an R class (styleable indexes left out). */
    private static Map<String, Integer> ids(Class<?> r) throws IllegalAccessException {
        Map<String, Integer> ids = new HashMap<>();
        for (Class<?> type : r.getClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field f : type.getFields()) {
                if (f.getType() == int.class) {
                    ids.put(type.getSimpleName() + "." + f.getName(), f.getInt(null));
                }
            }
        }
        return ids;
    }

    private static String hex(int id) {
        return String.format("0x%08x", id);
    }
}
